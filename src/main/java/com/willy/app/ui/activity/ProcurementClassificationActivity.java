/*
 * Loads the purchase classes, selects the first and fills a two-column grid with that class's
 * goods. All query state lives in mSearchParams: class id, page, sales order and coin order. There
 * 88888 means no class and a negative coin order means no coin sort. Class taps, sort taps and
 * pull-to-refresh all go through reload, which returns to page 1 with an empty list; load more
 * raises the page and appends. showSort must run after each sort change to keep the three sort
 * labels in step.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.willy.app.adapter.GoodsInfoByPage2Adapter;
import com.willy.app.adapter.MallNewTabAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.CouponType;
import com.willy.app.entity.SearchParams;
import com.willy.app.newmodel.GoodsInfoByPage;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.other.networkcallback.PageCallback;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * Bulk purchase (采购) from the home tab: the purchase classes across the top, the chosen class's
 * goods with their minimum batch below, sorted as they come, by sales, or by coins (up, then down on
 * a second tap), paged 14 at a time. "特价采购" opens the special-price purchase list.
 */
public class ProcurementClassificationActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_purchase_class)
    RecyclerView mRvClass;
    @BindView(R.id.tv_pur_sort_default)
    TextView mTvSortDefault;
    @BindView(R.id.tv_pur_sort_sales)
    TextView mTvSortSales;
    @BindView(R.id.tv_pur_sort_integral)
    TextView mTvSortIntegral;
    @BindView(R.id.srl_goods_list)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_goods_list)
    RecyclerView mRvList;

    private ArrayList<CouponType> mClasses = new ArrayList<>();
    private MallNewTabAdapter mClassAdapter;
    private ArrayList<GoodsInfoByPage> mGoods = new ArrayList<>();
    private GoodsInfoByPage2Adapter mGoodsAdapter;
    /**
     * Page 1, no class until the classes arrive (88888 sends no gcIds), no coin sort, no sales sort.
     */
    private SearchParams mSearchParams = new SearchParams(1, 88888, -1, 0, false);
    /**
     * true for the first page of a class change or a refresh, false for a load more; PageCallback
     * reads it through isRefresh. Sort taps do not change it.
     */
    private boolean mUpOrDown;

    @Override
    protected int initView() {
        return R.layout.activity_procurement_classification;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("采购专区");
        mClassAdapter = new MallNewTabAdapter(R.layout.item_class_tab, mClasses);
        mRvClass.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvClass.setAdapter(mClassAdapter);
        mGoodsAdapter = new GoodsInfoByPage2Adapter(R.layout.item_purchase_goods, mGoods);
        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        mRvList.setAdapter(mGoodsAdapter);
        // Draws the default tab as selected before any class or goods arrive.
        showSort();
        // Goods are requested only once a class is chosen, since getPurchaseClass calls
        // chooseClass(0) on success.
        getPurchaseClass();
    }

    @Override
    protected void initEvent() {
        mClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseClass(position);
            }
        });
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ProcurementClassificationActivity.this, CommodityDetailActivity.class)
                        .putExtra("goodId", mGoods.get(position).getId())
                        .putExtra("ispur", "1"));
            }
        });
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // Raised before the request, so after page 2 the next pull asks for page 3.
                mSearchParams.setPageNumber(mSearchParams.getPageNumber() + 1);
                getPurProductList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                // A refresh keeps the current class and sort and starts again from page 1.
                reload();
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right, R.id.tv_pur_sort_default,
            R.id.tv_pur_sort_sales, R.id.tv_pur_sort_integral})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_activity_actionbar_right:
                startActivity(PurchaseActivity.class);
                break;
            case R.id.tv_pur_sort_default:
                // Default order is sales order 0 and coin order -1, which getPurProductList turns
                // into goodsSaleOrderBy=0 with no integralOrderBy at all.
                mSearchParams.setGoodsSaleOrderBy(0);
                mSearchParams.setIntegralOrderBy(-1);
                showSort();
                reload();
                break;
            case R.id.tv_pur_sort_sales:
                mSearchParams.setGoodsSaleOrderBy(1);
                mSearchParams.setIntegralOrderBy(-1);
                showSort();
                reload();
                break;
            // From the start state -1 the first tap gives 0 (潮币↑), the next gives 1 (潮币↓), then 0
            // again. Sales order is reset to 0 each time.
            case R.id.tv_pur_sort_integral:
                // Coins go up first, then each tap turns the order round.
                mSearchParams.setIntegralOrderBy(mSearchParams.getIntegralOrderBy() == 0 ? 1 : 0);
                mSearchParams.setGoodsSaleOrderBy(0);
                showSort();
                reload();
                break;
        }
    }

    private void showSort() {
        // Default is lit only when neither sort is on. Coin order 0 or 1 lights the coin tab, and
        // its arrow shows ↓ only for 1, so the label also reads 潮币↑ while coin sort is off.
        mTvSortDefault.setSelected(mSearchParams.getGoodsSaleOrderBy() == 0 && mSearchParams.getIntegralOrderBy() < 0);
        mTvSortSales.setSelected(mSearchParams.getGoodsSaleOrderBy() == 1);
        mTvSortIntegral.setSelected(mSearchParams.getIntegralOrderBy() >= 0);
        mTvSortIntegral.setText(mSearchParams.getIntegralOrderBy() == 1 ? "潮币↓" : "潮币↑");
    }

    private void chooseClass(int position) {
        for (int i = 0; i < mClasses.size(); i++) {
            // Exactly one class is marked, the tapped one, before the adapter redraws.
            mClasses.get(i).setSelector(i == position);
        }
        mClassAdapter.notifyDataSetChanged();
        // The chosen class's id replaces 88888, so from here on each request sends gcIds, unless
        // the id itself is 88888.
        mSearchParams.setGcIds(mClasses.get(position).getId());
        mUpOrDown = true;
        reload();
    }

    private void reload() {
        // Page 1, and the list and grid are emptied before the request so old goods do not linger
        // while it runs.
        mSearchParams.setPageNumber(1);
        mGoods.clear();
        mGoodsAdapter.notifyDataSetChanged();
        getPurProductList();
    }

    private void getPurchaseClass() {
        OkGo.<JSONObject>get(UrlUtil.queryPurchaseClassInfo())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // Only code 200 fills the strip. With any other reply, or an empty list,
                        // no goods are ever requested.
                        if (body.getInteger("code") == 200) {
                            JSONArray array = JSON.parseArray(body.getString("data"));
                            for (Object o : array) {
                                mClasses.add(JSON.parseObject(o.toString(), CouponType.class));
                            }
                            if (!mClasses.isEmpty()) {
                                chooseClass(0);
                            }
                        }
                    }
                });
    }

    private void getPurProductList() {
        // Every request sends the page, 14 per page, priceType 2 and isOnSale "1". Class and coin
        // order are added only when they are set.
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getNewQueryGoodsInfoURL())
                .tag(this)
                .params("start", mSearchParams.getPageNumber())
                .params("pageSize", 14)
                .params("priceType", 2)
                .params("isOnSale", "1");
        // 88888 is the no-class marker from the initial SearchParams and is never sent.
        if (mSearchParams.getGcIds() != 88888) {
            request.params("gcIds", mSearchParams.getGcIds());
        }
        // A negative value means coin sort is off, so integralOrderBy is left out; 0 and 1 are
        // sent as they are.
        if (mSearchParams.getIntegralOrderBy() >= 0) {
            request.params("integralOrderBy", mSearchParams.getIntegralOrderBy());
        }
        // Sales order is always sent, 0 included.
        request.params("goodsSaleOrderBy", mSearchParams.getGoodsSaleOrderBy());
        // PageCallback gets the refresh layout, the goods list and the adapter. isRefresh reads
        // mUpOrDown when PageCallback calls it, not when the request was sent, so a later tap can
        // change its answer.
        request.execute(new PageCallback<GoodsInfoByPage>(mSrlRefresh, mGoods, GoodsInfoByPage.class, mGoodsAdapter) {
            @Override
            protected boolean isRefresh() {
                return mUpOrDown;
            }
        });
    }
}
