/*
 * Account security menu with rows for the login password, the payment password and account
 * cancellation. initEvent attaches one shared listener to those rows and to the back arrow.
 * clickView then opens the matching screen with the extras it builds.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.UserInfo;
import com.willy.app.util.PreferencesUtil;

/**
 * 账户安全（设置第 1 行）：修改登录密码（ForgetActivity → ModifyPasswordActivity，之后重新登录）、
 * 修改支付密码（ModifyWordActivity2 → InputWordActivity2）、注销账户（AccountCancellationReasonActivity）。
 */
public class SecurityActivity extends BaseActivity {

    private TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.activity_security;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_activity_actionbar_title);
        mTvTitle.setText(getResources().getString(R.string.account_security));
    }

    @Override
    protected void initEvent() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(v);
            }
        };
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(listener);
        findViewById(R.id.ll_security_loginword).setOnClickListener(listener);
        findViewById(R.id.ll_security_payword).setOnClickListener(listener);
        findViewById(R.id.ll_security_cancellation).setOnClickListener(listener);
    }

    public void clickView(View view) {
        // A fresh Bundle for each tap, so extras from one row never carry over to another.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_security_loginword:
                // type is true for this row and false for the payment row; only this row also sets
                // clear.
                bundle.putBoolean("type", true);
                bundle.putBoolean("clear", true);
                startActivity(ForgetActivity.class, bundle);
                break;
            case R.id.ll_security_payword:
                // The saved user is parsed from the preferences key "u"; if that yields null, an
                // empty LoginPhone is sent instead of failing.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                bundle.putBoolean("type", false);
                bundle.putString("LoginPhone", userInfo == null ? "" : userInfo.getMobile());
                startActivity(ModifyWordActivity2.class, bundle);
                break;
            case R.id.ll_security_cancellation:
                // Opened with no extras.
                startActivity(AccountCancellationReasonActivity.class);
                break;
        }
    }
}
