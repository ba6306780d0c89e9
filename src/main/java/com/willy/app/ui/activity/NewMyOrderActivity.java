/*
 * Shows two order lists on one screen, switched by two title tabs: the store view (storeOrder,
 * orderTab0, myOrderPageList0) and the shop view (shopOrder, OrderTab, myOrderPageList). initData
 * builds five fragments for each pager, gives each a selector position, and pairs them with the
 * matching title array. Intent extra "type" equal to 1 opens the shop view, and a nonzero
 * "position" picks its tab. On destroy the screen posts event 1118484 on the event bus unless
 * blackHome ran first, in which case only 2171154 was posted.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.willy.app.R;
import com.willy.app.adapter.BaseFragmentAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.other.BindEventBus;
import com.willy.app.ui.statisticalfragment.OrderFragmnet;
import com.willy.app.ui.statisticalfragment.StoreOrderFragmnet;
import com.willy.app.ui.statisticalfragment.StorePayFragmnet;
import com.willy.app.util.EventBusUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class NewMyOrderActivity extends BaseActivity {


    @BindView(R.id.mTvActionbarLeft)
    TextView mTvActionbarLeft;//标题左
    @BindView(R.id.mTvActionbarRight)
    TextView mTvActionbarRight;
    @BindView(R.id.storeOrder)
    LinearLayout storeOrder;
    @BindView(R.id.orderTab)
    SlidingTabLayout OrderTab;
    @BindView(R.id.myOrderPageList)
    ViewPager myOrderPageList;
    BaseFragmentAdapter mBaseFragmentAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Entry i titles fragment i in fragments, so both must keep the same length and order.
     */
    private String[] title = new String[]{"全部订单", "待付款", "待发货", "待收货", "待评价"};
    OrderFragmnet mOrderFragmnet1, mOrderFragmnet2, mOrderFragmnet3, mOrderFragmnet4,mOrderFragmnet6;
    @BindView(R.id.orderTab0)
    SlidingTabLayout orderTab0;
    @BindView(R.id.myOrderPageList0)
    ViewPager myOrderPageList0;
    BaseFragmentAdapter mBaseFragmentAdapter0;
    private ArrayList<Fragment> fragments0 = new ArrayList<>();
    /**
     * Same pairing with fragments0; the fourth entry is served by a StorePayFragmnet rather than a
     * StoreOrderFragmnet.
     */
    private String[] title0 = new String[]{"全部", "进行中", "已完成", "买单","退货(退款)"};
    StoreOrderFragmnet mStoreOrderFragmnet1,
            mStoreOrderFragmnet2,mStoreOrderFragmnet3,mStoreOrderFragmnet5;
    StorePayFragmnet mStorePayFragmnet;
    @BindView(R.id.shopOrder)
    LinearLayout shopOrder;

    @Override
    protected int initView() {
        return R.layout.activity_newmyorder;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts on the store view: selected title at size 20, the other at 14.
        mTvActionbarLeft.setSelected(true);
        mTvActionbarRight.setSelected(false);
        mTvActionbarLeft.setTextSize(20);
        mTvActionbarRight.setTextSize(14);
        storeOrder.setVisibility(View.VISIBLE);
        shopOrder.setVisibility(View.GONE);

        // Selector positions do not follow tab order: tabs 0 to 4 pass -1, 0, 1, 3 and 2, so the
        // pay tab gets 3 and the fifth tab gets 2.
        mStoreOrderFragmnet1 = new StoreOrderFragmnet();
        mStoreOrderFragmnet1.setSelectorTabPosition(-1);
        mStoreOrderFragmnet2 = new StoreOrderFragmnet();
        mStoreOrderFragmnet2.setSelectorTabPosition(0);
        mStoreOrderFragmnet3 = new StoreOrderFragmnet();
        mStoreOrderFragmnet3.setSelectorTabPosition(1);
        mStorePayFragmnet = new StorePayFragmnet();
        mStorePayFragmnet.setSelectorTabPosition(3);
        mStoreOrderFragmnet5 = new StoreOrderFragmnet();
        mStoreOrderFragmnet5.setSelectorTabPosition(2);

        fragments0.add(mStoreOrderFragmnet1);
        fragments0.add(mStoreOrderFragmnet2);
        fragments0.add(mStoreOrderFragmnet3);
        fragments0.add(mStorePayFragmnet);
        fragments0.add(mStoreOrderFragmnet5);
        // The adapter must be set before setViewPager, which reads it.
        mBaseFragmentAdapter0 = new BaseFragmentAdapter(getSupportFragmentManager(), title0, fragments0);
        myOrderPageList0.setAdapter(mBaseFragmentAdapter0);
        orderTab0.setViewPager(myOrderPageList0, title0);

        //第二个页面
        mOrderFragmnet1 = new OrderFragmnet();
        mOrderFragmnet1.setSelectorTabPosition(0);
        mOrderFragmnet2 = new OrderFragmnet();
        mOrderFragmnet2.setSelectorTabPosition(1);
        mOrderFragmnet3 = new OrderFragmnet();
        mOrderFragmnet3.setSelectorTabPosition(2);
        mOrderFragmnet4 = new OrderFragmnet();
        mOrderFragmnet4.setSelectorTabPosition(3);
        mOrderFragmnet6 = new OrderFragmnet();
        // Tabs 0 to 3 pass their own index, but the fifth passes 110 rather than 4.
        mOrderFragmnet6.setSelectorTabPosition(110);

        fragments.add(mOrderFragmnet1);
        fragments.add(mOrderFragmnet2);
        fragments.add(mOrderFragmnet3);
        fragments.add(mOrderFragmnet4);
        fragments.add(mOrderFragmnet6);
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), title, fragments);
        myOrderPageList.setAdapter(mBaseFragmentAdapter);
        OrderTab.setViewPager(myOrderPageList, title);
        // A missing "type" reads as 0 and keeps the store view; 1 repeats the title toggle for the
        // shop view.
        if(getIntent().getIntExtra("type",0)==1){
            mTvActionbarLeft.setSelected(false);
            mTvActionbarRight.setSelected(true);
            mTvActionbarLeft.setTextSize(14);
            mTvActionbarRight.setTextSize(20);
            storeOrder.setVisibility(View.GONE);
            shopOrder.setVisibility(View.VISIBLE);
            // position only moves the shop tabs; e.g. position 2 opens the third shop tab, while 0
            // is skipped because tab 0 is already current.
            if(getIntent().getIntExtra("position",0)!=0)
            OrderTab.setCurrentTab(getIntent().getIntExtra("position",0));
        }
    }

    /**
     * Stays 0 until blackHome runs; onDestroy reads it to decide whether to post 1118484.
     */
    private int isDoingDelect = 0;

    /**
     * Marks the screen so the later onDestroy skips its own 1118484 event; 2171154 goes out
     * instead.
     */
    public void blackHome() {
        isDoingDelect = 1;
        EventBusUtil.post(new MessageEvent<>(2171154));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent msg) {
        if (msg.getCode() == 1123097 && mTvActionbarLeft.isSelected()) {
        }
    }

    @OnClick({R.id.iv_activity_order_actionbar_left, R.id.mTvActionbarLeft, R.id.mTvActionbarRight})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_order_actionbar_left:
                finish();
                break;
            case R.id.mTvActionbarLeft:
                // Same size and visibility states as initData and the type 1 branch; change all
                // three together.
                mTvActionbarLeft.setSelected(true);
                mTvActionbarRight.setSelected(false);
                mTvActionbarLeft.setTextSize(20);
                mTvActionbarRight.setTextSize(14);
                storeOrder.setVisibility(View.VISIBLE);
                shopOrder.setVisibility(View.GONE);
                break;
            case R.id.mTvActionbarRight:
                mTvActionbarLeft.setSelected(false);
                mTvActionbarRight.setSelected(true);
                mTvActionbarLeft.setTextSize(14);
                mTvActionbarRight.setTextSize(20);
                storeOrder.setVisibility(View.GONE);
                shopOrder.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted only when blackHome was not called during this instance's life.
        if (isDoingDelect == 0) {

            EventBusUtil.post(new MessageEvent<>(1118484));
        }
    }
}
