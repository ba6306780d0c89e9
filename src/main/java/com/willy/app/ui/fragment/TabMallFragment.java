/*
 * Lists coin goods in a two-column grid that pages 14 items at a time, with a class drop-down and
 * sales or coin sorting held in one SearchParams. Every change of class or sort goes through
 * reload, which returns to page 1, empties the list and fetches again; load-more only raises the
 * page number. getProductList turns the SearchParams into request parameters. PageCallback handles
 * the reply, with mUpOrDown telling it whether a refresh is running. The class list is fetched
 * once, in initData, into mCouponTypes, which the popup's adapter shares.
 */
package com.willy.app.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.MallGoodAdapter;
import com.willy.app.adapter.MallTabTypeAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.CouponType;
import com.willy.app.entity.MainGoods;
import com.willy.app.entity.SearchParams;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.other.networkcallback.PageCallback;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.ui.search.SearchActivity;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * The coin mall: coin goods two to a row, paged 14 at a time, narrowed to one class picked from a
 * drop-down and sorted by sales or by coins (up, then down on a second tap).
 */
public class TabMallFragment extends BaseFragment {

    @BindView(R.id.tv_malltab_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_malltab_actionbar_right)
    ImageView mIvRight;
    @BindView(R.id.tv_malltab_classify)
    TextView mTvClassify;
    @BindView(R.id.iv_malltab_classify)
    ImageView mIvClassify;
    @BindView(R.id.rl_malltab_classify)
    RelativeLayout mRlClassify;
    @BindView(R.id.tv_malltab_sales)
    TextView mTvSaless;
    @BindView(R.id.tv_malltab_price)
    TextView mTvPrice;
    @BindView(R.id.iv_malltab_priceUp)
    ImageView mIvPriceUp;
    @BindView(R.id.iv_malltab_priceDown)
    ImageView mIvPriceDown;
    @BindView(R.id.rv_malltab_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_malltab_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.iv_maintab_top)
    ImageView mIvTop;

