/*
 * Opens the act_new_mall layout for an exchange mall screen; initData and initEvent add no data
 * loading or listeners.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;

public class NewExchangeMallActivity extends BaseActivity {
    @Override
    protected int initView() {
        return R.layout.act_new_mall;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }
}
