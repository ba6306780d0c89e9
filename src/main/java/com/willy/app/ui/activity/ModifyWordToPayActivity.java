/*
 * Verifies the logged-in user's phone with an SMS code and returns the code to the caller.
 * initData reads the mobile from the cached user, shows it masked and sets up SmsCodeHelper on the
 * get-code button. initEvent sends the three clicks to clickView. Requesting a code posts an
 * RSA-encrypted, Base64-encoded MobileSms of type "2" and starts the countdown on success. Next
 * requires exactly four characters and posts them with the phone to the check-code URL. A 200
 * answer sets RESULT_OK with the code under "code" and closes; other answers show the server
 * message in a TipDialog.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 验证手机后再绑定提现微信：the SMS check of ModifyWordActivity, opened for a result (request 200)
 * by BindingActivity and ForwardActivity; a checked code returns RESULT_OK with an Intent holding
 * "code", after which the caller starts the WeChat authorization.
 */
public class ModifyWordToPayActivity extends BaseActivity {

    private EditText mEtCode;
    private TextView mTvGetCode;
    /**
     * Phone of the cached user, used for the masked label and for both requests.
     */
    private String mMobile;
    private SmsCodeHelper mSmsCode;

    @Override
    protected int initView() {
        // Uses activity_modifyword; every id looked up below comes from that layout.
        return R.layout.activity_modifyword;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("验证手机");
        mEtCode = findViewById(R.id.et_modifyword_code);
        mTvGetCode = findViewById(R.id.tv_modifyword_getCode);
        mSmsCode = new SmsCodeHelper(this, mTvGetCode);
        // Sets the button to the verification-code text before any countdown starts.
        mTvGetCode.setText(getResources().getString(R.string.verification_code));
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mMobile = userInfo.getMobile();
        ((TextView) findViewById(R.id.tv_modifyword_phone)).setText(mMobile.substring(0, 3) + "****" + mMobile.substring(7));
    }

    @Override
    protected void initEvent() {
        // A single listener forwards every click to clickView, which tells the views apart by id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(v);
            }
        };
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(listener);
        mTvGetCode.setOnClickListener(listener);
        findViewById(R.id.tv_modifyword_next).setOnClickListener(listener);
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_modifyword_getCode:
                getMobileSMS(mMobile);
                break;
            case R.id.tv_modifyword_next:
                String code = mEtCode.getText().toString();
                // Empty and wrong-length codes get separate toasts; only a four-character code is
                // sent. For example, "123" is rejected and "1234" is checked.
                if (code.isEmpty()) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (code.length() != 4) {
                    Toast.makeText(this, "验证码不能小于四位", Toast.LENGTH_SHORT).show();
                } else {
                    checkCode(mMobile, code);
                }
                break;
        }
    }

    /**
     * code is final so the callback can put it into the result Intent.
     */
    private void checkCode(String mobile, final String code) {
        OkGo.<JSONObject>post(UrlUtil.getCheckCodeURL())
                .tag(this)
                .params("phone", mobile)
                .params("phoneCode", code)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            // Returns the verified code to the caller under "code".
                            setResult(RESULT_OK, new Intent().putExtra("code", code));
                            finish();
                        } else {
                            new TipDialog(ModifyWordToPayActivity.this, body.getString("message")).show();
                        }
                        body.clear();
                    }
                });
    }

    private void getMobileSMS(String mobile) {
        // Serializes the phone, SMS type "2" and the current time in milliseconds to JSON before
        // encryption.
        String content = JSON.toJSONString(new MobileSms(mobile, "2", System.currentTimeMillis()));
        byte[] data = null;
        try {
            // Encrypts with the embedded Base64 public key; exceptions are only printed.
            data = RSAUtils.encryptByPublicKey(content.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted as Base64 "data" with type "android"; tag(this) ties the request to this
        // activity.
        OkGo.<JSONObject>post(UrlUtil.getIphoneToCodeURL2())
                .tag(this)
                .params("data", Base64.encode(data))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            new TipDialog(ModifyWordToPayActivity.this, "验证码已发送！").show();
                            // The countdown starts only after the server confirms that the code
                            // was sent.
                            mSmsCode.startTimer();
                        } else {
                            new TipDialog(ModifyWordToPayActivity.this, body.getString("message")).show();
                        }
                        body.clear();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The helper is cancelled before super.onDestroy().
        mSmsCode.cancel();
        super.onDestroy();
    }
}
