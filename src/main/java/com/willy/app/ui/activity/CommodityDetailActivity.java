/*
 * Loads one goods item by id and fills a detail screen from several independent requests started
 * in initData. They cover goods info, specs, coupons, comment classes, comments, buyer album and
 * recommendations, plus favorite state and a browse record when logged in. The spec panel serves
 * both add-to-cart and buy-now. mSpecs and mNewSpecs hold the server specs and their display items
 * in the same order, mSpecPosition points into both (-1 for none) and mCount is the quantity.
 * currentStock and currentPrice read the chosen spec or fall back to mGoods; actions that need a
 * user pass checkLogin, and cart or purchase also pass checkSpec.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.app.R;
import com.willy.app.adapter.BuyerAlbumAdapter;
import com.willy.app.adapter.GoodsBannerAdapter;
import com.willy.app.adapter.GoodsCommentAdapter;
import com.willy.app.adapter.NewMainGoodAdapter;
import com.willy.app.adapter.NewSpecAdapter;
import com.willy.app.adapter.ShowImagesAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.AllCommentListBean;
import com.willy.app.entity.BuyerAlbumBean;
import com.willy.app.entity.CommodityBanner1;
import com.willy.app.entity.ImageVideoBean;
import com.willy.app.entity.MainGoods;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.NewSpec;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.other.networkcallback.JsonObjectNotDialogCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 商品详情页：轮播图、价格、规格选择、加入购物车、立即购买、收藏、分享、评价、买家秀、客服、升级VIP。
 * 打开方传 goodId（商品 id），可选 ispur（"1" 采购商品）和 activitygoods（"1" 活动商品）。
 */
@BindEventBus
public class CommodityDetailActivity extends BaseActivity {

    @BindView(R.id.rv_detail_icones)
    RecyclerView mRvIcones;
    @BindView(R.id.iv_detail_favorite)
    ImageView mIvFavorite;
    @BindView(R.id.ll_detail_addCart)
    LinearLayout mLlAddCart;
    @BindView(R.id.tv_detail_addCart)
    TextView mTvAddCart;
    @BindView(R.id.tv_detail_buy)
    TextView mTvBuy;
    @BindView(R.id.choose_meun)
    TextView chooseMeun;
    @BindView(R.id.choose_meun_buy)
    TextView chooseMeunBuy;
    @BindView(R.id.ll_detail_service)
    LinearLayout ll_detail_service;
    @BindView(R.id.srl_recommend_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.downShop)
    TextView downShop;
    @BindView(R.id.ll_detail_bottom)
    LinearLayout ll_detail_bottom;
    @BindView(R.id.purLy)
    LinearLayout purLy;
    @BindView(R.id.tv_detail_upvip)
    TextView tv_detail_upvip;
    @BindView(R.id.iv_detail_actionbar_share_right)
    ImageView ivRight2;
    @BindView(R.id.lySelectedList)
    LinearLayout lySelectedList;
    @BindView(R.id.purShowGoods)
    LinearLayout purShowGoods;
    @BindView(R.id.tvMeun2)
    TextView tvMeun2;
    @BindView(R.id.vippriceAndintargin2)
    TextView vippriceAndintargin2;
    @BindString(R.string.price_number)
    String mPriceNumber;
    @BindString(R.string.original)
    String mOriginal;
    @BindString(R.string.freight)
    String mFreight;
    @BindString(R.string.sales_number)
    String mSalesNumber;
    @BindString(R.string.spec)
    String mSpec;
    @BindString(R.string.spec1)
    String mSpec1;
    @BindString(R.string.stock)
    String mStock;

    /**
     * Prefix joined to each banner photo path to build the full image address passed to the
     * viewer.
     */
    private static final String IMAGE_HOST = "http://image.example/consumer/";

    /**
     * Kept as a string and compared as a string against recommended goods ids, so this item is
     * left out of the list.
     */
    private String mGoodId;
    private String mUserId;
    //采购商品
    private boolean mIsPur;
    /**
     * Passed through unchanged to the confirmation screen by buyNow and not read otherwise.
     */
    private String mActivityGoods;
    //商品信息
    private JSONObject mGoods;
    /**
     * Changed only through showFavorite, so the flag and the icon always match.
     */
    private boolean mIsFavorite;

    //轮播
    private ViewPager mVpBanner;
    private TextView mTvBannerIndex;
    /**
     * Filled from the goods photos in showGoods; its size drives the "n/total" index.
     */
    private ArrayList<CommodityBanner1> mBanners;

