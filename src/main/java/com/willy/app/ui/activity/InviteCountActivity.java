/*
 * Invitation statistics menu: sets the title and sends each of three entries to its own screen,
 * while the back arrow closes the activity. The middle entry reads the logged-in user from
 * preferences and passes the user type on as the "type" extra.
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
 * 邀请统计: the user's referrals (ShareStatisticActivity), the invitation by member type
 * (InvitationTypeActivity, with the user's type) and sharing the app (ShareActivity).
 */
public class InviteCountActivity extends BaseActivity {


    @Override
    protected int initView() {
        return R.layout.activity_invite_count;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("邀请统计");
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.first_count_view, R.id.second_count_view, R.id.third_count_view})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.first_count_view:
                startActivity(ShareStatisticActivity.class);
                break;
            case R.id.second_count_view:
                // Parses the cached user JSON stored under "u" only to forward its user type.
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
                startActivity(new Intent(this, InvitationTypeActivity.class).putExtra("type", userInfo.getUserType()));
                break;
            case R.id.third_count_view:
                startActivity(ShareActivity.class);
                break;
        }
    }
}
