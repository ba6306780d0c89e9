/*
 * Shows the signed-in user's masked phone number, requests an SMS code for it, and checks the code
 * with the server before opening InputWordActivity. initData reads the stored user, and clickView
 * dispatches the back, get-code and next buttons. getMobileSMS posts an encrypted request and, on
 * success, starts a 60-second TimeCount that locks the resend button. checkCode forwards the
 * verified code and phone in a Bundle. The timer shares mBuffer and mFinish with onDestroy, which
 * cancels a countdown that is still running.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MobileSms;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.RSAUtils;
import com.willy.app.util.UrlUtil;
import com.willy.app.utils.Base64;
import com.willy.app.view.TipDialog;

public class ModifyWordActivity extends BaseActivity{

    @BindView(R.id.et_modifyword_code) EditText mEtCode;

    @BindView(R.id.tv_modifyword_phone) TextView mTvPhone;

    @BindView(R.id.tv_activity_actionbar_title) TextView mTvTitle;

    @BindView(R.id.tv_modifyword_getCode) TextView mTvGetCode;

    /**
     * The full mobile number from the stored user. It is used for the display, the SMS request and
     * the code check.
     */
    private String mMobile;

    /**
     * A reused text buffer. initData seeds it with a masked number, and each timer tick rewrites
     * it.
     */
    private StringBuffer mBuffer;

    private TimeCount mTimeCount;

    private boolean mShowType = false;//ture为修改登录密码，false为修改支付密码

    private boolean mSettingWord;//是否是设置密码

    /**
     * True when no countdown is running. TimeCount's constructor sets it false and onFinish sets
     * it back to true.
     */
    private boolean mFinish = true;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("验证手机");
        // Reads the stored "u" entry and parses it as UserInfo. The masking below expects at least
        // seven characters; for example, "12345678901" is shown as "123****8901".
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true), UserInfo.class);
        mMobile = userInfo.getMobile();
        mBuffer = new StringBuffer();
        mBuffer.append("*******").append(mMobile.substring(7,mMobile.length()));
        mTvPhone.setText(mMobile.substring(0,3) + "****" + mMobile.substring(7,mMobile.length()));
    }

    @Override
    protected void initEvent() {

    }


    @Override
    protected int initView() {
        return R.layout.activity_modifyword;
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_modifyword_getCode, R.id.tv_modifyword_next})
    public void clickView(View view){
        switch (view.getId()){
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_modifyword_getCode:
                getMobileSMS(mMobile);
                break;
            case R.id.tv_modifyword_next:
                String code = mEtCode.getText().toString();
                // Only a non-empty code of exactly four characters reaches checkCode. An empty
                // code and any other length each show a toast, and nothing is sent.
                if (code.isEmpty()) {
                    Toast.makeText(this,"验证码不能为空",Toast.LENGTH_SHORT).show();
                }else if (code.length() != 4) {
                    Toast.makeText(this,"验证码不能小于四位",Toast.LENGTH_SHORT).show();
                }else {
                    checkCode(mMobile,code);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the phone number and code to the check URL. On a 200 code it opens InputWordActivity
     * with the two flags, the code and the mobile number, then closes this screen. Otherwise it
     * shows the server's message in a TipDialog.
     */
    private void checkCode(String mMobile,final String code) {

        OkGo.<JSONObject>post(UrlUtil.getCheckCodeURL())
                .tag(this)
                .params("phone",mMobile)
                .params("phoneCode",code)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        Log.e("测试短信",jsonObject.toString());
                        // A response that lacks "code", or holds any value other than 200, is
                        // treated as a failure.
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("type",mShowType);
                            bundle.putBoolean("setting",mSettingWord);
                            bundle.putString("code",code);
                            bundle.putString("mobile",mMobile);
                            startActivity(InputWordActivity.class,bundle);

                            finish();
                        }else {
                            new TipDialog(ModifyWordActivity.this,jsonObject.getString("message")).show();
                        }
                        jsonObject.clear();
                    }
                });
    }

    private void getMobileSMS(String mobile) {
        // Serialises a MobileSms holding the number, the literal "2" and the current time. It
        // encrypts this with the fixed public key and sends it Base64-encoded as "data", with type
        // "android".
        String content = JSON.toJSONString(new MobileSms(mobile,"2", System.currentTimeMillis()));
        byte[] data = null;
        try {
            data = RSAUtils.encryptByPublicKey(content.getBytes(),"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.getIphoneToCodeURL2())
                .tag(this)
                .params("data",Base64.encode(data))
                .params("type","android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);

                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                            new TipDialog(ModifyWordActivity.this, "验证码已发送！").show();
                            // Any earlier countdown is cancelled before a new 60-second one with
                            // 1-second ticks starts, so only one timer updates the button.
                            if (mTimeCount != null) mTimeCount.cancel();
                            mTimeCount = new TimeCount(60 * 1000, 1000);
                            mTimeCount.start();
                        }else {
                            new TipDialog(ModifyWordActivity.this,jsonObject.getString("message")).show();

                        }

                        jsonObject.clear();
                    }
                });
    }


    /**
     * A countdown that keeps the get-code view unclickable while it runs. It reads and writes the
     * activity's mBuffer, mTvGetCode and mFinish.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mFinish = false;
        }
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setClickable(false);
            mTvGetCode.setSelected(true);
            if (mBuffer.length() > 0) mBuffer.delete(0, mBuffer.length());
            // Integer division floors the remaining time; for example, 59990 ms left is shown as
            // "重发59s".
            mBuffer.append("重发").append(millisUntilFinished / 1000).append("s");
            mTvGetCode.setText(mBuffer.toString());
        }

        @Override
        public void onFinish() {
            mBuffer.delete(0, mBuffer.length());
            mTvGetCode.setText("获取验证码");
            mTvGetCode.setSelected(false);
            mTvGetCode.setClickable(true);
            mFinish = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Only a running countdown is cancelled here, so it stops ticking against this activity's
        // views after destruction.
        if(!mFinish){
            mBuffer.delete(0,mBuffer.length());
            mBuffer = null;
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();
    }
}
