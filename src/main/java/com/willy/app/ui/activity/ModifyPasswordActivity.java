/*
 * Takes a new password twice, checks it and sends it together with the phone, code and mobile
 * values passed in the launching Intent. The "payWord" extra picks the mode. Payment mode allows
 * up to 6 digits and sends an RSA-encrypted, Base64-encoded JSON ModifyPay through modifyWord. The
 * other mode allows up to 16 characters of text and posts plain form fields through resetUserPass.
 * After a successful reset, resetUserPass closes ForgetActivity, and when "clear" is set it also
 * closes the settings screens, posts an event and blanks stored preferences before opening
 * SuccessActivity.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.alipay.Base64;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.ModifyPay;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.ActivityManagerUtil;
import com.willy.app.util.CheckStringUtil;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.RSAUtils;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import org.jetbrains.annotations.Nullable;

/**
 * 功   能：修改密码
 */

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_modifypassword_password)
    EditText mEtPassword;
    @BindView(R.id.et_modifypassword_again)
    EditText mEtAgain;
    @BindView(R.id.iv_password_show)
    ImageView mIvShow;
    @BindView(R.id.iv_password_show1)
    ImageView mIvShow1;
    @BindView(R.id.back_home)
    TextView backHome;
    /**
     * Copied from Intent extras in initData and passed unchanged into the requests. Missing extras
     * leave them null.
     */
    private String mCode, mPhone, mMobile;
    /**
     * Track whether each field currently shows plain text. Both start false, which matches the
     * masking set in setEdittextStyle.
     */
    private boolean mIsShow, mIsShow1;
    /**
     * mClear asks for the extra logout-style cleanup after a reset, and mPayWord selects
     * payment-password mode for input limits and the endpoint.
     */
    private boolean mClear, mPayWord;

    @Override
    protected int initView() {
        return R.layout.activity_modifypassword;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("修改密码");
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            mPhone = bundle.getString("phone");
            mCode = bundle.getString("code");
            mClear = bundle.getBoolean("clear");
            mPayWord = bundle.getBoolean("payWord");
            mMobile = bundle.getString("mobile");
        }
        //设置限制条件
        if (mPayWord)
            setEdittextStyle(InputType.TYPE_CLASS_NUMBER, 6);
        else
            setEdittextStyle(InputType.TYPE_CLASS_TEXT, 16);
        //返回首页
        backHome.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_modifypassword_sumbit,
            R.id.iv_password_show, R.id.iv_password_show1,R.id.back_home})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_password_show:
                // Example: mIsShow is false while the text is masked, so the first tap switches to
                // plain text, sets the flag to true and marks the eye icon selected.
                mEtPassword.setTransformationMethod(mIsShow ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                mIsShow = !mIsShow;
                mIvShow.setSelected(mIsShow);
                break;
            case R.id.iv_password_show1:
                mEtAgain.setTransformationMethod(mIsShow1 ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                mIsShow1 = !mIsShow1;
                mIvShow1.setSelected(mIsShow1);
                break;
            case R.id.tv_modifypassword_sumbit://提交
                String password = mEtPassword.getText().toString();
                String again = mEtAgain.getText().toString();
                // Both fields must pass checkModifyPassword before they are compared. If either
                // fails, the click does nothing further here.
                if (CheckStringUtil.checkModifyPassword(1, password) && CheckStringUtil.checkModifyPassword(2, again)) {
                    if (password.equals(again)) {//密码与确认密码一致
                        // Payment mode sends the stored "ui" preference as the user id, and the
                        // login-password path sends mMobile instead.
                        if (mPayWord)
                            modifyWord(PreferencesUtil.getString("ui",true), password, mCode, mPhone);
                        else
                            resetUserPass(mPhone, password, mCode, mMobile);
                    } else {
                        ToastUtil.showShort("两次密码不一致,请重新输入！");
                    }
                }
                break;
            case R.id.back_home://返回首页
                finish();
                break;
        }
    }

    /**
     * 设置输入框样式
     *
     * @param type      类型
     * @param maxLength 最大输入长度
     */
    private void setEdittextStyle(int type, int maxLength) {
        //输入类型
        mEtPassword.setInputType(type);
        // setFilters replaces any filters from the layout. Example: in payment mode the
        // LengthFilter of 6 rejects a seventh digit.
        mEtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Masking is set again after setInputType, so both fields start hidden whichever type was
        // chosen.
        mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEtAgain.setInputType(type);
        mEtAgain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        mEtAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    //重置密码
    private void resetUserPass(String phone, String password, String code, String mobile) {
        // Sends the verification code and the new password under both password keys, since the two
        // inputs were already checked to be equal.
        OkGo.<JSONObject>post(UrlUtil.getModificationAccountPasswordURL())
                .tag(this)
                .params("username", phone)
                .params("mobile", mobile)
                .params("code", code)//验证码
                .params("newPassword", password)//新密码
                .params("agaimPassword", password)//再次输入新密码
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            // ForgetActivity is closed only on code 200. Any other code just
                            // toasts the server's message and stays on this screen.
                            ActivityManagerUtil.getInstance().finishActivity(ForgetActivity.class);
                            // With "clear" set, the settings and security screens are closed and
                            // event 1119027 is posted. The stored keys are then overwritten with
                            // empty strings.
                            if (mClear) {
                                ActivityManagerUtil.getInstance().finishActivity(SettingActivity.class);
                                ActivityManagerUtil.getInstance().finishActivity(SecurityActivity.class);
                                EventBusUtil.post(new MessageEvent<>(1119027));
                                PreferencesUtil.putString("u", "");
                                PreferencesUtil.putString("ui", "");//用户ID
                                PreferencesUtil.putString("i", "");
                                PreferencesUtil.putString("ut", "");
                                PreferencesUtil.putString("longitude", "");//经度
                                PreferencesUtil.putString("latitude", "");//纬度
                                PreferencesUtil.putString("location", "");
                            }
                            // SuccessActivity is opened with type 2 before this screen finishes,
                            // so the user lands on it.
                            startActivity(new Intent(ModifyPasswordActivity.this, SuccessActivity.class).putExtra("type", 2));
                            finish();
                        } else
                            ToastUtil.showShort(body.getString("message"));
                        body.clear();
                    }
                });
    }

    /**
     * Builds a ModifyPay from the four values and serializes it to JSON with fastjson. The JSON
     * bytes are RSA-encrypted with the embedded public key and Base64-encoded. The result is sent
     * as the "data" parameter of a GET request, alongside type=android.
     */
    private void modifyWord(String userId, String passWord, String code, String mobile) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getModifyUserPayPwdURL())
                .tag(this);
        ModifyPay modifyPay = new ModifyPay(userId, passWord, code, mobile);
        String jsonData = JSON.toJSONString(modifyPay);
        byte[] encrypt = null;
        try {
            // getBytes uses the platform default charset, which on Android is UTF-8.
            encrypt = RSAUtils.encryptByPublicKey(jsonData.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        getRequest.params("data", Base64.encode(encrypt))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // code is checked with containsKey first, so a body without it goes to the
                        // message toast and is never unboxed as null.
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            ToastUtils.showShort("密码设置/修改成功！");
                            finish();
                        } else
                            ToastUtils.showShort(body.getString("message"));
                        body.clear();
                    }
                });
    }
}
