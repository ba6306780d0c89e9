/*
 * Shows the About page: it sets the title, shows the app's versionName with a V in front, and
 * closes when the back arrow is tapped.
 */
package com.willy.app.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;

/**
 * 关于我们：应用名称与版本号（设置页的关于一行）。
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int initView() {
        // The layout id handed to BaseActivity, which inflates it before initData and initEvent
        // run.
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_activity_actionbar_title)).setText("关于我们");
        // The version is read from this app's own package info, so it always matches the installed
        // build.
        TextView tvVersion = findViewById(R.id.tv_about_version);
        try {
            // The text is "V" followed directly by versionName, with no space between them.
            tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version line is left blank rather than showing the
            // V alone.
            tvVersion.setText("");
        }
    }

    @Override
    protected void initEvent() {
        // The back arrow only finishes the activity and passes no result back.
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
