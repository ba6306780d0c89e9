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
import com.lzy.okgo.request.PostRequest;
import com.willy.app.R;
import com.willy.app.adapter.ApplyForReturnAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Goods1;
import com.willy.app.entity.OrderCount;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.applyreturn.RefundActivity;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * One return (退换货) of a mall order, opened with the extra "returnId" from OrderDetailActivity and
 * from a push. Shows its state, goods, amounts and the return address; while it waits for review it
 * can be amended (RefundActivity in edit mode) or cancelled, once approved the goods are shipped back
 * (ReturnLogisticsActivity), and an exchanged item that came back is confirmed here.
 */
public class ReturnOrderDetailActivity extends BaseActivity {

    /** Review pending, approved (ship back), shipped back, exchange sent back, done, revoked, refused. */
    private static final String[] STATES = {"待审核", "审核通过，请寄回商品", "商品已寄回，等待商家处理",
            "商家已发货，请确认收货", "已完成", "已撤销", "审核未通过"};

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
    @BindView(R.id.amendmentApplication)
    TextView amendmentApplication;
    @BindView(R.id.cancellAtion)
    TextView cancellAtion;
    @BindView(R.id.callPayer)
    TextView callPayer;
    @BindView(R.id.resonText)
    TextView resonText;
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
    @BindView(R.id.viewLogistics)
    TextView viewLogistics;
    @BindView(R.id.returnConfirmReceipt)
    TextView returnConfirmReceipt;

    private String mReturnId;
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
        mReturnId = getIntent().getStringExtra("returnId");
        goodsList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getReturnInfo();
    }

    @Override
    protected void initEvent() {
    }

    private void getReturnInfo() {
        ((PostRequest) ((PostRequest) OkGo.post(UrlUtil.getOrderReturnInfoByReturnId()).tag(this))
                .params("returnId", mReturnId, new boolean[0]))
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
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
        returnStatus.setText(state >= 0 && state < STATES.length ? STATES[state] : "");
        applyReturnTime.setText(data.getString("applyReturnTime"));
        resonText.setText(data.getString("speechbundleId"));
        applyReturnRemark.setText(data.getString("applyReturnRemark"));
        applyReturnRemark2.setText(data.getString("refuseRemark"));
        applyReturnMoney.setText("￥" + data.getString("applyReturnMoney"));
        applyReturnIntegral.setText(data.getString("applyReturnIntegral"));
        applyReturnFreight.setText("￥" + data.getString("applyReturnFreight"));
        applyReturnMoneyLy.setVisibility(data.getDoubleValue("applyReturnMoney") > 0 ? View.VISIBLE : View.GONE);
        applyReturnIntegralLy.setVisibility(data.getIntValue("applyReturnIntegral") > 0 ? View.VISIBLE : View.GONE);
        applyReturnFreightLy.setVisibility(data.getDoubleValue("applyReturnFreight") > 0 ? View.VISIBLE : View.GONE);
        ArrayList<Goods1> goods = new ArrayList<>(JSON.parseArray(data.getString("goods"), Goods1.class));
        shoppingGoodsCartlistSize.setText("共" + goods.size() + "件商品");
        goodsList.setAdapter(new ApplyForReturnAdapter(R.layout.item_applyforreturn2, goods, this));
        consignee.setText(data.getString("trueName"));
        consigneePhone.setText(data.getString("mobile"));
        consigneeAdderss.setText(data.getString("areaInfo"));
        rlAddress.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        logisticsTv.setText(data.getString("shipCode"));
        amendmentApplication.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        cancellAtion.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        logisticsLy.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        viewLogistics.setVisibility(state >= 2 && data.getString("shipCode") != null ? View.VISIBLE : View.GONE);
        returnConfirmReceipt.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.amendmentApplication, R.id.cancellAtion, R.id.callPayer, R.id.logisticsLy,
            R.id.viewLogistics, R.id.returnConfirmReceipt, R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.amendmentApplication:
                // RefundActivity's edit mode reads the goods as a JSON string and the saved return.
                startActivity(new Intent(this, RefundActivity.class)
                        .putExtra("doType", 1)
                        .putExtra("orderNo", mReturn.getString("orderNo"))
                        .putExtra("goods", mReturn.getString("goods"))
                        .putExtra("mrderReturnInfo", mReturn.toJSONString()));
                break;
            case R.id.cancellAtion:
                post(UrlUtil.revokeOrderReturnInfoById(), "撤销成功");
                break;
            case R.id.returnConfirmReceipt:
                post(UrlUtil.orderReturnRecipient(), "已确认收货");
                break;
            case R.id.callPayer:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mReturn.getString("storePhone"))));
                break;
            case R.id.logisticsLy:
                startActivity(new Intent(this, ReturnLogisticsActivity.class).putExtra("returnId", mReturnId));
                break;
            case R.id.viewLogistics:
                // LogisticsActivity reads the parcel as an OrderCount (order id and ship code).
                OrderCount parcel = new OrderCount();
                parcel.setOrderId(mReturn.getString("orderNo"));
                parcel.setShipCode(mReturn.getString("shipCode"));
                startActivity(new Intent(this, LogisticsActivity.class).putExtra("order", parcel));
                break;
        }
    }

    private void post(String url, final String done) {
        ((PostRequest) ((PostRequest) OkGo.post(url).tag(this)).params("returnId", mReturnId, new boolean[0]))
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        ToastUtil.showShort(response.body().getInteger("code") == 200 ? done
                                : response.body().getString("message"));
                        getReturnInfo();
                    }
                });
    }
}
