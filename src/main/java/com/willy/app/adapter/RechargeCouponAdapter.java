package com.willy.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.RechargeCoupon;

import java.util.List;

/**
 * Recharge amounts in a grid: the amount and the discount it is sold at (0.85 shows as 8.5折).
 * The chosen cell is drawn selected.
 */
public class RechargeCouponAdapter extends BaseQuickAdapter<RechargeCoupon, BaseViewHolder> {

    public RechargeCouponAdapter(int layoutResId, List<RechargeCoupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeCoupon item) {
        helper.setText(R.id.tv_item_recharge_money, item.getIntegralMoney() + "元")
                .setText(R.id.tv_item_recharge_discount, String.format("%.1f折", item.getDiscount() * 10));
        helper.getView(R.id.ll_item_recharge).setSelected(item.isSelector());
        helper.getView(R.id.tv_item_recharge_money).setSelected(item.isSelector());
        helper.getView(R.id.tv_item_recharge_discount).setSelected(item.isSelector());
    }
}