    /**
     * Shared with mMallGoodAdapter, so item positions index this list.
     */
    private ArrayList<MainGoods> mMallGoods = new ArrayList<>();
    private MallGoodAdapter mMallGoodAdapter;
    /**
     * Classes for the drop-down, each carrying a selected flag that the popup shows.
     */
    private ArrayList<CouponType> mCouponTypes = new ArrayList<>();
    private MallTabTypeAdapter mTypeAdapter;
    /**
     * Built on first use in showTypePopup and reused afterwards.
     */
    private PopupWindow mTypePopup;
    /**
     * Page 1, every class (88888 sends no gcIds), no coin sort (-1), no sales sort (0).
     */
    private SearchParams mSearchParams = new SearchParams(1, 88888, -1, 0, false);
    /**
     * True during a pull-to-refresh and false during load-more; PageCallback reads it through
     * isRefresh.
     */
    private boolean mUpOrDown;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tab_mall, container, false);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("潮币商城");
        mMallGoodAdapter = new MallGoodAdapter(R.layout.item_malltab_goods, mMallGoods, mContext);
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvList.setAdapter(mMallGoodAdapter);
        mTypeAdapter = new MallTabTypeAdapter(R.layout.item_malltab_type, mCouponTypes);
        // Both requests run independently; the goods do not wait for the classes.
        getGoodsClass();
        getProductList();
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page number goes up before the request, so successive calls ask for page 2,
                // 3 and so on.
                mSearchParams.setPageNumber(mSearchParams.getPageNumber() + 1);
                getProductList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                reload();
            }
        });
        mMallGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mContext, CommodityDetailActivity.class)
                        .putExtra("goodId", mMallGoods.get(position).getId()));
            }
        });
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped class keeps its flag set; all others are cleared.
                for (int i = 0; i < mCouponTypes.size(); i++) {
                    mCouponTypes.get(i).setSelector(i == position);
                }
                mTypeAdapter.notifyDataSetChanged();
                mTvClassify.setText(mCouponTypes.get(position).getClassName());
                // The class id replaces the 88888 default, so from now on gcIds is sent.
                mSearchParams.setGcIds(mCouponTypes.get(position).getId());
                mTypePopup.dismiss();
                // The popup is dismissed before reloading, and reload starts again at page 1.
                reload();
            }
        });
    }

    @OnClick({R.id.iv_malltab_actionbar_right, R.id.rl_malltab_classify, R.id.tv_malltab_sales,
            R.id.rl_malltab_price, R.id.iv_maintab_top})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_malltab_actionbar_right:
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("from", 2));
                break;
            case R.id.rl_malltab_classify:
                showTypePopup();
                break;
            case R.id.tv_malltab_sales:
                // Sales sort turns the coin sort off (-1), so only goodsSaleOrderBy=1 is sent.
                mSearchParams.setGoodsSaleOrderBy(1);
                mSearchParams.setIntegralOrderBy(-1);
                showSort();
                reload();
                break;
            // Trace: from -1 (no coin sort) a tap gives 0, the next tap 1, then 0 again; the sales
            // sort is reset to 0 each time.
            case R.id.rl_malltab_price:
                // Coins go up first, then each tap turns the order round.
                mSearchParams.setIntegralOrderBy(mSearchParams.getIntegralOrderBy() == 0 ? 1 : 0);
                mSearchParams.setGoodsSaleOrderBy(0);
                showSort();
                reload();
                break;
            case R.id.iv_maintab_top:
                mRvList.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    private void showSort() {
        // The label and arrows follow SearchParams. The price label is lit when a coin sort is on
        // (0 or 1), the up arrow for 0 and the down arrow for 1. With sales on, only the sales
        // label is lit.
        mTvSaless.setSelected(mSearchParams.getGoodsSaleOrderBy() == 1);
        mTvPrice.setSelected(mSearchParams.getIntegralOrderBy() >= 0);
        mIvPriceUp.setSelected(mSearchParams.getIntegralOrderBy() == 0);
        mIvPriceDown.setSelected(mSearchParams.getIntegralOrderBy() == 1);
    }

    private void showTypePopup() {
        if (mTypePopup == null) {
            RecyclerView list = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.layout_malltab_type, null, false);
            list.setLayoutManager(new LinearLayoutManager(mContext));
            list.setAdapter(mTypeAdapter);
            // The last argument makes the popup focusable, so it takes touches and the back key
            // while open.
            mTypePopup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mTypePopup.setOutsideTouchable(true);
            // On older platform versions a popup closes on outside taps only when it has a
            // background, hence the empty BitmapDrawable.
            mTypePopup.setBackgroundDrawable(new BitmapDrawable());
        }
        // Drops down from the lower-left corner of the class row.
        mTypePopup.showAsDropDown(mRlClassify, 0, 0);
    }

    /**
     * Back to page 1 with the chosen class and sort.
     */
    private void reload() {
        mSearchParams.setPageNumber(1);
        // Clearing and notifying before the request removes the old rows at once instead of when
        // the reply arrives.
        mMallGoods.clear();
        mMallGoodAdapter.notifyDataSetChanged();
        getProductList();
    }

    /**
     * The coin goods classes for the drop-down.
     */
    private void getGoodsClass() {
        OkGo.<JSONObject>get(UrlUtil.getWelfareGoodsClassURL())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // Other codes leave the drop-down as it was.
                        if (body.getInteger("code") == 200) {
                            JSONArray array = JSON.parseArray(body.getString("data"));
                            mCouponTypes.clear();
                            for (Object o : array) {
                                mCouponTypes.add(JSON.parseObject(o.toString(), CouponType.class));
                            }
                            // The popup's adapter shares mCouponTypes, so it shows these classes
                            // whether or not the popup was built yet.
                            mTypeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void getProductList() {
        // Example: class 5 after tapping sales, on page 2, sends start=2, pageSize=14,
        // priceType=1, isOnSale=1, gcIds=5 and goodsSaleOrderBy=1, with no integralOrderBy.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getNewQueryGoodsInfoURL())
                .tag(this)
                .params("start", mSearchParams.getPageNumber())
                .params("pageSize", 14)
                .params("priceType", 1)
                .params("isOnSale", "1");
        if (mSearchParams.getGcIds() != 88888) {
            request.params("gcIds", mSearchParams.getGcIds());
        }
        // A negative value means no coin sort and leaves the parameter out; 0 and 1 are sent.
        if (mSearchParams.getIntegralOrderBy() >= 0) {
            request.params("integralOrderBy", mSearchParams.getIntegralOrderBy());
        }
        // Sent every time, as 0 or 1.
        request.params("goodsSaleOrderBy", mSearchParams.getGoodsSaleOrderBy());
        request.execute(new PageCallback<MainGoods>(mSrlRefresh, mMallGoods, MainGoods.class, mMallGoodAdapter) {
            @Override
            protected boolean isRefresh() {
                return mUpOrDown;
            }
        });
    }
}
