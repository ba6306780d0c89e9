/*
 * Shows one withdrawal from the ForwardRecord passed as the "record" extra: its amount, its status
 * name and a three-step progress line in which each step reached turns red. The back arrow and the
 * finish button both just close the screen.
 */
package com.willy.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.ForwardRecord;
import com.willy.app.util.StringUtil;

/**
 * 提现详情: the progress of one withdrawal, from the "record" extra (a ForwardRecord). Status "2"
 * is 提现中 (applied, being handled), "3" has arrived; the steps reached are shown in red.
 */
public class ScheduleActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_schedule_money)
    TextView mTvMoney;
    @BindView(R.id.tv_schedule_status)
    TextView mTvStatus;
    @BindView(R.id.tv_schedule_step1)
    TextView mTvStep1;
    @BindView(R.id.tv_schedule_step2)
    TextView mTvStep2;
    @BindView(R.id.tv_schedule_step3)
    TextView mTvStep3;

    @Override
    protected int initView() {
        return R.layout.activity_schedule;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("提现详情");
        // The extra must be present, because getAmount, getStatus and getStatusName are read
        // straight off it.
        ForwardRecord record = getIntent().getParcelableExtra("record");
        mTvMoney.setText("￥" + StringUtil.doubleFormat(record.getAmount()));
        mTvStatus.setText(record.getStatusName());
        // status must be a numeric string. For example, "2" turns steps 1 and 2 red, and "3" turns
        // all three red and puts the status name on step 3.
        int step = Integer.parseInt(record.getStatus());
        // Step 1 always counts as reached.
        mTvStep1.setTextColor(Color.parseColor("#E8333A"));
        if (step >= 2) {
            mTvStep2.setTextColor(Color.parseColor("#E8333A"));
        }
        if (step >= 3) {
            mTvStep3.setText(record.getStatusName());
            mTvStep3.setTextColor(Color.parseColor("#E8333A"));
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_schedule_finish})
    public void clickView(View view) {
        finish();
    }
}
