/*
 * Shows each earlier search word of this store as a tag, putting the item's goods name into the
 * tag text; the activity passed in replaces the context field inherited from the base adapter.
 */
package com.willy.app.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.ui.storesearch.StoreHistory;

import java.util.List;

/**
 * The words searched before in this store, as tags.
 */
public class StoreHistoryAdapter extends BaseQuickAdapter<StoreHistory, BaseViewHolder> {

    public StoreHistoryAdapter(int layoutResId, List<StoreHistory> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHistory item) {
        helper.setText(R.id.tv_hot_tag, item.getGoodsname());
    }
}
