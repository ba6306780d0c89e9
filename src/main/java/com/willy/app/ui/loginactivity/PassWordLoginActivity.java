/*
 * Runs the phone-number and password sign-in screen. clickView handles taps on the back,
 * clear-number, show and hide password, forgot-password and login controls. A login tap sends the
 * trimmed mobile and the raw password to the password login URL. This happens only if
 * CheckStringUtil.checkBinding(1, mobile) passes and the password is not empty. On code 200 the
 * response's "data" string goes to NewLoginActivity.saveLoginUser, then the screen closes with
 * RESULT_OK. Any other code shows the server's message. showPassword keeps the two eye icons
 * exclusive, so exactly one of them shows at a time.
 */
package com.willy.app.ui.loginactivity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.ForgetActivity;
import com.willy.app.ui.activity.NewLoginActivity;
import com.willy.app.util.CheckStringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

/**
 * 手机号 + 密码登录。On success the login state is stored and RESULT_OK goes back to
 * NewLoginActivity.
 */
public class PassWordLoginActivity extends BaseActivity {

    ScrollView rootScrollView;
    EditText etUserName;
    EditText evPwd;
    TextView tvLogin;
    ImageView deletUser;
    /**
     * 密码隐藏时显示，点击后显示密码
     */
    ImageView showPwd;
    /**
     * 密码显示时显示，点击后隐藏密码
     */
    ImageView showPwd2;

    @Override
    protected int initView() {
        return R.layout.activity_password_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts with the password masked, so showPwd is visible and showPwd2 is hidden.
        showPassword(false);
    }

    @Override
    protected void initEvent() {

    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.leftFinish:
                finish();
                break;
            case R.id.deletUser:
                etUserName.setText("");
                break;
            case R.id.showPwd:
                showPassword(true);
                break;
            case R.id.showPwd2:
                showPassword(false);
                break;
            case R.id.forPwd://忘记密码
                Bundle bundle = new Bundle();
                // ForgetActivity receives the flag true under the key "type".
                bundle.putBoolean("type", true);
                startActivity(ForgetActivity.class, bundle);
                break;
            case R.id.tvLogin:
                // Only the mobile is trimmed. The password is sent exactly as typed, and one made
                // only of spaces passes the isEmpty check below.
                String mobile = etUserName.getText().toString().trim();
                String password = evPwd.getText().toString();
                // If checkBinding returns false, nothing more happens here and no request is sent.
                if (CheckStringUtil.checkBinding(1, mobile)) {
                    if (password.isEmpty()) {
                        ToastUtil.showShort("请输入密码");
                    } else {
                        login(mobile, password);
                    }
                }
                break;
        }
    }

    private void showPassword(boolean show) {
        evPwd.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text, because swapping the transformation method
        // can move it.
        evPwd.setSelection(evPwd.getText().length());
        showPwd.setVisibility(show ? View.GONE : View.VISIBLE);
        showPwd2.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    //密码登录
    private void login(String mobile, String password) {
        // The request is tagged with the activity, so OkGo can cancel it by that tag.
        OkGo.<JSONObject>post(UrlUtil.getLoginUsePwdURL())
                .tag(this)
                .params("mobile", mobile)
                .params("password", password)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // Only code 200 counts as a successful login, and only then is RESULT_OK
                        // set. Every other code leaves the screen open.
                        if (body.getInteger("code") == 200) {
                            NewLoginActivity.saveLoginUser(body.getString("data"));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        // Empties the parsed JSON object once it has been handled.
                        body.clear();
                    }
                });
    }
}
