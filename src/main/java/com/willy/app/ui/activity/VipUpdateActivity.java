/*
 * Loads the user's share count into mTvShare once on start and links to the upgrade and record
 * pages. initEvent gives the upgrade and record views a plain listener that calls clickView. The
 * back arrow reaches clickView through its @OnClick binding, so one switch handles all three ids.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;

/**
 * 会员升级: how many users the user has shared the app with, the paid upgrade (VipThridActivity)
 * and the user's upgrade records (Vip1Activity).
 */
public class VipUpdateActivity extends BaseActivity {

    /**
     * Filled only by getShareUserCount, and only when the reply's code is 200.
     */
    private TextView mTvShare;

    @Override
    protected int initView() {
        return R.layout.activity_vip_update;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("会员升级");
        mTvShare = findViewById(R.id.tv_vip_update_share);
        getShareUserCount(PreferencesUtil.getString("ui", true));
    }

    @Override
    protected void initEvent() {
        // These two ids are not in the @OnClick list, so without this listener their cases in
        // clickView would never run.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView(v);
            }
        };
        findViewById(R.id.tv_vip_update_upgrade).setOnClickListener(listener);
        findViewById(R.id.tv_vip_update_record).setOnClickListener(listener);
    }

    @Optional
    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_vip_update_upgrade:
                startActivity(VipThridActivity.class);
                break;
            case R.id.tv_vip_update_record:
                startActivity(Vip1Activity.class);
                break;
        }
    }

    /**
     * 查询分享人数
     */
    private void getShareUserCount(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getShareUserCountURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            // getIntValue gives 0 when data is missing, so such a reply reads
                            // 已分享0人.
                            mTvShare.setText("已分享" + object.getIntValue("data") + "人");
                        }
                        object.clear();
                    }
                });
    }
}
