/*
 * Offers three upgrade packages. A tap on one posts an upgrade application for the stored user
 * and, when the server accepts it, opens RechargeActivity with the returned upgrade number and
 * amount. clickView maps each price view to its upgradeType of 2, 3 or 5, and addUserUpgradeInfo
 * makes the request and the hand-off. A refusal stays on this page and toasts the server's
 * message.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

/**
 * 选择升级套餐: each price (two, three or five years) adds an upgrade application and pays it on
 * RechargeActivity's upgrade path (its "data" extra is the upgrade number).
 */
public class VipThridActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.activity_vip_thrid;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("VIP升级");
    }

    @Override
    protected void initEvent() {

    }

    @Optional
    @OnClick({R.id.iv_activity_actionbar_left, R.id.vip_price_two, R.id.vip_price_three, R.id.vip_price_five})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.vip_price_two:
                // The user id is read from preferences at tap time, under the same "ui" key that
                // the other VIP pages use.
                addUserUpgradeInfo(PreferencesUtil.getString("ui", true), 2);
                break;
            case R.id.vip_price_three:
                addUserUpgradeInfo(PreferencesUtil.getString("ui", true), 3);
                break;
            case R.id.vip_price_five:
                addUserUpgradeInfo(PreferencesUtil.getString("ui", true), 5);
                break;
        }
    }

    /**
     * 添加用户升级信息: the reply holds the upgrade number and the amount to pay.
     */
    private void addUserUpgradeInfo(String userId, int upgradeType) {
        // The request is tagged with the activity, so OkGo can cancel it by that tag.
        OkGo.<JSONObject>post(UrlUtil.getAddUserUpgradeInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("upgradeType", upgradeType)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            // data arrives as a JSON string inside the reply, so it is parsed
                            // again to reach upgradeNo and money.
                            JSONObject data = JSON.parseObject(object.getString("data"));
                            // money is formatted with StringUtil.doubleFormat before it is passed,
                            // so RechargeActivity receives text rather than a number. There is no
                            // finish, so going back from the payment returns to the package
                            // choice.
                            startActivity(new Intent(VipThridActivity.this, RechargeActivity.class)
                                    .putExtra("data", data.getString("upgradeNo"))
                                    .putExtra("money", StringUtil.doubleFormat(data.getDoubleValue("money")))
                                    .putExtra("storePay", false));
                        } else {
                            ToastUtil.showShort(object.getString("message"));
                        }
                        object.clear();
                    }
                });
    }
}
