/*
 * Shows the locally saved alliance-store search words as wrapping tags, and hides the hot-word
 * block of the shared layout. showHistory rebuilds the list at start and after a clear. It reads
 * the SaveSearchHistory JSON kept under SEARCH_ALLIANCE_STORE_WORD and reverses it, so the last
 * stored entry shows first. Tapping a tag posts event 1123330 with that word.
 */
package com.willy.app.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.willy.app.R;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.MessageEvent;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 联盟店搜索页：联盟店的历史搜索，点历史词发 1123330，由 SearchActivity 搜索。
 */
public class AllianceStoreFragment extends BaseFragment {

    private LinearLayout ll_search_history;
    private RecyclerView rv_search_history_tag;
    private ArrayList<History> mHistories;
    private SearchHistoryAdapter mSearchHistoryAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search_words, container, false);
    }

    @Override
    protected void initData() {
        ll_search_history = $(R.id.ll_search_history);
        rv_search_history_tag = $(R.id.rv_search_history_tag);
        // fragment_search_words also has a hot-word block, used by HypermarketFragment. This page
        // has no hot words, so the block stays hidden.
        $(R.id.ll_search_hot).setVisibility(View.GONE);

        mHistories = new ArrayList<>();
        // The adapter holds mHistories itself, so showHistory can change that list and call
        // notifyDataSetChanged to redraw it.
        mSearchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_history_tag, mHistories, mContext);
        rv_search_history_tag.setLayoutManager(new FlexboxLayoutManager(mContext));
        rv_search_history_tag.setAdapter(mSearchHistoryAdapter);
        showHistory();
    }

    @Override
    protected void initEvent() {
        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the reversed list, which is the order the tags are shown in.
                EventBusUtil.post(new MessageEvent<String>(1123330, mHistories.get(position).getName()));
            }
        });
        $(R.id.tv_search_history_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string is what showHistory treats as no history, so this clears it.
                PreferencesUtil.putString(SearchKeys.SEARCH_ALLIANCE_STORE_WORD, "");
                showHistory();
            }
        });
    }

    private void showHistory() {
        mHistories.clear();
        String word = PreferencesUtil.getString(SearchKeys.SEARCH_ALLIANCE_STORE_WORD, false);
        if (!word.equals("")) {
            mHistories.addAll(JSON.parseObject(word, SaveSearchHistory.class).getHistories());
            // Stored entries are reversed, for example [a, b, c] is shown as c, b, a.
            Collections.reverse(mHistories);
        }
        mSearchHistoryAdapter.notifyDataSetChanged();
        // Hides the whole history block, title and clear button included, when no words are left.
        ll_search_history.setVisibility(mHistories.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
