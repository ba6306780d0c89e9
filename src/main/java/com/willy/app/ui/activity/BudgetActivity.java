/*
 * Shows two tabs of the same kind, one for each entry in title, each backed by a VoucherFragment,
 * in a ViewPager linked to a SlidingTabLayout. initData builds both fragments, the adapter and the
 * tab binding, and sets the status bar. Tapping a tab sets that fragment's position again and
 * reloads its data. The back arrow closes the screen.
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
import com.willy.app.ui.statisticalfragment.VoucherFragment;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;

import java.util.ArrayList;

public class BudgetActivity extends BaseActivity {
    @BindView(R.id.goodsViewpager)
    ViewPager goodsViewpager;
    @BindView(R.id.typeTab)
    SlidingTabLayout typeTab;
    BaseFragmentAdapter mBaseFragmentAdapter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Order matters: index 0 names the first tab and matches the fragment given position 0, index
     * 1 the second with position 1.
     */
    private String[] title = {"收入明细", "支出明细"};
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected int initView() {
        return R.layout.act_commodity_storehouse2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("潮币明细");
        VoucherFragment voucherFragment1 = new VoucherFragment();
        // The value newInstance returns is not used; the instance itself, after the call, is what
        // goes into the list.
        voucherFragment1.newInstance(0);
        VoucherFragment voucherFragment2 = new VoucherFragment();
        voucherFragment2.newInstance(1);
        fragments.add(voucherFragment1);
        fragments.add(voucherFragment2);
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), title, fragments);
        goodsViewpager.setAdapter(mBaseFragmentAdapter);
        typeTab.setViewPager(goodsViewpager, title);
        // With only two pages and a limit of 2, neither fragment is destroyed while swiping, so
        // each keeps its loaded data.
        goodsViewpager.setOffscreenPageLimit(2);
        // A tab tap reapplies the position and calls refreshData on that fragment; the page-change
        // listener below does nothing, so only this handler triggers a reload.
        typeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                VoucherFragment myCommodityStorehouseFragment = ((VoucherFragment) fragments.get(position));
                myCommodityStorehouseFragment.newInstance(position);
                myCommodityStorehouseFragment.refreshData();
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        goodsViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        StatusBarCompat.translucentStatusBar(this,false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The left action-bar arrow closes the activity.
     */
    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }
}
