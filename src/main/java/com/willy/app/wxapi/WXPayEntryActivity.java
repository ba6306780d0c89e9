/*
 * Receives WeChat's answer to a payment and turns it into an EventBus event for the waiting pay
 * screen, then closes. onCreate and onNewIntent both pass the intent to the SDK's handleIntent,
 * which calls onResp back; only pay responses post an event.
 */
package com.willy.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.app.entity.MessageEvent;
import com.willy.app.util.EventBusUtil;

/**
 * 微信支付回调：微信客户端支付完成后打开本页，支付结果以事件通知等待中的支付页
 * （1123669 支付成功，1123113 支付失败或取消），随后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mWxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // handleIntent returns false when the intent holds nothing the SDK recognises, so no
        // onResp will come to close the screen and it closes here.
        if (!mWxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the running screen is
        // reused instead of recreated.
        setIntent(intent);
        mWxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBusUtil.post(new MessageEvent<>(1123669));
            } else {
                EventBusUtil.post(new MessageEvent<>(1123113));
            }
        }
        finish();
    }
}
