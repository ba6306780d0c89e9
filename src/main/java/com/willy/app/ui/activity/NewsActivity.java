/*
 * Loads the news classes once, selects the first and pages its articles into the list below.
 * choose resets the selection, the page number and the list, bumps mLoadSeq and requests page 1.
 * Pull-to-refresh calls choose again for the current class, and load more requests the next page.
 * Each reply is tagged with the sequence number current when it was sent, so replies for a class
 * that has since been left are dropped, and a failed load more rolls the page number back.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.MallNewTabAdapter;
import com.willy.app.adapter.NewsAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.CouponType;
import com.willy.app.entity.News;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.other.networkcallback.PageCallback;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * News (资讯 / 商学院): the news classes across the top and the chosen class's articles below,
 * newest first, paged 10 at a time. An article opens in WeexWeb3Activity with its like bar.
 */
public class NewsActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_news_class)
    RecyclerView mRvClass;
    @BindView(R.id.srl_news)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_news)
    RecyclerView mRvNews;

    private ArrayList<CouponType> mClasses = new ArrayList<>();
    private MallNewTabAdapter mClassAdapter;
    private ArrayList<News> mNews = new ArrayList<>();
    private NewsAdapter mNewsAdapter;
    /**
     * Index of the selected class in mClasses; it is 0 once the classes first load.
     */
    private int mChoose;
    /**
     * The last page requested: set to 1 by choose, raised before each load more and lowered again
     * if that load fails.
     */
    private int mPageNumber = 1;
    /**
     * true while the current request starts the list afresh (choose), false for a load more.
     * PageCallback reads it through isRefresh.
     */
    private boolean mUpOrDown;
    /**
     * Raised by every choose. A request remembers the value at send time, and its reply is
     * honoured only if the value is unchanged.
     */
    private int mLoadSeq;

    @Override
    protected int initView() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("资讯");
        mClassAdapter = new MallNewTabAdapter(R.layout.item_class_tab, mClasses);
        mRvClass.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvClass.setAdapter(mClassAdapter);
        mNewsAdapter = new NewsAdapter(R.layout.item_news, mNews, this);
        mRvNews.setLayoutManager(new LinearLayoutManager(this));
        mRvNews.setAdapter(mNewsAdapter);
        // The class strip must arrive before any article can load, because getNews returns early
        // while mClasses is empty.
        getNewsClass();
    }

    @Override
    protected void initEvent() {
        mClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                choose(position);
            }
        });
        mNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The like count must be a numeric string: Integer.parseInt throws
                // NumberFormatException on anything else, null included.
                News news = mNews.get(position);
                startActivity(new Intent(NewsActivity.this, WeexWeb3Activity.class)
                        .putExtra("title", news.getTitle())
                        .putExtra("url", news.getUrl())
                        .putExtra("showtitle", "1")
                        .putExtra("likenumber", Integer.parseInt(news.getLikeNumber()))
                        .putExtra("id", news.getId()));
            }
        });
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // Pre-increment: the page asked for is the new value, so after page 1 this asks
                // for page 2.
                getNews(++mPageNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh is a full reload of the selected class, starting again from page 1.
                choose(mChoose);
            }
        });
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
     * Marks the class at position and loads its first page.
     */
    private void choose(int position) {
        mChoose = position;
        for (int i = 0; i < mClasses.size(); i++) {
            mClasses.get(i).setSelector(i == position);
        }
        mClassAdapter.notifyDataSetChanged();
        mUpOrDown = true;
        mPageNumber = 1;
        // Invalidates any reply still in flight for the previous class or page list.
        mLoadSeq++;
        mNews.clear();
        mNewsAdapter.notifyDataSetChanged();
        getNews(mPageNumber);
    }

    private void getNewsClass() {
        OkGo.<JSONObject>get(UrlUtil.getNewClass())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // Only code 200 fills the class strip. With any other reply the strip
                        // stays empty and no article is ever requested.
                        if (body.getInteger("code") == 200) {
                            JSONArray array = JSON.parseArray(body.getString("data"));
                            for (Object o : array) {
                                mClasses.add(JSON.parseObject(o.toString(), CouponType.class));
                            }
                            if (!mClasses.isEmpty()) {
                                // Selecting the first class also fires that class's first article
                                // request.
                                choose(0);
                            }
                        }
                    }
                });
    }

    private void getNews(int pageNumber) {
        // With no classes there is no classId to send. Stopping both indicators here keeps a pull
        // from spinning without end.
        if (mClasses.isEmpty()) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
            return;
        }
        final int seq = mLoadSeq;
        OkGo.<JSONObject>get(UrlUtil.getQueryAllNewsInfoURL())
                .tag(this)
                .params("classId", mClasses.get(mChoose).getId())
                .params("start", pageNumber)
                .params("pageSize", 10)
                .execute(new PageCallback<News>(mSrlRefresh, mNews, News.class, mNewsAdapter) {
                    @Override
                    protected boolean isRefresh() {
                        return mUpOrDown;
                    }

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // a reply for a class or page list left meanwhile is dropped
                        if (seq == mLoadSeq) {
                            super.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // Only a failed load more of the current list rolls back. After page 3
                        // fails, mPageNumber returns to 2, so the next pull asks for 3 again. A
                        // stale failure leaves the counter alone, because choose has already reset
                        // it.
                        if (!mUpOrDown && seq == mLoadSeq) {
                            mPageNumber--;
                        }
                    }
                });
    }
}
