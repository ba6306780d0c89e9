/*
 * A static page under the search-style action bar. initData only sets its title, and clickView
 * handles the bar's two icons: the left one closes the page and the action one opens
 * VipUpdateActivity.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.Optional;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;

/**
 * VIP会员权益: what a VIP gets; the action icon goes on to the upgrade (VipUpdateActivity).
 */
public class VipFristActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.activity_vip_frist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_search_title)).setText("VIP会员");
    }

    @Override
    protected void initEvent() {

    }

    @Optional
    @OnClick({R.id.iv_activity_search_left, R.id.iv_activity_search_action})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_search_left:
                finish();
                break;
            case R.id.iv_activity_search_action:
                startActivity(VipUpdateActivity.class);
                break;
        }
    }
}
