/*
 * Shows a help web page from the "url" extra inside an AgentWeb view. Below it are two entries:
 * one opens ChatActivity for online service, the other opens the phone dialer. The AgentWeb built
 * in initData gets the back key first and follows this activity's pause, resume and destroy.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.just.agentweb.AgentWeb;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;

/**
 * 客服：the help page given by "url", with 在线客服 (the customer-service chat, as the order
 * screens open it) and 电话客服 (the dialer with the service number).
 */
public class ChatWebActivity extends BaseActivity {

    @BindView(R.id.et_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.new_web)
    LinearLayout newWeb;
    @BindView(R.id.ll_kefu_inline)
    LinearLayout ll_kefu_inline;
    @BindView(R.id.ll_kefu_phone)
    LinearLayout ll_kefu_phone;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottie_likeanim;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottie_likeanim_ly;
    private AgentWeb mAgentWeb;

    @Override
    protected int initView() {
        return R.layout.activity_chat_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The animation starts before loading. It is handed, with its container, to
        // HomeWebActivity.showWebPage, which returns the AgentWeb used by the later key and
        // lifecycle calls.
        lottie_likeanim.playAnimation();
        mTvTitle.setText("客服");
        mAgentWeb = HomeWebActivity.showWebPage(this, newWeb, getIntent().getStringExtra("url"),
                lottie_likeanim, lottie_likeanim_ly);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_kefu_inline, R.id.ll_kefu_phone})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_kefu_inline:
                // ChatActivity reads the title and service number set here back from the intent
                // extras.
                Intent intent = new IntentBuilder(this)
                        .setTargetClass(ChatActivity.class)
                        .setTitleName("客服")
                        .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build();
                startActivity(intent);
                break;
            case R.id.ll_kefu_phone:
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "YOUR_SERVICE_PHONE")));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first and returns true when it has used it; otherwise the activity
        // handles it as usual.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity and, in onResume, resumed before it.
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
