/*
 * Shows the user's unused coupons of the store set by setStoreId, which must be called before
 * initData. initData finds the views, turns off load-more and loads the list once. Each
 * pull-to-refresh refetches the whole list, and the callback replaces it. Tapping a row opens its
 * detail by userCouponId, and the row's button closes the host activity.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.willy.app.R;
import com.willy.app.adapter.MyStoreCouponAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.newmodel.StoreCouponItem;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.StoreCouponDetailActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * "可用" tab of StoreCouponActivity: the user's unused coupons of one store.
 */
public class CouponCanUseStoreFragment extends BaseFragment {

    private SmartRefreshLayout mSrlRefresh;
    private RecyclerView mRvList;
    private View mNoData;
    private ArrayList<StoreCouponItem> mCoupons;
    private MyStoreCouponAdapter mAdapter;
    /**
     * Sent as storeId on every request and never changed here after setStoreId.
     */
    private String mStoreId;

    public void setStoreId(String storeId) {
        mStoreId = storeId;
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
        // The endpoint returns every coupon at once, so only pull-to-refresh is offered.
        mSrlRefresh.setEnableLoadMore(false);
        mCoupons = new ArrayList<>();
        mAdapter = new MyStoreCouponAdapter(R.layout.item_my_store_coupon, mCoupons, 0);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(mAdapter);
        getCouponList();
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCouponList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mCoupons, the same list the adapter shows, so the detail
                // opened is the coupon tapped.
                startActivity(new Intent(mContext, StoreCouponDetailActivity.class)
                        .putExtra("userCouponId", mCoupons.get(position).getUserCouponId()));
            }
        });
        // 去使用: back to the store page this screen was opened from.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_to_use) {
                    getActivity().finish();
                }
            }
        });
    }

    private void getCouponList() {
        OkGo.<JSONObject>get(UrlUtil.getUserStoreCouponData())
                .tag(this)
                .params("storeId", mStoreId)
                .params("userId", PreferencesUtil.getString("ui", true))
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // The spinner stops on any reply that reaches onSuccess, even one with an
                        // error code.
                        mSrlRefresh.finishRefresh();
                        if (body.getInteger("code") == 200) {
                            // The list is cleared only on code 200, so a reply with an error code
                            // keeps the old coupons on screen.
                            mCoupons.clear();
                            List<StoreCouponItem> result = JSON.parseArray(body.getString("data"), StoreCouponItem.class);
                            // parseArray gives null when data is absent; the list then stays empty
                            // and the no-data view shows.
                            if (result != null) {
                                mCoupons.addAll(result);
                            }
                            mAdapter.notifyDataSetChanged();
                            mNoData.setVisibility(mCoupons.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }
}
