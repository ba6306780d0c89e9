package com.willy.app.ui.statisticalfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.willy.app.adapter.NewStoreOrderAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.StoreOrder;
import com.willy.app.entity.StoreOrderStatusBean;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.ui.activity.OrderQrCodeActivity;
import com.willy.app.ui.activity.StoreOrderDetailActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家订单列表（NewMyOrderActivity 的商家页）。mSelectorTabPosition：-1 全部，0 进行中，1 已完成，
 * 2 退货(退款)；按 10 条一页加载。点一行看订单详情，行内按钮“立即使用”出核销码、“确认收货”确认送达。
 */
@BindEventBus
public class StoreOrderFragmnet extends BaseFragment {

    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;

    private int mSelectorTabPosition;
    private boolean mUpOrDown;
    private int mPageNumber = 1;
    private String mUserId;
    private String mToken;
    private ArrayList<StoreOrder> mOrders;
    /**
     * 与 mOrders 同位置的原始数据：订单号 orderno 与店铺 shopid 不在 StoreOrder 里
     */
    private final ArrayList<JSONObject> mRawOrders = new ArrayList<>();
    private NewStoreOrderAdapter mAdapter;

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
        mOrders = new ArrayList<>();
        mAdapter = new NewStoreOrderAdapter(R.layout.item_store_order, mOrders, getActivity());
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
        gettoken();
        getOrderList(mPageNumber);
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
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
                startActivity(new Intent(getActivity(), StoreOrderDetailActivity.class)
                        .putExtra("orderNo", mRawOrders.get(position).getString("orderno"))
                        .putExtra("fragmentId", mSelectorTabPosition));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() != R.id.tv_item_storeorder_button) {
                    return;
                }
                StoreOrder order = mOrders.get(position);
                JSONObject raw = mRawOrders.get(position);
                // 按钮只在状态 1 时可见：商家配送为确认收货，到店自取为出示核销码
                if ("2".equals(order.getDistributionType())) {
                    modifyOrderState(order, raw);
                } else {
                    startActivity(new Intent(getActivity(), OrderQrCodeActivity.class)
                            .putExtra("orderNo", raw.getString("orderno"))
                            .putExtra("storeName", order.getStoreName()));
                }
            }
        });
    }

    /**
     * 订单详情的改动（1123337、1123344）、确认收货（1118754）和撤销退货（1123097）后重新加载本页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        switch (event.getCode()) {
            case 1123337:
                if (((StoreOrderStatusBean) event.getData()).getFragmentId() == mSelectorTabPosition) {
                    reload();
                }
                break;
            case 1123344:
                if ((Integer) event.getData() == mSelectorTabPosition) {
                    reload();
                }
                break;
            case 1118754:
            case 1123097:
                reload();
                break;
            default:
                break;
        }
    }

    private void reload() {
        mPageNumber = 1;
        mOrders.clear();
        mRawOrders.clear();
        mAdapter.notifyDataSetChanged();
        getOrderList(mPageNumber);
    }

    private void getOrderList(int pageNumber) {
        OkGo.<JSONObject>get(UrlUtil.getQueryOrderInfoURL())
                .tag(this)
                .params("buyUserId", mUserId)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .params("orderstatus", mSelectorTabPosition)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        setRefreshOrLoadmoreState(true);
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            mRefreshLayout.setEnableLoadMore(body.getBooleanValue("nextPage"));
                            JSONArray list = JSON.parseArray(body.getString("result"));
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
                        setRefreshOrLoadmoreState(false);
                    }
                });
    }

    private void setRefreshOrLoadmoreState(boolean suc) {
        if (mUpOrDown) {
            mRefreshLayout.finishRefresh(suc);
        } else {
            mRefreshLayout.finishLoadMore(suc);
        }
    }

    private void gettoken() {
        OkGo.<JSONObject>get(UrlUtil.getTokenInfoURL())
                .tag(this)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            mToken = body.getString("data");
                        }
                    }
                });
    }

    /**
     * 商家配送的订单送达后由买家确认，状态 1 → 2（与订单详情的确认按钮相同）
     */
    private void modifyOrderState(StoreOrder order, JSONObject raw) {
        OkGo.<JSONObject>post(UrlUtil.getModifyOrderStateURL())
                .tag(this)
                .params("orderState", order.getOrderstatus() + 1)
                .params("orderNo", raw.getString("orderno"))
                .params("userId", raw.getString("shopid"))
                .headers("Authorization", mToken)
                .execute(new JsonObjectCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            Toast.makeText(getActivity(), "确认成功", Toast.LENGTH_SHORT).show();
                            reload();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                            gettoken();
                        }
                    }
                });
    }
}
