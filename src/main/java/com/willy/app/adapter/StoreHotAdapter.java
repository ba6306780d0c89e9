/*
 * Shows the store's recommended goods names as tags, one name per tag, writing into the same tag
 * text id as the search history adapter; the given activity replaces the inherited context field.
 */
package com.willy.app.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.StoreHot;

import java.util.List;

/**
 * The store's recommended goods names, as tags.
 */
public class StoreHotAdapter extends BaseQuickAdapter<StoreHot, BaseViewHolder> {

    public StoreHotAdapter(int layoutResId, List<StoreHot> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHot item) {
        helper.setText(R.id.tv_hot_tag, item.getGoodsname());
    }
}