    //规格面板
    private LinearLayout mLlSpec;
    private TextView mTvSpecPrice;
    private TextView mTvSpecStock;
    private TextView mTvSpecCount;
    /**
     * Display items for the spec chips, built from mSpecs in getGoodsSku; index i here and index i
     * in mSpecs are the same spec.
     */
    private ArrayList<NewSpec> mNewSpecs;
    private NewSpecAdapter mNewSpecAdapter;
    /**
     * The specs as the server gives them (id, specInfo, vipprice, stock), in the order of mNewSpecs.
     */
    private JSONArray mSpecs;
    /**
     * -1 means no spec is chosen. It is reset to -1 whenever specs are reloaded.
     */
    private int mSpecPosition = -1;
    /**
     * Quantity in the panel. It never drops below 1, and raising it is limited by currentStock.
     */
    private int mCount = 1;

    //评价
    private LinearLayout mLlEvaluateClass;
    private TextView mTvCommentTitle;
    private ArrayList<AllCommentListBean> mComments;
    private GoodsCommentAdapter mGoodsCommentAdapter;
    /**
     * Comment class filter sent with getComments. It is 0 until the user taps a class, and the
     * class whose id matches is drawn red.
     */
    private int mEvaluateClassId = 0;

    //买家秀
    private LinearLayout mLlAlbum;
    private ArrayList<BuyerAlbumBean> mAlbums;
    private BuyerAlbumAdapter mBuyerAlbumAdapter;

    //商品详情图
    private ArrayList<String> mDetailImages;
    private ShowImagesAdapter mShowImagesAdapter;

    //猜你喜欢
    private ArrayList<MainGoods> mMainGoods;
    private NewMainGoodAdapter mMainGoodAdapter;
    /**
     * 1-based page of recommendations. onLoadMore raises it before the request, and failures lower
     * it again.
     */
    private int pageNumber = 1;
    /**
     * True while a pull-to-refresh runs, false for load-more. The recommend callback uses it to
     * stop the right spinner and to decide whether to roll back the page.
     */
    private boolean mUpOrDown;
    /**
     * Value the recommend endpoint returns with a page and receives back on the next request;
     * cleared on refresh so paging starts over.
     */
    private String message = "";

    /**
     * Created in initData and used only by shareToWechat.
     */
    private IWXAPI mWxapi;

    @Override
    protected int initView() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // 打开方有的传 int，有的传 String
        mGoodId = String.valueOf(intent.getExtras().get("goodId"));
        // Only the exact string "1" marks a purchase item; a missing extra or any other value
        // means normal goods.
        mIsPur = "1".equals(intent.getStringExtra("ispur"));
        mActivityGoods = intent.getStringExtra("activitygoods");
        // An empty user id means logged out, yet most requests below still send it.
        mUserId = PreferencesUtil.getString("ui", true);
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 采购商品用采购栏
        ll_detail_bottom.setVisibility(mIsPur ? View.GONE : View.VISIBLE);
        purLy.setVisibility(mIsPur ? View.VISIBLE : View.GONE);
        // Before any spec is chosen, the selection row shows the plain mSpec1 text; showChosen
        // replaces it later.
        tvMeun2.setText(mSpec1);

        mVpBanner = (ViewPager) findViewById(R.id.vp_detail_banner);
        mTvBannerIndex = (TextView) findViewById(R.id.tv_detail_banner_index);
        mBanners = new ArrayList<>();

        mLlSpec = (LinearLayout) findViewById(R.id.ll_detail_spec);
        mTvSpecPrice = (TextView) findViewById(R.id.tv_spec_price);
        mTvSpecStock = (TextView) findViewById(R.id.tv_spec_stock);
        mTvSpecCount = (TextView) findViewById(R.id.tv_spec_count);
        ((TextView) findViewById(R.id.tv_spec_title)).setText(mSpec);
        mNewSpecs = new ArrayList<>();
        // Starts empty so checkSpec and currentStock work before the spec request returns.
        mSpecs = new JSONArray();
        mNewSpecAdapter = new NewSpecAdapter(R.layout.item_new_spec, mNewSpecs, this);
        RecyclerView rvSpec = (RecyclerView) findViewById(R.id.rv_detail_spec);
        rvSpec.setLayoutManager(new FlexboxLayoutManager(this));
        rvSpec.setAdapter(mNewSpecAdapter);

        mLlEvaluateClass = (LinearLayout) findViewById(R.id.ll_detail_evaluate_class);
        mTvCommentTitle = (TextView) findViewById(R.id.tv_detail_comment_title);
        mComments = new ArrayList<>();
        mGoodsCommentAdapter = new GoodsCommentAdapter(R.layout.item_goods_comment, mComments, this);
        RecyclerView rvComment = (RecyclerView) findViewById(R.id.rv_detail_comment);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // The inner lists do not take part in nested scrolling, so the page around them scrolls as
        // one.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setAdapter(mGoodsCommentAdapter);

