/*
 * Shows the partner screen with two mutually exclusive order tabs, time selected first, and a
 * button that opens AddShopActivity. Every tap reaches clickView through its @OnClick ids.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;

/**
 * 城市合伙人: the order of the partners (by time or by orders) and the way to add one
 * (AddShopActivity).
 */
public class PartnerActivity extends BaseActivity {

    private TextView mTvChooseTime;
    private TextView mTvChooseOrder;

    @Override
    protected int initView() {
        return R.layout.activity_partner;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("城市合伙人");
        mTvChooseTime = findViewById(R.id.tv_choose_time_partner);
        mTvChooseOrder = findViewById(R.id.tv_choose_order_partner);
        // Time is the starting choice. Only the selected state changes; no list is loaded here.
        mTvChooseTime.setSelected(true);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_choose_time_partner, R.id.tv_choose_order_partner, R.id.tv_partner_add})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_choose_time_partner:
            case R.id.tv_choose_order_partner:
                // Both tabs share this case: the tapped tab is selected and the other is cleared,
                // so exactly one stays on.
                mTvChooseTime.setSelected(view.getId() == R.id.tv_choose_time_partner);
                mTvChooseOrder.setSelected(view.getId() == R.id.tv_choose_order_partner);
                break;
            case R.id.tv_partner_add:
                startActivity(AddShopActivity.class);
                break;
        }
    }
}
