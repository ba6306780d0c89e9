/*
 * Shows a screen with a fixed title. Its only interaction is the back arrow, which finishes the
 * activity; initEvent registers nothing.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public class RunActivity extends BaseActivity {

    @BindView(R.id.tv_title) TextView mTvTitle;

    @Override protected int initView() {
        return R.layout.activity_run;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("云帆跑腿");
    }

    @Override protected void initEvent() {

    }

    /**
     * Only the back-arrow id is routed here, so the switch has a single case.
     */
    @OnClick({ R.id.iv_activity_actionbar_left })
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
        }
    }
}
