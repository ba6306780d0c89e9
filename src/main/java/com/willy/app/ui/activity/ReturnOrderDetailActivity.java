/*
 * Loads one return by the id in its intent and renders it, fetching again on every onResume so
 * changes made in the edit form or the logistics screen show when the user comes back.
 * getReturnInfo posts the id, keeps the returned data object in mReturn and hands it to show. show
 * fills the text fields and turns each section and button on or off from returnStatus and
 * returnType. clickView opens the edit form, the dialer or a logistics screen from mReturn, or
 * sends a cancel or confirm-receipt request through post, which reloads the return whatever the
 * server answers.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.adapter.ApplyForReturnAdapter;
import com.willy.app.adapter.ShowImagesAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Goods1;
import com.willy.app.entity.OrderCount;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.applyreturn.RefundActivity;
import com.willy.app.ui.applyreturn.RefundMoneyActivity;
import com.willy.app.ui.applyreturn.RefundShopActivity;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * One return (退换货) of a mall order, opened with the extra "returnId" from OrderDetailActivity and
 * from a push. Shows its state, goods, amounts and the return address; while it waits for review it
 * can be amended (the form of its returnType in edit mode) or cancelled, once approved the goods are
 * shipped back (ReturnLogisticsActivity), and the goods of an exchange under way are confirmed here.
 */
public class ReturnOrderDetailActivity extends BaseActivity {

    /** returnStatus 1 to 7 as ReturnPaymentOrderAdapter names them; 3 and 4 by returnType 1 to 3. */
    private static final String[] STATES = {"", "已申请", "审核通过", "", "", "审核未通过", "退货失败", "已撤销"};
    /**
     * Index 0 is a placeholder, so returnType 1 to 3 index the array directly; with status 3 and
     * type 3 the header reads 换货中.
     */
    private static final String[] UNDER_WAY = {"", "退款中", "退货中", "换货中"};
    /**
     * Same indexing as UNDER_WAY, used for status 4; with status 4 and type 1 the header reads
     * 退款成功.
     */
    private static final String[] DONE = {"", "退款成功", "退货成功", "换货成功"};
    /** The form that edits a return, by returnType. */
    private static final Class<?>[] FORMS = {null, RefundActivity.class, RefundMoneyActivity.class,
            RefundShopActivity.class};

