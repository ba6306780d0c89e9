/*
 * Shows a single fixed web page in a WebView with JavaScript enabled and keeps any link the user
 * follows inside the same view. initView returns the layout id, initData starts the load and sets
 * up the client, and the back arrow closes the screen. Fields are filled by the matching view
 * binding before they are used.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.willy.app.R;
import com.willy.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public class CurrencyWebActivity extends BaseActivity {
    @BindView(R.id.iv_activity_actionbar_left)
    ImageView ivLeft;
    @BindView(R.id.tv_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.myWeb)
    WebView myWeb;    //myWeb是页面中webview控件的ID名称
    private WebSettings mWebSettings;

    @Override
    protected int initView() {
        return R.layout.activity_currencyweb;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        // The URL is fixed, so this screen shows the same page no matter how it was started.
        myWeb.loadUrl("http://file.app.example/news_info_file/1564714318224.html"); //myWeb是页面中webview控件的ID名称
        mWebSettings = myWeb.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Loading the requested URL in the same view and returning true means the WebView handles
        // navigation itself, so a followed link stays on this screen.
        myWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //在当前WebView中打开链接
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Any click routed here finishes the activity, whatever view was passed in.
     */
    @OnClick(R.id.iv_activity_actionbar_left)
    @Nullable
    public void clickView(View view) {
        finish();
    }
}
