/*
 * Lets a user rebind the account to a new phone number: first request an SMS code for the typed
 * number, then submit the number and code together. clickView validates the input through
 * CheckStringUtil before either network call is made. The code request sends an RSA-encrypted,
 * Base64-encoded JSON payload; on success it starts a 60-second countdown that locks the resend
 * button. A successful rebind posts a MessageEvent, opens SuccessActivity and closes this screen.
 * The activity and its inner TimeCount share the countdown state, and onDestroy releases it if a
 * countdown is still running.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.alipay.Base64;
import com.willy.app.base.BaseActivity;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.PhoneCode;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.CheckStringUtil;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.RSAUtils;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 *     desc   : 换绑手机界面
 * </pre>
 */
@BindEventBus
public class BindingPhoneActivity extends BaseActivity {


    @BindView(R.id.et_binging_code)
    EditText mEtCode;

    @BindView(R.id.et_binging_mobile)
    EditText mEtMobile;

    @BindView(R.id.tv_binging_getCode)
    TextView mTvGetCode;

    @BindView(R.id.tv_activitity_actionbar_title)
    TextView mTvTitle;

    /**
     * The current countdown. It is cancelled before being replaced, so two timers never drive the
     * button at once.
     */
    private TimeCount mTimeCount;

    //是否倒计时完成
    private boolean mFinish = true;

    /**
     * Reused label buffer. The TimeCount constructor creates it and onFinish sets it to null, so
     * it exists only while a countdown runs.
     */
    private StringBuffer mBuffer;

    private String mUserId;

    @Override
    protected int initView() {
        return R.layout.activity_binding;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("手机号换绑");
        // Whatever this returns is sent unchanged as the id parameter of the rebind request.
        mUserId = PreferencesUtil.getString("ui",true);
        //透明状态栏,且标题栏整体下移
        StatusBarCompat.translucentStatusBar(BindingPhoneActivity.this, false);
        //设置状态栏字体颜色以及背景色
        StatusBarUtil.setImmersiveStatusBar(BindingPhoneActivity.this,true);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left,R.id.tv_binging_getCode,R.id.tv_binging_binding})
    @Nullable
    public void clickView(View view){
        switch (view.getId()){
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            /**
             * 换绑手机
             */
            case R.id.tv_binging_binding:
                String mobile = mEtMobile.getText().toString();
                String code = mEtCode.getText().toString();
                // The first argument picks the check: 1 for the number, 2 for the code. Because &&
                // short-circuits, the code is checked only if the number passes.
                if(CheckStringUtil.checkBinding(1,mobile)
                        && CheckStringUtil.checkBinding(2,code)){
                    bingdingMobile(mUserId,mobile,code);
                }
                break;
            /**
             * 获取手机验证码
             */
            case R.id.tv_binging_getCode:
                String phone = mEtMobile.getText().toString();
                if(CheckStringUtil.checkBinding(1,phone)){
                    // The second argument becomes the code type inside the encrypted payload.
                    getUserMobileSms(phone,"3");
                }

                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event){
    }

    /**
     * 换绑手机
     */
    private void bingdingMobile(String id,String mobile,String code){
        // Tagging the request with this activity lets OkGo find or cancel it by tag.
        OkGo.<com.alibaba.fastjson.JSONObject>get(UrlUtil.getModifyPhoneNumberURL())
                .tag(this)
                .params("id",id)
                .params("mobile",mobile)
                .params("code",code)
                .execute(new JsonObjectCallback(BindingPhoneActivity.this) {
                    @Override
                    public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                        com.alibaba.fastjson.JSONObject body = response.body();
                        // Only code 200 counts as success; any other code shows the server's
                        // message.
                        if(body.getInteger("code") == 200){
                            //发送更新手机号的消息
                            EventBusUtil.post(new MessageEvent<>(1122577));
                            // SuccessActivity is started before finish(), so the user lands there
                            // rather than on the previous screen.
                            startActivity(new Intent(BindingPhoneActivity.this, SuccessActivity.class).putExtra("type",1));
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        // Empties the parsed body once its fields have been read.
                        body.clear();
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getUserMobileSms(String mobile,String codeType){
        // The number and type are serialized to JSON, and the bytes are encrypted with the
        // embedded RSA public key. The result is then Base64-encoded as the data parameter.
        String string = JSON.toJSONString(new PhoneCode(mobile,codeType));
        byte [] bytes = null;
        try {
            bytes = RSAUtils. encryptByPublicKey(string.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<com.alibaba.fastjson.JSONObject>post(UrlUtil.getIphoneToCodeURL1())
                .tag(this)
                .params("data",Base64.encode(bytes))
                .params("type","android")
                .execute(new JsonObjectCallback(BindingPhoneActivity.this) {
                    @Override
                    public void onSuccess(Response<com.alibaba.fastjson.JSONObject> response) {
                        com.alibaba.fastjson.JSONObject body = response.body();
                        if(body.getInteger("code") == 200){
                            ToastUtil.showShort("验证码已发送！");
                            // Cancels any earlier countdown so the new one alone updates the
                            // button.
                            if(mTimeCount != null){
                                mTimeCount.cancel();
                            }
                            // Runs 60000 ms with a tick every 1000 ms. Integer division of the
                            // remaining time, e.g. 59980 / 1000 = 59, gives labels from about
                            // 重发59s down to 重发1s.
                            mTimeCount = new TimeCount(60000,1000);
                            mTimeCount.start();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // mFinish is false only between TimeCount construction and onFinish. So cleanup runs only
        // for a countdown still in progress, and cancelling stops ticks on a destroyed screen.
        if(!mFinish){
            mBuffer.delete(0,mBuffer.length());
            mBuffer = null;
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();
    }

    /**
     * CountDownTimer that writes the remaining seconds into mTvGetCode and blocks clicks on it
     * until the countdown ends.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Constructing a timer marks a countdown as in progress even before start is called,
            // and gives it a fresh buffer.
            mFinish = false;
            mBuffer = new StringBuffer();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick; the selected state lets the view's drawables show the locked
            // look.
            mTvGetCode.setClickable(false);
            mTvGetCode.setSelected(true);
            // The buffer is cleared and rebuilt each tick: 3400 ms left gives 3400 / 1000 = 3, so
            // the label reads 重发3s.
            if(mBuffer.length() > 0){
                mBuffer.delete(0,mBuffer.length());
            }
            mBuffer.append("重发").append(millisUntilFinished/1000).append("s");
            mTvGetCode.setText(mBuffer.toString());
        }

        @Override
        public void onFinish() {
            // Restores the default label and re-enables clicks. Setting mFinish to true makes
            // onDestroy skip its cleanup.
            mBuffer.delete(0,mBuffer.length());
            mBuffer = null;
            mTvGetCode.setText(MyApplication.getContext().getResources().getString(R.string.verification_code));
            mTvGetCode.setSelected(false);
            mTvGetCode.setClickable(true);
            mFinish = true;
        }
    }
}
