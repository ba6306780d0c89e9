/*
 * Searches goods by keyword, starting with the "search" extra, and shows the hits two to a row.
 * search, pull-to-refresh and load-more all call HypermarketNetSearch.queryGoodsInfoToEsByPage,
 * which was given mGoods, the adapter and the refresh layout. mSearchWord and mPageNumber hold the
 * current query and page between those calls. Tapping a hit opens CommodityDetailActivity with
 * that good's id.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.ui.search.HypermarketGood;
import com.willy.app.ui.search.HypermarketGoodsAdapter;
import com.willy.app.ui.search.HypermarketNetSearch;

import java.util.ArrayList;

/**
 * 推送打开的商品搜索：打开方传 search（搜索词），进来即按它搜索，可改词再搜。
 */
public class SearchGoodsActivity extends BaseActivity {

    private EditText mEtSearch;
    private SmartRefreshLayout mSrlRefresh;
    /**
     * Backing list shared by the adapter and mNetSearch; it is cleared before each first-page
     * query.
     */
    private ArrayList<HypermarketGood> mGoods;
    private HypermarketGoodsAdapter mGoodsAdapter;
    private HypermarketNetSearch mNetSearch;
    /**
     * Word of the current search; refresh and load-more reuse it rather than rereading the box.
     */
    private String mSearchWord;
    /**
     * Page last requested, counted from 1.
     */
    private int mPageNumber = 1;

    @Override
    protected int initView() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mEtSearch = (EditText) findViewById(R.id.et_search_goods);
        mSrlRefresh = (SmartRefreshLayout) findViewById(R.id.srl_search_goods_refresh);
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_search_goods_list);
        mGoods = new ArrayList<>();
        mGoodsAdapter = new HypermarketGoodsAdapter(R.layout.item_maintab_goods, mGoods, this);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(mGoodsAdapter);
        // Binding the adapter to the list lets setEmptyView show layout_search_empty while there
        // are no hits.
        mGoodsAdapter.bindToRecyclerView(rvList);
        mGoodsAdapter.setEmptyView(R.layout.layout_search_empty);
        mNetSearch = new HypermarketNetSearch(this, mSrlRefresh, mGoods, mGoodsAdapter, true);

        String word = getIntent().getStringExtra("search");
        // A missing extra leaves the box empty, and the search below then only shows the
        // empty-word toast.
        mEtSearch.setText(word == null ? "" : word);
        search();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mGoods directly, because that list backs the rows shown.
                startActivity(new Intent(SearchGoodsActivity.this, CommodityDetailActivity.class)
                        .putExtra("goodId", mGoods.get(position).getId()));
            }
        });
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment: after page 1 this asks for page 2. The boolean flags differ from
                // those that search and onRefresh pass.
                mNetSearch.queryGoodsInfoToEsByPage(++mPageNumber, mSearchWord, 1, false, false,
                        false, false, 0, "", 0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again at page 1 with the same word and empties the list first, so
                // old hits don't stay on screen.
                mPageNumber = 1;
                mGoods.clear();
                mGoodsAdapter.notifyDataSetChanged();
                mNetSearch.queryGoodsInfoToEsByPage(mPageNumber, mSearchWord, 1, false, true,
                        false, false, 0, "", 0);
            }
        });
    }

    /**
     * 按输入框的词搜第一页
     */
    private void search() {
        // Trimmed, so a word of only spaces counts as empty.
        mSearchWord = mEtSearch.getText().toString().trim();
        if (mSearchWord.equals("")) {
            Toast.makeText(this, "搜索词不能为空！", Toast.LENGTH_SHORT).show();
            // An empty word keeps the previous results and page.
            return;
        }
        mPageNumber = 1;
        mGoods.clear();
        mGoodsAdapter.notifyDataSetChanged();
        mNetSearch.queryGoodsInfoToEsByPage(mPageNumber, mSearchWord, 1, true, true,
                false, false, 0, "", 0);
    }
}
