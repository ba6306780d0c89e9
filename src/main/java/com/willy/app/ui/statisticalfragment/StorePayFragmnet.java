/*
 * Pay-record variant of the shared store list: it only supplies StorePayAdapter over mOrders and
 * opens the pay-detail screen for a tapped row. Loading, paging, refresh and the empty view all
 * come from the base class.
 */
package com.willy.app.ui.statisticalfragment;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.adapter.StorePayAdapter;
import com.willy.app.entity.StoreOrder;
import com.willy.app.ui.activity.StorePayDetailActivity;

/**
 * 商家订单里的“买单”页：到店买单的记录，10 条一页；点一行看买单详情（买单号 orderno 在原始数据里）。
 */
public class StorePayFragmnet extends StoreOrderListFragment {

    @Override
    BaseQuickAdapter<StoreOrder, BaseViewHolder> createAdapter() {
        return new StorePayAdapter(R.layout.item_store_pay, mOrders, getActivity());
    }

    @Override
    void openOrder(int position) {
        // Reads orderNo from the raw row at the same index. Unlike the order list, no tab index is
        // passed.
        startActivity(new Intent(getActivity(), StorePayDetailActivity.class)
                .putExtra("orderNo", mRawOrders.get(position).getString("orderno")));
    }
}
