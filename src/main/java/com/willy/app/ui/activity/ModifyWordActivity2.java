/*
 * Shows a masked phone number and requests an SMS code for it. Once the server and
 * CheckUtil.checkModify accept the code, it opens InputWordActivity2 with the verification
 * details. The Intent decides the title: "type" selects the login-password wording, and otherwise
 * the presence of "setting" chooses between setting and modifying the pay password. A "LoginPhone"
 * extra can replace the stored user's number. getMobileSMS starts a 60-second TimeCount that keeps
 * the resend view unclickable. The timer shares mBuffer and mFinish with onDestroy, which cancels
 * it if it is still running.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.MobileSms;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.CheckUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.RSAUtils;
import com.willy.app.util.UrlUtil;
import com.willy.app.utils.Base64;
import com.willy.app.view.TipDialog;

public class ModifyWordActivity2 extends BaseActivity {


    @BindView(R.id.et_modifyword_code) EditText mEtCode;

    @BindView(R.id.tv_modifyword_phone) TextView mTvPhone;

    @BindView(R.id.tv_activity_actionbar_title) TextView mTvTitle;

    @BindView(R.id.tv_modifyword_getCode) TextView mTvGetCode;

    private String mMobile;

    private StringBuffer mBuffer;

    private TimeCount mTimeCount;

    /**
     * Read from the Intent's "type" extra. True selects the login-password title, and the value is
     * forwarded unchanged to the next screen.
     */
    private boolean mShowType = false;//ture为修改登录密码，false为修改支付密码

    /**
     * Set only when the extras contain a "setting" key, whatever value that key holds.
     */
    private boolean mSettingWord;//是否是设置密码

    private boolean mFinish = true;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // getBoolean yields false when "type" is absent.
            mShowType = bundle.getBoolean("type");
            // Presence alone counts here, so a "setting" entry that holds false still sets the
            // flag.
            if (bundle.containsKey("setting")) mSettingWord = true;//代表是设置支付密码
        }
        // The login flag is checked first. Otherwise the setting flag separates setting a pay
        // password from modifying one.
        if (mShowType) {
            mTvTitle.setText(getResources().getString(R.string.modify_login_word));
        } else {

            if (mSettingWord) {
                mTvTitle.setText(getResources().getString(R.string.setting_pay_word));
            } else {
                mTvTitle.setText(getResources().getString(R.string.modify_pay_word));
            }
        }
        try {
            // A non-empty "LoginPhone" extra wins, and an empty one falls back to the stored user
            // "u". If the extras or that entry are missing, or the number is shorter than seven
            // characters, the call chain throws and the catch block falls back to the stored user
            // as well.
            if (getIntent().getExtras().getString("LoginPhone").equals("")) {

                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                mMobile = userInfo.getMobile();
                mBuffer = new StringBuffer();
                // The mask keeps the first three characters and everything from the eighth on; for
                // example, "12345678901" is shown as "123****8901".
                mBuffer.append("*******").append(mMobile.substring(7, mMobile.length()));
                mTvPhone.setText(mMobile.substring(0, 3) + "****" + mMobile.substring(7, mMobile.length()));
            } else {
                mMobile = getIntent().getExtras().getString("LoginPhone");
                mBuffer = new StringBuffer();
                mBuffer.append("*******").append(mMobile.substring(7, mMobile.length()));
                mTvPhone.setText(mMobile.substring(0, 3) + "****" + mMobile.substring(7, mMobile.length()));
            }
        } catch (Exception e) {
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
            mMobile = userInfo.getMobile();
            mBuffer = new StringBuffer();
            mBuffer.append("*******").append(mMobile.substring(7, mMobile.length()));
            mTvPhone.setText(mMobile.substring(0, 3) + "****" + mMobile.substring(7, mMobile.length()));
        }

    }

    @Override
    protected void initEvent() {

    }


    @Override
    protected int initView() {
        return R.layout.activity_modifyword2;
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_modifyword_getCode, R.id.tv_modifyword_next})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_modifyword_getCode:
                getMobileSMS(mMobile);
                break;
            case R.id.tv_modifyword_next:
                // The code is trimmed but not length-checked here. The server and
                // CheckUtil.checkModify decide whether it is accepted.
                checkCode(mMobile, mEtCode.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Posts the phone number and code. Only a 200 "code" in the response moves on; any other reply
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
                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {

                                                // The forwarded code is the one that was sent for
                                                // checking. It must pass CheckUtil.checkModify with
                                                // 1, and if it fails the screen stays open with no
                                                // dialog shown here.
                                                if (CheckUtil.checkModify(ModifyWordActivity2.this,1, code)) {
                                                    Logger.d(code);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putBoolean("type",mShowType);
                                                    bundle.putBoolean("setting",mSettingWord);
                                                    bundle.putString("code",code);
                                                    bundle.putString("mobile",mMobile);
                                                    startActivity(InputWordActivity2.class,bundle);
                                                    finish();
                                                }
                        }else {
                            new TipDialog(ModifyWordActivity2.this,jsonObject.getString("message")).show();
                        }
                        // The parsed response is emptied once it has been handled, and nothing
                        // reads it afterwards.
                        jsonObject.clear();
                    }
                });
    }

    private void getMobileSMS(String mobile) {
        // Builds a MobileSms with the number, the literal "2" and the current time. It is
        // encrypted with the fixed public key and sent Base64-encoded as "data", with type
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
                        Log.e("测试短信",jsonObject.toString());

                        if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                            new TipDialog(ModifyWordActivity2.this, "验证码已发送！").show();
                            // A new successful request replaces any running countdown, so a single
                            // timer drives the button.
                            if (mTimeCount != null) mTimeCount.cancel();
                            mTimeCount = new TimeCount(60 * 1000, 1000);
                            mTimeCount.start();
                        }else {
                            new TipDialog(ModifyWordActivity2.this,jsonObject.getString("message")).show();

                        }

                        jsonObject.clear();
                    }
                });
    }


    /**
     * A countdown tied to the activity's get-code view. Constructing it marks mFinish false even
     * before start is called.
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
            // The remaining seconds are floored; for example, 30400 ms left is shown as "重发30s".
            mBuffer.append("重发").append(millisUntilFinished / 1000).append("s");
            mTvGetCode.setText(mBuffer.toString());
        }

        @Override
        public void onFinish() {
            mBuffer.delete(0, mBuffer.length());
            // The label resource is fetched through the application context rather than through
            // the activity.
            mTvGetCode.setText(MyApplication.getContext().getResources().getString(R.string.recapture));
            mTvGetCode.setSelected(false);
            mTvGetCode.setClickable(true);
            mFinish = true;
        }
    }

    @Override
    protected void onDestroy() {
        // A countdown still running is cancelled so its ticks stop touching views after the
        // activity is gone. A finished countdown needs nothing here.
        if(!mFinish){
            mBuffer.delete(0,mBuffer.length());
            mBuffer = null;
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroy();
    }
}
