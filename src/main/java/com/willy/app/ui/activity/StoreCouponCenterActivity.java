/*
 * Hosts CouponCanBuyStoreFragment in a frame under a fixed title, with a back arrow that closes
 * the screen. All coupon loading and display happen inside the fragment.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.ui.twolevefragment.CouponCanBuyStoreFragment;

/**
 * 购券中心: every store's coupons on sale (CouponCanBuyStoreFragment without a store id).
 */
public class StoreCouponCenterActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.activity_store_coupon_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("购券中心");
        // replace, not add, so the frame holds just this one fragment instance after the commit.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_store_coupon_center, new CouponCanBuyStoreFragment())
                .commit();
    }

    @Override
    protected void initEvent() {
        // The back arrow is wired by hand here, not through view binding.
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
