/*
 * Shows the balance's income and expense lists as two pages of a ViewPager tied to a sliding tab
 * strip. initData builds both fragments, hands them with the titles to BaseFragmentAdapter and
 * links the strip to the pager. From then on, each tab selection asks the matching fragment to
 * reload. Only the back arrow is handled by clickView.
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
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.willy.app.R;
import com.willy.app.adapter.BaseFragmentAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.ui.statisticalfragment.InComeFragment;
import com.willy.app.ui.statisticalfragment.InFromFragment;

import java.util.ArrayList;

/**
 * 余额明细: the balance's income (commissions, InComeFragment) and expense (withdrawals,
 * InFromFragment) in a pager with a sliding tab strip, as BudgetActivity shows 潮币.
 */
public class BudgetActivity2 extends BaseActivity {
    @BindView(R.id.goodsViewpager)
    ViewPager goodsViewpager;
    @BindView(R.id.typeTab)
    SlidingTabLayout typeTab;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Built once in initData over title and fragments.
     */
    BaseFragmentAdapter mBaseFragmentAdapter;
    /**
     * Index i labels fragments.get(i).
     */
    private String[] title = {"收入明细", "支出明细"};
    /**
     * The tab listener casts by position, so index 0 must stay an InComeFragment and index 1 an
     * InFromFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.act_commodity_storehouse2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("余额明细");
        InComeFragment inComeFragment = new InComeFragment();
        inComeFragment.newInstance(0);
        InFromFragment inFromFragment = new InFromFragment();
        inFromFragment.newInstance(1);
        fragments.add(inComeFragment);
        fragments.add(inFromFragment);
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), title, fragments);
        goodsViewpager.setAdapter(mBaseFragmentAdapter);
        // The strip gets the same titles as the adapter, so tabs and pages line up.
        typeTab.setViewPager(goodsViewpager, title);
        // A limit of 2 keeps both pages in memory while the user switches tabs.
        goodsViewpager.setOffscreenPageLimit(2);
        typeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected page is reloaded on each tab selection.
                if (position == 0) {
                    ((InComeFragment) fragments.get(0)).refreshData();
                } else {
                    ((InFromFragment) fragments.get(1)).refreshData();
                }
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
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
