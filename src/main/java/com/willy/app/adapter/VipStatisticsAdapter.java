/*
 * Shows each member found by the member search as a row of name, mobile number and add time, each
 * copied from the item as given with no formatting; the activity passed in replaces the inherited
 * context field.
 */
package com.willy.app.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.VipStatisticsBean;

import java.util.List;

/**
 * Members found by the member search, one row each.
 */
public class VipStatisticsAdapter extends BaseQuickAdapter<VipStatisticsBean, BaseViewHolder> {

    public VipStatisticsAdapter(int layoutResId, List<VipStatisticsBean> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipStatisticsBean item) {
        helper.setText(R.id.tv_item_vip_statistics_name, item.getUserName())
                .setText(R.id.tv_item_vip_statistics_mobile, item.getMobile())
                .setText(R.id.tv_item_vip_statistics_time, item.getAddTime());
    }
}
