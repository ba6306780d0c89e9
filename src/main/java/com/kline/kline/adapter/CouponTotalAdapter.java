/*
 * Binds one row per store: the store name and its integral. The integral is turned into text with
 * + "" before it is bound.
 */
package com.kline.kline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.CouponTotal;

import java.util.List;

/**
 * Coins given away, one row per store for the chosen period.
 */
public class CouponTotalAdapter extends BaseQuickAdapter<CouponTotal, BaseViewHolder> {

    public CouponTotalAdapter(int layoutResId, List<CouponTotal> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponTotal item) {
        helper.setText(R.id.tv_item_coupon_total_name, item.getStoreName())
                .setText(R.id.tv_item_coupon_total_integral, item.getIntegral() + "");
    }
}
