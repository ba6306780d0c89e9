/*
 * Lists balance changes: each row shows the change's remark, its creation time and the amount. A
 * balance type of 1 gets a leading "+", and other types show the amount as stored.
 */
package com.willy.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Balance;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BalanceAdapter extends BaseQuickAdapter<Balance, BaseViewHolder> {

    private SimpleDateFormat mSimpleDateFormat;
    private final Context mContext;

    public BalanceAdapter(int layoutResId, List<Balance> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        // The pattern puts two spaces between the date and the time.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, Balance item) {
        helper.setText(R.id.orderNum,""+item.getChangeRemark());
        // `createTime` is parsed as epoch milliseconds; text that is not a number makes
        // `Long.valueOf` throw a NumberFormatException while the row is being bound.
        helper.setText(R.id.orderTime,""+mSimpleDateFormat.format(new Date(Long.valueOf(item.getCreateTime()))));
        // For example, a type-1 change of 5.0 shows as "+5.0", while other types get no added
        // sign, so any sign must already be part of the value.
        helper.setText(R.id.orderMoney,item.getBalanceType()==1?"+"+item.getChangeBalance():""+item.getChangeBalance());
    }
}
