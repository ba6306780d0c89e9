/*
 * Binds one commission income record per row: the remark, the amount after a currency sign, the
 * order number, and the creation time. The time is read as milliseconds and shown to the minute.
 */
package com.kline.kline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.BanlanceDetail;
import com.willy.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Commission income records, one row each.
 */
public class BanlanceAdapter extends BaseQuickAdapter<BanlanceDetail, BaseViewHolder> {

    /**
     * One formatter is made per adapter and reused for every row. It formats in the device's
     * default time zone and locale.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public BanlanceAdapter(int layoutResId, List<BanlanceDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanlanceDetail item) {
        helper.setText(R.id.tv_item_banlace_remark, item.getRemark())
                .setText(R.id.tv_item_banlace_money, "￥" + StringUtil.doubleFormat(item.getCommissionMoney()))
                .setText(R.id.tv_item_banlace_orderNo, item.getOrderNo())
                .setText(R.id.tv_item_banlace_time, mFormat.format(new Date(item.getCreateTime())));
    }
}
