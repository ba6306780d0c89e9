/*
 * Shows the store coupon screen: three CouponStoreFragment pages in a ViewPager under a sliding
 * tab strip, plus a right-hand link to the coupon purchase center. initData builds the pages and
 * adapter, then gives each fragment its status index. clickView handles the back icon and the
 * right-hand link.
 */
package com.willy.app.ui.activity;

import android.graphics.Color;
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
import com.willy.app.ui.twolevefragment.CouponStoreFragment;

import java.util.ArrayList;

/**
 *  我的商家优惠券
 */
public class MyStoreCouponActivity extends BaseActivity {


    @BindView(R.id.incomeSliding)
    SlidingTabLayout incomeSliding;
    @BindView(R.id.incomeViewPager)
    ViewPager incomeViewPager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cancle)
    TextView mRight;

    /**
     * Tab titles: unused, used, expired. Their order must match the fragments list and the
     * setSelect indexes below.
     */
    private String[] title = {"未使用", "已使用", "已过期"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    BaseFragmentAdapter mBaseFragmentAdapter;

    private CouponStoreFragment mCouponStoreFragment1;
    private CouponStoreFragment mCouponStoreFragment2;
    private CouponStoreFragment mCouponStoreFragment3;

    @Override
    protected int initView() {
        // Layout resource id for this screen; the bound views above must exist in it.
        return R.layout.activity_my_store_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("商家优惠券");
        mRight.setText("购券中心");
        mRight.setTextColor(Color.parseColor("#AF31AF"));
        mCouponStoreFragment1 = new CouponStoreFragment();
        mCouponStoreFragment2 = new CouponStoreFragment();
        mCouponStoreFragment3 = new CouponStoreFragment();
        fragments.add(mCouponStoreFragment1);
        fragments.add(mCouponStoreFragment2);
        fragments.add(mCouponStoreFragment3);
        // The adapter pairs title[i] with fragments.get(i), so both arrays must keep the same
        // length.
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), title, fragments);
        incomeViewPager.setAdapter(mBaseFragmentAdapter);
        // A limit of 6 is more than the two neighbours three pages need, so every page stays alive
        // once created.
        incomeViewPager.setOffscreenPageLimit(6);
        // Titles are passed again here so the tab strip labels match the adapter's pages.
        incomeSliding.setViewPager(incomeViewPager, title);

        // Each index equals its tab position, e.g. the third fragment gets 2, the expired tab.
        mCouponStoreFragment1.setSelect(0);
        mCouponStoreFragment2.setSelect(1);
        mCouponStoreFragment3.setSelect(2);

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left,R.id.tv_cancle})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            // The tv_cancle view is reused as the right-hand action, opening the coupon purchase
            // center.
            case R.id.tv_cancle:
                startActivity(StoreCouponCenterActivity.class);
                break;
            default:
                break;
        }
    }

}
