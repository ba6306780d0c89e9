/*
 * Hosts a WebView that follows the activity lifecycle: it is paused and resumed together with the
 * activity and torn down on destroy. initData loads nothing, so what is shown depends on other
 * code. The back arrow finishes the screen.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public class ExplainWebActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.wv_web_web)
    WebView mWvWeb;

    @Override
    protected int initView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {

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
    protected void onPause() {
        // The WebView is paused before the activity's own pause so that its page activity stops
        // along with the screen.
        mWvWeb.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mWvWeb.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The field is nulled at the end of this block, and the check keeps this cleanup from
        // running on a null view.
        if (mWvWeb != null) {
            //加载空内容
            mWvWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除历史记录
            mWvWeb.clearHistory();
            // Passing true also clears cached files on disk, not only those in memory.
            mWvWeb.clearCache(true);
            //移除WebView
            ((ViewGroup) mWvWeb.getParent()).removeView(mWvWeb);
            // destroy runs only after the view is removed from its parent; it must come last
            // because the view is unusable afterwards.
            mWvWeb.destroy();
            mWvWeb = null;
        }
        super.onDestroy();
    }
}
