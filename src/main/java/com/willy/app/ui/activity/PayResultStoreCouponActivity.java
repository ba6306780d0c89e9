/*
 * Shows the outcome of a store coupon payment from the intent's "payType" and "sn" extras, and
 * gives the two buttons different actions by outcome. On success they open the coupon list or post
 * event 1319721. On failure they post that event or reopen RechargeCouponActivity with the same
 * order number, amount and sendIntegral.
 */
package com.willy.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.util.EventBusUtil;

/**
 * 支付结果 of a store coupon bought in RechargeCouponActivity. payType 0 is a success (查看优惠券,
 * 返回首页), 1 a failure (返回首页, 重新支付 with the same order number and "Amount").
 */
public class PayResultStoreCouponActivity extends BaseActivity implements View.OnClickListener {

    private ImageView yesOrNoShow;
    private TextView yesOrNoShowTv;
    private TextView lookOrder;
    private TextView newOrderPay;
    /**
     * Kept so onClick can choose the button actions without rereading the intent.
     */
    private int mPayType;

    @Override
    protected int initView() {
        return R.layout.activity_payresult_store_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("支付结果");
        yesOrNoShow = findViewById(R.id.yesOrNoShow);
        yesOrNoShowTv = findViewById(R.id.yesOrNoShowTv);
        lookOrder = findViewById(R.id.lookOrder);
        newOrderPay = findViewById(R.id.newOrderPay);

        // A missing extra defaults to 1, so any value other than 0 is shown as a failure.
        mPayType = getIntent().getIntExtra("payType", 1);
        if (mPayType == 0) {
            yesOrNoShow.setImageResource(R.drawable.pay_succeed);
            yesOrNoShowTv.setText("您的订单(" + getIntent().getStringExtra("sn") + ")支付成功");
            yesOrNoShowTv.setTextColor(Color.parseColor("#51b63c"));
            lookOrder.setText("查看优惠券");
            newOrderPay.setText("返回首页");
        } else {
            yesOrNoShow.setImageResource(R.drawable.pay_defeated);
            yesOrNoShowTv.setText("您的订单(" + getIntent().getStringExtra("sn") + ")支付失败");
            yesOrNoShowTv.setTextColor(Color.RED);
            lookOrder.setText("返回首页");
            newOrderPay.setText("重新支付");
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        lookOrder.setOnClickListener(this);
        newOrderPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.lookOrder:
                if (mPayType == 0) {
                    startActivity(MyStoreCouponActivity.class);
                } else {
                    // 返回首页 in either outcome posts a MessageEvent with code 1319721 and then
                    // closes this screen.
                    EventBusUtil.post(new MessageEvent(1319721));
                }
                finish();
                break;
            case R.id.newOrderPay:
                if (mPayType == 0) {
                    EventBusUtil.post(new MessageEvent(1319721));
                } else {
                    // 重新支付 reuses the failed order's sn rather than starting a new order.
                    Bundle bundle = new Bundle();
                    bundle.putString("sn", getIntent().getStringExtra("sn"));
                    // The amount is read under the key "Amount" and passed on as "amount"; a
                    // missing amount becomes 0.
                    bundle.putDouble("amount", getIntent().getDoubleExtra("Amount", 0));
                    bundle.putString("sendIntegral", getIntent().getStringExtra("sendIntegral"));
                    startActivity(RechargeCouponActivity.class, bundle);
                }
                // Every button path ends by finishing, so this result screen does not stay under
                // the next one.
                finish();
                break;
        }
    }
}
