/*
 * Shows the invite-friends page in an embedded AgentWeb browser. initData reads the stored user,
 * builds the page URL from the user's phone, id and type, loads it into the newWeb container and
 * exposes an InvitationJS object to page scripts as "android". A Lottie animation plays from the
 * start of initData until the first onPageFinished, which also replaces the fixed title with the
 * page's own title. The key and lifecycle overrides hand their events to AgentWeb first, and the
 * permission callback asks again for storage write access after a denial.
 */
package com.willy.app.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.just.agentweb.AgentWeb;
import com.willy.app.R;
import com.willy.app.base.NewBaseActivity;
import com.willy.app.entity.UserInfo;
import com.willy.app.inface.InvitationJS;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;

import org.jetbrains.annotations.Nullable;

public class InvitationWebActivity extends NewBaseActivity {

    /**
     * 工具栏标题
     */
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.new_web)
    LinearLayout newWeb;
    /**
     * 网页链接
     */
    private StringBuffer mUrl = new StringBuffer();
    /**
     * 是否是Vip
     */
    private boolean mIsVip;
    /**
     * Set only in initData; onKeyDown, onPause, onResume and onDestroy dereference it without a
     * null check, so they rely on initData having run first.
     */
    private AgentWeb mAgentWeb;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottie_likeanim;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottie_likeanim_ly;
    /**
     * The layout must contain every id that InvitationWebActivity_ViewBinding requires, or binding
     * fails with an exception.
     */
    @Override
    protected int initView() {
        return R.layout.activity_invitation_web;
    }

    @Override
    protected void bindView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The loading animation runs until onPageFinished cancels it and hides its container.
        lottie_likeanim.playAnimation();

        // Precondition: a serialized UserInfo must already be stored under "u", because its fields
        // are read right away.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

        String userId = String.valueOf(userInfo.getId());
        String phone = userInfo.getMobile();
        int userType = userInfo.getUserType();

        //拼接 Url
        mUrl.append(UrlUtil.invitationWeb());
        // The phone is appended right after the base URL with nothing in between, so
        // invitationWeb() must end with the phone parameter's name; the final URL is base + phone
        // + "&userId=" + id + "&userType=" + type, e.g. base + phone + "&userId=42&userType=2",
        // with values appended as-is and not URL-encoded.
        mUrl.append(phone);
        mUrl.append("&userId=");
        mUrl.append(userId);
        mUrl.append("&userType=");
        mUrl.append(userType);

        //设置 Title
        mTvTitle.setText("邀请好友");
        // The two -1 values are MATCH_PARENT for width and height, so the web view fills newWeb;
        // go() starts loading the assembled URL.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent( newWeb, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件。
                .useDefaultIndicator()
                .createAgentWeb()//创建AgentWeb。
                .ready() //设置 WebSettings。
                .go(mUrl.toString()); //WebView载入该url地址的页面并显示。
        Log.e("136", "mUrl: " + mUrl);
        Log.e("136", mUrl.toString());
        // Page scripts reach the InvitationJS instance as window.android; it gets the AgentWeb,
        // this activity and the user type.
        mAgentWeb.getJsInterfaceHolder().addJavaObject( "android", new InvitationJS(mAgentWeb, this, userType, this));

        // setWebViewClient replaces any client already set on the WebView, so page-finished
        // handling for this screen lives only here.
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire again on later navigations, and each time the title
                // follows the page currently shown.
                mTvTitle.setText(mAgentWeb.getWebCreator().getWebView().getTitle());
                mTvTitle.setVisibility(View.VISIBLE);
                // Stopping the animation and hiding its layout reveals the loaded page.
                lottie_likeanim.cancelAnimation();
                lottie_likeanim_ly.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.iv_activity_actionbar_left)
    @Nullable
    public void clickView(View view) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result means the request was cancelled and is not repeated. A denial
                // asks again with the same code 1 unless the user chose not to be asked again.
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.shouldShowRequestPermissionRationale(InvitationWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(InvitationWebActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // AgentWeb gets the key first; when it reports the key handled, the activity's default
        // handling, such as closing on back, is skipped.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {

            return true;

        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause, and in onDestroy it is
        // destroyed before super runs.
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
