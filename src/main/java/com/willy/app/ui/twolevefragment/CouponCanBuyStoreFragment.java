/*
 * Whether mStoreId is null picks the mode. It decides whether load-more is enabled and which
 * endpoint getCouponList calls. One callback serves both endpoints and reads the reply by mode.
 * mPageNumber and mUpOrDown are shared between the refresh listener and that callback, which
 * closes the matching indicator and replaces or appends the list. Tapping an item's button either
 * sends a signed-out user to login or posts an order and opens payment with the returned number
 * and amount.
 */
package com.willy.app.ui.twolevefragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.willy.app.adapter.StoreBuyCouponAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.newmodel.StoreBuyCouponItem;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.NewLoginActivity;
import com.willy.app.ui.activity.RechargeCouponActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Store coupons on sale. With a store id ("发行中" tab of StoreCouponActivity) only that store's;
 * without one (StoreCouponCenterActivity, 购券中心) every store's, nearest first, paged. Buying
 * adds a coupon order and opens RechargeCouponActivity to pay for it.
 */
public class CouponCanBuyStoreFragment extends BaseFragment {

    private SmartRefreshLayout mSrlRefresh;
    private RecyclerView mRvList;
    private View mNoData;
    private ArrayList<StoreBuyCouponItem> mCoupons;
    private StoreBuyCouponAdapter mAdapter;
    /**
     * Must be set before initData runs, because it is read there and on every request; null means
     * all stores.
     */
    private String mStoreId;
    private int mPageNumber = 1;
    private int mPageSize = 10;
    /**
     * Which gesture started the pending request: true for refresh, false for load-more. The
     * callback uses it to close the matching indicator.
     */
    private boolean mUpOrDown;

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
        mCoupons = new ArrayList<>();
        mAdapter = new StoreBuyCouponAdapter(R.layout.item_my_store_coupon, mCoupons);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(mAdapter);
        // Only the all-stores reply is paged; a single store's coupons arrive in one piece, so
        // load-more stays off.
        mSrlRefresh.setEnableLoadMore(mStoreId == null);
        getCouponList();
    }

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page is advanced before the request, and onError steps it back, so a failed
                // load-more retries the same page.
                mPageNumber++;
                getCouponList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                // The list isn't cleared here; the callback clears it when page 1 arrives, so old
                // items stay visible meanwhile.
                mPageNumber = 1;
                getCouponList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_to_use) {
                    // A missing or empty "ui" value means signed out, which opens login instead of
                    // placing an order.
                    String userId = PreferencesUtil.getString("ui", true);
                    if (userId == null || userId.isEmpty()) {
                        startActivity(NewLoginActivity.class);
                    } else {
                        addCouponOrder(userId, mCoupons.get(position));
                    }
                }
            }
        });
    }

    private void getCouponList() {
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                // The indicator is closed before the code is checked, so a reply with an error
                // code also stops the spinner.
                if (mUpOrDown) {
                    mSrlRefresh.finishRefresh();
                } else {
                    mSrlRefresh.finishLoadMore();
                }
                if (body.getInteger("code") == 200) {
                    List<StoreBuyCouponItem> result;
                    if (mStoreId == null) {
                        // The paged reply wraps its list: data holds nextPage and result, and
                        // nextPage false turns load-more off for the last page.
                        body = JSON.parseObject(body.getString("data"));
                        mSrlRefresh.setEnableLoadMore(body.getBooleanValue("nextPage"));
                        result = JSON.parseArray(body.getString("result"), StoreBuyCouponItem.class);
                    } else {
                        result = JSON.parseArray(body.getString("data"), StoreBuyCouponItem.class);
                    }
                    // Page 1 replaces the list and later pages append. Example: two pages of 10
                    // give 20 items, and a refresh brings it back to 10.
                    if (mPageNumber == 1) {
                        mCoupons.clear();
                    }
                    // parseArray gives null when data or result is absent; the list then stays as
                    // cleared, and the empty view shows on page 1.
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

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                if (mUpOrDown) {
                    mSrlRefresh.finishRefresh(false);
                } else {
                    mSrlRefresh.finishLoadMore(false);
                    // Example: a failed page 3 drops back to 2, so the next load-more asks for 3
                    // again. A failed refresh leaves the page at 1.
                    if (mPageNumber > 1) {
                        mPageNumber--;
                    }
                }
            }
        };
        // The location is sent as the stored strings, unparsed, together with the page number and
        // a page size of 10.
        if (mStoreId == null) {
            OkGo.<JSONObject>get(UrlUtil.getUserPurchasableCoupon())
                    .tag(this)
                    .params("userId", PreferencesUtil.getString("ui", true))
                    .params("lng", PreferencesUtil.getString("longitude", true))
                    .params("lat", PreferencesUtil.getString("latitude", true))
                    .params("start", mPageNumber)
                    .params("pageSize", mPageSize)
                    .execute(callback);
        } else {
            OkGo.<JSONObject>get(UrlUtil.getUserStorePurchasableCoupon())
                    .tag(this)
                    .params("storeId", mStoreId)
                    .params("userId", PreferencesUtil.getString("ui", true))
                    .execute(callback);
        }
    }

    /**
     * 购买优惠券: the order comes back with its number and amount, which RechargeCouponActivity
     * pays.
     */
    private void addCouponOrder(String userId, StoreBuyCouponItem coupon) {
        // The order is posted for the signed-in user, with the tapped coupon's own id and store
        // id.
        OkGo.<JSONObject>post(UrlUtil.couponAddOrderInfoTwo())
                .tag(this)
                .params("userId", userId)
                .params("couponId", coupon.getCouponId())
                .params("storeId", coupon.getStoreId())
                .execute(new JsonObjectCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            // The order fields sit inside data; getDoubleValue gives 0 when
                            // totalmoney is absent.
                            body = JSON.parseObject(body.getString("data"));
                            Bundle bundle = new Bundle();
                            bundle.putString("sn", body.getString("orderno"));
                            bundle.putDouble("amount", body.getDoubleValue("totalmoney"));
                            // The store id comes from the coupon, not mStoreId, so in all-stores
                            // mode payment is tied to the coupon's own store.
                            bundle.putString("storeId", coupon.getStoreId());
                            startActivity(RechargeCouponActivity.class, bundle);
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }
}
