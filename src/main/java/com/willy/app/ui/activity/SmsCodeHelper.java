/*
 * Requests an SMS code for a mobile number and drives the resend countdown on the get-code button.
 * getUserMobileSms sends the request and, on code 200, calls startTimer. startTimer runs a
 * 60-second TimeCount that disables the button and shows the seconds left. mFinish, shared with
 * TimeCount, is false only while a countdown runs, so cancel stops a timer only while one is
 * running.
 */
package com.willy.app.ui.activity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.entity.PhoneCode;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.RSAUtils;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.utils.Base64;

/**
 * 验证码按钮的倒计时与获取验证码请求，ForgetActivity、LoginActivity、ModifyWordToPayActivity 共用。
 */
public class SmsCodeHelper {

    private final Activity mActivity;
    private final TextView mTvGetCode;
    private TimeCount mTimeCount;
    //是否倒计时完成
    private boolean mFinish = true;

    public SmsCodeHelper(Activity activity, TextView tvGetCode) {
        mActivity = activity;
        mTvGetCode = tvGetCode;
    }

    /**
     * 获取验证码，data 为 RSA 加密的 PhoneCode
     */
    public void getUserMobileSms(String mobile, String codeType) {
        // The PhoneCode for mobile and codeType is serialized to JSON, encrypted with the key
        // string below, and sent Base64-encoded as data.
        String string = JSON.toJSONString(new PhoneCode(mobile, codeType));
        byte[] bytes = null;
        try {
            bytes = RSAUtils.encryptByPublicKey(string.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.getIphoneToCodeURL1())
                .tag(mActivity)
                .params("data", Base64.encode(bytes))
                .params("type", "android")
                .execute(new JsonObjectCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        // Only code 200 starts the countdown; otherwise the server's message is
                        // shown and the button stays usable.
                        if (body.getInteger("code") == 200) {
                            ToastUtil.showShort("验证码已发送！");
                            startTimer();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    /**
     * 验证码已发送：60 秒倒计时
     */
    public void startTimer() {
        // 60000 ms ticking every 1000 ms; each call creates a new timer.
        mTimeCount = new TimeCount(60000, 1000);
        mTimeCount.start();
    }

    /**
     * 页面关闭时停止未走完的倒计时
     */
    public void cancel() {
        // mFinish guards against cancelling when no timer has started, since mTimeCount is still
        // null then, or when the timer has already ended.
        if (!mFinish) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Set on construction, so the flag turns false before start is called.
            mFinish = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays disabled and selected for the whole countdown; with 42,500 ms left,
            // integer division shows 重发42s.
            mTvGetCode.setClickable(false);
            mTvGetCode.setSelected(true);
            mTvGetCode.setText("重发" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            mTvGetCode.setText(mActivity.getResources().getString(R.string.recapture));
            mTvGetCode.setSelected(false);
            mTvGetCode.setClickable(true);
            // Marks the countdown as over, so a later cancel does nothing.
            mFinish = true;
        }
    }
}
