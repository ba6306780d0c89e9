/*
 * Marketing center menu: sets the title and maps the back arrow and seven entries to their
 * screens. Every screen except member statistics is started without extras. That entry parses the
 * cached user from preferences and passes its id as a string under "id" and its user type under
 * "type".
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.UserInfo;
import com.willy.app.util.PreferencesUtil;

/**
 * 营销中心: the store owner's and partner's screens, one entry each. The member statistics get
 * the user's id and type, the extras VipStatisticsActivity reads.
 */
public class MarketingActivity extends BaseActivity {


    @Override
    protected int initView() {
        return R.layout.activity_marketing;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("营销中心");
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_marketing_1, R.id.ll_marketing_2, R.id.ll_marketing_3,
            R.id.ll_marketing_4, R.id.ll_marketing_5, R.id.ll_marketing_6, R.id.ll_marketing_7})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_marketing_1:
                startActivity(OrderYieldActivity.class);
                break;
            case R.id.ll_marketing_2:
                // The cached user JSON under preference key "u" supplies the id and type.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                startActivity(new Intent(this, VipStatisticsActivity.class)
                        .putExtra("id", userInfo.getId() + "")
                        .putExtra("type", userInfo.getUserType()));
                break;
            case R.id.ll_marketing_3:
                startActivity(CouponTotalActivity.class);
                break;
            case R.id.ll_marketing_4:
                startActivity(InviteCountActivity.class);
                break;
            case R.id.ll_marketing_5:
                startActivity(PartnerActivity.class);
                break;
            case R.id.ll_marketing_6:
                startActivity(MineBusinessActivity.class);
                break;
            case R.id.ll_marketing_7:
                startActivity(RiderManagementActivity.class);
                break;
        }
    }
}
