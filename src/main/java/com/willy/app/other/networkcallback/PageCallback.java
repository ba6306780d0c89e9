package com.willy.app.other.networkcallback;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Callback of one page of a paged list: on code 200 it adds the page's "result" items to the list,
 * refreshes the adapter and lets the refresh layout load more while "nextPage" says so. The refresh
 * or load-more ends with success or failure; which of the two is asked of isRefresh() when the reply
 * comes.
 */
public abstract class PageCallback<T> extends JsonObjectCallback {

    private final SmartRefreshLayout mRefreshLayout;
    private final List<T> mList;
    private final Class<T> mItemClass;
    private final RecyclerView.Adapter<?> mAdapter;

    public PageCallback(SmartRefreshLayout refreshLayout, List<T> list, Class<T> itemClass,
                        RecyclerView.Adapter<?> adapter) {
        mRefreshLayout = refreshLayout;
        mList = list;
        mItemClass = itemClass;
        mAdapter = adapter;
    }

    /**
     * @return true while the pending request came from pull-to-refresh, false for load-more
     */
    protected abstract boolean isRefresh();

    @Override
    public void onSuccess(Response<JSONObject> response) {
        JSONObject body = response.body();
        Logger.d(body);
        if (body.getInteger("code") == 200) {
            setRefreshOrLoadmoreState(true);
            JSONObject data = JSON.parseObject(body.getString("data"));
            mRefreshLayout.setEnableLoadMore(data.getBoolean("nextPage"));
            for (Object o : JSON.parseArray(data.getString("result"))) {
                mList.add(JSON.parseObject(o.toString(), mItemClass));
            }
            mAdapter.notifyDataSetChanged();
        } else {
            setRefreshOrLoadmoreState(false);
        }
    }

    @Override
    public void onError(Response<JSONObject> response) {
        super.onError(response);
        setRefreshOrLoadmoreState(false);
    }

    private void setRefreshOrLoadmoreState(boolean success) {
        if (isRefresh()) {
            mRefreshLayout.finishRefresh(success);
        } else {
            mRefreshLayout.finishLoadMore(success);
        }
    }
}
