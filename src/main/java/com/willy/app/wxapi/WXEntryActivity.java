package com.willy.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.app.entity.MessageEvent;
import com.willy.app.util.EventBusUtil;

/**
 * WeChat's callback screen: WeChat opens it with the answer to a request the app sent. An
 * authorization (SendAuth, from BindingActivity, ForwardActivity or NewLoginActivity) that the
 * user accepted is posted as event 1123073 carrying the auth code; then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI mIwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIwxapi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        if (!mIwxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mIwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtil.post(new MessageEvent<>(1123073, ((SendAuth.Resp) baseResp).code));
        }
        finish();
    }
}
