package com.willy.app.ui.statisticalfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.StorePayAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.StoreOrder;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.ui.activity.StorePayDetailActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * 商家订单里的“买单”页：到店买单的记录，10 条一页；点一行看买单详情。
 */
public class StorePayFragmnet extends BaseFragment {

    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    private int mSelectorTabPosition;
    private boolean mUpOrDown;
    private int mPageNumber = 1;
    private String mUserId;
    private ArrayList<StoreOrder> mPays;
    /**
     * 与 mPays 同位置的原始数据（买单号 orderno 不在 StoreOrder 里）
     */
    private final ArrayList<JSONObject> mRawPays = new ArrayList<>();
    private StorePayAdapter mAdapter;

    public void setSelectorTabPosition(int selectorTabPosition) {
        mSelectorTabPosition = selectorTabPosition;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_orderitem, container, false);
    }

    @Override
    protected void initData() {
        mRefreshLayout = $(R.id.RefreshLayout);
        mRecyclerView = $(R.id.orderRecyclerView);
        mPays = new ArrayList<>();
        mAdapter = new StorePayAdapter(R.layout.item_store_pay, mPays, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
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
        getPayList(mPageNumber);
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                getPayList(++mPageNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                mPays.clear();
                mRawPays.clear();
                mAdapter.notifyDataSetChanged();
                getPayList(mPageNumber);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), StorePayDetailActivity.class)
                        .putExtra("orderNo", mRawPays.get(position).getString("orderno")));
            }
        });
    }

    private void getPayList(int pageNumber) {
        OkGo.<JSONObject>get(UrlUtil.getQueryOrderInfoURL())
                .tag(this)
                .params("buyUserId", mUserId)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .params("orderstatus", mSelectorTabPosition)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        if (mUpOrDown) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            mRefreshLayout.setEnableLoadMore(body.getBooleanValue("nextPage"));
                            JSONArray list = JSON.parseArray(body.getString("result"));
                            for (Object o : list) {
                                StoreOrder pay = JSON.parseObject(o.toString(), StoreOrder.class);
                                pay.setSelectorTabPosition(mSelectorTabPosition);
                                mPays.add(pay);
                                mRawPays.add((JSONObject) o);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }
}
