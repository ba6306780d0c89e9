/*
 * Runs the phone check before a password reset. initData reads the two extras, picks the title and
 * fills in the stored account phone. clickView either asks SmsCodeHelper for a code or checks the
 * phone and code locally, then checkCode has the server confirm the code. On success it passes
 * phone, code and flags on to ModifyPasswordActivity. mType and mClear are set once in initData
 * and read by both the SMS request and that hand-off. onDestroy cancels the SMS helper.
 */
package com.willy.app.ui.activity;

import android.graphics.Paint;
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
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.CheckStringUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

/**
 * 找回 / 修改密码第一步：验证手机。Extras: "type" true for the login password (the default),
 * false for the pay password; "clear" true when a logged-in user changes the login password
 * (SecurityActivity), so ModifyPasswordActivity logs out afterwards. The checked phone and code go
 * on to ModifyPasswordActivity, which finishes this screen when the login password is reset.
 */
public class ForgetActivity extends BaseActivity {

    TextView mTvTitle;
    TextView mTvPhone;
    EditText mEtCode;
    EditText etForgetUserName;
    TextView backHome;
    TextView mTvGetCode;

    /**
     * True for the login password, false for the pay password. It picks the SMS type sent and the
     * payWord flag passed on.
     */
    private boolean mType;
    private boolean mClear;
    private SmsCodeHelper mSmsCode;

    @Override
    protected int initView() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The helper is given the get-code view, so it can drive that view while a code is
        // pending.
        mSmsCode = new SmsCodeHelper(this, mTvGetCode);
        mType = getIntent().getBooleanExtra("type", true);
        mClear = getIntent().getBooleanExtra("clear", false);
        // The clear flag takes priority over mType, so a logged-in change shows the modify title
        // whatever the type.
        if (mClear) {
            mTvTitle.setText(getResources().getString(R.string.modify_login_word));
        } else {
            mTvTitle.setText(mType ? "找回登录密码" : "找回支付密码");
        }
        // A logged-in user verifies the phone of the account.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        // Filling in and masking happen only for an 11-digit mobile; otherwise the phone field
        // stays empty for typing. Example: 13800001234 shows as 138****1234, the first three
        // digits followed by the digits from index 7 on.
        if (userInfo != null && userInfo.getMobile() != null && userInfo.getMobile().length() == 11) {
            String mobile = userInfo.getMobile();
            etForgetUserName.setText(mobile);
            mTvPhone.setText("验证码将发送至 " + mobile.substring(0, 3) + "****" + mobile.substring(7));
        }
        //返回首页
        backHome.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initEvent() {

    }

    public void clickView(View view) {
        // Read on every click, back included, because both request branches need it.
        String phone = etForgetUserName.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
            case R.id.back_home:
                finish();
                break;
            case R.id.tv_forget_getCode:
                // checkBinding with 1 checks the phone, and below with 2 the code. A request goes
                // out only when every check returns true.
                if (CheckStringUtil.checkBinding(1, phone)) {
                    // SMS type "5" is used for the login password and "2" for the pay password.
                    mSmsCode.getUserMobileSms(phone, mType ? "5" : "2");
                }
                break;
            case R.id.tv_forget_next:
                String code = mEtCode.getText().toString().trim();
                if (CheckStringUtil.checkBinding(1, phone) && CheckStringUtil.checkBinding(2, code)) {
                    checkCode(phone, code);
                }
                break;
        }
    }

    /**
     * 校验验证码，通过后设置新密码
     */
    private void checkCode(final String phone, final String code) {
        OkGo.<JSONObject>post(UrlUtil.getCheckCodeURL())
                .tag(this)
                .params("phone", phone)
                .params("phoneCode", code)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // Only code 200 moves on. Any other code shows the server's message, and
                        // the user stays on this screen to retry.
                        if (body.getInteger("code") == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phone", phone);
                            // The same phone is stored under both the "phone" key and the "mobile"
                            // key.
                            bundle.putString("mobile", phone);
                            bundle.putString("code", code);
                            bundle.putBoolean("clear", mClear);
                            // payWord is the inverse of mType, so it is true for the pay password.
                            bundle.putBoolean("payWord", !mType);
                            startActivity(ModifyPasswordActivity.class, bundle);
                            // ModifyPasswordActivity closes this screen only after a login
                            // password reset; the pay password flow leaves here at once.
                            if (!mType) finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the SMS helper before the activity is torn down.
        mSmsCode.cancel();
        super.onDestroy();
    }
}
