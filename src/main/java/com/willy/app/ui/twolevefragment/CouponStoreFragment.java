/*
 * Lists one status group of the user's store coupons in a pull-to-refresh list, loaded page by
 * page from the server. initData creates the adapter over the shared list mCoupons and loads page
 * 1. The refresh and load-more handlers set mPageNumber and mUpOrDown before calling
 * getCouponList, whose callback ends the matching gesture and then replaces or extends the list.
 * setSelect has to run before initData, because the adapter reads mSelect only when it is built,
 * while every request reads it again.
 */
package com.willy.app.ui.twolevefragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.MyStoreCouponAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.newmodel.StoreCouponItem;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.NewStoreDetailActivity;
import com.willy.app.ui.activity.StoreCouponDetailActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的商家优惠券: one tab of MyStoreCouponActivity. setSelect picks the coupons shown: 0 unused,
 * 1 used, 2 expired; the same value is the adapter's type.
 */
public class CouponStoreFragment extends BaseFragment {

    private SmartRefreshLayout mSrlRefresh;
    private RecyclerView mRvList;
    private View mNoData;
    private ArrayList<StoreCouponItem> mCoupons;
    private MyStoreCouponAdapter mAdapter;
    /**
     * Sent as the request's "type" parameter and also passed to the adapter; defaults to 0, unused
     * coupons.
     */
    private int mSelect = 0;
    /**
     * Page numbers start at 1, 10 coupons per page.
     */
    private int mPageNumber = 1;
    private int mPageSize = 10;
    /**
     * True when the current request came from pull-to-refresh, false when it came from load-more;
     * the callback uses it to stop the matching animation.
     */
    private boolean mUpOrDown;

    public void setSelect(int select) {
        mSelect = select;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_store_coupon, container, false);
    }

    @Override
    protected void initData() {
        mSrlRefresh = $(R.id.srl_store_coupon);
        mRvList = $(R.id.rv_store_coupon);
        mNoData = $(R.id.tv_store_coupon_empty);
        mCoupons = new ArrayList<>();
        // The adapter holds this same list, so the callback changes mCoupons in place and then
        // calls notifyDataSetChanged.
        mAdapter = new MyStoreCouponAdapter(R.layout.item_my_store_coupon, mCoupons, mSelect);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(mAdapter);
        getCouponList();
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page advances before the request, so the callback sees a page other than 1
                // and appends.
                mPageNumber++;
                getCouponList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                // Resetting to page 1 makes the callback clear the old coupons before adding the
                // new ones.
                mPageNumber = 1;
                getCouponList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mCoupons directly, which works because the adapter shows that
                // same list.
                startActivity(new Intent(mContext, StoreCouponDetailActivity.class)
                        .putExtra("userCouponId", mCoupons.get(position).getUserCouponId()));
            }
        });
        // 去使用: the coupon's store page.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on any other child view do nothing.
                if (view.getId() == R.id.tv_to_use) {
                    startActivity(new Intent(mContext, NewStoreDetailActivity.class)
                            .putExtra("storeId", mCoupons.get(position).getStoreId()));
                }
            }
        });
    }

    /**
     * Requests page mPageNumber of type mSelect for the user id stored under "ui"; tag(this) marks
     * the request in OkGo as belonging to this fragment.
     */
    private void getCouponList() {
        OkGo.<JSONObject>get(UrlUtil.queryMyStoreCoupon())
                .tag(this)
                .params("userId", PreferencesUtil.getString("ui", true))
                .params("type", mSelect)
                .params("start", mPageNumber)
                .params("pageSize", mPageSize)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // The animation stops before the code is checked, so it also ends when the
                        // server reports an error.
                        if (mUpOrDown) {
                            mSrlRefresh.finishRefresh();
                        } else {
                            mSrlRefresh.finishLoadMore();
                        }
                        // On success, "data" is a JSON string that is parsed again to reach
                        // "result" and "nextPage".
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            // Page 1 comes from the first load or a refresh, so it replaces the
                            // list instead of extending it.
                            if (mPageNumber == 1) {
                                mCoupons.clear();
                            }
                            List<StoreCouponItem> result = JSON.parseArray(body.getString("result"), StoreCouponItem.class);
                            // A missing result leaves the list as it is, but the load-more flag
                            // and the empty view are still updated.
                            if (result != null) {
                                mCoupons.addAll(result);
                            }
                            // Set from every successful response, so load-more is switched off on
                            // the last page and a later refresh that returns nextPage true
                            // switches it back on.
                            mSrlRefresh.setEnableLoadMore(body.getBooleanValue("nextPage"));
                            mAdapter.notifyDataSetChanged();
                            // Checks the whole accumulated list, so the empty view shows only when
                            // no page has added anything, for example page 1 with no result.
                            mNoData.setVisibility(mCoupons.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // For any other code the list stays unchanged and the server's message
                            // is shown.
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }
}
