package com.willy.app.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.CommunityReportBean;

import java.util.List;

/**
 * Member report rows (yesterday, this month, last month): people added and people lost. Each
 * count and its hint mark are child clicks: the count opens the member list, the mark explains it.
 */
public class CommunityReportAdapter extends BaseQuickAdapter<CommunityReportBean, BaseViewHolder> {

    public CommunityReportAdapter(int layoutResId, List<CommunityReportBean> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityReportBean item) {
        helper.setText(R.id.tv_item_report_name, item.getName())
                .setText(R.id.tv_item_report_add_number, String.valueOf(item.getAddNumber()))
                .setText(R.id.tv_item_report_reduce_number, String.valueOf(item.getReduceNumber()))
                .addOnClickListener(R.id.iv_addNumber)
                .addOnClickListener(R.id.iv_reduceNumber)
                .addOnClickListener(R.id.ll_addNumber)
                .addOnClickListener(R.id.ll_reduceNumber);
    }
}
