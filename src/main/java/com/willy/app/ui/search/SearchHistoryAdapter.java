/*
 * Binds each History item's name into the tv_hot_tag text view of a BaseQuickAdapter row, showing
 * an empty string when reading the name fails.
 */
package com.willy.app.ui.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<History, BaseViewHolder> {
    private Context mContext;

    private TextView tv_hot_tag;


    public SearchHistoryAdapter(int layoutResId, List<History> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;

    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, History item) {
        // The field is overwritten on every bind, so it refers only to the most recently bound
        // row.
        tv_hot_tag = helper.getView(R.id.tv_hot_tag);
        String history = "";
        // Any exception from getName, such as one from a null item, leaves the text empty.
        try {
            history = item.getName();
        } catch (Exception e) {
        }
        tv_hot_tag.setText(history);

    }
}
