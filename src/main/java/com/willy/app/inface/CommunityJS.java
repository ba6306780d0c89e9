package com.willy.app.inface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.willy.app.entity.MessageEvent;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;

/**
 * 社区页面的 JS 接口，以 "android" 加到网页（CommonWebActivity、WeexWebAllUseActivity）。
 * Page scripts call these on the WebView's bridge thread, so view work goes to the UI thread.
 */
public class CommunityJS {

    private AgentWeb mAgentWeb;
    private Context mContext;
    private Activity mActivity;

    public CommunityJS(AgentWeb agentWeb, Context context, Activity activity) {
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
     * 保存社区页的状态。TabMainFragment reads it back as "isStorage" to choose the community page
     * it opens ("undefined" means the page has none), and logout clears it.
     */
    @JavascriptInterface
    public void setStorage(String value) {
        PreferencesUtil.putString("isStorage", value);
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
     * 门店商品页去购物车：the JSON array of goods with their counts goes back to the store page
     * (event 1323849), which updates its cart and opens it. The web page closes.
     */
    @JavascriptInterface
    public void goStoreCart(String goodsList) {
        EventBusUtil.post(new MessageEvent<String>(1323849, goodsList));
        mActivity.finish();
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
