package com.willy.app.inface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.ui.activity.NewLoginActivity;
import com.willy.app.util.PreferencesUtil;

/**
 * 资讯、说明页面的 JS 接口，以 "android" 加到网页（WeexWeb3Activity）。
 * Page scripts call these on the WebView's bridge thread, so view work goes to the UI thread.
 */
public class VipNewJs {

    private AgentWeb mAgentWeb;
    private Context mContext;
    private Activity mActivity;

    public VipNewJs(AgentWeb agentWeb, Context context, Activity activity) {
        mAgentWeb = agentWeb;
        mContext = context;
        mActivity = activity;
    }

    /**
     * 当前用户编号，未登录时为空串
     */
    @JavascriptInterface
    public String getUserId() {
        return PreferencesUtil.getString("ui", true);
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public void goLogin() {
        mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
    }

    /**
     * 跳转商品详情；goodsId must be a decimal number.
     */
    @JavascriptInterface
    public void goGoodsDetail(String goodsId) {
        mContext.startActivity(new Intent(mContext, CommodityDetailActivity.class)
                .putExtra("goodId", Integer.valueOf(goodsId)));
    }

    /**
     * 返回：one page back in the web history, or closes the screen on the first page.
     */
    @JavascriptInterface
    public void goBack() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebView webView = mAgentWeb.getWebCreator().getWebView();
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    mActivity.finish();
                }
            }
        });
    }
}
