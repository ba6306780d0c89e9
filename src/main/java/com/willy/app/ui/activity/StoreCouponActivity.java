/*
 * Shows a shop's coupons in two tabs, each backed by a fragment. initData passes the storeId
 * intent extra to both fragments before adding them to the adapter. The ViewPager and the
 * SlidingTabLayout share one title array, so tab labels match pages by index. The right title
 * action opens StoreCouponCenterActivity.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.willy.app.R;
import com.willy.app.adapter.BaseFragmentAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.ui.twolevefragment.CouponCanBuyStoreFragment;
import com.willy.app.ui.twolevefragment.CouponCanUseStoreFragment;

import java.util.ArrayList;

/**
 * 我的商家优惠券
 */

public class StoreCouponActivity extends BaseActivity {
    private CouponCanBuyStoreFragment couponCanBuyStoreFragment;
    private CouponCanUseStoreFragment couponCanUseStoreFragment;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mRight;
    @BindView(R.id.incomeSliding)
    SlidingTabLayout incomeSliding;
    @BindView(R.id.incomeViewPager)
    ViewPager incomeViewPager;
    BaseFragmentAdapter mBaseFragmentAdapter;


    /**
     * The order matches the fragments list: index 0, 可用, is the can-use fragment, and index 1,
     * 发行中, is the can-buy fragment.
     */
    private String[] title = {"可用", "发行中"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_my_store_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("商家优惠券");
        String mStoreId = getIntent().getStringExtra("storeId");
        couponCanUseStoreFragment = new CouponCanUseStoreFragment();
        couponCanBuyStoreFragment = new CouponCanBuyStoreFragment();
        // storeId is passed as it is, so it is null when the extra is missing.
        couponCanUseStoreFragment.setStoreId(mStoreId);
        couponCanBuyStoreFragment.setStoreId(mStoreId);
        fragments.add(couponCanUseStoreFragment);
        fragments.add(couponCanBuyStoreFragment);

        // The adapter receives the titles and fragments in the same order they were filled.
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), title, fragments);
        incomeViewPager.setAdapter(mBaseFragmentAdapter);
        // setViewPager must come after the pager has its adapter.
        incomeSliding.setViewPager(incomeViewPager, title);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_right})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(StoreCouponCenterActivity.class);
                break;
        }
    }
}
