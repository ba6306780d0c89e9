/*
 * Binds hot-word items into rows: the word goes into tv_hot_tag, and the fileIcon view is shown or
 * hidden from the item's isFirst value.
 */
package com.willy.app.ui.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<HotWordsListBean, BaseViewHolder> {
    private Context mContext;

    private TextView tv_hot_tag;


    public SearchHotAdapter(int layoutResId, List<HotWordsListBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;

    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, HotWordsListBean item) {
        tv_hot_tag = helper.getView(R.id.tv_hot_tag);
        String hotWord = "";
        try {
            // Any exception while reading the word, such as one from a null item, leaves the text
            // empty.
            hotWord = item.getHotWords();
        } catch (Exception e) {
        }
        tv_hot_tag.setText(hotWord);
        // Only an isFirst of 1 shows the icon; any other value sets it to GONE, which also resets
        // a recycled row that had shown it.
        if (item.getIsFirst() == 1) {
            helper.getView(R.id.fileIcon).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.fileIcon).setVisibility(View.GONE);
        }
    }
}
