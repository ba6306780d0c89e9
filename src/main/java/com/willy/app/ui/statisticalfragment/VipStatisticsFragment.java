/*
 * Loads members page by page into mList, shown by VipStatisticsAdapter. The endpoint, member type
 * and period come from the argument bundle that newInstance fills. queryMembers reads
 * getArguments() on every request, so newInstance must have run before initData, or the first
 * request fails on a null bundle. Refresh clears the list and restarts at page 1, load-more
 * requests the next page, and mUpOrDown tells the callbacks which indicator to finish.
 */
package com.willy.app.ui.statisticalfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.VipStatisticsAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.VipStatisticsBean;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.TipDialog;

import java.util.ArrayList;

/**
 * One page of the member statistics: the members of one type ("1" 城市合伙人, "2" 联盟店, "3" VIP,
 * "4" 普通; "0" all) added in a period ("0" all, "1" yesterday, "2" this month, "3" last month), or
 * those lost in it. Paged like VipStatisticsSearchActivity.
 */
public class VipStatisticsFragment extends BaseFragment {

    private SmartRefreshLayout mRefreshLayout;
    /**
     * The adapter shares this list, so adding to it and then notifying the adapter updates the
     * rows.
     */
    private ArrayList<VipStatisticsBean> mList = new ArrayList<>();
    private VipStatisticsAdapter mAdapter;
    private int mPageNumber = 1;
    /**
     * Starts true, so the request from initData finishes the refresh indicator.
     */
    private boolean mUpOrDown = true;

    /**
     * Sets this fragment's member type, period and whether it lists additions (true) or
     * reductions (false); the callers build the fragment first and then call this on it.
     */
    public VipStatisticsFragment newInstance(String userType, String queryTime, boolean addNumber) {
        Bundle args = new Bundle();
        args.putString("userType", userType);
        args.putString("queryTime", queryTime);
        args.putBoolean("addNumber", addNumber);
        // Keeping the values in the arguments bundle lets them survive the system recreating the
        // fragment.
        setArguments(args);
        return this;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Reuses the act_voucher layout, which holds the RefreshLayout and goodsRefreshLayout ids
        // read below.
        return inflater.inflate(R.layout.act_voucher, container, false);
    }

    @Override
    protected void initData() {
        mRefreshLayout = $(R.id.RefreshLayout);
        RecyclerView list = $(R.id.goodsRefreshLayout);
        mAdapter = new VipStatisticsAdapter(R.layout.item_vip_statistics, mList, getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);
        // The adapter must be bound to the RecyclerView before setEmptyView(int), which inflates
        // the empty layout against the bound view.
        mAdapter.bindToRecyclerView(list);
        mAdapter.setEmptyView(R.layout.layout_vip_statistics_search_empty);
        queryMembers();
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page advances before the request is sent.
                ++mPageNumber;
                queryMembers();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                // The old rows stay visible until the response calls notifyDataSetChanged.
                mList.clear();
                mPageNumber = 1;
                queryMembers();
            }
        });
    }

    private void queryMembers() {
        Bundle args = getArguments();
        // The endpoint is chosen per request: addNumber true selects the additions endpoint, false
        // the reductions endpoint.
        OkGo.<JSONObject>get(args.getBoolean("addNumber") ? UrlUtil.queryUserAddDetailed() : UrlUtil.queryUserReduceDetailed())
                .tag(this)
                .params("start", mPageNumber)
                .params("pageSize", 10)
                .params("id", PreferencesUtil.getString("ui", true))
                .params("userType", args.getString("userType"))
                .params("queryTime", args.getString("queryTime"))
                .execute(new JsonObjectCallback(mContext) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        if (mUpOrDown) {
                            mRefreshLayout.finishRefresh(true);
                        } else {
                            mRefreshLayout.finishLoadMore(true);
                        }
                        JSONObject entity = response.body();
                        // The containsKey check sends a body without "code" to the dialog branch
                        // instead of unboxing null.
                        if (entity.containsKey("code") && entity.getInteger("code") == 200) {
                            entity = JSON.parseObject(entity.getString("data"));
                            // nextPage decides whether load-more stays available for the next
                            // page.
                            mRefreshLayout.setEnableLoadMore(entity.getBoolean("nextPage"));
                            JSONArray result = JSON.parseArray(entity.getString("result"));
                            // A missing "result" leaves the list and the adapter untouched.
                            if (result != null) {
                                for (Object t : result) {
                                    mList.add(JSON.parseObject(t.toString(), VipStatisticsBean.class));
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            new TipDialog(mContext, entity.getString("message")).show();
                        }
                        // Empties whichever object entity refers to at this point: the parsed data
                        // on success, or the response body otherwise.
                        entity.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        // Finishes the indicator with failure after the base error handling.
                        super.onError(response);
                        if (mUpOrDown) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }
}
