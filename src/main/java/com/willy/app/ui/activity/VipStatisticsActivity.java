/*
 * Shows current member counts as tabs for the user whose id arrives in the intent's "id" extra,
 * with shortcuts to a community report and a search screen. initData creates two or four tabs with
 * zero counts, each paired with a VipStatisticsFragment. getVipNumber then asks the server for the
 * counts and rewrites only the tab labels. It keeps their order, so each label stays over its
 * fragment. Every request and fragment here uses "0" as the time value.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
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
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述： 此类描述的是: vip统计
 */

public class VipStatisticsActivity extends BaseActivity {



    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.classtablay)
    SlidingTabLayout classtablay;
    @BindView(R.id.community_report)
    TextView mCommunityReport;
    @BindView(R.id.ll_statistics_seach)
    LinearLayout mLlStatisticsSeach;

    /**
     * Taken from the "id" extra, so it is null when the extra is absent; it is sent as the
     * request's id.
     */
    private String mUserId = "";
    /**
     * 1 for the four-tab layout and 3 for the two-tab layout; it offsets the fragment codes and
     * selects which counts onSuccess writes.
     */
    private int mTabType = 0;

    /**
     * Tab labels in the same order as fragments; they start at zero counts and are replaced when
     * the reply arrives.
     */
    private List<String> mVipTabList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] classtabs;
    private ClassGoodsFragmentAdapter adapter;

    @Override
    protected int initView() {
        return R.layout.act_vip_statistics;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        mUserId = intent.getStringExtra("id");
        int type = intent.getIntExtra("type", 1);

        // Types 1, 7 and 8 add the city partner and alliance shop tabs first, and so does a
        // missing extra, since it defaults to 1.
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

        // Example: type 2 gives mTabType 3 and two tabs whose fragments get codes 3 and 4, the
        // same codes VIP and regular members get as the last two of four tabs.
        for (int i = 0; i < mVipTabList.size(); i++) {
            VipStatisticsFragment vipStatisticsFragment = new VipStatisticsFragment();
            if (mTabType==1){
                vipStatisticsFragment.newInstance(""+(i+1),"0",true);
            }else if (mTabType==3){
                vipStatisticsFragment.newInstance(""+(i+3),"0",true);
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
        // With four tabs, a limit of 2 keeps up to two pages on each side of the current one
        // alive.
        pager.setOffscreenPageLimit(2);
        // Labels read (0) until the reply replaces them.
        getVipNumber(mUserId);
    }

    @Override
    protected void initEvent() {

    }

    private void getVipNumber(String id) {

        OkGo.<JSONObject>get(UrlUtil.getQueryOperatorsURL())
                .tag(this)
                .params("id", id)
                .params("queryTime", "0")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {

                            JSONObject body = response.body();
                            // Only code 200 rewrites the labels; other codes show the server's
                            // message. Any exception while reading the reply shows the parse-error
                            // toast instead.
                            if (body.getInteger("code") == 200) {
                                JSONObject jsonObject = JSON.parseObject(body.getString("data"));

                                // Clearing and re-adding in creation order keeps label i over
                                // fragment i. For example, a regularMembers count of 5 yields
                                // 普通会员(5).
                                mVipTabList.clear();

                                if (mTabType==1){

                                    mVipTabList.add(String.format("城市合伙人(%1$s)",jsonObject.getInteger("cityPartner")));
                                    mVipTabList.add(String.format("联盟店(%1$s)",jsonObject.getInteger("allianceShop")));
                                    mVipTabList.add(String.format("VIP会员(%1$s)",jsonObject.getInteger("vip")));
                                    mVipTabList.add(String.format("普通会员(%1$s)",jsonObject.getInteger("regularMembers")));

                                }else if (mTabType==3){

                                    mVipTabList.add(String.format("VIP会员(%1$s)",jsonObject.getInteger("vip")));
                                    mVipTabList.add(String.format("普通会员(%1$s)",jsonObject.getInteger("regularMembers")));

                                }

                                int size = mVipTabList.size();
                                classtabs = mVipTabList.toArray(new String[size]);

                                adapter = new ClassGoodsFragmentAdapter(getSupportFragmentManager(),classtabs, fragments);
                                // Handing the new titles to setViewPager is what updates the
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



    @OnClick({R.id.iv_activity_actionbar_left, R.id.community_report,R.id.ll_statistics_seach})
    public void clickView(View vid) {

        switch (vid.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.community_report:
                // Opens the community report through the base class's startActivity(Class).
                startActivity(CommunityReportActivity.class);
                break;
            case R.id.ll_statistics_seach:
                // The search screen starts with no extras.
                Intent intent = new Intent(this, VipStatisticsSearchActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }
}
