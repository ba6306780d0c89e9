/*
 * The recharge button handler checks the card number first and then the password before calling
 * cardRecharge, whose callback updates both the stored balance and the label from the server's
 * reply.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

/**
 * 充值卡充值: tops up 潮币 with a recharge card's number and password (rechargeType 1 of the
 * recharge request). The reply is the user's new 潮币 total, shown and stored as "i".
 */
public class CouponRechargeActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_couponrecharge_cardId)
    TextView mTvCardId;
    @BindView(R.id.tv_couponrecharge_password)
    TextView mTvPassword;
    @BindView(R.id.tv_couponrecharge_number)
    TextView mTvNumber;

    private String mUserId;

    @Override
    protected int initView() {
        return R.layout.activity_coupon_recharge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("充值卡充值");
        // The user id stored under "ui" is sent with the recharge request.
        mUserId = PreferencesUtil.getString("ui", true);
        // The balance is read from the stored "i" value when the screen opens and refreshed only
        // by a successful recharge.
        mTvNumber.setText("我的潮币：" + PreferencesUtil.getString("i", true));
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_couponrecharge_recharge})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_couponrecharge_recharge:
                // Inputs are not trimmed, so text made only of spaces passes the empty checks.
                String cardId = mTvCardId.getText().toString();
                String password = mTvPassword.getText().toString();
                // With both fields empty, only the card-number prompt is shown.
                if (cardId.isEmpty()) {
                    ToastUtil.showShort("请输入卡号");
                    return;
                }
                if (password.isEmpty()) {
                    ToastUtil.showShort("请输入卡密");
                    return;
                }
                cardRecharge(mUserId, cardId, password);
                break;
        }
    }

    private void cardRecharge(String userId, String cardId, String password) {
        OkGo.<JSONObject>get(UrlUtil.getRechargeURL())
                .tag(this)
                .params("userId", userId)
                .params("rechargeType", 1)
                .params("cardNo", cardId)
                .params("cardPassword", password)
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        // Checking containsKey first means a reply without a code falls through to
                        // the message toast instead of unboxing null.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            String integral = object.getString("data");
                            // The new total is stored before it is displayed, so the next read of
                            // "i", such as initData on reopening, shows it.
                            PreferencesUtil.putString("i", integral, true);
                            mTvNumber.setText("我的潮币：" + integral);
                            // The fields are cleared only on success; after a failure the entries
                            // remain for correction and retry.
                            mTvCardId.setText("");
                            mTvPassword.setText("");
                            ToastUtil.showShort("充值成功！");
                        } else {
                            ToastUtil.showShort(object.getString("message"));
                        }
                        object.clear();
                    }
                });
    }
}
