package com.willy.app.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Cash;

import java.util.List;

/**
 * Commission withdrawal records. The remarks line (the order numbers the withdrawal covers) is
 * shortened to one line; tapping it is reported as a child click so the screen can show it whole.
 */
public class CashAdapter extends BaseQuickAdapter<Cash, BaseViewHolder> {

    public CashAdapter(int layoutResId, List<Cash> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Cash item) {
        helper.setText(R.id.orderNum, item.getCashRemarks())
                .addOnClickListener(R.id.orderNum);
    }
}
