/*
 * Shows the stored user's order counts and earnings for today, yesterday, this month and last
 * month, plus a total commission. initData reads the stored user record to get an id, then
 * revenuePreview fetches the figures and writes them into the twelve numbered TextViews and
 * allMoney. The back arrow closes the screen and the allClick view opens MyIncomeActivity.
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
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

/**
 * 订单收益明细
 */
public class OrderYieldActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    /**
     * User id as text, set in initData; stays null when no user record is parsed.
     */
    private String mUserId;
    /**
     * The suffix 1 to 4 maps to today, yesterday, this month and last month in each of the three
     * rows.
     */
    @BindView(R.id.orderNum1)
    TextView orderNum1;
    @BindView(R.id.orderNum2)
    TextView orderNum2;
    @BindView(R.id.orderNum3)
    TextView orderNum3;
    @BindView(R.id.orderNum4)
    TextView orderNum4;
    @BindView(R.id.estimatedRevenue1)
    TextView estimatedRevenue1;
    @BindView(R.id.estimatedRevenue2)
    TextView estimatedRevenue2;
    @BindView(R.id.estimatedRevenue3)
    TextView estimatedRevenue3;
    @BindView(R.id.estimatedRevenue4)
    TextView estimatedRevenue4;
    @BindView(R.id.settlementIncome1)
    TextView settlementIncome1;
    @BindView(R.id.settlementIncome2)
    TextView settlementIncome2;
    @BindView(R.id.settlementIncome3)
    TextView settlementIncome3;
    @BindView(R.id.settlementIncome4)
    TextView settlementIncome4;
    @BindView(R.id.allMoney)
    TextView allMoney;

    @Override
    protected int initView() {
        return R.layout.activity_order_yield;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("收益明细");
        // When a UserInfo is parsed, its id is turned into text, so id 42 becomes "42"; otherwise
        // mUserId stays null and the request is sent with that null.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            mUserId = userInfo.getId() + "";
        }
        revenuePreview(mUserId);
    }

    @Override
    protected void initEvent() {

    }


    @OnClick({R.id.iv_activity_actionbar_left,R.id.allClick})
    public void clickView(View view) {
        // Both bound ids are handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.allClick:
                // Opens the income screen through the base class's startActivity(Class) helper.
                startActivity(MyIncomeActivity.class);
                break;
        }
    }


    //收益统计预览
    private void revenuePreview(String id) {
        OkGo.<JSONObject>get(UrlUtil.revenuePreview())
                .tag(this)
                .params("userId", id)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        Logger.d(result);
                        if (result.getInteger("code") == 200) {
                            // The figures sit in a nested object under data, so result is replaced
                            // by that parsed object.
                            result = JSON.parseObject(result.getString("data"));
                            // Concatenating with "" turns a missing key into the text null; a
                            // present count such as 3 shows as 3.
                            orderNum1.setText(result.getInteger("orderNumberToday") + "");
                            orderNum2.setText(result.getInteger("orderNumberYesterday") + "");
                            orderNum3.setText(result.getInteger("orderNumberThisMonth") + "");
                            orderNum4.setText(result.getInteger("orderNumberLastMonth") + "");

                            // Money values are Doubles, so 12 shows as 12.0 and 12.5 as 12.5, with
                            // no currency formatting.
                            estimatedRevenue1.setText(result.getDouble("estimatedEarningsToday") + "");
                            estimatedRevenue2.setText(result.getDouble("estimatedEarningsYesterday") + "");
                            estimatedRevenue3.setText(result.getDouble("estimatedEarningsThisMonth") + "");
                            estimatedRevenue4.setText(result.getDouble("estimatedEarningsLastMonth") + "");

                            settlementIncome1.setText(result.getDouble("settlementEarningsToday") + "");
                            settlementIncome2.setText(result.getDouble("settlementEarningsYesterday") + "");
                            settlementIncome3.setText(result.getDouble("settlementEarningsThisMonth") + "");
                            settlementIncome4.setText(result.getDouble("settlementEarningsLastMonth") + "");
                            allMoney.setText(result.getDouble("totalCommission") + "");
                        } else {
                            // On any other code the server's message is shown as a short toast and
                            // the views keep their earlier text.
                            ToastUtil.showShort(result.getString("message"));
                        }
                        // Empties whichever object result now holds, the nested data on success or
                        // the raw body otherwise; the views already hold plain strings.
                        result.clear();
                    }
                });
    }



}
