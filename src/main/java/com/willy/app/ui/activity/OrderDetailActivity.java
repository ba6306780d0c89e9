/*
 * Shows one order's details and drives the actions on it, loading data in one of two ways. Store
 * orders go through getOrderInfo, keyed by order number; all other orders go through
 * getOrderDetail, keyed by id or by order number. Each successful load appends parsed goods to
 * mGoodsList, which the adapter shares, and fills the text views. getOrderDetail also keeps the
 * raw data JSON, an Address and an OrderCount, which the pay, logistics and refund actions read
 * later, so those actions depend on that load having finished. One OrderFullDialog serves both
 * per-item and whole-order after-sale choices, and its option listeners are reassigned each time
 * it opens. Cancel and confirm-receipt go through a confirm dialog and modifyOrderStatus, then the
 * list is cleared and the order reloaded.
 */
package com.willy.app.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.OrderDetailAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.Address;
import com.willy.app.entity.Goods1;
import com.willy.app.entity.OrderCount;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.applyreturn.RefundActivity;
import com.willy.app.ui.applyreturn.RefundMoneyActivity;
import com.willy.app.ui.applyreturn.RefundShopActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.OrderFullDialog;
import com.willy.app.view.WarningDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.Nullable;

/**
 * Views are bound by ButterKnife from the layout id returned by initView, so the BaseActivity
 * lifecycle must run initView before initData and initEvent touch any bound field.
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.rv_orderdetail_good)
    RecyclerView mRvGood;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_orderdetail_name)
    TextView mTvName;
    @BindView(R.id.tv_orderdetail_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_orderdetail_address)
    TextView mTvAddress;
    @BindView(R.id.tv_orderdetail_price)
    TextView mTvPrice;
    @BindView(R.id.tv_orderdetail_postage)
    TextView mTvPostage;
    @BindView(R.id.tv_orderdetail_total)
    TextView mTvTotal;
    @BindView(R.id.tv_orderdetail_remark)
    TextView mTvRemark;
    @BindView(R.id.goodsNumber2)
    TextView goodsNumber;
    @BindView(R.id.tv_orderdetail_state)
    TextView mTvState;
    @BindView(R.id.tv_orderdetail_sn)
    TextView mTvSn;
    @BindView(R.id.tv_orderdetail_time)
    TextView mTvTime;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.bottomLayout2)
    RelativeLayout bottomLayout2;
    @BindView(R.id.copyOrderNo)
    TextView copyOrderNo;
    @BindView(R.id.vouchers)
    TextView vouchers;
    @BindView(R.id.serverMoney)
    TextView serverMoney;
    @BindView(R.id.confirmReceipt)
    TextView confirmReceipt;
    @BindView(R.id.lookLogistics)
    TextView lookLogistics;
    @BindView(R.id.couponMoneyLy)
    RelativeLayout couponMoneyLy;
    @BindView(R.id.couponMoney)
    TextView couponMoney;
    /**
     * Adapter built over mGoodsList itself, so loaders fill the list in place and then call
     * notifyDataSetChanged rather than handing over a new list.
     */
    private OrderDetailAdapter mOrderDetailAdapter;
    /**
     * True only when the caller passed isStroe=true without an orderId extra; it picks
     * getOrderInfo over getOrderDetail on load, reload and item click.
     */
    private boolean mIsStroe;
    private String mGoodsid;
    /**
     * Set from the intent for the order-number path, and overwritten by getOrderDetail with the
     * response's orderId, so later copy, pay and refund actions use the server value.
     */
    private String mOrderNo;
    /**
     * Set from the intent's orderId extra and replaced by the response "id" in getOrderDetail;
     * modifyOrderStatus always sends this value.
     */
    private int mOrderId;
    /**
     * Built only by getOrderDetail from the delivery fields; refund screens that take an address
     * receive it as an extra.
     */
    private Address mAddress;
    private String mUserId;
    private ArrayList<Goods1> mGoodsList;
    private OrderFullDialog mOrderFullDialog;
    /**
     * Option rows inside the reused dialog, looked up once in initData; getOrderDetail shows or
     * hides them by order status, which limits the after-sale choices offered.
     */
    private LinearLayout returnM, returnMandS, returnMS;

    @Override
    protected int initView() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title is set here because the action bar title view belongs to the shared layout and
        // has no fixed text.
        mTvTitle.setText("订单详情");
        Intent intent = getIntent();
        // Two launch modes: an "orderId" extra alone means a detail load by numeric id with
        // isUserId left at its default true; otherwise the store flag, order number and isUserId
        // are read.
        if (intent != null) {
            if (intent.hasExtra("orderId")) {
                mOrderId = intent.getIntExtra("orderId", 0);
            } else {
                mIsStroe = intent.getBooleanExtra("isStroe", false);
                mOrderNo = intent.getStringExtra("orderNo");
                isUserId = intent.getBooleanExtra("isUserId", true);
            }
        }
        // The dialog is created once and reused; findViewById on it works here because the row
        // lookups below depend on its content view being set by the OrderFullDialog constructor.
        mOrderFullDialog = new OrderFullDialog(this, R.style.BottomFullDialog);
        returnM = (LinearLayout) mOrderFullDialog.findViewById(R.id.returnM);
        returnMandS = (LinearLayout) mOrderFullDialog.findViewById(R.id.returnMandS);
        returnMS = (LinearLayout) mOrderFullDialog.findViewById(R.id.returnMS);
        mGoodsList = new ArrayList();
        mOrderDetailAdapter = new OrderDetailAdapter(R.layout.item_orderdetail_list2, mGoodsList, this);
        // Vertical scrolling is disabled in this list, so it lays out every row and leaves
        // vertical drags to the rest of the screen.
        mRvGood.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvGood.setAdapter(mOrderDetailAdapter);
        mUserId = PreferencesUtil.getString("ui", true);
        // Example: launched with isStroe=false, orderNo "A1", isUserId=false →
        // getOrderDetail("A1", false). Launched with only orderId=7 → getOrderDetail("7", true).
        if (mIsStroe) {
            getOrderInfo(mOrderNo);
        } else
            getOrderDetail(isUserId ? mOrderId + "" : mOrderNo, isUserId);
    }

    @Override
    protected void initEvent() {
        // Row taps open the goods page; the bounds check guards against a tap arriving while the
        // list is cleared for a reload.
        mOrderDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mGoodsList.size() > 0 && position < mGoodsList.size() && position >= 0) {
                    // Store orders open the clicked row's own goods id, kept in mGoodsid.
                    if (mIsStroe) {
                        mGoodsid = String.valueOf(mGoodsList.get(position).getGoodsId());
                        startActivity(new Intent(OrderDetailActivity.this, GoodsDetailsActivity.class)
                                .putExtra("goodsId", mGoodsid));
                    } else {
                        // The non-store page is given the goods id as returned by getGoodsId,
                        // under the key "goodId", not converted to a string.
                        startActivity(new Intent(OrderDetailActivity.this, CommodityDetailActivity.class)
                                .putExtra("goodId", mGoodsList.get(position).getGoodsId()));
                    }
                }
            }
        });

        // Handles the per-row after-sale button; only that child id is acted on, and every other
        // child click falls through the switch and is ignored.
        mOrderDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.afterButton:
                        // A row whose state is not 1 already has an after-sale record, so its
                        // return detail is opened by returnId; state 1 opens the dialog to start a
                        // new request for that row.
                        if (mGoodsList.get(position).getState() != 1) {
                            startActivity(new Intent(OrderDetailActivity.this, ReturnOrderDetailActivity.class)
                                    .putExtra("returnId", mGoodsList.get(position).getReturnId()));
                        } else {
                            mOrderFullDialog.setCancelable(true);
                            mOrderFullDialog.setCanceledOnTouchOutside(true);
                            mOrderFullDialog.show();
                            // setOnClickListener replaces any earlier listener, so each opening
                            // rebinds the options to the row at this position.
                            mOrderFullDialog.findViewById(R.id.closeDialog).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mOrderFullDialog.dismiss();
                                }
                            });

                            ((OrderFullDialog) mOrderFullDialog).findViewById(R.id.returnM).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("测试列表", mGoodsList.size() + "");

                                    ArrayList<Goods1> itemlist = new ArrayList<>();
                                    // The chosen row is marked with setChoose(true) on the shared
                                    // list object itself, so the flag stays set on that row in
                                    // mGoodsList after the dialog closes.
                                    Goods1 goods1 = mGoodsList.get(position);
                                    goods1.setChoose(true);
                                    itemlist.add(goods1);

                                    // Per-item refund-only request: a one-element list, doType 0,
                                    // and the raw order JSON saved by getOrderDetail, which is ""
                                    // if that load has not run.
                                    startActivity(new Intent(OrderDetailActivity.this, RefundActivity.class)
                                            .putExtra("goods", itemlist)
                                            .putExtra("orderNo", mOrderNo)
                                            .putExtra("doType", 0)
                                            .putExtra("orderData", orderData));


                                }
                            });
                            ((OrderFullDialog) mOrderFullDialog).findViewById(R.id.returnMandS).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("测试列表", mGoodsList.size() + "");
                                    ArrayList<Goods1> itemlist = new ArrayList<>();
                                    Goods1 goods1 = mGoodsList.get(position);
                                    goods1.setChoose(true);
                                    itemlist.add(goods1);
                                    // Same single-row payload as the first option, but opens the
                                    // money-and-goods return screen.
                                    startActivity(new Intent(OrderDetailActivity.this, RefundMoneyActivity.class)
                                            .putExtra("goods", itemlist)
                                            .putExtra("orderNo", mOrderNo)
                                            .putExtra("doType", 0)
                                            .putExtra("orderData", orderData));
                                }
                            });
                            ((OrderFullDialog) mOrderFullDialog).findViewById(R.id.returnMS).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("测试列表", mGoodsList.size() + "");

                                    ArrayList<Goods1> itemlist = new ArrayList<>();
                                    Goods1 goods1 = mGoodsList.get(position);
                                    goods1.setChoose(true);
                                    itemlist.add(goods1);
                                    // Only this option also passes mAddress, the delivery address
                                    // built by getOrderDetail.
                                    startActivity(new Intent(OrderDetailActivity.this, RefundShopActivity.class)
                                            .putExtra("goods", itemlist)
                                            .putExtra("orderNo", mOrderNo)
                                            .putExtra("address", mAddress)
                                            .putExtra("doType", 0)
                                            .putExtra("orderData", orderData));


                                }
                            });


                            break;
                        }
                        break;
                }
            }
        });
    }


    /**
     * One handler for the action bar back button, copy, pay, cancel, logistics, confirm, contact
     * and after-sale views; each case maps a bound view id to its action.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.copyOrderNo, R.id.yesPay, R.id.cancelOrder,
            R.id.lookLogistics, R.id.confirmReceipt, R.id.callPhone, R.id.afterSale
    })
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.copyOrderNo://复制
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the current mOrderNo, which is the response's orderId once getOrderDetail
                // has loaded.
                ClipData mClipData = ClipData.newPlainText("Label", mOrderNo);
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShort("复制成功");
                break;
            case R.id.yesPay://付款
                // The payment screen gets the order number, a false type flag, the amount from
                // orderCount1 and a flag telling it not to close the previous screen; orderCount1
                // exists only after getOrderDetail succeeded.
                Bundle bundle = new Bundle();

                bundle.putString("sn", mOrderNo);
                bundle.putBoolean("type", false);
                bundle.putDouble("amount", orderCount1.getPrice());
                bundle.putBoolean("isCloseLastActivity", false);
                startActivity(RechargeActivity.class, bundle);
                break;
            case R.id.cancelOrder://取消订单
                // Warning dialog type 1 leads to modifyOrderStatus with status 0, the value
                // getOrderDetail shows as cancelled.
                showWarningDialog(1);
                break;
            case R.id.confirmReceipt://确认收货
                // Type 2 leads to status 40, which getOrderDetail shows as received.
                showWarningDialog(2);
                break;
            case R.id.callPhone://联系电话
                // Opens the customer-service chat rather than the phone dialer.
                kefu();

                break;
            case R.id.lookLogistics://查看物流
                // With exactly one goods entry, its deliveryNo is copied into shipCode before the
                // single tracking screen opens; with zero entries nothing happens.
                if (orderCount1.getObjects().size() == 1) {
                    JSONObject object2 = (JSONObject) orderCount1.getObjects().get(0);
                    orderCount1.setShipCode(object2.getString("deliveryNo"));
                    startActivity(new Intent(OrderDetailActivity.this, LogisticsDetailsActivity.class)
                            .putExtra("order", orderCount1));
                } else if (orderCount1.getObjects().size() > 1) {
                    JSONObject object2 = (JSONObject) orderCount1.getObjects().get(0);
                    try {
                        // every entry is read; a malformed one falls back to the single logistics view
                        for (int i = 0; i < orderCount1.getObjects().size(); i++) {
                            JSONObject object3 = (JSONObject) orderCount1.getObjects().get(i);
                            // For example, if the first of two entries has no deliveryNo,
                            // getString returns null, equals throws NullPointerException, and the
                            // catch opens the single tracking screen instead of the list.
                            if (!object2.getString("deliveryNo").equals(object3.getString("deliveryNo"))) {
                            }
                        }
                        startActivity(new Intent(OrderDetailActivity.this, LogisticsDetailsListActivity.class)
                                .putExtra("order", orderCount1));
                    } catch (Exception e) {
                        startActivity(new Intent(OrderDetailActivity.this, LogisticsDetailsActivity.class)
                                .putExtra("order", orderCount1));

                    }
                }

                break;
            case R.id.afterSale:
                //查看售后
                int count = 0;
                for (int i = 0; i < mGoodsList.size(); i++) {
                    if (mGoodsList.get(i).getState() == 1) {
                        count++;
                    }
                }
                // Example: states 2,2 → count 0 → the order list opens on its after-sale tab (type
                // 1, position 4); states 1,2,1 → count 2 → the dialog opens.
                if (count == 0) {
                    startActivity(new Intent(this, NewMyOrderActivity.class).putExtra("type", 1)
                            .putExtra("position", 4));

                } else {
                    mOrderFullDialog.setCancelable(true);
                    mOrderFullDialog.setCanceledOnTouchOutside(true);
                    mOrderFullDialog.show();
                    ((OrderFullDialog) mOrderFullDialog).findViewById(R.id.returnM).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("测试列表", mGoodsList.size() + "");

                            // Type 1 is the refund-only choice; the whole mGoodsList is passed
                            // with each row's choose flag as it stands.
                            startActivity(new Intent(OrderDetailActivity.this, ApplyForRefundActivity.class)
                                    .putExtra("goods", mGoodsList)
                                    .putExtra("orderNo", mOrderNo)
                                    .putExtra("type", 1)
                                    .putExtra("address", mAddress)
                                    .putExtra("orderData", orderData));


                        }
                    });
                    ((OrderFullDialog) mOrderFullDialog).findViewById(R.id.returnMandS).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("测试列表", mGoodsList.size() + "");
                            // Type 2 is the money-and-goods return choice, with the same
                            // whole-list payload.
                            startActivity(new Intent(OrderDetailActivity.this, ApplyForRefundActivity.class)
                                    .putExtra("goods", mGoodsList)
                                    .putExtra("orderNo", mOrderNo)
                                    .putExtra("type", 2)
                                    .putExtra("address", mAddress)
                                    .putExtra("orderData", orderData));
                        }
                    });
                    ((OrderFullDialog) mOrderFullDialog).findViewById(R.id.returnMS).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("测试列表", mGoodsList.size() + "");

                            // Type 3 is the third option row; the extras match the other two apart
                            // from the type value.
                            startActivity(new Intent(OrderDetailActivity.this, ApplyForRefundActivity.class)
                                    .putExtra("goods", mGoodsList)
                                    .putExtra("orderNo", mOrderNo)
                                    .putExtra("address", mAddress)
                                    .putExtra("type", 3)
                                    .putExtra("orderData", orderData));
                        }
                    });
                }
                break;


        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
     * permission is needed; NEW_TASK lets the intent start from any context.
     */
    private void callPhone2(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void kefu() {

        // The chat intent is built by the help-desk IntentBuilder, which targets ChatActivity with
        // the given title and service account; the extra "type" 2 is read by ChatActivity.
        Intent intent = new IntentBuilder(this)
                .setTargetClass(ChatActivity.class)
                .setTitleName("客服")
                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build();
        intent.putExtra("type",2);
        startActivity(intent);
    }

    /**
     * Loads a store order by number; tag(this) lets requests be cancelled by this activity's tag.
     */
    private void getOrderInfo(String orderNo) {
        OkGo.<JSONObject>get(UrlUtil.getOrderInfoURL())
                .tag(this)
                .params("orderNo", orderNo)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        boolean show = false;
                        JSONObject body = response.body();
                        Logger.d(body);
                        // containsKey guards the unboxing of code, so a body without code takes
                        // the failure branch and shows its description.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            // The payload arrives as a string under "data" and is parsed again;
                            // body is reassigned, so the clear at the end empties the parsed data,
                            // not the response.
                            body = JSON.parseObject(body.getString("data"));
                            int orderstatus = body.getInteger("orderstatus");
                            // Statuses 0 and 1 show the bottom bar and make rows show their
                            // buttons; 2 only sets the label, and any other value leaves the state
                            // text and bar unchanged.
                            if (orderstatus == 0) {
                                mTvState.setText("已付款");
                                bottomLayout.setVisibility(View.VISIBLE);
                                show = true;
                            } else if (orderstatus == 1) {
                                mTvState.setText("待使用");
                                bottomLayout.setVisibility(View.VISIBLE);
                                show = true;
                            } else if (orderstatus == 2) {
                                mTvState.setText("已完成");
                            }
                            mTvName.setText(body.getString("addressUserName"));
                            mTvPhone.setText(body.getString("addressIphone"));
                            mTvAddress.setText(body.getString("addressInfo"));
                            // priceType 1 shows the integral total as spent with a minus sign; any
                            // other value shows it as earned with a plus.
                            if (body.getInteger("priceType") == 1) {
                                vouchers.setText("-" + body.getString("totalIntegral"));
                            } else {
                                vouchers.setText("+" + body.getString("totalIntegral"));
                            }
                            // An absent or empty msg falls back to the "no remark" text instead of
                            // printing null.
                            mTvRemark.setText(body.getString("msg") != null && !body.getString("msg").equals("") ?
                                    "订单备注:" + body.getString("msg") : "订单备注:无");
                            JSONArray goodsList = JSON.parseArray(body.getString("goodsList"));
                            // Each element is serialised back to text and bound to Goods1; rows
                            // are appended, so a reload must clear mGoodsList first, as
                            // modifyOrderStatus does.
                            for (Object o : goodsList) {
                                Goods1 mgoods1 = JSON.parseObject(o.toString(), Goods1.class);
                                mgoods1.setShow(show ? 1 : 0);
                                mGoodsList.add(mgoods1);
                            }

                            mOrderDetailAdapter.notifyDataSetChanged();

                            mTvPrice.setText(String.valueOf(body.getDouble("vipprice")));
                            mTvPostage.setText("￥" + body.getDouble("deliverMoney"));
                            // The count comes from the response array's size, which equals the
                            // list size only when mGoodsList was empty before this load.
                            goodsNumber.setText("共计" + goodsList.size() + "商品 合计 ");
                            mTvTotal.setText(String.format(MyApplication.getContext().getResources().getString(R.string.price_number), String.valueOf(body.getDouble("totalmoney"))));
                            mTvSn.setText(String.format(MyApplication.getContext().getResources().getString(R.string.order_sn), body.getString("orderno")));
                            // createtime is read as epoch milliseconds and formatted in the device
                            // time zone.
                            mTvTime.setText(String.format(MyApplication.getContext().getResources().getString(R.string.order_time), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(body.getLong("createtime")))));

                        } else {
                            ToastUtil.showShort(body.getString("description"));
                        }
                        body.clear();
                    }
                });
    }

    /**
     * Raw "data" JSON from the last getOrderDetail success, handed to every refund screen; stays
     * "" on the store path.
     */
    private String orderData = "";

    private void getOrderDetail(String orderId, boolean isUserId) {
        // isUserId picks both endpoint and parameter name: true sends the value as "id" to
        // getOrderInfoURL1, false sends it as "orderId" to getOrderInfoByOrderNo.
        OkGo.<JSONObject>get(isUserId ? UrlUtil.getOrderInfoURL1() : UrlUtil.getOrderInfoByOrderNo())
                .tag(this)
                .params(isUserId ? "id" : "orderId", orderId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        boolean show = false;//控制按钮的显示隐藏
                        JSONObject body = response.body();
                        Logger.d(body);
                        Log.e("测试e", body.toString());
                        // Unlike getOrderInfo there is no containsKey check here, so the code
                        // field is unboxed directly.
                        if (body.getInteger("code") == 200) {
                            body = JSON.parseObject(body.getString("data"));
                            orderData = body.toString();
                            String status = "";
                            ordorstatus = Integer.valueOf(body.getInteger("orderStatus"));
                            // The server id replaces whatever came from the intent, so cancel and
                            // confirm work even when the order was opened by number.
                            mOrderId = body.getInteger("id");
                            // The pay bar is hidden first so that only status 10 shows it,
                            // including on a reload after a status change.
                            bottomLayout2.setVisibility(View.GONE);
                            // Visibility is set per status: 20 offers only the refund row, 30 adds
                            // the second row plus logistics and confirm, 40 offers all three rows.
                            // Statuses 50 and 100 leave the dialog rows and the logistics and
                            // confirm buttons as they were, and 50 also leaves the bottom bar as
                            // it was.
                            switch (body.getInteger("orderStatus")) {
                                case 0:
                                    status = "已取消";
                                    bottomLayout.setVisibility(View.GONE);
                                    show = false;
                                    lookLogistics.setVisibility(View.GONE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    break;
                                case 10:
                                    status = "待付款";
                                    bottomLayout.setVisibility(View.GONE);
                                    show = false;
                                    lookLogistics.setVisibility(View.GONE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    bottomLayout2.setVisibility(View.VISIBLE);
                                    break;
                                case 20:
                                    status = "待发货";
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    lookLogistics.setVisibility(View.GONE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    returnM.setVisibility(View.VISIBLE);
                                    returnMandS.setVisibility(View.GONE);
                                    returnMS.setVisibility(View.GONE);
                                    show = true;
                                    break;
                                case 30:
                                    status = "待收货";
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    lookLogistics.setVisibility(View.VISIBLE);
                                    confirmReceipt.setVisibility(View.VISIBLE);
                                    returnM.setVisibility(View.VISIBLE);
                                    returnMandS.setVisibility(View.VISIBLE);
                                    returnMS.setVisibility(View.GONE);
                                    show = true;
                                    break;
                                case 40:
                                    status = "已收货";
                                    bottomLayout.setVisibility(View.VISIBLE);
                                    returnM.setVisibility(View.VISIBLE);
                                    returnMandS.setVisibility(View.VISIBLE);
                                    returnMS.setVisibility(View.VISIBLE);
                                    lookLogistics.setVisibility(View.GONE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    show = true;
                                    break;
                                case 50:
                                    status = "已完成";
                                    break;
                                case 100:
                                    status = "已删除";
                                    bottomLayout.setVisibility(View.GONE);
                                    break;
                                default:
                                    bottomLayout.setVisibility(View.GONE);
                                    show = false;
                                    lookLogistics.setVisibility(View.GONE);
                                    confirmReceipt.setVisibility(View.GONE);
                                    break;
                            }
                            mTvState.setText(status);
                            mTvName.setText(body.getString("addressName"));
                            mTvPhone.setText(body.getString("addressIphone"));
                            mTvAddress.setText(body.getString("deliveryaddress"));
                            mAddress = new Address();
                            mAddress.setAreaInfo(body.getString("deliveryaddress"));
                            mAddress.setMobile(body.getString("addressIphone"));
                            mAddress.setTrueName(body.getString("addressName"));
                            try {
                                // The coupon row shows unless userCouponId is missing or "0"; any
                                // exception from these two lines, such as a missing couponMoney,
                                // is swallowed and leaves the coupon views unchanged.
                                couponMoneyLy.setVisibility(body.getString("userCouponId") == null || body.getString("userCouponId").equals("0") ? View.GONE : View.VISIBLE);
                                couponMoney.setText("-￥ " + StringUtil.doubleFormat(body.getDouble("couponMoney")));
                            } catch (Exception ex) {

                            }


                            if (body.getInteger("priceType") == 1) {
                                vouchers.setText("-" + body.getString("totalIntegral"));
                            } else {
                                vouchers.setText("+" + body.getString("totalIntegral"));
                            }
                            // Service fee text depends only on priceType: 2 shows 0.00 and every
                            // other value shows 0.10.
                            if (body.getInteger("priceType") == 2) {
                                serverMoney.setText("0.00");
                            } else {
                                serverMoney.setText("0.10");

                            }

                            mTvRemark.setText(body.getString("msg") != null && !body.getString("msg").equals("") ?
                                    "订单备注:" + body.getString("msg") : "订单备注:无");
                            JSONArray goods = JSON.parseArray(body.getString("goodsList"));
                            for (Object o : goods) {
                                Goods1 mgoods1 = JSON.parseObject(o.toString(), Goods1.class);
                                mgoods1.setShow(show ? 1 : 0);
                                mGoodsList.add(mgoods1);
                            }
                            // goodsList is parsed a second time, so orderCount1 holds its own
                            // array and is unaffected by goods.clear() below. It receives mOrderNo
                            // as it stands before the assignment further down, then setOrderId
                            // stores the response's orderId.
                            orderCount1 = new OrderCount(JSON.parseArray(body.getString("goodsList")),
                                    goods.size(), body.getDouble("totalprice").doubleValue(), body.getInteger("id").intValue(), mOrderNo, "", "", body.getString("shipcode"), "");
                            orderCount1.setOrderId(body.getString("orderId"));

                            mOrderDetailAdapter.notifyDataSetChanged();

                            mTvPrice.setText(String.valueOf(body.getDouble("goodsAmount")));
                            mTvPostage.setText("￥" + body.getDouble("shipPrice"));
                            // Counted after appending, so this equals the response count only when
                            // the list was cleared before the load.
                            goodsNumber.setText("共计" + mGoodsList.size() + "商品 合计 ");
                            mTvTotal.setText(String.format("¥ %1$s", body.getDouble("totalprice")));
                            mTvSn.setText(String.format("订单编号 : %1$s", body.getString("orderId")));
                            // From here on copy, pay and the refund extras use the server's
                            // orderId as the order number.
                            mOrderNo = body.getString("orderId");
                            // addtime is read as epoch milliseconds and formatted in the device
                            // time zone.
                            mTvTime.setText(String.format("订单时间 : %1$s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(body.getLong("addtime")))));
                            // Clears only the local parse, since every row was already copied into
                            // mGoodsList as a Goods1.
                            goods.clear();
                        } else {
                            // Detail failures carry their text under "message", whereas the store
                            // and status endpoints use "description".
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    /**
     * type is captured by the listener; 1 cancels (status 0), and any other value confirms receipt
     * (status 40). The left button only closes the dialog.
     */
    private void showWarningDialog(int type) {
        WarningDialog warningDialog = new WarningDialog(this, type);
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
                    modifyOrderStatus(mOrderId + "", 0);
                } else {
                    modifyOrderStatus(mOrderId + "", 40);
                }
            }
        });
    }

    /**
     * Defaults to true, so a launch with only orderId loads by id; the order-number path reads it
     * from the intent, defaulting to true as well.
     */
    private boolean isUserId = true;
    private int ordorstatus;
    /**
     * Built by getOrderDetail and read by pay and logistics; it stays null on the store path.
     */
    private OrderCount orderCount1;

    /**
     * Sends the new status as GET parameters; the screen is refreshed only after the server
     * answers with code 200.
     */
    private void modifyOrderStatus(String orderId, int orderStatus) {
        GetRequest<JSONObject> request = OkGo.<JSONObject>get(UrlUtil.getModifyOrderStatusURL())
                .tag(this)
                .params("id", orderId)
                .params("orderStatus", orderStatus);
        request.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                if (body.getInteger("code") == 200) {
                    if (mIsStroe) {
                        // The list is cleared first because getOrderInfo appends rows.
                        mGoodsList.clear();
                        getOrderInfo(mOrderNo);
                    } else {
                        mGoodsList.clear();
                        // The reload reuses the launch choice, and mOrderId and mOrderNo now hold
                        // the server values saved by the previous getOrderDetail.
                        getOrderDetail(isUserId ? mOrderId + "" : mOrderNo, isUserId);
                    }

                } else {
                    // On failure the list and views are left as they were, and only the server's
                    // description is shown.
                    ToastUtil.showShort(body.getString("description"));
                }
                body.clear();
            }
        });

    }
}
