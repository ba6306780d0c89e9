/*
 * Shows the user's withdrawable balance and links to withdrawal and to the details screen.
 * initData sets the titles and starts one request keyed by the saved user id. Its callback either
 * fills the amount or shows the server's message in a TipDialog. Clicks arrive through clickView,
 * which is bound to the back arrow, 明细 and 提现.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.cashwithdrawalactivity.CashWithdrawalActivity;
import com.willy.app.ui.newactivity.BalanceDetailsActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.TipDialog;

/**
 * 余额: the withdrawable balance, with 提现 (CashWithdrawalActivity) and 明细
 * (BalanceDetailsActivity). A finished withdrawal closes this screen (ForwardActivity).
 */
public class BalanceActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_balance_money)
    TextView mTvMoney;

    @Override
    protected int initView() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("余额");
        mTvRight.setText("明细");
        // "ui" is the preference that holds the current user's id.
        queryMyAssetsSum(PreferencesUtil.getString("ui", true));
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right, R.id.tv_balance_forward})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_activity_actionbar_right:
                startActivity(BalanceDetailsActivity.class);
                break;
            case R.id.tv_balance_forward:
                startActivity(CashWithdrawalActivity.class);
                break;
        }
    }

    /**
     * 查询可提现金额
     */
    private void queryMyAssetsSum(String userId) {
        // The request is tagged with the activity so it can be cancelled by that tag. quryType is
        // fixed at 1 here.
        OkGo.<JSONObject>get(UrlUtil.getMyAssetsSum())
                .tag(this)
                .params("userId", userId)
                .params("quryType", 1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        // containsKey is checked first, so a body without "code" goes to the
                        // dialog instead of failing when the missing value is unboxed for the
                        // comparison.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            // "data" is read as a string and then parsed again into an object.
                            JSONObject data = JSON.parseObject(object.getString("data"));
                            // getDoubleValue yields 0 when usableQuota is absent. The value is
                            // shown after StringUtil.doubleFormat with a ￥ prefix.
                            mTvMoney.setText("￥" + StringUtil.doubleFormat(data.getDoubleValue("usableQuota")));
                        } else {
                            new TipDialog(BalanceActivity.this, object.getString("message")).show();
                        }
                        // The body is emptied once the view has been updated.
                        object.clear();
                    }
                });
    }
}
