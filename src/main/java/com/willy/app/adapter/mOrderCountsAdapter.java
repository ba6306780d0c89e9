/*
 * Lists the parcels of one order, numbering them from each row's layout position and showing the
 * waybill and goods count for each.
 */
package com.willy.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.OrderCount;

import java.util.List;

/**
 * The parcels an order was split into: parcel number, waybill number and how many goods it holds.
 */
public class mOrderCountsAdapter extends BaseQuickAdapter<OrderCount, BaseViewHolder> {

    public mOrderCountsAdapter(int layoutResId, List<OrderCount> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCount item) {
        // Titles count from 1, so the third row reads 包裹3; a null ship code shows 暂无, and the
        // count is the size of the item's objects list.
        helper.setText(R.id.tv_item_mordercounts_title, "包裹" + (helper.getLayoutPosition() + 1))
                .setText(R.id.tv_item_mordercounts_ship, "运单号：" + (item.getShipCode() == null ? "暂无" : item.getShipCode()))
                .setText(R.id.tv_item_mordercounts_count, "共" + item.getObjects().size() + "件商品");
    }
}
