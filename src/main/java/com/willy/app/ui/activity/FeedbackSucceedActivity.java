/*
 * Shows a confirmation screen after feedback is submitted: initData sets the action bar title from
 * the feedback string, and clickView closes the screen from either the back arrow or the back
 * text.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;

/**
 * 意见反馈提交成功（FeedbackActivity 提交后打开）。
 */
public class FeedbackSucceedActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.activity_feedback_succeed;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText(getResources().getString(R.string.feedback));
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Views with any id other than these two fall through the switch and do nothing.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
