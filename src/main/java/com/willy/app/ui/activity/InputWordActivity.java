/*
 * Sets or changes the six-digit pay password after the phone has been verified. initData reads
 * "setting", "code" and "mobile" from the extras and picks the title. clickView checks both
 * entries with CheckStringUtil and requires them to match before calling modifyWord. modifyWord
 * serializes a ModifyPay with the stored user id, RSA-encrypts the JSON with the embedded public
 * key and Base64-encodes the result, then sends it as the "data" parameter of a GET request. Code
 * 200 closes the screen; any other code shows the server's message. The view fields are not set in
 * this class and must be bound before initData runs.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.ModifyPay;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.CheckStringUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.RSAUtils;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.utils.Base64;

/**
 * 输入新的 6 位数字支付密码（ModifyWordActivity 验证手机之后）。Extras: "setting" (set rather than
 * change), "code" and "mobile" of the verified phone; the request is the one
 * ModifyPasswordActivity sends for a pay password (RSA-encrypted ModifyPay).
 */
public class InputWordActivity extends BaseActivity {

    TextView mTvTitle;
    EditText mEtPassword;
    EditText mEtConfirm;
    TextView mTvDesc;
    TextView mTvSure;

    /**
     * Code and phone of the verified number, forwarded unchanged in the request; both stay null
     * when the intent has no extras.
     */
    private String mCode, mMobile;

    @Override
    protected int initView() {
        return R.layout.activity_inputword;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen runs in change mode and shows the modify title.
        boolean setting = false;
        if (bundle != null) {
            setting = bundle.getBoolean("setting");
            mCode = bundle.getString("code");
            mMobile = bundle.getString("mobile");
        }
        mTvTitle.setText(getResources().getString(setting ? R.string.setting_pay_word : R.string.modify_pay_word));
        mTvDesc.setText("请输入6位数字支付密码");
    }

    @Override
    protected void initEvent() {

    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_inputword_sure:
                String password = mEtPassword.getText().toString();
                String confirm = mEtConfirm.getText().toString();
                // Both entries must pass checkModifyPassword (1 for the first field, 2 for the
                // confirmation) before they are compared. If either check fails, nothing else
                // happens.
                if (CheckStringUtil.checkModifyPassword(1, password) && CheckStringUtil.checkModifyPassword(2, confirm)) {
                    if (password.equals(confirm)) {
                        // The user id comes from the preference key "ui".
                        modifyWord(PreferencesUtil.getString("ui", true), password, mCode, mMobile);
                    } else {
                        ToastUtil.showShort("两次密码不一致,请重新输入！");
                    }
                }
                break;
        }
    }

    private void modifyWord(String userId, String passWord, String code, String mobile) {
        String jsonData = JSON.toJSONString(new ModifyPay(userId, passWord, code, mobile));
        byte[] encrypt = null;
        try {
            // Encrypts the JSON bytes with the embedded Base64 public key; exceptions are only
            // printed.
            encrypt = RSAUtils.encryptByPublicKey(jsonData.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // tag(this) ties the request to this activity. The parameters are the Base64 ciphertext
        // and the platform name "android".
        OkGo.<JSONObject>get(UrlUtil.getModifyUserPayPwdURL())
                .tag(this)
                .params("data", Base64.encode(encrypt))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // The server reports success as code 200. The body is cleared after either
                        // branch.
                        if (body.getInteger("code") == 200) {
                            ToastUtil.showShort("密码设置/修改成功！");
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }
}
