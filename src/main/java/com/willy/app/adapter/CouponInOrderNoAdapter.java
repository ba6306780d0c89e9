package com.willy.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.CouponInOrderNo;

import java.util.List;

/**
 * Coupons given for a paid order. The scope says where a coupon applies: 2 a goods class, 4 one
 * goods, anything else the whole mall; only the first two lead somewhere, so only they show the
 * "use" mark.
 */
public class CouponInOrderNoAdapter extends BaseQuickAdapter<CouponInOrderNo, BaseViewHolder> {

    public CouponInOrderNoAdapter(int layoutResId, List<CouponInOrderNo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInOrderNo item) {
        String scope;
        switch (item.getScopeOfApplication()) {
            case 2:
                scope = "指定分类商品可用";
                break;
            case 4:
                scope = "指定商品可用";
                break;
            default:
                scope = "全场通用";
                break;
        }
        helper.setText(R.id.tv_item_coupon_scope, scope)
                .setVisible(R.id.tv_item_coupon_use, item.getScopeOfApplication() == 2 || item.getScopeOfApplication() == 4);
    }
}
