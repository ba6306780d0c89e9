/*
 * Shows the signed-in user's orders as a paged, pull-to-refresh list and turns taps on each
 * order's buttons into the matching action. getOrderQuery fetches one page of ten orders. It
 * expands each order into three levels: an OrderInfo1 header, one Goods1 row per item, and an
 * OrderCount footer under the last item that carries the button labels for that order's status.
 * The click listener reads those labels back to choose between logistics, payment, confirm,
 * cancel, comment and detail screens. Status changes go through showWarningDialog and
 * modifyOrderStatus, which clear the list and reload page 1; mPageNumber, mUpOrDown and mOrderList
 * are shared by all these paths.
 */
package com.willy.app.ui.statisticalfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.PaymentOrderAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.Goods1;
import com.willy.app.entity.GoodsCommentListBean;
import com.willy.app.entity.OrderCount;
import com.willy.app.entity.OrderInfo1;
import com.willy.app.entity.PublishCommentDetail;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.ChatActivity;
import com.willy.app.ui.activity.LogisticsDetailsActivity;
import com.willy.app.ui.activity.LogisticsDetailsListActivity;
import com.willy.app.ui.activity.NewMyOrderActivity;
import com.willy.app.ui.activity.OrderDetailActivity;
import com.willy.app.ui.activity.PublishCommentActivity;
import com.willy.app.ui.activity.RechargeActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderFragmnet extends BaseFragment {

    @BindView(R.id.RefreshLayout)
    SmartRefreshLayout RefreshLayout;
    @BindView(R.id.orderRecyclerView)
    RecyclerView orderRecyclerView;

    /**
     * Tab chosen by the host before data loads; getOrderQuery turns it into the orderStatus
     * filter, and the value 110 also enables the comment button on status-40 orders.
     */
    private int mSelectorTabPosition;
    /**
     * True while a pull-to-refresh is running and false during load-more, so each response
     * finishes the indicator that started it.
     */
    private boolean mUpOrDown;
    private String mUserId;
    /**
     * 1-based page index sent as the start parameter; load-more advances it before the request and
     * a failed load rolls it back.
     */
    private int mPageNumber = 1;
    /**
     * Assigned only here within this class; it gates both list parsing and click handling.
     */
    private boolean mIsMall = true;
    /**
     * Scratch labels overwritten for each order while parsing, then copied into that order's
     * OrderCount footer.
     */
    private String mItemLeft, mItemRight;
    /**
     * Expandable adapter over mOrderList; the list holds headers, goods rows and footers mixed, so
     * click handlers cast by the clicked view's id.
     */
    private PaymentOrderAdapter mPaymentOrderAdapter;
    private ArrayList<MultiItemEntity> mOrderList;
    private String mOrderLeft;

    /**
     * Must be called before initData runs, because initData issues the first query with this
     * value.
     */
    public void setSelectorTabPosition(int selectorTabPosition) {
        mSelectorTabPosition = selectorTabPosition;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_orderitem, container, false);
    }

    @Override
    protected void initData() {
        // The adapter keeps this same list instance, so later add and clear calls on mOrderList
        // change what it shows once it is notified.
        mOrderList = new ArrayList<>();
        mPaymentOrderAdapter = new PaymentOrderAdapter(mOrderList, getActivity());
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecyclerView.setAdapter(mPaymentOrderAdapter);
        // initEvent registers listeners on this adapter, so initData has to run first.
        mPaymentOrderAdapter.bindToRecyclerView(orderRecyclerView);
        // Shown when the first page returns no orders; its button sends the host activity home,
        // which assumes the host is a NewMyOrderActivity.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.store_order_empty, null);
        emptyView.findViewById(R.id.tv_back_index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewMyOrderActivity) getActivity()).blackHome();
                getActivity().finish();
            }
        });
        mPaymentOrderAdapter.setEmptyView(emptyView);
        mUserId = PreferencesUtil.getString("ui", true);
        // First load always asks for page 1, because mPageNumber starts at 1.
        getOrderQuery(mPageNumber, mUserId, mIsMall, mSelectorTabPosition);
    }

    @Override
    protected void initEvent() {
        RefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // Pre-increment: from page 2 this asks for page 3 and leaves mPageNumber at 3,
                // which onError later compares against.
                getOrderQuery(++mPageNumber, mUserId, mIsMall, mSelectorTabPosition);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mUpOrDown = true;
                mPageNumber = 1;
                // The list is emptied before the request, so page 1 does not append to old rows.
                if (mIsMall && mOrderList.size() > 0) {
                    mOrderList.clear();
                    mPaymentOrderAdapter.notifyDataSetChanged();
                }
                getOrderQuery(mPageNumber, mUserId, mIsMall, mSelectorTabPosition);
            }
        });

        mPaymentOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored unless the list was built by the mall parsing branch, since
                // every cast below depends on that structure.
                if (!mIsMall) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.orderLeft://联系客服,查看物流
                        OrderCount orderCount1 = (OrderCount) mOrderList.get(position);
                        if (orderCount1.getOrderLeft().equals("联系客服")) {
                            kefu();
                        } else if (orderCount1.getLeft().equals("查看物流")) { //查看物流
                            Log.e("测试goodsList", orderCount1.getObjects().toString());
                            // One goods row gets its deliveryNo copied into the ship code and
                            // opens the single-shipment screen; with no goods rows nothing opens.
                            if (orderCount1.getObjects().size() == 1) {
                                orderCount1.setShipCode(((JSONObject) orderCount1.getObjects().get(0)).getString("deliveryNo"));//物流编号
                                startActivity(new Intent(getActivity(), LogisticsDetailsActivity.class).putExtra("order", orderCount1));
                            } else if (orderCount1.getObjects().size() > 1) {
                                // With two or more goods rows the list screen opens, unless
                                // reading deliveryNo from any entry throws; in that case the
                                // single-shipment screen opens instead.
                                JSONObject o1 = (JSONObject) orderCount1.getObjects().get(0);
                                int i = 0;
                                try {
                                    for (; i < orderCount1.getObjects().size(); i++) {
                                        JSONObject jsonObject = (JSONObject) orderCount1.getObjects().get(i);
                                        if (!o1.getString("deliveryNo").equals(jsonObject.getString("deliveryNo"))) {
                                        }
                                    }
                                    startActivity(new Intent(getActivity(), LogisticsDetailsListActivity.class).putExtra("order", orderCount1));
                                } catch (Exception e) {
                                    startActivity(new Intent(getActivity(), LogisticsDetailsActivity.class).putExtra("order", orderCount1));
                                }

                            }

                        }
                        break;
                    case R.id.ll_item_myorder_lv1://查看订单详情
                        // Goods rows carry their order's server id (set during parsing), so this
                        // opens the same detail screen as tapping the header.
                        Goods1 goods1 = (Goods1) mOrderList.get(position);
                        startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", goods1.getOrderId()));
                        break;
                    case R.id.tv_item_order_bottom_payment_cancel://取消订单,查看物流
                        OrderCount orderCount2 = (OrderCount) mOrderList.get(position);
                        if (orderCount2.getLeft().equals("取消订单")) {
                            // Dialog type 1 means cancel; confirming it sends status 0 through
                            // modifyOrderStatus.
                            showWarningDialog(1, String.valueOf(orderCount2.getId()));
                        } else if (orderCount2.getLeft().equals("查看物流")) {//查看物流
                            if (orderCount2.getObjects().size() == 1) {
                                orderCount2.setShipCode(((JSONObject) orderCount2.getObjects().get(0)).getString("deliveryNo"));//物流编号
                                startActivity(new Intent(getActivity(), LogisticsDetailsActivity.class).putExtra("order", orderCount2));
                            } else if (orderCount2.getObjects().size() > 1) {
                                JSONObject o1 = (JSONObject) orderCount2.getObjects().get(0);
                                int i = 0;
                                try {
                                    for (; i < orderCount2.getObjects().size(); i++) {
                                        JSONObject jsonObject = (JSONObject) orderCount2.getObjects().get(i);
                                        if (!o1.getString("deliveryNo").equals(jsonObject.getString("deliveryNo"))) {
                                        }
                                    }
                                    startActivity(new Intent(getActivity(), LogisticsDetailsListActivity.class).putExtra("order", orderCount2));
                                } catch (Exception e) {
                                    startActivity(new Intent(getActivity(), LogisticsDetailsActivity.class).putExtra("order", orderCount2));
                                }
                            }
                            Log.e("测试goodsList", orderCount2.getObjects().toString());
                        }
                        break;
                    case R.id.tv_item_order_bottom_payment_sure://立即付款.确认收货
                        OrderCount orderCount3 = (OrderCount) mOrderList.get(position);
                        // The right button's label decides the action; an empty label matches no
                        // branch, so nothing happens.
                        if (orderCount3.getRight().equals("立即付款")) {
                            Bundle bundle = new Bundle();
                            // The payment screen gets the order number as sn, type false and the
                            // order's total price as amount.
                            bundle.putString("sn", orderCount3.getOrderId());
                            bundle.putBoolean("type", false);
                            bundle.putDouble("amount", orderCount3.getPrice());
                            startActivity(RechargeActivity.class, bundle);
                        } else if (orderCount3.getRight().equals("确认收货")) {
                            showWarningDialog(2, String.valueOf(orderCount3.getId()));
                        } else if (orderCount3.getRight().equals("评价")) {
                            toComment(position);
                        }
                        break;
                    case R.id.rl_item_myorder_lv0://查看订单详情
                        OrderInfo1 orderInfo1 = (OrderInfo1) mOrderList.get(position);
                        startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderId", orderInfo1.getId()));
                        break;
                }
            }
        });


    }

    /**
     * Builds a comment draft for every goods entry in the footer's JSON array and hands it to the
     * comment screen. Each entry starts with an overall rating of 5 and anonymous state "1". The
     * footer is taken from the adapter at the clicked position, so the position must point at an
     * OrderCount row.
     */
    private void toComment(int position) {
        OrderCount item = (OrderCount) mPaymentOrderAdapter.getItem(position);

        PublishCommentDetail publishCommentLDetail = new PublishCommentDetail();
        List<GoodsCommentListBean> goodsCommentLists = new ArrayList<>();
        for (int i = 0; i < item.getObjects().size(); i++) {
            Goods1 good = JSON.parseObject(item.getObjects().get(i).toString(), Goods1.class);
            GoodsCommentListBean goodsCommentList = new GoodsCommentListBean();
            goodsCommentList.setGoodsId(good.getGoodsId() + "");
            goodsCommentList.setGoodsDetail(good.getSpecInfo());
            goodsCommentList.setGoodsName(good.getGoodsName());
            goodsCommentList.setGoodsImage(good.getPhotoUrl());
            goodsCommentList.setPriceType(good.getPriceType() + "");
            goodsCommentList.setOverallEvaluationLevel(5);
            goodsCommentList.setAnonymousState("1");
            goodsCommentLists.add(goodsCommentList);
        }
        publishCommentLDetail.setOrderId(item.getOrderId());
        publishCommentLDetail.setGoodsCommentList(goodsCommentLists);
        Intent intent = new Intent(getActivity(), PublishCommentActivity.class);
        intent.putExtra("data", publishCommentLDetail);
        startActivity(intent);


    }

    /**
     * Opens the dialer with the given number filled in; the user still has to press call.
     * FLAG_ACTIVITY_NEW_TASK starts it as its own task.
     */
    private void callPhone(String num) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens the customer-service chat screen through the helpdesk IntentBuilder, with extra type
     * 2.
     */
    private void kefu() {
        Intent intent = new IntentBuilder(getActivity()).setTargetClass(ChatActivity.class).setTitleName("客服").setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build();
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * Sends one page request (start = pageNumber, pageSize 10, empty goodsName) and appends the
     * parsed orders to mOrderList. queryType 0 sends no status filter and 110 is sent unchanged.
     * Any other value is multiplied by 10, so tab 2 asks for orderStatus 20. showTab must be true
     * for the result to be parsed at all.
     */
    private void getOrderQuery(final int pageNumber, String userId, boolean showTab, int queryType) {
        Request request = OkGo.get(UrlUtil.getQueryOrderInfoURL1()).tag(this);
        request.params("start", pageNumber)
                .params("pageSize", 10)
                .params("userId", userId)
                .params("goodsName", "");
        if (queryType != 0) {
            if (queryType == 110) {//评价
                request.params("orderStatus", 110);
            } else {
                request.params("orderStatus", queryType * 10);
            }
        }
        request.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                // The indicator is finished as a success before the body is checked, so a non-200
                // reply still stops the spinner.
                setRefreshOrLoadmoreState(mUpOrDown, true);
                JSONObject body = response.body();
                Logger.d(body);
                Log.e("测试新订单", body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    // The data field is itself parsed again as JSON; it holds nextPage and result.
                    body = JSON.parseObject(body.getString("data"));
                    //开始解析数据
                    //设置是否有下一页
                    RefreshLayout.setEnableLoadMore(body.getBoolean("nextPage"));
                    if (showTab && body.containsKey("result")) {
                        JSONArray list = JSON.parseArray(body.getString("result"));
                        for (Object o : list) {
                            OrderInfo1 orderInfo = JSON.parseObject(o.toString(), OrderInfo1.class);
                            // Status picks the labels: 10 gets cancel and pay, 20 gets contact and
                            // logistics, 30 gets logistics, confirm and contact, 40 gets contact
                            // plus comment only on tab 110, and any other status gets contact
                            // only.
                            int status = orderInfo.getOrderStatus();
                            if (status == 10) {//取消订单,立即付款
                                mItemLeft = "取消订单";
                                mItemRight = "立即付款";
                                mOrderLeft = "";
                            } else if (status == 20) {//联系客服,查看物流
                                mOrderLeft = "联系客服";
                                mItemLeft = "查看物流";
                                mItemRight = "";
                            } else if (status == 30) {//查看物流,确认收货,联系客服
                                mItemLeft = "查看物流";
                                mItemRight = "确认收货";
                                mOrderLeft = "联系客服";
                            } else if (status == 40) {//联系客服,
                                mItemLeft = "";
                                mOrderLeft = "联系客服";
                                if (mSelectorTabPosition == 110) {
                                    mItemRight = "评价";
                                } else {
                                    mItemRight = "";
                                }
                            } else {//联系客服
                                mItemLeft = "";
                                mItemRight = "";
                                mOrderLeft = "联系客服";
                            }
                            // An order with no goodsList is added as a header with no children and
                            // no footer, so it shows no buttons.
                            if (orderInfo.getGoodsList() != null) {
                                JSONArray objects = JSON.parseArray(orderInfo.getGoodsList());
                                for (int i = 0; i < objects.size(); i++) {
                                    Goods1 goods2 = JSON.parseObject(objects.get(i).toString(), Goods1.class);
                                    goods2.setOrderId(orderInfo.getId());
                                    // Only the last goods row receives the footer, so each order's
                                    // buttons appear once, under its final item. The footer keeps
                                    // the whole goods array for the logistics and comment actions.
                                    if (i == objects.size() - 1)
                                        goods2.addSubItem(new OrderCount(objects, objects.size(), orderInfo.getTotalprice(), orderInfo.getId(), orderInfo.getOrderId(), mItemLeft, mItemRight, orderInfo.getShipcode(), mOrderLeft));
                                    orderInfo.addSubItem(goods2);
                                }
                            }
                            mOrderList.add(orderInfo);
                        }
                        mPaymentOrderAdapter.notifyDataSetChanged();
                        // expandAll opens every header and goods row so the goods and footers show
                        // without a tap.
                        mPaymentOrderAdapter.expandAll();
                        list.clear();
                    }
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // Rolls back a failed load-more only if no newer page request has moved
                // mPageNumber on. Example: page 3 fails while mPageNumber is 3, so it drops to 2
                // and the next load-more asks for page 3 again.
                if (!mUpOrDown && pageNumber > 1 && pageNumber == mPageNumber) {
                    mPageNumber--;
                }
                setRefreshOrLoadmoreState(mUpOrDown, false);
            }
        });

    }

    /**
     * Finishes the refresh indicator when upOrDown is true and the load-more indicator when it is
     * false, passing on whether the request succeeded.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            RefreshLayout.finishRefresh(successOrFailure);
        } else {
            RefreshLayout.finishLoadMore(successOrFailure);
        }
    }

    /**
     * Shows a confirm dialog; the left button only closes it. The right button sends status 0 for
     * type 1 (cancel) and status 40 for any other type (confirm receipt).
     */
    private void showWarningDialog(final int type, final String orderId) {
        final WarningDialog warningDialog = new WarningDialog(getActivity(), type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                if (type == 1) {
                    modifyOrderStatus(orderId, 0, mIsMall);
                } else {
                    modifyOrderStatus(orderId, 40, mIsMall);
                }
            }
        });
    }

    /**
     * Mall orders are updated by id with the new orderStatus; otherwise orderNos is sent with
     * orderFlag 0 to a different URL. On code 200 the list reloads from page 1. Any other code
     * shows the body's description field.
     */
    private void modifyOrderStatus(final String orderId, final int status, final boolean isMall) {
        Request request;
        if (isMall) {
            request = OkGo.get(UrlUtil.getModifyOrderStatusURL())
                    .tag(this)
                    .params("id", orderId)
                    .params("orderStatus", status);
        } else {
            request = OkGo.get(UrlUtil.getModifyOrderFlagURL())
                    .tag(this)
                    .params("orderNos", orderId)
                    .params("orderFlag", 0);
        }

        request.execute(new JsonObjectCallback(getActivity()) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                if (body.getInteger("code") == 200) {
                    // After a status change the list is cleared and paging restarts from the
                    // first page.
                    if (mOrderList.size() > 0) {
                        mOrderList.clear();
                        if (isMall)
                            mPaymentOrderAdapter.notifyDataSetChanged();
                    }
                    mPageNumber = 1;
                    getOrderQuery(mPageNumber, mUserId, mIsMall, mSelectorTabPosition);
                } else {
                    ToastUtil.showShort(body.getString("description"));
                }
                body.clear();
            }
        });
    }



}
