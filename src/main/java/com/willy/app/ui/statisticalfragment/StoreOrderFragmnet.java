/*
 * Supplies NewStoreOrderAdapter to the shared paging list and fetches an auth token alongside the
 * first load. It handles the row button either by posting a state change with that token or by
 * opening the QR code screen. Bus events arrive on the main thread and trigger reload(), some of
 * them only when their tab matches mSelectorTabPosition.
 */
package com.willy.app.ui.statisticalfragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.adapter.NewStoreOrderAdapter;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.StoreOrder;
import com.willy.app.entity.StoreOrderStatusBean;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.OrderQrCodeActivity;
import com.willy.app.ui.activity.StoreOrderDetailActivity;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家订单列表（NewMyOrderActivity 的商家页）。mSelectorTabPosition：-1 全部，0 进行中，1 已完成，
 * 2 退货(退款)；按 10 条一页加载。点一行看订单详情，行内按钮“立即使用”出核销码、“确认收货”确认送达。
 */
@BindEventBus
public class StoreOrderFragmnet extends StoreOrderListFragment {

    /**
     * Null until gettoken succeeds. It is sent as the Authorization header and fetched again after
     * a failed state change.
     */
    private String mToken;

    @Override
    BaseQuickAdapter<StoreOrder, BaseViewHolder> createAdapter() {
        return new NewStoreOrderAdapter(R.layout.item_store_order, mOrders, getActivity());
    }

    @Override
    protected void initData() {
        // Both requests are asynchronous, so the list load does not wait for the token response.
        gettoken();
        super.initData();
    }

    @Override
    void openOrder(int position) {
        // fragmentId carries the tab index, which is the value onEventBusCome later compares
        // against.
        startActivity(new Intent(getActivity(), StoreOrderDetailActivity.class)
                .putExtra("orderNo", mRawOrders.get(position).getString("orderno"))
                .putExtra("fragmentId", mSelectorTabPosition));
    }

    @Override
    void onListError() {
        if (mUpOrDown) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row button is handled; clicks on other child views are ignored.
                if (view.getId() != R.id.tv_item_storeorder_button) {
                    return;
                }
                // mOrders and mRawOrders share positions, so one index reads both the parsed order
                // and its raw JSON.
                StoreOrder order = mOrders.get(position);
                JSONObject raw = mRawOrders.get(position);
                // 按钮只在状态 1 时可见：商家配送为确认收货，到店自取为出示核销码
                if ("2".equals(order.getDistributionType())) {
                    modifyOrderState(order, raw);
                } else {
                    startActivity(new Intent(getActivity(), OrderQrCodeActivity.class)
                            .putExtra("orderNo", raw.getString("orderno"))
                            .putExtra("storeName", order.getStoreName()));
                }
            }
        });
    }

    /**
     * 订单详情的改动（1123337、1123344）、确认收货（1118754）和撤销退货（1123097）后重新加载本页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        switch (event.getCode()) {
            case 1123337:
                // The data type depends on the code: a StoreOrderStatusBean here and an Integer
                // for 1123344. Other data would throw ClassCastException, and null data for
                // 1123344 would fail on unboxing.
                if (((StoreOrderStatusBean) event.getData()).getFragmentId() == mSelectorTabPosition) {
                    reload();
                }
                break;
            case 1123344:
                if ((Integer) event.getData() == mSelectorTabPosition) {
                    reload();
                }
                break;
            case 1118754:
            case 1123097:
                reload();
                break;
            default:
                break;
        }
    }

    private void gettoken() {
        OkGo.<JSONObject>get(UrlUtil.getTokenInfoURL())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // getInteger returns an Integer, so a body without "code" fails on
                        // unboxing. For any code other than 200, mToken keeps its old value and no
                        // message is shown.
                        if (body.getInteger("code") == 200) {
                            mToken = body.getString("data");
                        }
                    }
                });
    }

    /**
     * 商家配送的订单送达后由买家确认，状态 1 → 2（与订单详情的确认按钮相同）
     */
    private void modifyOrderState(StoreOrder order, JSONObject raw) {
        OkGo.<JSONObject>post(UrlUtil.getModifyOrderStateURL())
                .tag(this)
                .params("orderState", order.getOrderstatus() + 1)
                .params("orderNo", raw.getString("orderno"))
                .params("userId", raw.getString("shopid"))
                .headers("Authorization", mToken)
                .execute(new JsonObjectCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            Toast.makeText(getActivity(), "确认成功", Toast.LENGTH_SHORT).show();
                            // Reloading from page 1 makes the row show its new status.
                            reload();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                            // The token is fetched again so the next tap sends a fresh one; the
                            // failed change itself is not retried.
                            gettoken();
                        }
                    }
                });
    }
}
