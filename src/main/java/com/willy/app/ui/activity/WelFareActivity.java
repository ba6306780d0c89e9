package com.willy.app.ui.activity;

import android.os.Bundle;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.ui.fragment.TabLeagueStoreFragment;

/**
 * The welfare (coin) mall on its own screen, reached from the home router (jumpType 9, and 17 with
 * a class in "classid") and from coupons valid in the welfare mall. It holds the same page as the
 * welfare tab, opened on the class named in "classid" when there is one.
 */
public class WelFareActivity extends BaseActivity {

    @Override
    protected int initView() {
        return R.layout.activity_welfare;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }
        TabLeagueStoreFragment fragment = new TabLeagueStoreFragment();
        String classId = getIntent().getStringExtra("classid");
        if (classId != null) {
            // Kept by the page until its classes arrive.
            fragment.setChooseItem(classId);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_welfare_content, fragment).commit();
    }

    @Override
    protected void initEvent() {

    }
}
