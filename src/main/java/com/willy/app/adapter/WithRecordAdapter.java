/*
 * Lists withdrawal records, formatting the amount through StringUtil.doubleFormat and turning the
 * creation time into a local date-time string.
 */
package com.willy.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.WithRecord;
import com.willy.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Withdrawal records: amount, time and state name.
 */
public class WithRecordAdapter extends BaseQuickAdapter<WithRecord, BaseViewHolder> {

    /**
     * SimpleDateFormat is not thread-safe; this one is shared by all rows, which bind on the main
     * thread. new Date reads createTime as milliseconds since the epoch, so a value in seconds
     * would print a 1970 date.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public WithRecordAdapter(int layoutResId, List<WithRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithRecord item) {
        helper.setText(R.id.tv_item_with_money, "提现 ￥" + StringUtil.doubleFormat(item.getWithMoney()))
                .setText(R.id.tv_item_with_time, mSimpleDateFormat.format(new Date(item.getCreateTime())))
                .setText(R.id.tv_item_with_status, item.getStatusName());
    }
}
