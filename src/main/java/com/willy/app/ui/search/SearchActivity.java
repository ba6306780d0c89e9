/*
 * Runs the product search screen. Typed text, speech, a hot word, an event from another screen or
 * an uploaded photo each end in a paged query through HypermarketNetSearch, whose results fill a
 * two-column grid. When that search comes back empty, a paged recommendation grid is loaded here
 * with OkGo instead. While typing, suggestions come from a URL prefix picked by
 * queryAuxiliaryInfo, and EventBus MessageEvents start searches by their code. initData builds the
 * adapters and the network helper that initEvent's listeners use, so it must run first. Shared
 * fields such as mPageNumber, mSearchWord, the sort flags and searchByImageOrText decide what
 * refresh, load-more and sort requests send.
 */
package com.willy.app.ui.search;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.BaseFragmentAdapter;
import com.willy.app.adapter.NewMainGoodAdapter;
import com.willy.app.base.BaseSearchActivity;
import com.willy.app.entity.MainGoods;
import com.willy.app.entity.MessageEvent;
import com.willy.app.global.Latte;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.other.networkcallback.JsonObjectNotDialogCallback;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.utils.permission.IOnPermissionSoundRecord;
import com.willy.app.utils.permission.PermissionUtil;
import com.willy.app.view.ClassicsHeaderDefault;
import com.willy.app.view.TipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 搜索界面
 */

@BindEventBus
public class SearchActivity extends BaseSearchActivity implements OnSpeech, View.OnClickListener {

    /**
     * Static, so one value is shared by every instance of this activity. It starts at 1123329 in
     * initData, and tab selection and events switch it. It decides the preferences key for saved
     * history: 1123329 selects "search_hypermarket_word" and 1123330 selects
     * "search_alliance_store_word".
     */
    private static int SEARCH_TYPE = 0;

    private SlidingTabLayout stl_search;
    private ViewPager vp_search;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Has one entry, matching the single fragment that initData adds; both BaseFragmentAdapter and
     * SlidingTabLayout receive this array.
     */
    private String[] title = {"商城"};
    private BaseFragmentAdapter mBaseFragmentAdapter;//滑动分类tab
    private HypermarketFragment mHypermarketFragment;//商城
    private AllianceStoreFragment mAllianceStoreFragment;//联盟店
    private LinearLayout mySaceLy;
    private EditText et_search;
    private ImageView iv_search;
    private LinearLayout ll_sound_record;
    private LinearLayout ll_sound_record_result_bg;
    private LinearLayout ll_search_history_and_hot;//搜索图标和历史搜索结果
    private LinearLayout ll_taobao_suggest_list;//搜索热点
    private RecyclerView rv_taobao_suggest_list;//搜索热点列表
    private LinearLayout ll_hypermarket_search_result;//超市搜索商品列表
    private LinearLayout ll_alliance_store_search_result;//联盟店搜索商品列表
    private TextView tv_sound_record_resutl;
    private WaveLineView waveLineView;
    //语音识别
    private SpeechUtil mSpeechUtil;
    private boolean isOpen = false;
    /**
     * Set by the soft keyboard listener. While it is true, the back key and the back icon close
     * the keyboard instead of leaving the screen.
     */
    private boolean isOperKeyBord = false;
    /**
     * Raised while code writes into et_search, so the text watcher does not fetch suggestions for
     * text the user did not type. initShow also checks it to skip the delayed keyboard.
     */
    private boolean isServiceSearch = false;

    //超市搜索
    private LinearLayout ll_hypermarket_default;//综合排序
    private TextView tv_hypermarket_default;//综合排序TextView
    private LinearLayout ll_hypermarket_price;//价格
    private TextView tv_hypermarket_price;//价格
    private LinearLayout ll_hypermarket_up;//价格向上
    private LinearLayout ll_hypermarket_down;//价格向下
    private LinearLayout ll_hypermarket_sales_volume;//销量
    private TextView tv_hypermarket_sales_volume;//销量TextView
    private SmartRefreshLayout srl_hypermarket_search_refresh;//超市搜索商品刷新
    private RecyclerView rv_hypermarket_search_list;//超市搜索商品列表
    /**
     * The same list object is handed to the adapter and to HypermarketNetSearch, so clearing it
     * here empties what the grid shows.
     */
    private ArrayList<HypermarketGood> mHypermarketGoods;//超市搜索商品数据
    private HypermarketGoodsAdapter mHypermarketGoodsAdapter;//超市搜索商品适配器
    /**
     * Reset to 1 by every new search or sort tap, and pre-incremented for each next page, so the
     * first load-more after a search requests page 2.
     */
    private int mPageNumber = 1;//分页第几页
    private HypermarketNetSearch mHypermarketNetSearch;//超市搜索商品网络请求类
    /**
     * Refreshed from the trimmed input by checkEditTextNull, and also set by events and by speech
     * results. Refresh and paging reuse it without reading the box again.
     */
    private String mSearchWord;//搜索词
    /**
     * True for a pull-to-refresh and false for a load-more; it is passed on with each paging call.
     */
    private boolean mHepermarketUpOrDown;//刷新还是加载更多
    /**
     * Sort flags passed with refresh and load-more so that later pages keep the sort chosen by the
     * last sort tap.
     */
    private boolean mGoodsSaleOrderBy = false;//销量
    private boolean mPriceOrderBy = false;//价格
    /**
     * Toggled by the price tap: 0 becomes 1 and shows the up arrow, and a second tap returns it to
     * 0 and shows the down arrow. Every query sends the current value.
     */
    private int upAndDown = 0;//升序降序 0降序 1升序
    /**
     * Read from the "from" extra. Values 1, 4 and 5 hide the price sort in initShow, and the value
     * is sent with every query and given to the fragment.
     */
    private int mFromType;//来源类型

    private ImageView iv_alliance_store_triangle_up;//价格排序
    private ImageView iv_alliance_store_triangle_down;//价格排序

    //联盟店搜索
    private LinearLayout ll_alliance_store_default;//综合排序
    private LinearLayout ll_alliance_store_price;//价格
    private LinearLayout ll_alliance_store_sales_volume;//销量
    private SmartRefreshLayout srl_alliance_store_search_refresh;//联盟店搜索商品刷新
    private RecyclerView rv_alliance_store_search_list;//联盟店搜索商品列表

