package com.willy.app.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.PageCallback;

import java.util.ArrayList;

/**
 * Base of the paged goods lists under a title bar (HomeClassGoodsActivity, SearchGoodsTypeIdActivity,
 * RecommendGoodsActivity, SpecialDetailActivity): pull-to-refresh loads page 1 again, load-more the
 * next page, and a goods opens its details.
 */
abstract class GoodsListActivity<T> extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.srl_goods_list)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_goods_list)
    RecyclerView mRvList;

    ArrayList<T> mGoods = new ArrayList<>();
    BaseQuickAdapter<T, ?> mGoodsAdapter;
    int mPageNumber = 1;
    /**
     * True while the pending request came from pull-to-refresh, false for load-more.
     */
    private boolean mUpOrDown;

    @Override
    protected int initView() {
        return R.layout.activity_goods_list;
    }

    /**
     * Asks for one page of goods; its reply goes to {@link #pageCallback(Class)}.
     */
    abstract void getGoods(int pageNumber);

    /**
     * @return the id CommodityDetailActivity opens the goods by
     */
    abstract int goodId(T goods);

    @Override
    protected void initEvent() {
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                getGoods(++mPageNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                mGoods.clear();
                mGoodsAdapter.notifyDataSetChanged();
                getGoods(mPageNumber);
            }
        });
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openGoods(position);
            }
        });
    }

    void openGoods(int position) {
        startActivity(new Intent(this, CommodityDetailActivity.class)
                .putExtra("goodId", goodId(mGoods.get(position))));
    }

    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }

    /**
     * @return the callback that adds a page of itemClass goods to the list
     */
    PageCallback<T> pageCallback(Class<T> itemClass) {
        return new PageCallback<T>(mSrlRefresh, mGoods, itemClass, mGoodsAdapter) {
            @Override
            protected boolean isRefresh() {
                return mUpOrDown;
            }
        };
    }
}
