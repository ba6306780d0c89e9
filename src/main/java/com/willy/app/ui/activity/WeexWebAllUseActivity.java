/*
 * Shows a web page in an AgentWeb built by HomeWebActivity.showWebPage inside the new_web
 * container, with a Lottie animation passed along for loading. bindView finds the views and wires
 * the back arrow. initData sets the title, creates mAgentWeb and adds the bridge. The key and
 * lifecycle handlers all call into mAgentWeb, so they rely on initData having run.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.just.agentweb.AgentWeb;
import com.willy.app.R;
import com.willy.app.base.NewBaseActivity;
import com.willy.app.inface.CommunityJS;

/**
 * 通用网页：a page given by "url" under the title "title" (store goods details, return rules),
 * with the CommunityJS bridge as "android".
 */
public class WeexWebAllUseActivity extends NewBaseActivity implements View.OnClickListener {

    private TextView mTvTitle;
    private LinearLayout newWeb;
    private LottieAnimationView lottie_likeanim;
    private LinearLayout lottie_likeanim_ly;
    private AgentWeb mAgentWeb;

    @Override
    protected int initView() {
        // Borrows the invitation page's layout, which must hold every id bindView looks up.
        return R.layout.activity_invitation_web;
    }

    @Override
    protected void bindView() {
        mTvTitle = $(R.id.tv_activity_actionbar_title);
        newWeb = $(R.id.new_web);
        lottie_likeanim = $(R.id.lottie_likeanim);
        lottie_likeanim_ly = $(R.id.lottie_likeanim_ly);
        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The animation starts before the page is requested; its view and wrapper go to
        // showWebPage together with the container.
        lottie_likeanim.playAnimation();
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mAgentWeb = HomeWebActivity.showWebPage(this, newWeb, getIntent().getStringExtra("url"),
                lottie_likeanim, lottie_likeanim_ly);
        // Scripts in the page reach the CommunityJS object under the name android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new CommunityJS(mAgentWeb, this, this));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; when it uses it, for instance to step back in the web
        // history, the activity does not close.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused and resumed along with the activity and destroyed before it.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
