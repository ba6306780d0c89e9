/*
 * Handles phone login and registration in one screen, driven by mMode. setMode switches between
 * password login, code login and registration by toggling the tabs, underlines, input rows and
 * button text. clickView handles the tab taps, the show-password toggle, SMS code requests through
 * SmsCodeHelper, and submit. submit checks the phone first, then the inputs the current mode
 * needs, before calling login or regist. A successful login saves the user through
 * NewLoginActivity.saveLoginUser and finishes with RESULT_OK. A successful registration returns to
 * password mode and opens SuccessActivity with type 0.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.CheckStringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

/**
 * 手机号登录（密码 / 验证码两个标签）与注册。Opened by NewLoginActivity's phone login on the
 * code tab; a login returns RESULT_OK to it, a registration opens SuccessActivity type 0 and comes
 * back to the password tab with the new phone filled in.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Values of mMode; setMode compares against each one to lay out the screen, and submit
     * switches on them.
     */
    private static final int MODE_PASSWORD = 0;
    private static final int MODE_CODE = 1;
    private static final int MODE_REGIST = 2;

    TextView mTvTitle;
    TextView mTvPw;
    View mViewPwLine;
    TextView mTvCode;
    View mViewCodeLine;
    EditText mEtUserName;
    EditText mEtPassWord;
    ImageView mIvShow;
    LinearLayout mLlPassword;
    LinearLayout mLlGetCode;
    EditText mEtcode;
    TextView mTvGetCode;
    TextView mTvLogin;
    TextView mTvRegist;
    TextView mTvForget;
    /**
     * Row holding the register and forgot-password links; it is hidden in registration mode.
     */
    View regisnOrForget;

    private int mMode;
    /**
     * True while the password shows as plain text; the eye icon toggles it.
     */
    private boolean mIsShow;
    /**
     * Created in initData with the get-code button, and cancelled in onDestroy.
     */
    private SmsCodeHelper mSmsCode;

    @Override
    protected int initView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mSmsCode = new SmsCodeHelper(this, mTvGetCode);
        // The screen opens on the code-login tab.
        setMode(MODE_CODE);
    }

    @Override
    protected void initEvent() {

    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                // Back from the registration form returns to the login form.
                if (mMode == MODE_REGIST) {
                    setMode(MODE_PASSWORD);
                } else {
                    finish();
                }
                break;
            case R.id.ll_login_pw:
                setMode(MODE_PASSWORD);
                break;
            case R.id.ll_login_code:
                setMode(MODE_CODE);
                break;
            case R.id.iv_login_show:
                mIsShow = !mIsShow;
                // HideReturnsTransformationMethod shows the typed text;
                // PasswordTransformationMethod masks it.
                mEtPassWord.setTransformationMethod(mIsShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                mIvShow.setSelected(mIsShow);
                break;
            case R.id.tv_login_getCode:
                String phone = mEtUserName.getText().toString().trim();
                if (CheckStringUtil.checkBinding(1, phone)) {
                    // SMS type "1" is sent in registration mode and "4" in both login modes.
                    mSmsCode.getUserMobileSms(phone, mMode == MODE_REGIST ? "1" : "4");
                }
                break;
            case R.id.tv_login_regist:
                setMode(MODE_REGIST);
                break;
            case R.id.tv_login_forget:
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", true);
                startActivity(ForgetActivity.class, bundle);
                break;
            case R.id.tv_login_login:
                submit();
                break;
        }
    }

    private void submit() {
        String mobile = mEtUserName.getText().toString().trim();
        String password = mEtPassWord.getText().toString();
        String code = mEtcode.getText().toString().trim();
        // The phone is checked first in every mode; if it fails, submit stops here.
        if (!CheckStringUtil.checkBinding(1, mobile)) return;
        switch (mMode) {
            case MODE_PASSWORD:
                // Password login only needs a non-empty password, while registration also requires
                // at least six characters.
                if (password.isEmpty()) {
                    ToastUtil.showShort("请输入密码");
                } else {
                    // The last pair becomes the second form field: "password" here, "code" for
                    // code login.
                    login(UrlUtil.getLoginUsePwdURL(), mobile, "password", password);
                }
                break;
            case MODE_CODE:
                // checkBinding with 2 validates the SMS code.
                if (CheckStringUtil.checkBinding(2, code)) {
                    login(UrlUtil.getLoginByIphoneCodeURL(), mobile, "code", code);
                }
                break;
            case MODE_REGIST:
                if (CheckStringUtil.checkBinding(2, code)) {
                    if (password.isEmpty()) {
                        ToastUtil.showShort("请输入密码");
                    } else if (password.length() < 6) {
                        ToastUtil.showShort("密码不能少于6位");
                    } else {
                        regist(mobile, password, code);
                    }
                }
                break;
        }
    }

    /**
     * 切换密码登录、验证码登录、注册
     */
    private void setMode(int mode) {
        mMode = mode;
        mTvPw.setSelected(mode == MODE_PASSWORD);
        mViewPwLine.setVisibility(mode == MODE_PASSWORD ? View.VISIBLE : View.INVISIBLE);
        mTvCode.setSelected(mode == MODE_CODE);
        mViewCodeLine.setVisibility(mode == MODE_CODE ? View.VISIBLE : View.INVISIBLE);
        // Password mode shows only the password row, code mode only the code row, and registration
        // both. Example: MODE_REGIST (2) makes both rows VISIBLE and hides regisnOrForget.
        mLlPassword.setVisibility(mode == MODE_CODE ? View.GONE : View.VISIBLE);
        mLlGetCode.setVisibility(mode == MODE_PASSWORD ? View.GONE : View.VISIBLE);
        regisnOrForget.setVisibility(mode == MODE_REGIST ? View.GONE : View.VISIBLE);
        mTvTitle.setText(mode == MODE_REGIST ? "注册" : "登录");
        mTvLogin.setText(mode == MODE_REGIST ? "注册" : "登录");
    }

    //登录：密码或验证码
    private void login(String url, String mobile, String key, String value) {
        OkGo.<JSONObject>post(url)
                .tag(this)
                .params("mobile", mobile)
                .params(key, value)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            // The response's "data" string goes to NewLoginActivity to save the
                            // logged-in user before RESULT_OK is returned.
                            NewLoginActivity.saveLoginUser(body.getString("data"));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    //注册
    private void regist(String mobile, String password, String code) {
        OkGo.<JSONObject>post(UrlUtil.getUserRegisterURL1())
                .tag(this)
                .params("mobile", mobile)
                .params("password", password)
                .params("code", code)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            // Clears the used code and switches to password mode, so coming back
                            // from SuccessActivity shows password login with the phone still
                            // filled in.
                            mEtcode.setText("");
                            setMode(MODE_PASSWORD);
                            startActivity(new Intent(LoginActivity.this, SuccessActivity.class).putExtra("type", 0));
                        } else {
                            ToastUtil.showShort(body.getString("message"));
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
