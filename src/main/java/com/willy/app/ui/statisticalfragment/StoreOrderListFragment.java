/*
 * Builds the views, the subclass adapter, the empty view and the user id in initData, then loads
 * page 1; initEvent wires refresh, load-more and row clicks. getOrderList appends each page to two
 * lists, the parsed StoreOrder objects and the raw JSON. Those lists must stay the same length and
 * order, and reload() clears both together. mUpOrDown records whether the pending request came
 * from pull-to-refresh, so the right indicator is finished.
 */
package com.willy.app.ui.statisticalfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.StoreOrder;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * 商家订单页（StoreOrderFragmnet、StorePayFragmnet）共用的列表：按页签 mSelectorTabPosition
 * 查询，10 条一页；为空时可回首页。子类给出适配器和点一行的去处。
 */
public abstract class StoreOrderListFragment extends BaseFragment {

    /**
     * These fields are package-private so that subclasses can use the views, lists and adapter
     * directly.
     */
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Defaults to 0. It must be set before initData, because it is sent as orderstatus and copied
     * onto every loaded order.
     */
    int mSelectorTabPosition;
    /**
     * Starts false, so the first load's completion finishes the load-more indicator. reload()
     * leaves the flag unchanged.
     */
    boolean mUpOrDown;
    /**
     * The 1-based page number sent as "start".
     */
    private int mPageNumber = 1;
    private String mUserId;
    ArrayList<StoreOrder> mOrders;
    /**
     * 与 mOrders 同位置的原始数据：订单号 orderno 与店铺 shopid 不在 StoreOrder 里
     */
    final ArrayList<JSONObject> mRawOrders = new ArrayList<>();
    BaseQuickAdapter<StoreOrder, BaseViewHolder> mAdapter;

    public void setSelectorTabPosition(int selectorTabPosition) {
        mSelectorTabPosition = selectorTabPosition;
    }

    /**
     * 列表的适配器（数据为 mOrders）
     */
    abstract BaseQuickAdapter<StoreOrder, BaseViewHolder> createAdapter();

    /**
     * 点第 position 行
     */
    abstract void openOrder(int position);

    /**
     * 列表请求失败时
     */
    void onListError() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_orderitem, container, false);
    }

    @Override
    protected void initData() {
        mRefreshLayout = $(R.id.RefreshLayout);
        mRecyclerView = $(R.id.orderRecyclerView);
        mOrders = new ArrayList<>();
        // Runs after mOrders exists, because subclass adapters are built on mOrders.
        mAdapter = createAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // The back button casts the host to NewMyOrderActivity, so this fragment must live in that
        // activity or the click throws ClassCastException.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.store_order_empty, null);
        emptyView.findViewById(R.id.tv_back_index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewMyOrderActivity) getActivity()).blackHome();
                getActivity().finish();
            }
        });
        mAdapter.setEmptyView(emptyView);
        mUserId = PreferencesUtil.getString("ui", true);
        getOrderList(mPageNumber);
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page advances before the request; onError rolls it back if the request
                // fails.
                getOrderList(++mPageNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                reload();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openOrder(position);
            }
        });
    }

    /**
     * Clears both lists in one step to keep them aligned, and notifies the adapter so the old rows
     * disappear before page 1 arrives.
     */
    void reload() {
        mPageNumber = 1;
        mOrders.clear();
        mRawOrders.clear();
        mAdapter.notifyDataSetChanged();
        getOrderList(mPageNumber);
    }

    private void getOrderList(final int pageNumber) {
        OkGo.<JSONObject>get(UrlUtil.getQueryOrderInfoURL())
                .tag(this)
                .params("buyUserId", mUserId)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .params("orderstatus", mSelectorTabPosition)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // The indicator is finished before the code check, so it also stops on a
                        // server-side error.
                        if (mUpOrDown) {
                            mRefreshLayout.finishRefresh(true);
                        } else {
                            mRefreshLayout.finishLoadMore(true);
                        }
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            // getBooleanValue yields false when "nextPage" is absent, which turns
                            // load-more off.
                            mRefreshLayout.setEnableLoadMore(body.getBooleanValue("nextPage"));
                            JSONArray list = JSON.parseArray(body.getString("result"));
                            // Each element goes into both lists in the same iteration, which keeps
                            // equal positions pointing to the same order.
                            for (Object o : list) {
                                StoreOrder order = JSON.parseObject(o.toString(), StoreOrder.class);
                                order.setSelectorTabPosition(mSelectorTabPosition);
                                mOrders.add(order);
                                mRawOrders.add((JSONObject) o);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        if (mUpOrDown) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mRefreshLayout.finishLoadMore(false);
                        }
                        // Rolls back only a load-more page that is still current. Example: page 3
                        // fails, so mPageNumber returns to 2 and the next load-more asks for 3
                        // again. If reload() has already set the page to 1, nothing changes.
                        if (pageNumber > 1 && pageNumber == mPageNumber) {
                            mPageNumber--;
                        }
                        // The subclass hook runs after the base handling above.
                        onListError();
                    }
                });
    }
}
