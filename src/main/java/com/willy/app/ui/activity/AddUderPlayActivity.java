/*
 * Shows a screen titled for players' coins that sets its title, applies immersive status bar
 * styling, and closes when the action bar's back icon is pressed. Views and the click handler are
 * bound through annotations rather than manual lookups.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;

import org.jetbrains.annotations.Nullable;

public class AddUderPlayActivity extends BaseActivity {
    @BindView(R.id.iv_activity_actionbar_left)
    ImageView ivActivityActionbarLeft;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.act_userplay;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("玩家包潮币");
        //沉浸式
        StatusBarCompat.translucentStatusBar(AddUderPlayActivity.this, false);
        StatusBarUtil.setImmersiveStatusBar(AddUderPlayActivity.this, true);
    }

    @Override
    protected void initEvent() {

    }

    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        // The back icon is the only id routed here by the annotation, so finishing the activity is
        // the sole action.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
        }

    }
}