        mLlAlbum = (LinearLayout) findViewById(R.id.ll_detail_album);
        mAlbums = new ArrayList<>();
        mBuyerAlbumAdapter = new BuyerAlbumAdapter(R.layout.item_buyer_album, mAlbums, this);
        RecyclerView rvAlbum = (RecyclerView) findViewById(R.id.rv_detail_album);
        rvAlbum.setLayoutManager(new GridLayoutManager(this, 2));
        rvAlbum.setNestedScrollingEnabled(false);
        rvAlbum.setAdapter(mBuyerAlbumAdapter);

        mDetailImages = new ArrayList<>();
        mShowImagesAdapter = new ShowImagesAdapter(R.layout.item_show_image, mDetailImages, this);
        mRvIcones.setLayoutManager(new LinearLayoutManager(this));
        mRvIcones.setNestedScrollingEnabled(false);
        mRvIcones.setAdapter(mShowImagesAdapter);

        mMainGoods = new ArrayList<>();
        mMainGoodAdapter = new NewMainGoodAdapter(R.layout.item_maintab_goods, mMainGoods, this);
        RecyclerView rvRecommend = (RecyclerView) findViewById(R.id.rv_recommend_list);
        rvRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.setAdapter(mMainGoodAdapter);

        // All requests start at once and can finish in any order. Each fills its own section, and
        // showChosen may run from either the goods reply or the spec reply.
        getGoodsInfo();
        getGoodsSku();
        getCoupon();
        getEvaluateClass();
        getComments();
        getAlbum();
        getRecommendList();
        // Favorite state and browse history need a user, so both are skipped when logged out.
        if (!mUserId.equals("")) {
            judgeFavorite();
            addGoodsBrowse();
        }
    }

    @Override
    protected void initEvent() {
        mVpBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so the second page shows "2/5" when there are five
                // banners.
                mTvBannerIndex.setText((position + 1) + "/" + mBanners.size());
            }
        });
        mNewSpecAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                chooseSpec(position);
            }
        });
        mBuyerAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole album list goes along with the tapped position, so the detail screen
                // can page through it.
                startActivity(new Intent(CommodityDetailActivity.this, AlbumDetailActivity.class)
                        .putExtra("list", mAlbums)
                        .putExtra("position", position));
            }
        });
        mBuyerAlbumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_like) {
                    if (checkLogin()) {
                        BuyerAlbumBean bean = mAlbums.get(position);
                        // Sends the opposite of the current state: an item with isLike 1 is
                        // unliked with 0, and any other value is liked with 1.
                        likeComment(bean.getCommentId(), bean.getIsLike() == 1 ? 0 : 1);
                    }
                }
            }
        });
        mMainGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a new detail screen on top for the tapped recommendation rather than
                // reloading this one.
                startActivity(new Intent(CommodityDetailActivity.this, CommodityDetailActivity.class)
                        .putExtra("goodId", mMainGoods.get(position).getId()));
            }
        });
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                pageNumber++;
                getRecommendList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads only the goods info and the recommendations from page 1; specs,
                // comments and album keep what they have.
                mUpOrDown = true;
                pageNumber = 1;
                message = "";
                mMainGoods.clear();
                mMainGoodAdapter.notifyDataSetChanged();
                getGoodsInfo();
                getRecommendList();
            }
        });
        findViewById(R.id.tv_spec_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlSpec.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_spec_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1.
                if (mCount > 1) {
                    mCount--;
                    mTvSpecCount.setText(String.valueOf(mCount));
                    showChosen();
                }
            }
        });
        findViewById(R.id.tv_spec_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count rises only while it is below the stock, so stock 3 allows 1, 2 and 3;
                // with stock 0 every tap shows the shortage toast.
                if (mCount < currentStock()) {
                    mCount++;
                    mTvSpecCount.setText(String.valueOf(mCount));
                    showChosen();
                } else {
                    ToastUtil.showShort("库存不足");
                }
            }
        });
    }

    @OnClick({R.id.ll_detail_addCart, R.id.tv_detail_addCart, R.id.tv_detail_buy, R.id.choose_meun, R.id.choose_meun_buy,
            R.id.ll_detail_service, R.id.purLy, R.id.tv_detail_upvip, R.id.iv_detail_actionbar_share_right,
            R.id.lySelectedList, R.id.purShowGoods, R.id.iv_detail_actionbar_left, R.id.iv_detail_actionbar_right,
            R.id.ll_detail_collection, R.id.iv_detail_actionbar_share, R.id.ll_detail_service5})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_actionbar_left:
                finish();
                break;
            case R.id.iv_detail_actionbar_share:
                //分享给微信好友
                shareToWechat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.iv_detail_actionbar_share_right:
                //分享到朋友圈
                shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.lySelectedList:
                //选择规格：两个按钮都显示
                showSpec(true, true);
                break;
            // Add-to-cart entries, including the purchase bar, need a login and open the panel
            // with only the cart button. The selection row opens it with both buttons and needs no
            // login.
            case R.id.ll_detail_addCart:
            case R.id.tv_detail_addCart:
            case R.id.purLy:
                if (checkLogin()) {
                    showSpec(true, false);
                }
                break;
            // Buy entries need a login and open the panel with only the buy button.
            case R.id.tv_detail_buy:
            case R.id.purShowGoods:
                if (checkLogin()) {
                    showSpec(false, true);
                }
                break;
            case R.id.choose_meun:
                //加入购物车
                if (checkLogin() && checkSpec()) {
                    addGoodsCart();
                }
                break;
            case R.id.choose_meun_buy:
                //立即购买
                if (checkLogin() && checkSpec()) {
                    buyNow();
                }
                break;
            // Asks for the opposite of the current state; the icon changes only after the server
            // accepts it.
            case R.id.ll_detail_collection:
                if (checkLogin()) {
                    setFavorite(!mIsFavorite);
                }
                break;
            case R.id.ll_detail_service:
            case R.id.ll_detail_service5:
                kefu();
                break;
            case R.id.tv_detail_upvip:
                if (checkLogin()) {
                    startActivity(VipUpdateActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 未登录时去登录
     */
    private boolean checkLogin() {
        // Reads the stored user id again, so a login done on the login screen counts when the user
        // comes back; mUserId is updated as a side effect.
        mUserId = PreferencesUtil.getString("ui", true);
        if (mUserId.equals("")) {
            startActivity(NewLoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * 有规格的商品须先选规格
     */
    private boolean checkSpec() {
        // Goods without specs pass at once. With specs one must be chosen, so two specs with
        // mSpecPosition -1 fail.
        if (mSpecs.size() > 0 && mSpecPosition < 0) {
            ToastUtil.showShort("请选择规格");
            return false;
        }
        return true;
    }

    private void showSpec(boolean cart, boolean buy) {
        // An off-shelf item, marked by showGoods making downShop visible, never opens the panel.
        if (downShop.getVisibility() == View.VISIBLE) {
            ToastUtil.showShort("商品已下架");
            return;
        }
        // cart and buy decide which confirm buttons the panel shows.
        chooseMeun.setVisibility(cart ? View.VISIBLE : View.GONE);
        chooseMeunBuy.setVisibility(buy ? View.VISIBLE : View.GONE);
        mLlSpec.setVisibility(View.VISIBLE);
    }

    private void chooseSpec(int position) {
        for (int i = 0; i < mNewSpecs.size(); i++) {
            // Exactly one chip is marked checked: the one at position.
            mNewSpecs.get(i).setCheckNow(i == position ? 1 : 0);
        }
        mSpecPosition = position;
        mNewSpecAdapter.notifyDataSetChanged();
        // 换规格后数量不超过该规格的库存
        if (mCount > currentStock()) {
            // Example: count 5 with a new spec stock of 3 gives 3. A stock of 0 still leaves 1, so
            // buyNow's own stock check is what stops that purchase.
            mCount = Math.max(1, currentStock());
            mTvSpecCount.setText(String.valueOf(mCount));
        }
        showChosen();
    }

    /**
     * Returns the chosen spec's stock, else the goods stock, else 0 while the goods info has not
     * arrived.
     */
    private int currentStock() {
        if (mSpecPosition >= 0) {
            return mSpecs.getJSONObject(mSpecPosition).getIntValue("stock");
        }
        return mGoods == null ? 0 : mGoods.getIntValue("stock");
    }

    /**
     * Same fallback order as currentStock; returns an empty string before the goods info arrives.
     */
    private String currentPrice() {
        if (mSpecPosition >= 0) {
            return mSpecs.getJSONObject(mSpecPosition).getString("vipprice");
        }
        return mGoods == null ? "" : mGoods.getString("vipprice");
    }

    /**
     * 已选规格和数量，以及面板上的价格和库存
     */
    private void showChosen() {
        if (mSpecPosition >= 0) {
            // Shows the spec value and quantity: value "L" with count 2 gives the mSpec text
            // followed by "：L ×2".
            tvMeun2.setText(mSpec + "：" + mNewSpecs.get(mSpecPosition).getValue() + " ×" + mCount);
        } else {
            tvMeun2.setText(mSpec1);
        }
        mTvSpecPrice.setText(priceText(currentPrice()));
        mTvSpecStock.setText(mStock + "：" + currentStock());
    }

    /**
     * 现金商品显示价格，潮币商品显示潮币
     */
    private String priceText(String price) {
        // For coin goods (priceType "1") the given price is ignored and the goods integral is
        // shown; otherwise the price fills the price_number format.
        if (mGoods != null && "1".equals(mGoods.getString("priceType"))) {
            return mGoods.getString("integral") + "潮币";
        }
        return String.format(mPriceNumber, StringUtil.otherToString(price));
    }

    /**
     * 商品信息
     */
    private void getGoodsInfo() {
        // Uses the dialog-showing callback. On 200 it stores the data in mGoods and redraws
        // everything from it.
        OkGo.<JSONObject>get(UrlUtil.getGoodsInfoByIdURL())
                .tag(this)
                .params("goodsId", mGoodId)
                .params("userId", mUserId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            mGoods = JSON.parseObject(body.getString("data"));
                            showGoods();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void showGoods() {
        mBanners.clear();
        // The banner list is replaced, not appended, so a refresh does not duplicate photos.
        mBanners.addAll(JSON.parseArray(mGoods.getString("photos"), CommodityBanner1.class));
        GoodsBannerAdapter bannerAdapter = new GoodsBannerAdapter(mBanners, this);
        bannerAdapter.setBannerClickLister(new GoodsBannerAdapter.BannerClickLister() {
            @Override
            public void OnVideoorImageClick(int position) {
                ArrayList<ImageVideoBean> list = new ArrayList<>();
                for (CommodityBanner1 banner : mBanners) {
                    // Each photo path is prefixed with IMAGE_HOST and passed with 0 as the first
                    // argument and an empty string as the last.
                    list.add(new ImageVideoBean(0, IMAGE_HOST + banner.getPhotoUrl(), ""));
                }
                startActivity(new Intent(CommodityDetailActivity.this, ImageAndVideoViewActivity.class)
                        .putExtra("list", list)
                        .putExtra("position", position));
            }
        });
        // A new banner adapter is set on every load, so the pager restarts at the first photo,
        // matching the index set below.
        mVpBanner.setAdapter(bannerAdapter);
        mTvBannerIndex.setText(mBanners.isEmpty() ? "" : "1/" + mBanners.size());

        ((TextView) findViewById(R.id.tv_detail_name)).setText(mGoods.getString("goodsName"));
        ((TextView) findViewById(R.id.tv_detail_desc)).setText(StringUtil.otherToString(mGoods.getString("goodsDesc")));
        // priceType "1" means coin goods here; any other value is shown as a cash price.
        boolean coin = "1".equals(mGoods.getString("priceType"));
        if (coin) {
            vippriceAndintargin2.setText(mGoods.getString("integral") + "潮币");
        } else {
            // 现金商品另送潮币
            vippriceAndintargin2.setText(String.format(mPriceNumber, mGoods.getString("vipprice"))
                    + "  送" + mGoods.getString("integral") + "潮币");
        }
        ((TextView) findViewById(R.id.tv_detail_original)).setText(mOriginal + " "
                + String.format(mPriceNumber, mGoods.getString("goodsPrice")));
        // A missing or zero freight counts as free shipping: 0 shows "包邮", while 8 shows the
        // formatted price.
        double freight = mGoods.getDoubleValue("freight");
        ((TextView) findViewById(R.id.tv_detail_freight)).setText(mFreight + "：" + (freight > 0
                ? String.format(mPriceNumber, StringUtil.doubleFormat(freight)) : "包邮"));
        ((TextView) findViewById(R.id.tv_detail_sales)).setText(mSalesNumber + "：" + mGoods.getString("goodsSalenum"));
        ((TextView) findViewById(R.id.tv_detail_stock)).setText(mStock + "：" + mGoods.getString("stock"));
        // getIntValue gives 0 when the count is missing, so the title then reads "(0)".
        mTvCommentTitle.setText("商品评价(" + mGoods.getIntValue("commentCount") + ")");

        // 已下架：不能购买
        boolean onSale = mGoods.getIntValue("isOnSale") == 1;
        // isOnSale must be exactly 1. Any other value shows the off-shelf banner, which also
        // blocks the spec panel through showSpec.
        downShop.setVisibility(onSale ? View.GONE : View.VISIBLE);

        // 消费者可升级VIP，按会员价购买省下差价
        double save = mGoods.getDoubleValue("goodsPrice") - mGoods.getDoubleValue("vipprice");
        // Shown only for cash goods with a positive saving and user type "3". For example,
        // goodsPrice 100 and vipprice 80 show a saving of 20.
        if (!coin && save > 0 && PreferencesUtil.getString("ut", true).equals("3")) {
            tv_detail_upvip.setText("升级VIP，本商品立省" + String.format(mPriceNumber, StringUtil.doubleFormat(save)) + " >");
            tv_detail_upvip.setVisibility(View.VISIBLE);
        } else {
            tv_detail_upvip.setVisibility(View.GONE);
        }

        mDetailImages.clear();
        // Detail images are replaced as a whole from the "details" string array.
        mDetailImages.addAll(JSON.parseArray(mGoods.getString("details"), String.class));
        mShowImagesAdapter.notifyDataSetChanged();
        // Refreshes the panel price and stock now that mGoods exists, which matters while no spec
        // is chosen.
        showChosen();
    }

    /**
     * 商品规格
     */
    private void getGoodsSku() {
        OkGo.<JSONObject>get(UrlUtil.queryGoodsSkuInfo())
                .tag(this)
                .params("goodsId", mGoodId)
                .execute(new JsonObjectNotDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            // The spec list and display list are rebuilt together so their indexes
                            // stay aligned.
                            mSpecs = JSON.parseArray(body.getString("data"));
                            mNewSpecs.clear();
                            for (int i = 0; i < mSpecs.size(); i++) {
                                NewSpec newSpec = new NewSpec();
                                newSpec.setValue(mSpecs.getJSONObject(i).getString("specInfo"));
                                newSpec.setCheckNow(0);
                                mNewSpecs.add(newSpec);
                            }
                            // Any earlier choice is dropped because the old index may now point to
                            // a different spec.
                            mSpecPosition = -1;
                            // 只有一个规格时直接选中
                            if (mNewSpecs.size() == 1) {
                                // chooseSpec also clamps the count and redraws the chosen text.
                                chooseSpec(0);
                            }
                            mNewSpecAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 本商品可用的优惠券
     */
    private void getCoupon() {
        OkGo.<JSONObject>get(UrlUtil.queryUserCouponByGoodsId())
                .tag(this)
                .params("goodsId", mGoodId)
                .params("userId", mUserId)
                .execute(new JsonObjectNotDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        TextView tvCoupon = (TextView) findViewById(R.id.tv_detail_coupon);
                        // A non-200 reply is treated like an empty list and hides the coupon line.
                        JSONArray coupons = body.getInteger("code") == 200 ? JSON.parseArray(body.getString("data")) : null;
                        if (coupons != null && coupons.size() > 0) {
                            StringBuilder text = new StringBuilder("领券：");
                            for (int i = 0; i < coupons.size(); i++) {
                                // Names are joined with a full-width comma, so coupons A and B
                                // give "领券：A，B".
                                text.append(i > 0 ? "，" : "").append(coupons.getJSONObject(i).getString("couponName"));
                            }
                            tvCoupon.setText(text);
                            tvCoupon.setVisibility(View.VISIBLE);
                        } else {
                            tvCoupon.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 是否已收藏
     */
    private void judgeFavorite() {
        OkGo.<JSONObject>get(UrlUtil.getGoodsIsFavoriteURL())
                .tag(this)
                .params("goodsId", mGoodId)
                .params("userId", mUserId)
                .execute(new JsonObjectNotDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            // data 1 means favorited; any other value shows the off icon.
                            showFavorite(body.getIntValue("data") == 1);
                        }
                    }
                });
    }

    private void showFavorite(boolean favorite) {
        mIsFavorite = favorite;
        mIvFavorite.setImageResource(favorite ? R.drawable.goods_favorite_on : R.drawable.goods_favorite_off);
    }

    /**
     * 收藏（favorite 为 true）或取消收藏
     */
    private void setFavorite(final boolean favorite) {
        // Adding and removing use different endpoints with the same parameters; type 0 is sent
        // either way.
        OkGo.<JSONObject>post(favorite ? UrlUtil.getAddFavoriteInfoURL() : UrlUtil.getModifyFavoriteInfoURL())
                .tag(this)
                .params("goodsId", mGoodId)
                .params("userId", mUserId)
                .params("type", 0)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            // The flag and icon change only after a 200 reply, so a failed call
                            // leaves the old state.
                            showFavorite(favorite);
                            ToastUtil.showShort(favorite ? "收藏成功" : "已取消收藏");
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * 浏览足迹
     */
    private void addGoodsBrowse() {
        // Records the view with no dialog and no context passed; the reply is only logged.
        OkGo.<JSONObject>post(UrlUtil.addGoodsBrowse())
                .tag(this)
                .params("browseUserId", mUserId)
                .params("goodsId", mGoodId)
                .execute(new JsonObjectNotDialogCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        Logger.d(response.body());
                    }
                });
    }

    /**
     * 加入购物车
     */
    private void addGoodsCart() {
        // With no spec chosen, skuId and specInfo are sent as empty strings; checkSpec lets that
        // happen only for goods without specs.
        OkGo.<JSONObject>post(UrlUtil.getAddGoodsCartURL())
                .tag(this)
                .params("userId", mUserId)
                .params("goodsId", mGoodId)
                .params("count", mCount)
                .params("skuId", mSpecPosition >= 0 ? mSpecs.getJSONObject(mSpecPosition).getString("id") : "")
                .params("specInfo", mSpecPosition >= 0 ? mNewSpecs.get(mSpecPosition).getValue() : "")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            // The panel closes only on success, so after an error the user can
                            // retry with the same choice.
                            mLlSpec.setVisibility(View.GONE);
                            ToastUtil.showShort("加入购物车成功");
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * 立即购买：去确认订单
     */
    private void buyNow() {
        // Checked again here because chooseSpec can leave the count at 1 when the stock is 0;
        // stock 0 with count 1 stops here.
        if (mCount > currentStock()) {
            ToastUtil.showShort("库存不足");
            return;
        }
        mLlSpec.setVisibility(View.GONE);
        // type 1 marks a single-item purchase, while the cart checkout sends type 2.
        startActivity(new Intent(this, ConfirmationActivity.class)
                .putExtra("type", 1)
                .putExtra("goodsId", mGoodId)
                .putExtra("count", mCount)
                .putExtra("skuId", mSpecPosition >= 0 ? mSpecs.getJSONObject(mSpecPosition).getString("id") : "")
                .putExtra("specInfo", mSpecPosition >= 0 ? mNewSpecs.get(mSpecPosition).getValue() : "")
                .putExtra("ispur", mIsPur ? "1" : "0")
                .putExtra("activitygoods", mActivityGoods));
    }

    /**
     * 评价分类，点分类看该类评价
     */
    private void getEvaluateClass() {
        OkGo.<JSONObject>get(UrlUtil.queryEvaluateClassList())
                .tag(this)
                .params("goodsId", mGoodId)
                .execute(new JsonObjectNotDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Any non-200 reply leaves the class row as it was.
                        if (body.getInteger("code") != 200) {
                            return;
                        }
                        // Old tags are removed so a repeated call does not add them twice.
                        mLlEvaluateClass.removeAllViews();
                        JSONArray classes = JSON.parseArray(body.getString("data"));
                        for (int i = 0; i < classes.size(); i++) {
                            final JSONObject c = classes.getJSONObject(i);
                            TextView tag = new TextView(CommodityDetailActivity.this);
                            tag.setText(c.getString("name") + "(" + c.getIntValue("count") + ")");
                            tag.setPadding(0, 8, 24, 8);
                            // The tag matching mEvaluateClassId starts red. With the initial 0,
                            // none is red unless a class has id 0.
                            tag.setTextColor(getResources().getColor(c.getIntValue("id") == mEvaluateClassId ? R.color.red : R.color.black6));
                            tag.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mEvaluateClassId = c.getIntValue("id");
                                    // Every child is reset to the normal color before the tapped
                                    // one turns red. Each child is a TextView, because only
                                    // TextViews are added to this row.
                                    for (int j = 0; j < mLlEvaluateClass.getChildCount(); j++) {
                                        ((TextView) mLlEvaluateClass.getChildAt(j)).setTextColor(getResources().getColor(R.color.black6));
                                    }
                                    ((TextView) v).setTextColor(getResources().getColor(R.color.red));
                                    // Comments are then reloaded for the chosen class.
                                    getComments();
                                }
                            });
                            mLlEvaluateClass.addView(tag);
                        }
                    }
                });
    }

    /**
     * 商品评价
     */
    private void getComments() {
        // Always asks for the first 10 comments of the current class and replaces the list; no
        // paging happens here.
        OkGo.<JSONObject>get(UrlUtil.getCommodityCommentList())
                .tag(this)
                .params("goodsId", mGoodId)
                .params("userId", mUserId)
                .params("evaluateClassId", mEvaluateClassId)
                .params("start", 1)
                .params("pageSize", 10)
                .execute(new JsonObjectNotDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            mComments.clear();
                            mComments.addAll(JSON.parseArray(data.getString("result"), AllCommentListBean.class));
                            mGoodsCommentAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * 买家秀
     */
    private void getAlbum() {
        OkGo.<JSONObject>get(UrlUtil.getqueryAlbum())
                .tag(this)
                .params("goodsId", mGoodId)
                .params("userId", mUserId)
                .params("start", 1)
                .params("pageSize", 10)
                .execute(new JsonObjectNotDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            mAlbums.clear();
                            mAlbums.addAll(JSON.parseArray(data.getString("result"), BuyerAlbumBean.class));
                            mBuyerAlbumAdapter.notifyDataSetChanged();
                            // The whole album section is hidden when the first page is empty.
                            mLlAlbum.setVisibility(mAlbums.size() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    /**
     * 买家秀点赞：typeId 1 点赞，0 取消
     */
    private void likeComment(String id, int typeId) {
        // modeId 1 is sent with every like. On success, album and comments are both reloaded so
        // their like state matches the server.
        OkGo.<JSONObject>post(UrlUtil.setLikeComment())
                .tag(this)
                .params("id", id)
                .params("modeId", 1)
                .params("typeId", typeId)
                .params("userId", mUserId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            ToastUtil.showShort(typeId == 1 ? "点赞成功" : "已取消点赞");
                            getAlbum();
                            getComments();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * 买家秀详情页点赞后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Only this event code triggers a reload; any other event is ignored.
        if (event.getCode() == 1123335) {
            getAlbum();
            getComments();
        }
    }

    /**
     * 猜你喜欢
     */
    private void getRecommendList() {
        // Requests pages of 20 with recommendType 5 and the last message token.
        OkGo.<JSONObject>get(UrlUtil.getLoadRecommendGoods())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 20)
                .params("userId", mUserId)
                .params("recommendType", 5)
                .params("message", message)
                .execute(new JsonObjectNotDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Stops whichever gesture started this request, as flagged in onLoadMore
                        // or onRefresh.
                        if (mUpOrDown) {
                            mSrlRefresh.finishRefresh(true);
                        } else {
                            mSrlRefresh.finishLoadMore(true);
                        }
                        if (body.getInteger("code") == 200) {
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            mSrlRefresh.setEnableLoadMore(data.getBooleanValue("nextPage"));
                            // The token is kept from the last reply that carried one.
                            if (data.getString("message") != null) {
                                message = data.getString("message");
                            }
                            for (Object o : JSON.parseArray(data.getString("result"))) {
                                // 不推荐当前商品
                                MainGoods goods = JSON.parseObject(o.toString(), MainGoods.class);
                                // Ids are compared as strings, so the goods on this page is left
                                // out even when it comes back as a number. A page can therefore
                                // add fewer than 20 items.
                                if (!String.valueOf(goods.getId()).equals(mGoodId)) {
                                    mMainGoods.add(goods);
                                }
                            }
                            mMainGoodAdapter.notifyDataSetChanged();
                        } else if (!mUpOrDown) {
                            pageNumber--;
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        if (mUpOrDown) {
                            mSrlRefresh.finishRefresh(false);
                        } else {
                            mSrlRefresh.finishLoadMore(false);
                            // Same rollback on a network error: a failing page 3 sets pageNumber
                            // back to 2.
                            pageNumber--;
                        }
                    }
                });
    }

    /**
     * 联系客服
     */
    private void kefu() {
        Intent intent = new IntentBuilder(this)
                .setTargetClass(ChatActivity.class)
                .setTitleName("客服")
                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build();
        // Adds type 2 to the chat intent, on top of the title and service number.
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * 分享商品到微信
     */
    private void shareToWechat(int scene) {
        // Sharing does nothing until the goods info has loaded, since the title comes from it.
        if (mGoods == null) {
            return;
        }
        if (!mWxapi.isWXAppInstalled()) {
            ToastUtil.showShort("您还未安装微信客户端！");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link opens the goods page for this id under the base address from UrlUtil.
        webpage.webpageUrl = UrlUtil.getBasicUrl4() + "goods_details.html?goodsId=" + mGoodId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mGoods.getString("goodsName");
        msg.description = getString(R.string.share_description);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share1);
        // The share icon is scaled to 160 by 160 and sent as PNG bytes for the thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 160, 160, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        msg.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as this request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The caller picks the scene, either a chat session or the timeline.
        req.scene = scene;
        mWxapi.sendReq(req);
    }

    @Override
    public void onBackPressed() {
        // 规格面板打开时先关面板
        if (mLlSpec.getVisibility() == View.VISIBLE) {
            mLlSpec.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
