package com.willy.app.ui.search;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.MessageEvent;
import com.willy.app.util.EventBusUtil;

import java.util.List;

/**
 * Suggested words while typing. Tapping one searches it: the word is posted as event 1123329,
 * which the search screen handles like a chosen history word.
 */
public class SearchTaoBaoListAdapter extends BaseQuickAdapter<SearchShowListBean, BaseViewHolder> {

    public SearchTaoBaoListAdapter(int layoutResId, List<SearchShowListBean> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchShowListBean item) {
        helper.setText(R.id.tv_item_search_word, item.getWord());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.post(new MessageEvent<String>(1123329, item.getWord()));
            }
        });
    }
}
