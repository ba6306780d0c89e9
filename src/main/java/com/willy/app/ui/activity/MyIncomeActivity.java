/*
 * Sets up a two-page pager once in initData, with titles and fragments matched by index: 收益明细
 * shows InComeFragment and 提现明细 shows InFromFragment. The back arrow is the only click handled.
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
import com.willy.app.ui.statisticalfragment.InComeFragment;
import com.willy.app.ui.statisticalfragment.InFromFragment;

import java.util.ArrayList;

/**
 * 我的收益 (from OrderYieldActivity's total): the commission records (InComeFragment) and the
 * commission withdrawals (InFromFragment) in a pager with a sliding tab strip.
 */
public class MyIncomeActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.incomeSliding)
    SlidingTabLayout incomeSliding;
    @BindView(R.id.incomeViewPager)
    ViewPager incomeViewPager;

    /**
     * Same order and count as fragments; both the pager adapter and the tab strip take their
     * labels from this array.
     */
    private String[] title = {"收益明细", "提现明细"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("我的收益");
        InComeFragment inComeFragment = new InComeFragment();
        InFromFragment inFromFragment = new InFromFragment();
        fragments.add(inComeFragment);
        fragments.add(inFromFragment);
        incomeViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), title, fragments));
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        incomeViewPager.setOffscreenPageLimit(2);
        // The strip is attached after the adapter is set and reuses the same title array, so tab
        // labels and pages line up.
        incomeSliding.setViewPager(incomeViewPager, title);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }
}
