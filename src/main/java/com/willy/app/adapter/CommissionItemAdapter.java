/*
 * Binds one withdrawable commission per row: the check mark, the commission number after a fixed
 * label, and the amount after a currency sign.
 */
package com.willy.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.CommissionItem;
import com.willy.app.util.StringUtil;

import java.util.List;

/**
 * Commissions that can be withdrawn: check mark (isChoose 1), commission number and amount.
 */
public class CommissionItemAdapter extends BaseQuickAdapter<CommissionItem, BaseViewHolder> {

    public CommissionItemAdapter(int layoutResId, List<CommissionItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionItem item) {
        // Only the value 1 selects the mark; any other value leaves it unselected. Because
        // setSelected runs on every bind, a recycled row does not keep the state of its previous
        // item.
        helper.getView(R.id.iv_item_commission_check).setSelected(item.getIsChoose() == 1);
        helper.setText(R.id.tv_item_commission_id, "佣金编号：" + StringUtil.otherToString(item.getCommissionId()))
                .setText(R.id.tv_item_commission_money, "￥" + StringUtil.doubleFormat(item.getCommissionMoney()));
    }
}
