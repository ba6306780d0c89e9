/*
 * Shows the mall search page's local history and the server's hot words as two wrapping tag lists.
 * History comes from SEARCH_HYPERMARKET_WORD and is reloaded in three cases: at start, after a
 * clear, and whenever SearchActivity calls the change callback registered in initData. initData
 * casts the host to SearchActivity, so this fragment must live in one. Hot words are fetched once,
 * in initData, using mHotSrc and mTypeId. A history tap posts 1123329 with the word, and a
 * hot-word tap posts 1123332 with the whole bean.
 */
package com.willy.app.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.MessageEvent;
import com.willy.app.other.networkcallback.JsonObjectNotDialogCallback;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商城搜索页：历史搜索和热门搜索。点历史词发 1123329，点热词发 1123332，由 SearchActivity 搜索。
 */
public class HypermarketFragment extends BaseFragment {

    private LinearLayout ll_search_history;
    private LinearLayout ll_search_hot;
    private RecyclerView rv_search_history_tag;
    private RecyclerView rv_search_hot_tag;
    private ArrayList<History> mHistories;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private ArrayList<HotWordsListBean> mHotWords;
    private SearchHotAdapter mSearchHotAdapter;
    //热词来源 1首页 2福利社/分类
    private int mHotSrc;
    //热词类型
    private int mTypeId;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_search_words, container, false);
    }

    @Override
    protected void initData() {
        ll_search_history = $(R.id.ll_search_history);
        ll_search_hot = $(R.id.ll_search_hot);
        rv_search_history_tag = $(R.id.rv_search_history_tag);
        rv_search_hot_tag = $(R.id.rv_search_hot_tag);

        mHistories = new ArrayList<>();
        // Both adapters hold the same lists this fragment fills, so changing a list and notifying
        // the adapter is enough to redraw.
        mSearchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_history_tag, mHistories, mContext);
        rv_search_history_tag.setLayoutManager(new FlexboxLayoutManager(mContext));
        rv_search_history_tag.setAdapter(mSearchHistoryAdapter);

        mHotWords = new ArrayList<>();
        mSearchHotAdapter = new SearchHotAdapter(R.layout.item_search_hot_tag, mHotWords, mContext);
        rv_search_hot_tag.setLayoutManager(new FlexboxLayoutManager(mContext));
        rv_search_hot_tag.setAdapter(mSearchHotAdapter);

        // 搜索后刷新历史记录
        ((SearchActivity) getActivity()).setOnHypermarketHistoryChange(new OnHypermarketHistoryChange() {
            @Override
            public void change() {
                showHistory();
            }
        });
        // History is read from local storage and drawn right away. The hot-word request answers
        // later, and its block stays as laid out until then.
        showHistory();
        queryHotWords();
    }

    @Override
    protected void initEvent() {
        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the reversed list, matching the order shown on screen.
                EventBusUtil.post(new MessageEvent<String>(1123329, mHistories.get(position).getName()));
            }
        });
        mSearchHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole bean is posted, not just its text, so the receiver also gets id and
                // isFirst.
                EventBusUtil.post(new MessageEvent<HotWordsListBean>(1123332, mHotWords.get(position)));
            }
        });
        $(R.id.tv_search_history_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string is what showHistory treats as no history.
                PreferencesUtil.putString(SearchKeys.SEARCH_HYPERMARKET_WORD, "");
                showHistory();
            }
        });
    }

    /**
     * 读取本地历史记录，最近搜的在前
     */
    private void showHistory() {
        mHistories.clear();
        String word = PreferencesUtil.getString(SearchKeys.SEARCH_HYPERMARKET_WORD, false);
        // An empty string stands for both a never-saved history and a cleared one. Either way the
        // list stays empty.
        if (!word.equals("")) {
            List<History> histories = JSON.parseObject(word, SaveSearchHistory.class).getHistories();
            mHistories.addAll(histories);
            Collections.reverse(mHistories);
        }
        mSearchHistoryAdapter.notifyDataSetChanged();
        ll_search_history.setVisibility(mHistories.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 热门搜索词
     */
    private void queryHotWords() {
        OkGo.<JSONObject>get(UrlUtil.queryHotwordsList())
                .tag(this)
                .params("hotSrc", mHotSrc)
                .params("typeId", mTypeId)
                .execute(new JsonObjectNotDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        Logger.d(result);
                        // Only code 200 replaces the words. Other codes keep the previous list,
                        // and the block's visibility below is still recomputed from it.
                        if (result.getInteger("code") == 200) {
                            mHotWords.clear();
                            // "data" holds a JSON array of hot-word objects, for example
                            // [{"id":..,"hotWords":..,"isFirst":..}].
                            mHotWords.addAll(JSON.parseArray(result.getString("data"), HotWordsListBean.class));
                            mSearchHotAdapter.notifyDataSetChanged();
                        }
                        // The hot block shows only when there is at least one word, so an empty
                        // "data" array hides it.
                        ll_search_hot.setVisibility(mHotWords.size() > 0 ? View.VISIBLE : View.GONE);
                        result.clear();
                    }
                });
    }

    /**
     * Read only by queryHotWords, which runs from initData. A value set after that has no effect
     * on the request.
     */
    public void setmHotSrc(int mHotSrc) {
        this.mHotSrc = mHotSrc;
    }

    public void setmTypeId(int mTypeId) {
        this.mTypeId = mTypeId;
    }
}
