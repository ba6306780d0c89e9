package com.kline.kline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.entity.BanlanceDetail;

import java.util.List;

/**
 * Commission income records, one row each.
 */
public class BanlanceAdapter extends BaseQuickAdapter<BanlanceDetail, BaseViewHolder> {

    public BanlanceAdapter(int layoutResId, List<BanlanceDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanlanceDetail item) {
    }
}