    @BindView(R.id.returnStatus)
    TextView returnStatus;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.applyReturnTime)
    TextView applyReturnTime;
    @BindView(R.id.shoppingGoodsCartlistSize)
    TextView shoppingGoodsCartlistSize;
    @BindView(R.id.applyReturnMoney)
    TextView applyReturnMoney;
    @BindView(R.id.applyReturnIntegral)
    TextView applyReturnIntegral;
    @BindView(R.id.applyReturnFreight)
    TextView applyReturnFreight;
    @BindView(R.id.applyReturnRemark)
    TextView applyReturnRemark;
    @BindView(R.id.applyReturnRemark2)
    TextView applyReturnRemark2;
    @BindView(R.id.applyReturnImages)
    RecyclerView applyReturnImages;
    @BindView(R.id.goodsList)
    RecyclerView goodsList;
    @BindView(R.id.rlAddress)
    LinearLayout rlAddress;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.consigneePhone)
    TextView consigneePhone;
    @BindView(R.id.consigneeAdderss)
    TextView consigneeAdderss;
    /**
     * Edit button, shown only while returnStatus is 1 (已申请).
     */
    @BindView(R.id.amendmentApplication)
    TextView amendmentApplication;
    /**
     * Cancel button, shown under the same condition as amendmentApplication.
     */
    @BindView(R.id.cancellAtion)
    TextView cancellAtion;
    @BindView(R.id.callPayer)
    TextView callPayer;
    @BindView(R.id.resonText)
    TextView resonText;
    /**
     * Row that opens ReturnLogisticsActivity with mReturnId; it is visible only in status 2.
     */
    @BindView(R.id.logisticsLy)
    LinearLayout logisticsLy;
    @BindView(R.id.logisticsTv)
    TextView logisticsTv;
    @BindView(R.id.applyReturnMoneyLy)
    LinearLayout applyReturnMoneyLy;
    @BindView(R.id.applyReturnIntegralLy)
    LinearLayout applyReturnIntegralLy;
    @BindView(R.id.applyReturnFreightLy)
    LinearLayout applyReturnFreightLy;
    /**
     * Visible whenever the return carries a shipCode, whatever its status; it opens
     * LogisticsActivity for that code.
     */
    @BindView(R.id.viewLogistics)
    TextView viewLogistics;
    /**
     * Confirm-receipt button, shown only for an exchange (type 3) in status 3.
     */
    @BindView(R.id.returnConfirmReceipt)
    TextView returnConfirmReceipt;

    /**
     * Read once from the "returnId" extra; it is sent with every request and passed on to
     * ReturnLogisticsActivity.
     */
    private String mReturnId;
    /**
     * Last data object loaded. It stays null until the first successful fetch, so the click cases
     * that read it do nothing while it is null.
     */
    private JSONObject mReturn;

    @Override
    protected int initView() {
        return R.layout.activity_return_order_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("退换货详情");
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Read here once; each reload in onResume reuses it.
        mReturnId = getIntent().getStringExtra("returnId");
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        // Proof images scroll sideways in a single row.
        applyReturnImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the screen each time it returns to the
        // front, for example after an amendment in the edit form.
        getReturnInfo();
    }

    @Override
    protected void initEvent() {
    }

    private void getReturnInfo() {
        OkGo.<JSONObject>post(UrlUtil.getOrderReturnInfoByReturnId()).tag(this)
                .params("returnId", mReturnId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        // Any code other than 200 shows the server's message and leaves the
                        // previous mReturn and the views as they were.
                        if (response.body().getInteger("code") != 200) {
                            ToastUtil.showShort(response.body().getString("message"));
                            return;
                        }
                        mReturn = response.body().getJSONObject("data");
                        show(mReturn);
                    }
                });
    }

    private void show(JSONObject data) {
        int state = data.getIntValue("returnStatus");
        int type = data.getIntValue("returnType");
        // Statuses 3 and 4 take their label from returnType, all others from STATES; for example
        // status 3 with type 2 gives 退货中, and status 5 gives 审核未通过.
        returnStatus.setText(state == 3 ? UNDER_WAY[type] : state == 4 ? DONE[type] : STATES[state]);
        // applyReturnTime is read as epoch milliseconds; a missing value reads as 0.
        applyReturnTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(data.getLongValue("applyReturnTime"))));
        resonText.setText(data.getString("speechbundleId"));
        applyReturnRemark.setText(data.getString("applyReturnRemark"));
        applyReturnRemark2.setText(data.getString("userAuditRemark"));
        applyReturnMoney.setText("￥" + data.getString("applyReturnMoney"));
        applyReturnIntegral.setText(data.getString("applyReturnIntegral"));
        applyReturnFreight.setText("￥" + data.getString("applyReturnFreight"));
        // Each amount row is hidden unless its value is above zero, so a return with no points
        // hides the points row; missing values read as 0.
        applyReturnMoneyLy.setVisibility(data.getDoubleValue("applyReturnMoney") > 0 ? View.VISIBLE : View.GONE);
        applyReturnIntegralLy.setVisibility(data.getIntValue("applyReturnIntegral") > 0 ? View.VISIBLE : View.GONE);
        applyReturnFreightLy.setVisibility(data.getDoubleValue("applyReturnFreight") > 0 ? View.VISIBLE : View.GONE);
        // goods arrives as a JSON array string and is parsed into Goods1 items; the count shown is
        // the number of entries, not a sum of quantities.
        ArrayList<Goods1> goods = new ArrayList<>(JSON.parseArray(data.getString("goods"), Goods1.class));
        shoppingGoodsCartlistSize.setText("共" + goods.size() + "件商品");
        goodsList.setAdapter(new ApplyForReturnAdapter(R.layout.item_applyforreturn2, goods, this));
        // applyReturnImages holds the stored names, each followed by a comma.
        String names = data.getString("applyReturnImages");
        ArrayList<String> images = new ArrayList<>();
        // Splitting on commas and dropping blank pieces means a trailing comma adds no empty
        // entry: "a.jpg,b.jpg," gives two names, and a null field gives none.
        for (String name : names == null ? new String[0] : names.split(",")) {
            if (!name.trim().isEmpty()) images.add(name);
        }
        applyReturnImages.setAdapter(new ShowImagesAdapter(R.layout.item_show_image, images, this));
        consignee.setText(data.getString("trueName"));
        consigneePhone.setText(data.getString("mobile"));
        consigneeAdderss.setText(data.getString("areaInfo"));
        // The return address is shown only in status 2 (审核通过).
        rlAddress.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        logisticsTv.setText(data.getString("shipCode"));
        amendmentApplication.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        cancellAtion.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        logisticsLy.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        // Depends only on shipCode being non-null, not on the status.
        viewLogistics.setVisibility(data.getString("shipCode") != null ? View.VISIBLE : View.GONE);
        returnConfirmReceipt.setVisibility(state == 3 && type == 3 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.amendmentApplication, R.id.cancellAtion, R.id.callPayer, R.id.logisticsLy,
            R.id.viewLogistics, R.id.returnConfirmReceipt, R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.amendmentApplication:
                // FORMS is indexed by returnType, so type 2 opens RefundMoneyActivity; a tap
                // before the first fetch does nothing.
                if (mReturn == null) break;
                // The forms' edit mode reads the goods as a JSON string and the saved return.
                startActivity(new Intent(this, FORMS[mReturn.getIntValue("returnType")])
                        .putExtra("doType", 1)
                        .putExtra("orderNo", mReturn.getString("orderNo"))
                        .putExtra("goods", mReturn.getString("goods"))
                        .putExtra("mrderReturnInfo", mReturn.toJSONString()));
                break;
            case R.id.cancellAtion:
                // Cancel and confirm-receipt both go through post, which reloads the return
                // afterwards so the buttons follow the new status.
                post(UrlUtil.revokeOrderReturnInfoById(), "撤销成功");
                break;
            case R.id.returnConfirmReceipt:
                post(UrlUtil.orderReturnRecipient(), "已确认收货");
                break;
            case R.id.callPayer:
                if (mReturn == null) break;
                // ACTION_DIAL only opens the dialer with storePhone filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mReturn.getString("storePhone"))));
                break;
            case R.id.logisticsLy:
                // Passes only mReturnId, so this works even before mReturn has loaded.
                startActivity(new Intent(this, ReturnLogisticsActivity.class).putExtra("returnId", mReturnId));
                break;
            case R.id.viewLogistics:
                if (mReturn == null) break;
                // LogisticsActivity reads the parcel as an OrderCount (order id and ship code).
                OrderCount parcel = new OrderCount();
                parcel.setOrderId(mReturn.getString("orderNo"));
                parcel.setShipCode(mReturn.getString("shipCode"));
                startActivity(new Intent(this, LogisticsActivity.class).putExtra("order", parcel));
                break;
        }
    }

    /**
     * Posts returnId to url, then toasts done on code 200 or the server's message otherwise.
     */
    private void post(String url, final String done) {
        OkGo.<JSONObject>post(url).tag(this).params("returnId", mReturnId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        ToastUtil.showShort(response.body().getInteger("code") == 200 ? done
                                : response.body().getString("message"));
                        // Reloading in both cases keeps the view in step with whatever state the
                        // server now holds.
                        getReturnInfo();
                    }
                });
    }
}
