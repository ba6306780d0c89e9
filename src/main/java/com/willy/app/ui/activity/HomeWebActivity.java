/*
 * Shows a web page from the intent in an AgentWeb view. initData passes title and url to showPage.
 * showPage starts the Lottie loading animation, sets the title and builds the AgentWeb through the
 * static showWebPage. The WebViewClient set there stops the animation and hides its layout when a
 * page finishes. mAgentWeb is shared by the key, pause, resume and destroy handlers, which all
 * forward to it first, so showPage must have run before any of them.
 */
package com.willy.app.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.just.agentweb.AgentWeb;
import com.willy.app.R;
import com.willy.app.base.NewBaseActivity;

/**
 * A home floor's web page, shown in an AgentWeb view: "url" is the page and "title" its name.
 */
public class HomeWebActivity extends NewBaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.new_web)
    LinearLayout newWeb;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottie_likeanim;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottie_likeanim_ly;

    private AgentWeb mAgentWeb;

    @Override
    protected int initView() {
        // Uses the invitation web layout, which holds new_web and the two lottie views bound
        // above.
        return R.layout.activity_invitation_web;
    }

    @Override
    protected void bindView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showPage(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"));
    }

    /**
     * Shows url under title, with the loading animation running until the page has loaded.
     */
    void showPage(String title, String url) {
        // Started before the request, so the animation shows while the page loads; showWebPage's
        // client cancels it when loading ends.
        lottie_likeanim.playAnimation();
        mTvTitle.setText(title);
        mAgentWeb = showWebPage(this, newWeb, url, lottie_likeanim, lottie_likeanim_ly);
    }

    /**
     * Opens url in an AgentWeb view filling parent. When the page has loaded, the loading
     * animation stops and its layout is hidden.
     */
    static AgentWeb showWebPage(Activity activity, LinearLayout parent, String url,
                                final LottieAnimationView loadingAnim, final View loadingLayout) {
        // The -1 by -1 layout params are MATCH_PARENT in both directions, so the web view fills
        // parent.
        AgentWeb agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(parent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Set after go(url) on AgentWeb's own WebView, so the loading view is dismissed by this
        // client's onPageFinished.
        agentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingAnim.cancelAnimation();
                loadingLayout.setVisibility(View.GONE);
            }
        });
        return agentWeb;
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.iv_activity_actionbar_left)
    public void clickView(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to AgentWeb first, so back steps through the page history; only keys it does not
        // consume reach the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Each lifecycle step is forwarded to AgentWeb, so the page pauses, resumes and is
        // destroyed along with the screen.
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