    // true,以图搜索
    // false,以文字搜索
    private boolean searchByImageOrText = false;
    /**
     * Built by UrlUtil.appendImage from the upload response, and reused by later image-mode pages
     * and sort taps.
     */
    private String mSearchImageUrl;
    // 文字搜索列表适配器
    private SearchTaoBaoListAdapter mSearchTaoBaoListAdapter;

    /**
     * Shared with mSearchTaoBaoListAdapter. getHots clears and refills this same list and then
     * notifies the adapter, so the list must never be replaced.
     */
    private ArrayList<SearchShowListBean> searchShowListBeans;
    //是否显示以图搜索的控件
    private boolean mIsIsShowImgSearch;
    /**
     * Prefix for suggestion requests; getHots appends the encoded input. queryAuxiliaryInfo swaps
     * it according to the server's hotWordLinks value: 1, 2 or anything else.
     */
    private String mHotUrl = "https://m.yohobuy.com/search/list?from=search&query=";
    /**
     * Rebuilt from scratch on each getHots call.
     */
    private StringBuffer mBuffer;
    /**
     * Invoked after the keyboard search, the 1123329 event and a speech result so that the saved
     * history display can refresh; it is set through setOnHypermarketHistoryChange.
     */
    private OnHypermarketHistoryChange onHypermarketHistoryChange;

    private LinearLayout ll_search_photo;//以图搜图
    /**
     * Empty for typed, spoken and plain event searches. Only the 1123332 event fills it with a hot
     * word id, and every text query sends it.
     */
    private String mHotwordId = "";//搜索词id

    RecyclerView rvRecommendList;
    /**
     * Backs mMainGoodAdapter. getRecommendList appends to it, and refresh or an empty search
     * clears it.
     */
    ArrayList<MainGoods> mMainGoods;
    private NewMainGoodAdapter mMainGoodAdapter;
    private SmartRefreshLayout mSrlRefresh;
    /**
     * Read from the "ispur" extra. 0 enables a paged recommendation grid under a share header. Any
     * other value uses the no-goods header, disables load-more and adds ispur "1" when opening a
     * product.
     */
    private int mIsOnSale = 0;

    @Override
    protected int initView() {
        return R.layout.activity_search;
    }

    /**
     * Reads the extras, binds every view, wires clicks, resets the panels through initShow and
     * builds the recommendation grid. initData calls it first because everything else uses these
     * fields.
     */
    private void bindView() {
        mIsOnSale = getIntent().getIntExtra("ispur", 0);
        Latte.getConfigurator().withActivity(this);
        mFromType = getIntent().getIntExtra("from", 0);
        AutoSize.autoConvertDensityOfGlobal(this);

        mySaceLy = (LinearLayout) $(R.id.mySaceLy);
        stl_search = (SlidingTabLayout) $(R.id.stl_search);
        vp_search = (ViewPager) $(R.id.vp_search);

        et_search = (EditText) $(R.id.et_search);
        iv_search = (ImageView) $(R.id.iv_search);

        ll_sound_record = (LinearLayout) $(R.id.ll_sound_record);
        ll_search_history_and_hot = (LinearLayout) $(R.id.ll_search_history_and_hot);
        rv_taobao_suggest_list = (RecyclerView) $(R.id.rv_taobao_suggest_list);
        tv_sound_record_resutl = (TextView) $(R.id.tv_sound_record_resutl);
        waveLineView = (WaveLineView) $(R.id.waveLineView);
        ll_sound_record_result_bg = (LinearLayout) $(R.id.ll_sound_record_result_bg);
        // Starts transparent; the voice button's touch listener switches it to a tinted background
        // while recording and back again on release.
        ll_sound_record_result_bg.setBackgroundColor(getResources().getColor(R.color.transparent));

        View root = findViewById(R.id.rl_root);
        // softKeyboardStateListener is assigned in its field initializer, which runs during
        // construction, so it is already set when it is registered here.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(root);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);

        ll_taobao_suggest_list = (LinearLayout) $(R.id.ll_taobao_suggest_list);

        ll_hypermarket_search_result = (LinearLayout) $(R.id.ll_hypermarket_search_result);//超市搜索商品列表
        ll_alliance_store_search_result = (LinearLayout) $(R.id.ll_alliance_store_search_result);//联盟店搜索商品列表

        //超市搜索
        ll_hypermarket_default = (LinearLayout) $(R.id.ll_hypermarket_default);//综合排序
        ll_hypermarket_price = (LinearLayout) $(R.id.ll_hypermarket_price);//价格
        ll_hypermarket_sales_volume = (LinearLayout) $(R.id.ll_hypermarket_sales_volume);//销量
        srl_hypermarket_search_refresh = (SmartRefreshLayout) $(R.id.srl_hypermarket_search_refresh);//超市搜索商品刷新
        rv_hypermarket_search_list = (RecyclerView) $(R.id.rv_hypermarket_search_list);//超市搜索商品列表

        //联盟店搜索
        ll_alliance_store_default = (LinearLayout) $(R.id.ll_alliance_store_default);//综合排序
        ll_alliance_store_price = (LinearLayout) $(R.id.ll_alliance_store_price);//价格
        iv_alliance_store_triangle_up = (ImageView) $(R.id.iv_alliance_store_triangle_up);//价格排序
        iv_alliance_store_triangle_down = (ImageView) $(R.id.iv_alliance_store_triangle_down);//价格排序
        ll_alliance_store_sales_volume = (LinearLayout) $(R.id.ll_alliance_store_sales_volume);//销量
        srl_alliance_store_search_refresh = (SmartRefreshLayout) $(R.id.srl_alliance_store_search_refresh);//联盟店搜索商品刷新
        rv_alliance_store_search_list = (RecyclerView) $(R.id.rv_alliance_store_search_list);//联盟店搜索商品列表

        tv_hypermarket_default = (TextView) $(R.id.tv_hypermarket_default);//超市搜索--文字显示--综合排序
        tv_hypermarket_sales_volume = (TextView) $(R.id.tv_hypermarket_sales_volume);//超市搜索--文字显示--销量
        tv_hypermarket_price = (TextView) $(R.id.tv_hypermarket_price);//超市搜索--文字显示--价格
        ll_hypermarket_up = (LinearLayout) $(R.id.ll_hypermarket_up);
        ll_hypermarket_down = (LinearLayout) $(R.id.ll_hypermarket_down);
        ll_search_photo = (LinearLayout) $(R.id.ll_search_photo);

        // All of these clicks go through the onClick switch of this activity.
        $(R.id.iv_activity_order_actionbar_left).setOnClickListener(this);
        $(R.id.iv_search).setOnClickListener(this);
        $(R.id.ll_hypermarket_sales_volume).setOnClickListener(this);//销量监听
        $(R.id.ll_hypermarket_default).setOnClickListener(this);//综合排序监听
        $(R.id.ll_hypermarket_price).setOnClickListener(this);//价格监听
        $(R.id.ll_search_photo).setOnClickListener(this);//以图搜图监听


        // Placed after the bindings above because initShow changes the visibility and colors of
        // those views.
        initShow();
        rvRecommendList = (RecyclerView) findViewById(R.id.rv_recommend_list);
        mSrlRefresh = (SmartRefreshLayout) findViewById(R.id.srl_recommend_refresh);
        // The recommendation grid only pages downward. Pull-to-refresh is off, and
        // getRecommendList turns load-more off once the server reports no next page.
        mSrlRefresh.setEnableRefresh(false);
        mSrlRefresh.setEnableLoadMore(true);
        mSrlRefresh.setEnableFooterFollowWhenLoadFinished(true);
        LayoutInflater.from(this).inflate(R.layout.layout_search_empty_head, null, false);
        View share_Ts;
        // The header depends on mIsOnSale. A value of 0 uses the empty-search header with its
        // share text made visible and shows mySaceLy. Any other value uses the no-goods layout and
        // hides mySaceLy.
        if (mIsOnSale == 0) {
            share_Ts = LayoutInflater.from(this).inflate(R.layout.layout_search_empty_head, null, false);
            share_Ts.findViewById(R.id.TvShare).setVisibility(View.VISIBLE);
            mySaceLy.setVisibility(View.VISIBLE);
        } else {
            share_Ts = LayoutInflater.from(this).inflate(R.layout.layout_no_goods_by, null, false);
            mySaceLy.setVisibility(View.GONE);
        }

        mMainGoods = new ArrayList<>();
        mMainGoodAdapter = new NewMainGoodAdapter(R.layout.item_maintab_goods, mMainGoods, this);
        rvRecommendList.setLayoutManager(new GridLayoutManager(this, 2));
        rvRecommendList.setAdapter(mMainGoodAdapter);
        // The adapter is bound to the RecyclerView before the header is added.
        mMainGoodAdapter.bindToRecyclerView(rvRecommendList);
        mMainGoodAdapter.addHeaderView(share_Ts);

        //设置标题栏
        StatusBarUtil.setImmersiveStatusBar(this, false);
    }

