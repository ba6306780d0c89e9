/*
 * Binds each account record into a list row showing the person's name, the time added and the
 * amount formatted through a string resource. Rows come only from the data list passed in, and the
 * adapter keeps no other state.
 */
package com.willy.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.AccountDetail;

import java.util.List;

/**
 * Describe：账单
 */

public class AccountDetailAdapter extends BaseQuickAdapter<AccountDetail, BaseViewHolder> {
    public AccountDetailAdapter(int layoutResId, List<AccountDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetail bean) {
        // The amount goes through String.valueOf before formatting, so the resource pattern
        // receives it as text.
        helper.setText(R.id.tv_item_account_title, bean.getTrueName())
                .setText(R.id.tv_item_account_time, bean.getAddTime())
                .setText(R.id.tv_item_account_money, String.format(MyApplication.getContext().getResources().getString(R.string.consume_price), String.valueOf(bean.getPd_amount())));
    }
}
