/*
 * Shows member additions or reductions for one period as tabs; the launching intent's "position"
 * and "addNumber" extras choose the period and the mode. initData sets the title and then picks
 * one of two tab setups. initTabAdd builds two or four tabs that start with zero counts, each
 * backed by a VipStatisticsFragment, and then requests the real counts. initTabReduce builds a
 * single page and hides the tab bar. getVipNumber's reply rewrites only the tab labels, in the
 * order the tabs were built, so tab i stays paired with fragment i in the shared fragments list.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.adapter.ClassGoodsFragmentAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.statisticalfragment.VipStatisticsFragment;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述： 此类描述的是: vip统计
 */

public class VipStatistics2Activity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.classtablay)
    SlidingTabLayout classtablay;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * User id read from preferences under key "ui" and sent as the "id" parameter of the count
     * request.
     */
    private String mUserId = "";
    /**
     * 1 when the city partner and alliance shop tabs are shown, 3 otherwise; the value offsets the
     * fragment codes and tells onSuccess which counts to write.
     */
    private int mTabType = 0;
    private boolean mAddNumber = false;
    /**
     * Period index from the intent: 0 and 1 pick the first two titles and any other value picks
     * the third; the value plus one is sent as queryTime and passed to each fragment.
     */
    private int mPosition = 0;

    /**
     * Tab labels, filled with zero counts at setup and rebuilt from the server reply, always in
     * the same order as fragments.
     */
    private List<String> mVipTabList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] classtabs;
    private ClassGoodsFragmentAdapter adapter;


    @Override
    protected int initView() {
        return R.layout.act_vip_statistics_2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        mUserId = PreferencesUtil.getString("ui", true);
        mAddNumber = intent.getBooleanExtra("addNumber", false);
        mPosition = intent.getIntExtra("position", 0);
        String titleTxet;
        // Example: position 1 with addNumber true gives the title 本月新增, and queryTime 2 is sent.
        if (mPosition == 0) {
            titleTxet = "昨日";
        } else if (mPosition == 1) {
            titleTxet = "本月";
        } else {
            titleTxet = "上月";
        }

        titleTxet += mAddNumber ? "新增" : "减少";
        mTvTitle.setText(titleTxet);
        // The tab bar only appears for additions; the reduction view has one page, so its
        // placeholder label is never shown.
        classtablay.setVisibility(mAddNumber?View.VISIBLE:View.GONE);

        if (mAddNumber){
            initTabAdd();
        }else {
            initTabReduce();
        }
    }

    private void initTabAdd() {

        // Types 1, 7 and 8 get the two extra leading tabs, and a missing extra defaults to 1, so
        // it does too.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1 || type == 7 || type == 8) {
            mTabType = 1;
            mVipTabList.add("城市合伙人(0)");
            mVipTabList.add("联盟店(0)");
        }

        if (mTabType != 1) {
            mTabType = 3;
        }
        mVipTabList.add("VIP会员(0)");
        mVipTabList.add("普通会员(0)");

        // Fragment codes are the tab index plus an offset. With four tabs the codes run 1 to 4;
        // with two tabs, i+3 gives 3 and 4. VIP and regular members therefore get codes 3 and 4 in
        // both layouts.
        for (int i = 0; i < mVipTabList.size(); i++) {
            VipStatisticsFragment vipStatisticsFragment = new VipStatisticsFragment();
            if (mTabType == 1) {
                vipStatisticsFragment.newInstance("" + (i + 1), "" + (mPosition + 1), true);
            } else if (mTabType == 3) {
                vipStatisticsFragment.newInstance("" + (i + 3), "" + (mPosition + 1), true);
            }
            fragments.add(vipStatisticsFragment);
        }

        int size = mVipTabList.size();
        classtabs = mVipTabList.toArray(new String[size]);

        adapter = new ClassGoodsFragmentAdapter(getSupportFragmentManager(), classtabs, fragments);
        pager.setAdapter(adapter);
        classtablay.setViewPager(pager, classtabs);
        classtablay.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {


            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A limit of 4 keeps every page alive, since there are at most four, so switching tabs
        // does not recreate fragments.
        pager.setOffscreenPageLimit(4);
        // Labels show (0) until the reply arrives and rewrites them.
        getVipNumber(mUserId);
    }

    private void initTabReduce() {
        // The reduction view has one fragment with code "0" and false as its third argument,
        // unlike the true given to every tab in initTabAdd; no count request is made for it.
        mVipTabList.add("0");
        VipStatisticsFragment fragment = new VipStatisticsFragment();
        fragment.newInstance("0","" + (mPosition + 1),false);
        fragments.add(fragment);

        int size = mVipTabList.size();
        classtabs = mVipTabList.toArray(new String[size]);

        adapter = new ClassGoodsFragmentAdapter(getSupportFragmentManager(), classtabs, fragments);
        pager.setAdapter(adapter);
        classtablay.setViewPager(pager, classtabs);
        classtablay.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Fetches per-group counts for the chosen period; queryTime is mPosition+1, the same value
     * handed to the fragments.
     */
    private void getVipNumber(String id) {

        OkGo.<JSONObject>get(UrlUtil.getQueryOperatorsURL())
                .tag(this)
                .params("id", id)
                .params("queryTime", mPosition + 1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {

                        try {
                            JSONObject body = response.body();
                            // Only code 200 updates the labels, and other codes show the server's
                            // message. Any exception while reading the reply ends in the
                            // parse-error toast.
                            if (body.getInteger("code") == 200) {
                                JSONObject jsonObject = JSON.parseObject(body.getString("data"));


                                // Labels are rebuilt in creation order so each still sits over its
                                // fragment. For example, a vip value of 12 gives VIP会员(12), and a
                                // missing value formats as null.
                                mVipTabList.clear();
                                if (mTabType == 1) {

                                    mVipTabList.add(String.format("城市合伙人(%1$s)", jsonObject.getInteger("cityPartner")));
                                    mVipTabList.add(String.format("联盟店(%1$s)", jsonObject.getInteger("allianceShop")));
                                    mVipTabList.add(String.format("VIP会员(%1$s)", jsonObject.getInteger("vip")));
                                    mVipTabList.add(String.format("普通会员(%1$s)", jsonObject.getInteger("regularMembers")));

                                } else if (mTabType == 3) {

                                    mVipTabList.add(String.format("VIP会员(%1$s)", jsonObject.getInteger("vip")));
                                    mVipTabList.add(String.format("普通会员(%1$s)", jsonObject.getInteger("regularMembers")));

                                }
                                int size = mVipTabList.size();
                                classtabs = mVipTabList.toArray(new String[size]);

                                adapter = new ClassGoodsFragmentAdapter(getSupportFragmentManager(), classtabs, fragments);
                                // Passing the new titles to setViewPager is what changes the
                                // visible tab text.
                                classtablay.setViewPager(pager, classtabs);

                                jsonObject.clear();
                            } else {
                                ToastUtil.showShort(body.getString("message"));
                                body.clear();
                            }

                        } catch (Exception e) {
                            ToastUtil.showShort("解析数据错误");
                        }

                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);

                    }
                });

    }


    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View vid) {

        // The back icon closes the screen.
        switch (vid.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            default:
        }
    }
}