    /**
     * Puts the screen into its entry state: history and hot words are shown, while suggestions and
     * both result panels are hidden, and the price arrow points down. Unless a search is being
     * applied, the keyboard opens after 600 ms.
     */
    private void initShow() {
        // Price sorting is not offered for from types 1, 4 and 5.
        if (mFromType == 1 || mFromType == 4 || mFromType == 5) {
            ll_hypermarket_price.setVisibility(View.GONE);
        } else {
            ll_hypermarket_price.setVisibility(View.VISIBLE);
        }
        tv_hypermarket_default.setTextColor(getResources().getColor(R.color.color_333333));
        tv_hypermarket_sales_volume.setTextColor(getResources().getColor(R.color.color_333333));

        ll_sound_record_result_bg.setVisibility(View.VISIBLE);
        ll_search_history_and_hot.setVisibility(View.VISIBLE);
        ll_taobao_suggest_list.setVisibility(View.GONE);

        ll_hypermarket_search_result.setVisibility(View.GONE);
        ll_alliance_store_search_result.setVisibility(View.GONE);

        initPriceDown();
        if (!isServiceSearch) {
            //延迟弹出软键盘
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBordS.openKeybord(et_search, SearchActivity.this);
                }
            }, 600);
        }
    }

    /**
     * 超市搜索商品列表
     */
    public void showHypermarketSearchResult() {
        ll_sound_record_result_bg.setVisibility(View.GONE);
        ll_search_history_and_hot.setVisibility(View.GONE);
        ll_taobao_suggest_list.setVisibility(View.GONE);

        ll_hypermarket_search_result.setVisibility(View.VISIBLE);
        ll_alliance_store_search_result.setVisibility(View.GONE);
    }

    /**
     * 联盟店搜索商品列表
     */
    public void showAllianceStoreSearchResult() {
        ll_sound_record_result_bg.setVisibility(View.GONE);
        ll_search_history_and_hot.setVisibility(View.GONE);
        ll_taobao_suggest_list.setVisibility(View.GONE);

        ll_hypermarket_search_result.setVisibility(View.GONE);
        ll_alliance_store_search_result.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bindView();

        // Starts on the value the tab listener uses for position 0, so history goes under the
        // hypermarket key until something changes it.
        SEARCH_TYPE = 1123329;

        mHypermarketFragment = new HypermarketFragment();
        mHypermarketFragment.setmHotSrc(mFromType);
        // The fragment gets the same from type as the searches, and a type id of 1.
        mHypermarketFragment.setmTypeId(1);

        mAllianceStoreFragment = new AllianceStoreFragment();

        fragments.add(mHypermarketFragment);
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), title, fragments);
        vp_search.setAdapter(mBaseFragmentAdapter);
        stl_search.setViewPager(vp_search, title);

        searchShowListBeans = new ArrayList<>();
        mSearchTaoBaoListAdapter = new SearchTaoBaoListAdapter(R.layout.item_search_tao_bao_list, searchShowListBeans, this);
        rv_taobao_suggest_list.setLayoutManager(new LinearLayoutManager(this));
        rv_taobao_suggest_list.setAdapter(mSearchTaoBaoListAdapter);

        //语音
        mSpeechUtil = new SpeechUtil(this, this);
        mSpeechUtil.init();

        // Asks for the record-audio permission once the screen starts. A denial only shows a
        // toast; nothing else changes.
        PermissionUtil permissionUtil = new PermissionUtil(this, new IOnPermissionSoundRecord() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
                showToast("请给予录音权限!");
            }
        });
        permissionUtil.startPermissionSoundRecord();

        //超市搜索商品列表
        srl_hypermarket_search_refresh.setRefreshHeader(new ClassicsHeaderDefault(this));
        // Automatic load-more is off. Further pages come from the load-more gesture or from the
        // fling listener added in initEvent.
        srl_hypermarket_search_refresh.setEnableAutoLoadMore(false);
        mHypermarketGoods = new ArrayList<>();
        mHypermarketGoodsAdapter = new HypermarketGoodsAdapter(R.layout.item_maintab_goods, mHypermarketGoods, this);
        rv_hypermarket_search_list.setLayoutManager(new GridLayoutManager(this, 2));
        rv_hypermarket_search_list.setAdapter(mHypermarketGoodsAdapter);
        mHypermarketGoodsAdapter.bindToRecyclerView(rv_hypermarket_search_list);
        // This empty view appears whenever the result list holds no items.
        mHypermarketGoodsAdapter.setEmptyView(R.layout.layout_search_empty);
        // The helper receives the refresh layout, the list and the adapter that this class clears
        // before each new search.
        mHypermarketNetSearch = new HypermarketNetSearch(this, srl_hypermarket_search_refresh, mHypermarketGoods, mHypermarketGoodsAdapter, mHepermarketUpOrDown);

        // false loads the suggestion source and shows or hides the photo entry without opening the
        // picker; only a photo-entry tap passes true.
        queryAuxiliaryInfo(false);
    }

    @Override
    protected void initEvent() {
        /**
         * 获取输入框内容
         */
        initEdt();
        // Position 0 sets 1123329 and position 1 sets 1123330, which decides where later searches
        // save their history.
        stl_search.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    SEARCH_TYPE = 1123329;
                } else if (position == 1) {
                    SEARCH_TYPE = 1123330;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        //超市商品列表空布局接口回调
        mHypermarketNetSearch.setOnSeachEmptyLisenter(new HypermarketNetSearch.OnSeachEmptyLisenter() {
            @Override
            public void seachEmpty(boolean isEmpty) {
                if (isEmpty) {
                    mSrlRefresh.setVisibility(View.VISIBLE);
                    srl_hypermarket_search_refresh.setVisibility(View.GONE);
                    pageNumber = 1;
                    if (mIsOnSale == 0) {
                        mSrlRefresh.setEnableLoadMore(true);
                        mMainGoods.clear();
                        mMainGoodAdapter.notifyDataSetChanged();
                        getRecommendList();
                    } else {
                        mSrlRefresh.setEnableLoadMore(false);
                    }
                } else {
                    mSrlRefresh.setVisibility(View.GONE);
                    srl_hypermarket_search_refresh.setVisibility(View.VISIBLE);
                }
            }
        });
        //超市商品列表监听
        mHypermarketGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(SearchActivity.this, CommodityDetailActivity.class)
                        .putExtra("goodId", mHypermarketGoods.get(position).getId()));
            }
        });
        //超市商品刷新和加载更多
        srl_hypermarket_search_refresh.finishLoadMore();
        // Load-more pre-increments the page, so page 3 follows page 2, and keeps the current mode
        // and sort. Refresh resets to page 1 and clears the list first, so the first page replaces
        // old items instead of being appended. Both pass false as the fourth argument, where new
        // searches and sort taps pass true.
        srl_hypermarket_search_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mHepermarketUpOrDown = false;
                if (searchByImageOrText) {
                    mHypermarketNetSearch.queryGoodsInfoToImgByPage(++mPageNumber, mSearchImageUrl, mFromType, false, mHepermarketUpOrDown, mGoodsSaleOrderBy, mPriceOrderBy, upAndDown);
                } else {
                    mHypermarketNetSearch.queryGoodsInfoToEsByPage(++mPageNumber, mSearchWord, mFromType, false, mHepermarketUpOrDown, mGoodsSaleOrderBy, mPriceOrderBy, upAndDown, mHotwordId, mIsOnSale);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mHepermarketUpOrDown = true;
                mPageNumber = 1;
                if (mHypermarketGoods.size() > 0) {
                    mHypermarketGoods.clear();
                    mHypermarketGoodsAdapter.notifyDataSetChanged();
                }
                if (searchByImageOrText) {
                    mHypermarketNetSearch.queryGoodsInfoToImgByPage(mPageNumber, mSearchImageUrl, mFromType, false, mHepermarketUpOrDown, mGoodsSaleOrderBy, mPriceOrderBy, upAndDown);
                } else {
                    mHypermarketNetSearch.queryGoodsInfoToEsByPage(mPageNumber, mSearchWord, mFromType, false, mHepermarketUpOrDown, mGoodsSaleOrderBy, mPriceOrderBy, upAndDown, mHotwordId, mIsOnSale);
                }
            }
        });

        // Loads the next page when a fling that began with an upward drag settles with the last
        // item visible. With 20 items, a last visible position of 19 meets 19 >= 20 - 1 and
        // requests mPageNumber + 1.
        rv_hypermarket_search_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager layoutManager =
                        (GridLayoutManager) recyclerView.getLayoutManager();
                //惯性滑动时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_SETTLING && isSlidingToLast
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    mHepermarketUpOrDown = false;
                    if (searchByImageOrText) {
                        mHypermarketNetSearch.queryGoodsInfoToImgByPage(++mPageNumber, mSearchImageUrl, mFromType, false, mHepermarketUpOrDown, mGoodsSaleOrderBy, mPriceOrderBy, upAndDown);
                    } else {
                        mHypermarketNetSearch.queryGoodsInfoToEsByPage(++mPageNumber, mSearchWord, mFromType, false, mHepermarketUpOrDown, mGoodsSaleOrderBy, mPriceOrderBy, upAndDown, mHotwordId, mIsOnSale);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy above 0 means the list is moving toward its end, which is the only direction
                // that arms the fling load.
                if (dy > 0) {
                    //大于0表示正在向上滑动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向下滑动
                    isSlidingToLast = false;
                }
            }
        });

        /**
         * 长按语音识别
         */
        $(R.id.ll_sound_record).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        waveLineView.setVisibility(View.VISIBLE);
                        mSpeechUtil.start();
                        waveLineView.startAnim();
                        ll_sound_record_result_bg.setBackgroundColor(getResources().getColor(R.color.color_CCFFFFFF));
                        ll_sound_record.setBackground(getResources().getDrawable(R.drawable.shape_sound_record_gray_bg));
                        break;
                    case MotionEvent.ACTION_UP:
                        waveLineView.setVisibility(View.GONE);
                        mSpeechUtil.stop();
                        waveLineView.stopAnim();
                        ll_sound_record_result_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
                        ll_sound_record.setBackground(getResources().getDrawable(R.drawable.shape_sound_record_white_bg));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        /**
         * editview搜索键盘
         */
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索功能
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchByImageOrText = false;
                    //搜索请求接口
                    search();
                    //搜索历史记录 刷新
                    onHypermarketHistoryChange.change();
                }
                return false;
            }
        });

        // Opens the detail screen for a recommendation. When mIsOnSale is not 0, it also passes
        // ispur as the string "1".
        mMainGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mIsOnSale == 0) {
                    startActivity(new Intent(SearchActivity.this, CommodityDetailActivity.class)
                            .putExtra("goodId", mMainGoods.get(position).getId()));
                } else {
                    startActivity(new Intent(SearchActivity.this, CommodityDetailActivity.class)
                            .putExtra("goodId", mMainGoods.get(position).getId())
                            .putExtra("ispur", "1"));
                }
            }
        });

        // Load-more moves to the next recommendation page, and refresh resets to page 1 and clears
        // the list. mUpOrDown records which of the two ran, so that setRefreshOrLoadmoreState
        // later finishes the matching indicator. With mIsOnSale not 0, neither requests anything
        // and load-more is turned off.
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                pageNumber = pageNumber + 1;
                if (mIsOnSale == 0) {
                    getRecommendList();
                    mSrlRefresh.setEnableLoadMore(true);
                } else {
                    mSrlRefresh.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                pageNumber = 1;
                if (mMainGoods.size() > 0) {
                    mMainGoods.clear();
                    mMainGoodAdapter.notifyDataSetChanged();
                }
                if (mIsOnSale == 0) {
                    mSrlRefresh.setEnableLoadMore(true);
                    getRecommendList();
                } else {
                    mSrlRefresh.setEnableLoadMore(false);
                }
            }
        });

    }

    /**
     * Recommendation page, kept apart from mPageNumber and sent as "start".
     */
    private int pageNumber = 1;
    /**
     * True while a refresh is pending and false while a load-more is pending; read when the
     * response arrives.
     */
    private boolean mUpOrDown;
    /**
     * Starts empty. Each successful response may replace it with the server's data "message",
     * which the next page request sends back.
     */
    private String message = "";
    /**
     * Sent unchanged as recommendType.
     */
    private int mRecommendType = 5;

    /**
     * Requests 20 recommendations for the current page and the saved user id. On code 200 it
     * finishes the indicator and parses the nested "data" string. Its nextPage flag decides
     * whether load-more stays on, and the next message is stored. Each "result" element is then
     * appended to mMainGoods. A missing result shows a TipDialog with the server message.
     */
    private void getRecommendList() {
        OkGo.<JSONObject>get(UrlUtil.getLoadRecommendGoods())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 20)
                .params("userId", PreferencesUtil.getString("ui", true))
                .params("recommendType", mRecommendType)
                .params("message", message)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        if (result.getInteger("code") == 200) {
                            setRefreshOrLoadmoreState(mUpOrDown, true);
                            result = JSON.parseObject(result.getString("data"));
                            mSrlRefresh.setEnableLoadMore(result.getBoolean("nextPage"));
                            if (result.containsKey("message") && result.getString("message") != null) {
                                message = result.getString("message");
                            }
                            if (result.containsKey("result") && result.getString("result") != null) {
                                JSONArray list = JSON.parseArray(result.getString("result"));
                                // Each element is serialized again with toString and parsed into a
                                // MainGoods, which is appended. Earlier pages stay in the list, so
                                // the grid grows page by page.
                                for (Object o : list) {
                                    MainGoods fGoods = JSON.parseObject(o.toString(),
                                            MainGoods.class);
                                    mMainGoods.add(fGoods);
                                }
                                mMainGoodAdapter.notifyDataSetChanged();
                                list.clear();
                            } else {
                                TipDialog tipDialog = new TipDialog(SearchActivity.this,
                                        result.getString("message"));
                                tipDialog.show();
                            }
                        } else {
                            // Codes other than 200 show the server message and finish the indicator.
                            setRefreshOrLoadmoreState(mUpOrDown, false);
                            ToastUtil.showShort(result.getString("message"));
                        }
                        result.clear();
                    }
                });
    }

    /**
     * true finishes the pull-to-refresh indicator and false finishes the load-more footer;
     * successOrFailure passes straight through to the indicator.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            mSrlRefresh.finishRefresh(successOrFailure);
        } else {
            mSrlRefresh.finishLoadMore(successOrFailure);
        }
    }

    /**
     * 搜索记录
     *
     * @param name       搜索词
     * @param searchWord 普通搜索还是联盟店搜索
     */
    private void selectSearchType(String name, String searchWord) {
        String word = PreferencesUtil.getString(searchWord, false);
        if (!word.equals("")) {
            SaveSearchHistory saveSearchHistory = JSON.parseObject(word, SaveSearchHistory.class);
            List<History> histories = saveSearchHistory.getHistories();
            boolean flag = true;
            for (int i = 0; i < histories.size(); i++) {
                if (name.equals(histories.get(i).getName())) {
                    flag = false;
                }
            }
            if (flag) {
                saveSearchWord(name, searchWord, saveSearchHistory);
            }
        } else {
            saveSearchWord(name, searchWord, null);
        }
    }

    /**
     * 保存搜索词
     *
     * @param name              搜索词
     * @param searchKeyWord     普通搜索还是联盟店搜索
     * @param saveSearchHistory 已保存的搜索记录
     */
    private void saveSearchWord(String name, String searchKeyWord, SaveSearchHistory saveSearchHistory) {
        if (saveSearchHistory == null) {
            History history = new History();
            history.setName(name);
            List<History> histories = new ArrayList<>();
            histories.add(history);
            SaveSearchHistory searchActivity = new SaveSearchHistory();
            searchActivity.setHistories(histories);
            String json = com.alibaba.fastjson.JSONArray.toJSON(searchActivity).toString();
            PreferencesUtil.putString(searchKeyWord, json);
        } else {
            History history = new History();
            history.setName(name);
            if (saveSearchHistory.getHistories().size() >= 10) {
                saveSearchHistory.getHistories().remove(0);
                saveSearchHistory.getHistories().add(history);
            } else {
                saveSearchHistory.getHistories().add(history);
            }
            String json = com.alibaba.fastjson.JSONArray.toJSON(saveSearchHistory).toString();
            PreferencesUtil.putString(searchKeyWord, json);
        }
    }


    /**
     * 事件监听
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Searches the event text with the default sort, shows the hypermarket panel and saves
        // history under the key chosen by SEARCH_TYPE. Here that is the hypermarket key, since the
        // value was just set. It then fires the history-change callback.
        if (event.getCode() == 1123329) {
            searchByImageOrText = false;
            // Raised so the setText below does not trigger a suggestion request, and lowered again
            // once the query has been sent.
            isServiceSearch = true;
            SEARCH_TYPE = 1123329;
            et_search.setText(event.getData().toString());
            et_search.setSelection(event.getData().toString().length());

            hypermarketGoodClear();

            mSearchWord = event.getData().toString();
            mPageNumber = 1;

            mHotwordId = "";
            // searchByImageOrText was set false at the top of this branch, so the text query is
            // the one sent.
            if (searchByImageOrText) {
                mHypermarketNetSearch.queryGoodsInfoToImgByPage(mPageNumber, mSearchImageUrl, mFromType,
                        true, true, false, false, upAndDown);
            } else {
                mHypermarketNetSearch.queryGoodsInfoToEsByPage(mPageNumber, mSearchWord, mFromType,
                        true, true, false, false, upAndDown, mHotwordId, mIsOnSale);
            }

            isServiceSearch = false;
            showHypermarketSearchResult();

            showHypermarketSort(1);
            initPriceDown();

            if (SEARCH_TYPE == 1123329) {
                selectSearchType(event.getData().toString(), "search_hypermarket_word");
            } else if (SEARCH_TYPE == 1123330) {
                selectSearchType(event.getData().toString(), "search_alliance_store_word");
            }
            //刷新历史记录
            onHypermarketHistoryChange.change();
        } else if (event.getCode() == 1123332) {
            searchByImageOrText = false;
            isServiceSearch = true;
            SEARCH_TYPE = 1123329;
            hypermarketGoodClear();

            HotWordsListBean hotWordsListBean = new HotWordsListBean();
            hotWordsListBean = (HotWordsListBean) event.getData();

            et_search.setText(hotWordsListBean.getHotWords());
            et_search.setSelection(hotWordsListBean.getHotWords().length());

            mSearchWord = hotWordsListBean.getHotWords();
            mHotwordId = hotWordsListBean.getId();
            mPageNumber = 1;

            mHypermarketNetSearch.queryGoodsInfoToEsByPage(mPageNumber, mSearchWord, mFromType,
                    true, true, false, false, upAndDown, mHotwordId, mIsOnSale);

            isServiceSearch = false;
            showHypermarketSearchResult();

            showHypermarketSort(1);
            initPriceDown();

        } else if (event.getCode() == 1123330) {
            searchByImageOrText = false;
            isServiceSearch = true;
            SEARCH_TYPE = 1123330;
            et_search.setText(event.getData().toString());
            et_search.setSelection(event.getData().toString().length());

            hypermarketGoodClear();

            mSearchWord = event.getData().toString();
            mPageNumber = 1;
            mHotwordId = "";
            if (searchByImageOrText) {
                mHypermarketNetSearch.queryGoodsInfoToImgByPage(mPageNumber, mSearchImageUrl, mFromType,
                        true, true, false, false, upAndDown);
            } else {
                mHypermarketNetSearch.queryGoodsInfoToEsByPage(mPageNumber, mSearchWord, mFromType,
                        true, true, false, false, upAndDown, mHotwordId, mIsOnSale);
            }

            isServiceSearch = false;

            showHypermarketSort(1);
            initPriceDown();

            if (SEARCH_TYPE == 1123329) {
                selectSearchType(mSearchWord, "search_hypermarket_word");
            } else if (SEARCH_TYPE == 1123330) {
                selectSearchType(mSearchWord, "search_alliance_store_word");
            }
        } else if (event.getCode() == 1123331) {
            searchByImageOrText = false;
            SEARCH_TYPE = 1123329;
            et_search.append(event.getData().toString());
            et_search.setSelection(et_search.getText().length());
        }
    }

    /**
     * editView搜索
     */
    private void initEdt() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchByImageOrText = false;
                if (s.toString().trim().isEmpty()) {
                    rv_taobao_suggest_list.setVisibility(View.GONE);
                    ll_search_history_and_hot.setVisibility(View.VISIBLE);
                } else {
                    //输入时显示搜索提示
                    if (!isServiceSearch) {
                        if (KeyBordS.isSoftInputShow(SearchActivity.this)) {
                            getHots(s.toString().trim());
                        } else {
                            if (isOpen) {
                                getHots(s.toString().trim());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取热词链接和以图搜索配置
     */
    private void queryAuxiliaryInfo(boolean isFirstShow) {
        OkGo.<JSONObject>get(UrlUtil.queryAuxiliaryInfo())
                .tag(this)
                .execute(new JsonObjectNotDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        Logger.d(result);
                        if (result.getInteger("code") == 200) {
                            if (result.getString("data") != null) {
                                WordLinkImgSearchInit wordLinkImgSearchInit = JSON.parseObject(result.getString("data"), WordLinkImgSearchInit.class);
                                if (wordLinkImgSearchInit.getHotWordLinks() == 1) {
                                    mHotUrl = "https://suggest.taobao.com/sug?code=utf-8&q=";
                                } else if (wordLinkImgSearchInit.getHotWordLinks() == 2) {
                                    mHotUrl = "https://wq.jd.com/bases/searchdropdown/getdropdown?&key=";
                                } else {
                                    mHotUrl = "https://m.yohobuy.com/search/list?from=search&query=";
                                }

                                mIsIsShowImgSearch = wordLinkImgSearchInit.isIsShowImgSearch();
                                if (mIsIsShowImgSearch) {
                                    ll_search_photo.setVisibility(View.VISIBLE);

                                    if (isFirstShow) {
                                        // setText runs the text watcher at once, and the watcher
                                        // sets searchByImageOrText to false. The flag is therefore
                                        // set to true only after the box is cleared.
                                        et_search.setText("");
                                        searchByImageOrText = true;
                                        selectSeachImage();
                                    }
                                } else {
                                    ll_search_photo.setVisibility(View.GONE);
                                }
                            }
                        }
                        result.clear();
                    }
                });
    }

    /**
     * 获取热词
     *
     * @param word 输入的搜索词
     */
    private void getHots(String word) {


        mBuffer = new StringBuffer();
        mBuffer
                .append(mHotUrl)
                .append(Uri.encode(word));
        OkGo.<String>get(mBuffer.toString())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("测试hh", response.body().toString());


                        // A body without "callback" is read as an object whose "result" is an
                        // array of arrays, and the first element of each inner array becomes a
                        // suggestion.
                        if (response.body().toString().indexOf("callback") == -1) {

                            JSONObject result = JSON.parseObject(response.body());
                            Logger.d(result);

                            JSONArray result_str = JSON.parseArray(result.getString("result"));

                            searchShowListBeans.clear();
                            for (int i = 0; i < result_str.size(); i++) {
                                JSONArray s_result = JSON.parseArray(result_str.getString(i));

                                SearchShowListBean searchShowListBean = new SearchShowListBean();
                                searchShowListBean.setWord(s_result.get(0).toString());
                                searchShowListBeans.add(searchShowListBean);
                            }
                            ll_search_history_and_hot.setVisibility(View.GONE);
                            ll_taobao_suggest_list.setVisibility(View.VISIBLE);
                            rv_taobao_suggest_list.setVisibility(View.VISIBLE);

                            mSearchTaoBaoListAdapter.notifyDataSetChanged();
                            result.clear();
                        } else {
                            // Strips the leading "callback(" and the last ")". For example,
                            // callback([{"keyword":"x"}]) becomes [{"keyword":"x"}], which is then
                            // parsed as an array of objects whose "keyword" values become
                            // suggestions.
                            String result_str = response.body().replace("callback(", "").trim();
                            int end = result_str.lastIndexOf(")");
                            // Without a closing parenthesis, the text is parsed as it stands after
                            // the prefix is removed.
                            if (end >= 0) {
                                result_str = result_str.substring(0, end).trim();
                            }
                            JSONArray jsonArray = JSONArray.parseArray(result_str);
                            searchShowListBeans.clear();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject s_result = (JSONObject) jsonArray.get(i);
                                SearchShowListBean searchShowListBean = new SearchShowListBean();
                                searchShowListBean.setWord(s_result.getString("keyword"));
                                searchShowListBeans.add(searchShowListBean);
                            }
                            ll_search_history_and_hot.setVisibility(View.GONE);
                            ll_taobao_suggest_list.setVisibility(View.VISIBLE);
                            rv_taobao_suggest_list.setVisibility(View.VISIBLE);
                            mSearchTaoBaoListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 监听软键盘显示和隐藏
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            ll_sound_record.requestLayout();
            //键盘显示出来，设置控件可见
            ll_sound_record.setVisibility(View.VISIBLE);
            ll_sound_record_result_bg.setVisibility(View.VISIBLE);
            isOperKeyBord = true;
        }

        @Override
        public void onSoftKeyboardClosed() {
            ll_sound_record.requestLayout();
            //键盘隐藏，设置控件隐藏
            ll_sound_record.setVisibility(View.GONE);
            ll_sound_record_result_bg.setVisibility(View.GONE);
            isOperKeyBord = false;
        }
    };

    @Override
    public void onBackPressed() {
        if (isOperKeyBord) {
            KeyBordS.closeKeybord(et_search, this);
        } else {
            finish();
            super.onBackPressed();
        }
    }

    //吐司
    private void showToast(String word) {
        Toast toast = Toast.makeText(this, word, Toast.LENGTH_SHORT);
        toast.show();
    }

    //语音识别接口回调
    @Override
    public void success(String result) {
        tv_sound_record_resutl.setText(result);
        hypermarketGoodClear();
        mPageNumber = 1;
        mHotwordId = "";
        mHypermarketNetSearch.queryGoodsInfoToEsByPage(mPageNumber, result, mFromType, true, true, false, false, upAndDown, mHotwordId, mIsOnSale);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isServiceSearch = true;
                et_search.setText(result);
                // mSearchWord is assigned only inside this delayed block, 200 ms after the query
                // was sent.
                mSearchWord = et_search.getText().toString().trim();
                tv_sound_record_resutl.setText("");

                showHypermarketSearchResult();

                isServiceSearch = false;

                showHypermarketSort(1);
                initPriceDown();
            }
        }, 200);
        if (KeyBordS.isSoftInputShow(this)) {
            //关闭软键盘
            KeyBordS.closeKeybord(et_search, this);
        }
        if (SEARCH_TYPE == 1123329) {
            selectSearchType(result, "search_hypermarket_word");
        } else if (SEARCH_TYPE == 1123330) {
            selectSearchType(result, "search_alliance_store_word");
        }
        //刷新历史记录
        onHypermarketHistoryChange.change();

    }

    @Override
    public void fail() {
        showToast("录音失败，请再次按住");
    }

    @Override
    protected void onPause() {
        mSpeechUtil.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mSpeechUtil.destroy();
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same rule as onBackPressed: close the keyboard if it is open, otherwise finish.
            case R.id.iv_activity_order_actionbar_left:
                if (isOperKeyBord) {
                    KeyBordS.closeKeybord(et_search, SearchActivity.this);
                } else {
                    finish();
                }
                break;
            case R.id.iv_search://搜索按钮
                searchByImageOrText = false;
                search();
                break;
            // Default sort: clears the list and requests page 1 with both sort flags off. Image
            // mode reuses mSearchImageUrl. Text mode rereads the box and returns early when it is
            // blank, before the flags and labels are reset.
            case R.id.ll_hypermarket_default://综合排序

                mPageNumber = 1;
                hypermarketGoodClear();
                if (searchByImageOrText) {
                    mHypermarketNetSearch.queryGoodsInfoToImgByPage(mPageNumber, mSearchImageUrl, mFromType,
                            true, true, false, false, upAndDown);
                } else {
                    if (checkEditTextNull()) return;
                    mHypermarketNetSearch.queryGoodsInfoToEsByPage(mPageNumber, mSearchWord, mFromType,
                            true, true, false, false, upAndDown, mHotwordId, mIsOnSale);
                }

                mGoodsSaleOrderBy = false;
                mPriceOrderBy = false;
                showHypermarketSort(1);
                initPriceDown();
                break;
            case R.id.ll_hypermarket_price://价格

                // Toggles the price direction before requesting, so from 0 the request goes out
                // ascending with 1 and the up arrow shown. The request's price flag is true and
                // its sales flag false, matching the fields set afterwards.
                if (upAndDown == 0) {
                    upAndDown = 1;//升序
                    ll_hypermarket_down.setVisibility(View.GONE);
                    ll_hypermarket_up.setVisibility(View.VISIBLE);
                } else {
                    upAndDown = 0;//降序
                    ll_hypermarket_down.setVisibility(View.VISIBLE);
                    ll_hypermarket_up.setVisibility(View.GONE);
                }

                mPageNumber = 1;
                hypermarketGoodClear();
                if (searchByImageOrText) {
                    mHypermarketNetSearch.queryGoodsInfoToImgByPage(mPageNumber, mSearchImageUrl, mFromType,
                            true, true, false, true, upAndDown);
                } else {
                    if (checkEditTextNull()) return;

                    mHypermarketNetSearch.queryGoodsInfoToEsByPage(mPageNumber, mSearchWord, mFromType,
                            true, true, false, true, upAndDown, mHotwordId, mIsOnSale);
                }

                mGoodsSaleOrderBy = false;
                mPriceOrderBy = true;

                showHypermarketSort(2);
                break;
            // Sales sort requests with the sales flag true and the price flag false, keeping the
            // current upAndDown, and points the price arrow back down.
            case R.id.ll_hypermarket_sales_volume://销量
                mPageNumber = 1;
                hypermarketGoodClear();
                if (searchByImageOrText) {
                    mHypermarketNetSearch.queryGoodsInfoToImgByPage(mPageNumber, mSearchImageUrl, mFromType,
                            true, true, true, false, upAndDown);
                } else {
                    if (checkEditTextNull()) return;

                    mHypermarketNetSearch.queryGoodsInfoToEsByPage(mPageNumber, mSearchWord, mFromType,
                            true, true, true, false, upAndDown, mHotwordId, mIsOnSale);
                }

                mGoodsSaleOrderBy = true;
                mPriceOrderBy = false;
                showHypermarketSort(3);
                initPriceDown();
                break;
            // Fetches the settings again with isFirstShow true, so the picker opens only if the
            // server still enables photo search.
            case R.id.ll_search_photo:
                queryAuxiliaryInfo(true);
                break;
            default:
                break;
        }
    }

    /**
     * 清空超市搜索商品数据
     */
    private void hypermarketGoodClear() {
        if (mHypermarketGoods != null && mHypermarketGoods.size() > 0) {
            mHypermarketGoods.clear();
            mHypermarketGoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择以图搜图的图片
     */
    private void selectSeachImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1比例
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(180, 180)// int glide 加载宽高
                .withAspectRatio(1, 1)// int 裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)// 同步true或异步false 压缩
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 文字搜索
     */
    private void search() {
        if (checkEditTextNull()) return;
        mPageNumber = 1;

        hypermarketGoodClear();
        mHotwordId = "";
        mHypermarketNetSearch.queryGoodsInfoToEsByPage(mPageNumber, mSearchWord, mFromType,
                true, true, false, false, upAndDown, mHotwordId, mIsOnSale);
        mGoodsSaleOrderBy = false;
        mPriceOrderBy = false;
        showHypermarketSort(1);
        initPriceDown();

        showHypermarketSearchResult();
        if (SEARCH_TYPE == 1123329) {
            selectSearchType(mSearchWord, "search_hypermarket_word");
        } else if (SEARCH_TYPE == 1123330) {
            selectSearchType(mSearchWord, "search_alliance_store_word");
        }
    }

    /**
     * Resets only the arrows, not upAndDown. For example, after one price tap upAndDown stays 1
     * under a down arrow, and the next price tap sets it to 0.
     */
    private void initPriceDown() {
        ll_hypermarket_down.setVisibility(View.VISIBLE);
        ll_hypermarket_up.setVisibility(View.GONE);
    }

    /**
     * Has a side effect: it stores the trimmed box text in mSearchWord. It returns true, after a
     * toast, when that text is empty, and callers stop there.
     */
    private boolean checkEditTextNull() {
        mSearchWord = et_search.getText().toString().trim();
        if (mSearchWord.equals("")) {
            Toast.makeText(this, "搜索词不能为空！", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Recolors the three sort labels and then the chosen one: 1 is default, 2 is price and 3 is
     * sales. Only type 1 also clears the sales and price flags.
     */
    private void showHypermarketSort(int type) {
        tv_hypermarket_default.setTextColor(getResources().getColor(R.color.color_333333));
        tv_hypermarket_price.setTextColor(getResources().getColor(R.color.color_333333));
        tv_hypermarket_sales_volume.setTextColor(getResources().getColor(R.color.color_333333));

        switch (type) {
            case 1:
                tv_hypermarket_default.setTextColor(getResources().getColor(R.color.color_333333));
                mGoodsSaleOrderBy = false;
                mPriceOrderBy = false;
                break;
            case 2:
                tv_hypermarket_price.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            case 3:
                tv_hypermarket_sales_volume.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            default:
                break;
        }
    }

    /**
     * 图片选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 裁剪并压缩后，以压缩路径为准
                    String uploadPhotoPath = selectList.get(0).getCompressPath();

                    //上传选择的照片
                    hypermarketGoodClear();
                    uploadImage(uploadPhotoPath);
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param uploadPhotoPath 图片路径
     */
    private void uploadImage(String uploadPhotoPath) {
        Log.e("136", "================================================>");
        Log.e("136", "url: " + UrlUtil.uploadImage());
        Log.e("136", "file: " + uploadPhotoPath);
        Log.e("136", "imgSources: " + 10);
        Log.e("136", "isAdd: " + 2);
        Log.e("136", "================================================>");

        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .params("file", new File(uploadPhotoPath))
                .params("imgSources", 10)
                .params("isAdd", 2)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        Logger.d(result);
                        if (result.getInteger("code") == 200) {
                            //完成后进行搜索
                            Log.e("136", "data: " + result.getString("data"));
                            mSearchImageUrl = UrlUtil.appendImage(result.getString("data"));
                            Log.e("136", "mSearchImageUrl: " + mSearchImageUrl);
                            mPageNumber = 1;
                            mHypermarketNetSearch.queryGoodsInfoToImgByPage(mPageNumber, mSearchImageUrl, mFromType,
                                    false, true, false, false, upAndDown);
                            showHypermarketSearchResult();

                            showHypermarketSort(1);
                            initPriceDown();
                        } else {
                            // Any code other than 200 only shows the server message; no search is
                            // run.
                            ToastUtil.showShort(result.getString("message"));
                        }
                        result.clear();
                    }
                });
    }

    /**
     * Stores the callback that the keyboard search, the 1123329 event and speech results invoke to
     * refresh history.
     */
    public void setOnHypermarketHistoryChange(OnHypermarketHistoryChange onHypermarketHistoryChange) {
        this.onHypermarketHistoryChange = onHypermarketHistoryChange;
    }
}
