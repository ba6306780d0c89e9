/*
 * Shows the outcome of a payment above a paged two-column grid of recommended goods. initData
 * reads the intent extras payType, sn, sendIntegral and storeType to style a header for success
 * (payType 0) or failure (payType 1). On success it may first show a points dialog, then fetches
 * coupons granted by the order into a shared BonusPointsDialog, and it always starts the first
 * recommendation request. initEvent wires item clicks and load-more, which share pageNumber,
 * mUpOrDown and message with getRecommendList. onClick routes the back arrow and both header
 * buttons by payType, goodsType and mGoodsTypeGo.
 */
package com.willy.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.CouponInOrderNoAdapter;
import com.willy.app.adapter.NewMainGoodAdapter;
import com.willy.app.adapter.StoreOrderSendCouponAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.FullCouponToUserBean;
import com.willy.app.entity.MainGoods;
import com.willy.app.entity.MessageEvent;
import com.willy.app.newmodel.CouponInOrderNo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.BonusPointsDialog;
import com.willy.app.view.SendPointsDialog;
import com.willy.app.view.TipDialog;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so that the back arrow and the two header buttons all go through
 * the single onClick switch at the end of the class.
 */
public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    //处理头布局控件
    ImageView yesOrNoShow;//判断成功或失败图标
    TextView yesOrNoShowTv;//判断成功或失败文案
    /**
     * Labelled 查看订单 on success and 返回首页 on failure; onClick compares this label text to decide
     * whether to open the order detail.
     */
    TextView lookOrder;//查看订单
    TextView newOrderPay;//返回首页

    TextView tvTitle;
    ImageView ivActivityActionbarLeft;//返回键

    RecyclerView rvRecommendList;
    private NewMainGoodAdapter mMainGoodAdapter;//推荐商品Adapter
    private SmartRefreshLayout mSrlRefresh;//下拉刷新

    /**
     * True when the current request came from pull-to-refresh, false for load-more; it picks which
     * spinner to finish and whether onError rolls back pageNumber. The first request from initData
     * runs with the default false, so its result closes the load-more state.
     */
    private boolean mUpOrDown;//是否下拉刷新
    /**
     * Sent as the "start" parameter. Load-more increments it before the request and onError
     * decrements it, so a failed page 3 leaves it at 2 and the next load-more asks for 3 again.
     */
    private int pageNumber = 1;//加载推荐商品数据的页码
    private int mRecommendType = 3;
    ArrayList<MainGoods> mMainGoods;//推荐商品数据

    /**
     * Echoed back to the server on every recommendation request; it starts empty and is replaced
     * only when a response carries a non-null message.
     */
    private String message = "";//猜你喜欢需要传此字段

    private int isFirstClick = 0;

    private String sendIntegral;//赠送积分

    //优惠券
    private ArrayList<FullCouponToUserBean> mFullCouponToUserBeans;
    private ArrayList<CouponInOrderNo> mCouponInOrderNos;
    private BonusPointsDialog mBonusPointsDialog;//领取优惠券
    private CouponInOrderNoAdapter mCouponInOrderNoAdapter;
    private StoreOrderSendCouponAdapter mStoreOrderSendCouponAdapter;//商铺优惠券Adapter
    private RecyclerView couponList;//优惠券列表
    /**
     * Read from the intent extra storeType with default 0; it chooses which coupon endpoint is
     * called and is sent as the type parameter of getFullCouponToUser.
     */
    private int storeType;//店的类型

    @Override
    protected int initView() {
        return R.layout.activity_payresult;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //处理头部布局
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_payresult_head, null, false);
        yesOrNoShow = ButterKnife.findById(headerView, R.id.yesOrNoShow);
        yesOrNoShowTv = ButterKnife.findById(headerView, R.id.yesOrNoShowTv);
        lookOrder = ButterKnife.findById(headerView, R.id.lookOrder);
        newOrderPay = ButterKnife.findById(headerView, R.id.newOrderPay);

        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        ivActivityActionbarLeft = (ImageView) this.findViewById(R.id.iv_activity_actionbar_left);

        rvRecommendList = (RecyclerView) this.findViewById(R.id.rv_recommend_list);
        mSrlRefresh = (SmartRefreshLayout) this.findViewById(R.id.srl_recommend_refresh);
        mMainGoods = new ArrayList<>();
        // The adapter is backed by the same mMainGoods list object, so the request callbacks only
        // add to that list and call notifyDataSetChanged.
        mMainGoodAdapter = new NewMainGoodAdapter(R.layout.item_maintab_goods, mMainGoods, this);//推荐商品
        rvRecommendList.setLayoutManager(new GridLayoutManager(this, 2));
        rvRecommendList.setAdapter(mMainGoodAdapter);
        mMainGoodAdapter.addHeaderView(headerView);

        ivActivityActionbarLeft.setOnClickListener(this);
        lookOrder.setOnClickListener(this);
        newOrderPay.setOnClickListener(this);

        // With pull-to-refresh disabled, the onRefresh branch in initEvent is not triggered by the
        // user; only load-more drives paging here.
        mSrlRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mSrlRefresh.setEnableLoadMore(true);//是否启用上拉加载功能

        mSrlRefresh.setEnableFooterFollowWhenLoadFinished(true);

        // The dialog and both coupon adapters are built before any request, so the network
        // callbacks only have to fill the lists and bind couponList.
        mBonusPointsDialog = new BonusPointsDialog(this, R.layout.layout_couponinordernoly);
        mCouponInOrderNos = new ArrayList<>();
        mCouponInOrderNoAdapter = new CouponInOrderNoAdapter(R.layout.layout_couponinorderno, mCouponInOrderNos);

        mFullCouponToUserBeans = new ArrayList<>();
        mStoreOrderSendCouponAdapter = new StoreOrderSendCouponAdapter(R.layout.layout_store_order_send_coupon, mFullCouponToUserBeans);


        tvTitle.setText("支付结果");

        // payType defaults to 3, so when the extra is absent neither styling branch runs and the
        // header keeps its layout defaults; recommendations still load.
        if (getIntent().getIntExtra("payType", 3) == 0) {
            yesOrNoShow.setImageResource(R.drawable.pay_succeed);
            yesOrNoShowTv.setText("您的订单(" + getIntent().getStringExtra("sn") + ")支付成功");
            yesOrNoShowTv.setTextColor(Color.parseColor("#51b63c"));
            lookOrder.setText("查看订单");
            newOrderPay.setText("返回首页");

            // With points to show, the coupon request waits in the dismiss listener, so the coupon
            // dialog can only appear after the points dialog is closed.
            if (!getIntent().getStringExtra("sendIntegral").equals("")){
                SendPointsDialog sendPointsDialog = new SendPointsDialog(this,getIntent().getStringExtra("sendIntegral").equals("")?"":getIntent().getStringExtra("sendIntegral"));
                sendPointsDialog.setCanceledOnTouchOutside(false);
                sendPointsDialog.show();
                sendPointsDialog.starAnimation();
                sendPointsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        storeType = getIntent().getIntExtra("storeType", 0);
                        // storeType 0 or 1 asks getFullCouponToUser with that type; any other
                        // value, for example 2, asks giveUserCouponInOrderNo with the order sn.
                        if (storeType == 0 || storeType == 1) {
                            getFullCouponToUser(getIntent().getStringExtra("sn"), storeType);
                        } else {
                            giveUserCouponInOrderNo(getIntent().getStringExtra("sn"));
                        }
                    }
                });
            }else{
                // storeType is read from the intent here as well, since the dismiss listener
                // above does not run on this path.
                storeType = getIntent().getIntExtra("storeType", 0);
                // On this path only storeType 1 or 2 requests coupons; 0 and any other value
                // request none.
                if (storeType == 1 || storeType == 2) {
                    getFullCouponToUser(getIntent().getStringExtra("sn"), storeType);
                }
            }

        }
        if (getIntent().getIntExtra("payType", 3) == 1) {
            yesOrNoShow.setImageResource(R.drawable.pay_defeated);
            yesOrNoShowTv.setText("您的订单(" + getIntent().getStringExtra("sn") + ")支付失败");
            yesOrNoShowTv.setTextColor(Color.RED);
            lookOrder.setText("返回首页");
            newOrderPay.setText("重新支付");

        }


        // Runs for every payType with pageNumber 1 and mUpOrDown false.
        getRecommendList();//加载推荐商品数据
    }

    /**
     * Posts the order number. On code 200 it parses the data array into mCouponInOrderNos, adding
     * to whatever entries are already there, and if the list is non-empty it shows the dialog with
     * this adapter bound. Any other code only shows the server message in a toast.
     */
    private void giveUserCouponInOrderNo(String orederNo) {
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.giveUserCouponInOrderNo()).tag(this);
        postRequest.params("orderNo", orederNo);
        postRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject json = response.body();
                Log.e("测试券", json.toString());
                if (json.getInteger("code") == 200) {
                    JSONArray array = JSONArray.parseArray(json.getString("data"));
                    if (array != null) {
                        for (Object object : array) {
                            mCouponInOrderNos.add(JSON.parseObject(object.toString(), CouponInOrderNo.class));
                        }
                        mCouponInOrderNoAdapter.notifyDataSetChanged();
                    }
                    if (mCouponInOrderNos.size()>0){
                        mBonusPointsDialog.show();
                        mBonusPointsDialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBonusPointsDialog.dismiss();
                            }
                        });
                        mBonusPointsDialog.setCanceledOnTouchOutside(true);
                        // couponList is a field shared with getFullCouponToUser; each successful
                        // call looks it up again from the dialog view and replaces its layout
                        // manager and adapter.
                        couponList = mBonusPointsDialog.getView().findViewById(R.id.couponList);
                        couponList.setLayoutManager(new LinearLayoutManager(PayResultActivity.this));
                        couponList.setAdapter(mCouponInOrderNoAdapter);
                        mCouponInOrderNoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                CouponInOrderNo item = mCouponInOrderNos.get(position);
                                mBonusPointsDialog.dismiss();
                                // The dialog is closed for every item. Scope 2 opens a goods
                                // search with applicableSourcesId as text, scope 4 opens that
                                // goods detail with activitygoods "1"; any other scope only closes
                                // the dialog.
                                switch (item.getScopeOfApplication()) {
                                    case 2:
                                        startActivity(new Intent(PayResultActivity.this, SearchGoodsTypeIdActivity.class).putExtra("search", item.getApplicableSourcesId() + ""));
                                        break;
                                    case 4:
                                        startActivity(new Intent(PayResultActivity.this, CommodityDetailActivity.class).putExtra("goodId", item.getApplicableSourcesId()).putExtra("activitygoods", "1"));
                                        break;
                                }
                            }
                        });
                    }
                } else {
                    ToastUtil.showShort(json.getString("message"));
                }
                // Empties the response object after use, so nothing after this line can read its
                // fields.
                json.clear();
            }
        });
    }

    /**
     * GETs with id set to the order sn and type set to storeType, fills mFullCouponToUserBeans
     * from data and shows the dialog with the store coupon adapter when the list is non-empty.
     * Tapping a coupon opens that coupon's store page; unlike the order coupon list, the dialog
     * stays open.
     */
    private void getFullCouponToUser(String id, int type) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getFullCouponToUser()).tag(this);
        getRequest.params("id", id);
        getRequest.params("type", type);
        getRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject json = response.body();
                Log.e("测试券", json.toString());
                if (json.getInteger("code") == 200) {
                    JSONArray array = JSONArray.parseArray(json.getString("data"));
                    if (array != null) {
                        for (Object object : array) {
                            mFullCouponToUserBeans.add(JSON.parseObject(object.toString(), FullCouponToUserBean.class));
                        }
                        mStoreOrderSendCouponAdapter.notifyDataSetChanged();
                    }
                    if (mFullCouponToUserBeans.size()>0){
                        mBonusPointsDialog.show();
                        mBonusPointsDialog.findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBonusPointsDialog.dismiss();
                            }
                        });
                        mBonusPointsDialog.setCanceledOnTouchOutside(true);
                        couponList = mBonusPointsDialog.getView().findViewById(R.id.couponList);
                        couponList.setLayoutManager(new LinearLayoutManager(PayResultActivity.this));
                        couponList.setAdapter(mStoreOrderSendCouponAdapter);
                        mStoreOrderSendCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                FullCouponToUserBean fullCouponToUserBean = mFullCouponToUserBeans.get(position);
                                Intent intent = new Intent(PayResultActivity.this, NewStoreDetailActivity.class);
                                intent.putExtra("storeId", fullCouponToUserBean.getStoreId());
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    ToastUtil.showShort(json.getString("message"));
                }
                json.clear();
            }
        });
    }

    @Override
    protected void initEvent() {

        // The position given to the listener is used directly as an index into mMainGoods to get
        // the goodId for the detail page.
        mMainGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(PayResultActivity.this, CommodityDetailActivity.class).putExtra("goodId", mMainGoods.get(position).getId()));
            }
        });

        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mUpOrDown = false;
                // The page number is raised before the request; onError lowers it again if this
                // load fails.
                pageNumber++;
                getRecommendList();//加载下一页推荐商品数据
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging to page 1 and empties the grid before reloading. Because
                // pull-to-refresh is turned off in initData, this runs only if that setting is
                // changed.
                mUpOrDown = true;
                pageNumber = 1;
                if (mMainGoods.size() > 0) {
                    mMainGoods.clear();
                    mMainGoodAdapter.notifyDataSetChanged();
                }
                getRecommendList();//加载推荐商品数据
            }
        });

    }

    /**
     * Looks up an order by id and, on code 200, opens OrderDetailActivity with the integer id read
     * from the response data; other codes show the server message.
     */
    private void getOrderId(String orderId) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getOrderInfoByOrderNo()).tag(this);
        getRequest.params("orderId", orderId);
        getRequest.execute(new JsonObjectCallback() {

            @Override
            public void onSuccess(Response<JSONObject> response) {

                JSONObject json = response.body();
                if (json.getInteger("code") == 200) {
                    json = JSON.parseObject(json.getString("data"));
                    startActivity(new Intent(PayResultActivity.this, OrderDetailActivity.class).putExtra("orderId", json.getInteger("id")));
                } else {
                    ToastUtil.showShort(json.getString("message"));
                }
                json.clear();
            }
        });
    }

    /**
     * 加载推荐商品数据
     */
    private void getRecommendList() {
        // Requests pageSize 20 starting at pageNumber, with the user id stored under "ui",
        // recommendType and the echoed message. On code 200 it finishes the spinner as successful,
        // sets load-more from data.nextPage so the last page turns it off, and appends each item
        // of data.result to mMainGoods.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getLoadRecommendGoods()).tag(this);
        getRequest.params("start", pageNumber);
        getRequest.params("pageSize", 20);
        getRequest.params("userId", PreferencesUtil.getString("ui", true));
        getRequest.params("recommendType", mRecommendType);
        getRequest.params("message", message);
        getRequest.execute(new JsonObjectCallback() {

            @Override
            public void onSuccess(Response<JSONObject> response) {

                JSONObject json = response.body();
                if (json.getInteger("code") == 200) {
                    // Close the refresh or load-more spinner before parsing. Other codes close it
                    // as failed in the else branch.
                    setRefreshOrLoadmoreState(mUpOrDown, true);//相关设置

                    json = JSON.parseObject(json.getString("data"));
                    mSrlRefresh.setEnableLoadMore(json.getBoolean("nextPage"));//是否有下一页

                    // A page without a message keeps the value from the previous page, so the next
                    // request sends that older value.
                    if (json.containsKey("message") && json.getString("message") != null) {
                        message = json.getString("message");
                    }

                    if (json.containsKey("result") && json.getString("result") != null) {
                        JSONArray jsonArray = JSON.parseArray(json.getString("result"));
                        for (Object object : jsonArray) {
                            MainGoods mainGoods = JSON.parseObject(object.toString(), MainGoods.class);
                            mMainGoods.add(mainGoods);
                        }
                        mMainGoodAdapter.notifyDataSetChanged();

                        jsonArray.clear();
                    } else {
                        // When data has no result, the message inside data is shown in a TipDialog
                        // and the list is left unchanged.
                        new TipDialog(PayResultActivity.this, json.getString("message")).show();
                    }
                } else {
                    setRefreshOrLoadmoreState(mUpOrDown, false);
                    ToastUtil.showShort(json.getString("message"));
                }
                json.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // Only a failed load-more rolls the page back; a refresh already reset it to 1.
                if (!mUpOrDown) {
                    pageNumber--;
                }
                setRefreshOrLoadmoreState(mUpOrDown, false);
            }
        });
    }

    /**
     * 刷新或加载完毕相关设置
     */
    private void setRefreshOrLoadmoreState(boolean mUpOrDown, boolean suc) {
        // The parameter shadows the field of the same name; callers pass the field's value at the
        // time the response arrives. Passing suc as false closes the spinner in its failed state.
        if (mUpOrDown) {
            mSrlRefresh.finishRefresh(suc);
        } else {
            mSrlRefresh.finishLoadMore(suc);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left://返回键
                // The MessageEvent is posted only when goodsType is "1" or mGoodsTypeGo is 1; the
                // activity finishes in every case.
                if (getIntent().getStringExtra("goodsType").equals("1") || getIntent().getIntExtra("mGoodsTypeGo",0)==1){
                    EventBusUtil.post(new MessageEvent(1319721));
                }
                finish();
                break;
            case R.id.lookOrder://查看订单
                // On failure the label reads 返回首页, so with goodsType "1" or mGoodsTypeGo 1 this
                // branch posts the MessageEvent; every failure case then finishes the activity.
                if (getIntent().getIntExtra("payType", 3) == 1) {// 0  成功图，1 失败图
                    if (getIntent().getStringExtra("goodsType").equals("1") || getIntent().getIntExtra("mGoodsTypeGo",0)==1){
                        if (lookOrder.getText().toString().trim().equals("查看订单")){
                            startActivity(new Intent(this, OrderDetailActivity.class).putExtra("orderNo", getIntent().getStringExtra("sn")).putExtra("isUserId", false));
                        }else{
                            EventBusUtil.post(new MessageEvent(1319721));
                        }

                    }
                    finish();
                    Log.e("测试点击","2");
                } else {
                    // On success, mGoodsTypeGo 2 opens the store order detail for goodsType "2" or
                    // the order detail for goodsType "1", finishing after each. mGoodsTypeGo 1
                    // opens the store payment detail and keeps this activity open.
                    if (getIntent().getIntExtra("mGoodsTypeGo",0)==2){
                        if (getIntent().getStringExtra("goodsType").equals("2")){
                            startActivity(new Intent(this, StoreOrderDetailActivity.class)
                                    .putExtra("orderNo", getIntent().getStringExtra("sn")));
                            finish();
                            Log.e("测试点击","3");
                        }
                        if (getIntent().getStringExtra("goodsType").equals("1")){
                            if (lookOrder.getText().toString().trim().equals("查看订单")){
                                startActivity(new Intent(this, OrderDetailActivity.class).putExtra("orderNo", getIntent().getStringExtra("sn")).putExtra("isUserId", false));
                                finish();
                            }
                            Log.e("测试点击","4");
                        }
                    }

                    if (getIntent().getIntExtra("mGoodsTypeGo",0)==1){
                        startActivity(new Intent(this, StorePayDetailActivity.class)
                                .putExtra("orderNo", getIntent().getStringExtra("sn")));
                    }

                }
                break;
            case R.id.newOrderPay://返回首页
                // On success this button only posts the MessageEvent and finishes the activity.
                if (getIntent().getIntExtra("payType", 3) == 0) {
                    EventBusUtil.post(new MessageEvent(1319721));
                    finish();
                } else {
                    // On failure with mGoodsTypeGo 2, both goodsType values open RechargeActivity
                    // with the sn, the extra "Amount" (default 0) and this class as closeActivity;
                    // only goodsType "2" also sets formGoods.
                    if (getIntent().getIntExtra("mGoodsTypeGo",0)==2) {
                        if (getIntent().getStringExtra("goodsType").equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("sn", getIntent().getStringExtra("sn"));
                            bundle.putBoolean("type", false);
                            bundle.putBoolean("formGoods", true);
                            bundle.putInt("goodsType", 2);
                            bundle.putDouble("amount", getIntent().getDoubleExtra("Amount", 0));
                            bundle.putBoolean("isCloseLastActivity",true);
                            bundle.putSerializable("closeActivity", PayResultActivity.class);
                            startActivity(RechargeActivity.class, bundle);
                        }
                        if (getIntent().getStringExtra("goodsType").equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("sn", getIntent().getStringExtra("sn"));
                            bundle.putBoolean("type", false);
                            bundle.putInt("goodsType", 1);
                            bundle.putDouble("amount", getIntent().getDoubleExtra("Amount", 0));
                            bundle.putBoolean("isCloseLastActivity",true);
                            bundle.putSerializable("closeActivity", PayResultActivity.class);
                            startActivity(RechargeActivity.class, bundle);
                        }
                    }
                    // On failure with mGoodsTypeGo 1 the button only closes this screen; with any
                    // other mGoodsTypeGo besides 2 it does nothing.
                    if (getIntent().getIntExtra("mGoodsTypeGo",0)==1) {
                        finish();
                    }
                }
                break;
        }
    }
}
