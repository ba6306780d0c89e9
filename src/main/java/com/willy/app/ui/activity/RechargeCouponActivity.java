/*
 * Shows an order's number and amount, lets the user pay it through Alipay or WeChat, and then
 * opens a result screen. initData reads the order from the intent extras and starts fetching a
 * token. The pay button goes through confirmOrder into couponOrderPay, which encrypts the order,
 * posts it with that token, and hands the server's reply to wechatPay or alipay. The Alipay
 * outcome comes back on mHandler, while EventBus events with codes 1123669 and 1123113 are handled
 * in onEventBusCome. On success both paths refresh the stored user info and open
 * PayResultStoreCouponActivity with payType 0; on failure they open it with payType 1.
 */
package com.willy.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.app.R;
import com.willy.app.alipay.Base64;
import com.willy.app.alipay.PayResult;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.RechargeCouponData;
import com.willy.app.entity.RechargeData;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.ActivityManagerUtil;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.RSAUtils;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * Function：第三方支付(只支持支付宝和微信)
 */
@BindEventBus
public class RechargeCouponActivity extends BaseActivity {
    @BindView(R.id.tv_activity_actionbar_title2)
    TextView mTvTitle;
    @BindView(R.id.iv_recharge_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_recharge_wechat)
    ImageView mIvWechat;

    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.orderAccoumt)
    TextView orderAccoumt;
    @BindView(R.id.showMoney)
    LinearLayout showMoney;
    /**
     * Taken from the "sendIntegral" extra, or an empty string when absent, and passed on unchanged
     * to every result-screen launch.
     */
    private String sendIntegral;



    /**
     * False means WeChat is the chosen method, which matches initData preselecting the WeChat
     * icon; confirmOrder turns true into payfrom 1 and false into payfrom 0.
     */
    private boolean mAlipaySelector = false;

    /**
     * Sent to the server as totalmoney and shown in orderAccoumt; only failure launches and
     * onEventBusCome pass it on as the "Amount" extra.
     */
    private double mAmount;
    private String mSn;
    private String mStoreId;
    private String mUserId;
    /**
     * Filled asynchronously by gettoken and sent as the Authorization header; it is fetched again
     * after any failed payment request so that a retry carries a new value.
     */
    private String token;
    private IWXAPI mWxapi;
    /**
     * When the flag is true and closeActivity is set, onStop finishes that other activity through
     * ActivityManagerUtil.
     */
    private boolean isCloseLastActivity = false;
    private Class closeActivity = null;


    @SuppressLint("handlerleak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    // msg.obj is the Map that PayTask.payV2 returned in alipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    Log.e("Pay","Pay:"+resultInfo);
                    Log.e("resultInfo",resultInfo);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Refreshes the cached user data, and the preferences written in
                        // getUserInfo, after a successful payment.
                        getUserInfo(mUserId);
                        EventBusUtil.post(new MessageEvent<>(1123345));
                        Toast.makeText(RechargeCouponActivity.this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(RechargeCouponActivity.this, PayResultStoreCouponActivity.class)
                                .putExtra("payType", 0)
                                .putExtra("sn",mSn)
                                .putExtra("sendIntegral",sendIntegral));
                        // This screen is finished one second after the result screen is started,
                        // using a new Handler; onDestroy clears only mHandler's queue, not this
                        // one.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();

                            }
                        }, 1000);

                    } else {
                        // 支付失败
                        ToastUtil.showShort("支付失败！");
                        // Unlike the success branch, the failure launch also passes the "Amount"
                        // extra, so the result screen gets both the order number and the amount.
                        startActivity(new Intent(RechargeCouponActivity.this, PayResultStoreCouponActivity.class)
                                .putExtra("payType", 1)
                                .putExtra("sn",mSn)
                                .putExtra("Amount", mAmount)
                                .putExtra("sendIntegral",sendIntegral)
                        );
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();

                            }
                        }, 1000);

                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void setActivityConfig() {
        setAllowFullScreen(true);
        setSteepStatusBar(true);
    }

    @Override
    protected int initView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.online_payment));
        setTitle("");
        // Sets the window width to the full display width.
        WindowManager wm = getWindow().getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = display.getWidth();
        getWindow().setAttributes(p);
        // The same IWXAPI instance serves confirmOrder's install check and wechatPay's sendReq.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        mIvWechat.setSelected(true);
        // Preference key "ui" holds the user id; getUserInfo rewrites it after each successful
        // payment.
        mUserId = PreferencesUtil.getString("ui", true);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // Missing "sendIntegral" and "storeId" extras become empty strings; "sn" has no
            // default and may stay null.
            sendIntegral=(extras.getString("sendIntegral")==null?"":extras.getString("sendIntegral"));
            mStoreId = (extras.getString("storeId")==null?"":extras.getString("storeId"));
            mSn = extras.getString("sn");
            // A missing "amount" extra reads as 0.0; the value is formatted to a string by
            // StringUtil.doubleFormat and parsed back, so mAmount holds the formatted figure.
            mAmount = Double.valueOf(StringUtil.doubleFormat(Double.valueOf(extras.getDouble("amount"))));
            orderNum.setText(mSn);
            orderAccoumt.setText(mAmount+"");
            Log.e("订单数据","订单号:"+mSn+"___订单类型:联盟店优惠券___订单金额:"+mAmount+"/");
            isCloseLastActivity = extras.getBoolean("isCloseLastActivity" , false);
            closeActivity = (Class) extras.getSerializable("closeActivity");
        }
        // Fetched here so that a token is normally available before the user taps pay.
        gettoken();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The two method rows set both icons on every tap, so exactly one of them is shown as
     * selected.
     */
    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left, R.id.ll_recharge_alipay, R.id.ll_recharge_wechat,
            R.id.tv_recharge_recharge})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.ll_recharge_alipay:
                mAlipaySelector = true;
                mIvAlipay.setSelected(mAlipaySelector);
                mIvWechat.setSelected(!mAlipaySelector);
                break;
            case R.id.ll_recharge_wechat:
                mAlipaySelector = false;
                mIvWechat.setSelected(!mAlipaySelector);
                mIvAlipay.setSelected(mAlipaySelector);
                break;

            case R.id.tv_recharge_recharge:
                confirmOrder();
                break;
        }
    }

    /**
     * pay starts at 1 (Alipay). WeChat switches it to 0 only when the WeChat client is installed;
     * otherwise a toast is shown and no request is sent.
     */
    private void confirmOrder() {
        int pay = 1;
        if (!mAlipaySelector) {
            if (!mWxapi.isWXAppInstalled()) {
                ToastUtil.showShort("您还未安装微信客户端！");
                return;
            } else {
                pay = 0;
            }
        }
        couponOrderPay( mStoreId, mSn, mAmount, pay);
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        // Code 1123669 follows the same success path as the Alipay handler but finishes at once
        // instead of after a delay.
        if(event.getCode()==1123669){
            getUserInfo(mUserId);
            EventBusUtil.post(new MessageEvent<>(1123345));
            Toast.makeText(RechargeCouponActivity.this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_LONG).show();
            startActivity(new Intent(RechargeCouponActivity.this, PayResultStoreCouponActivity.class)
                    .putExtra("payType", 0)
                    .putExtra("sn",mSn)
                    .putExtra("Amount", mAmount)
                    .putExtra("sendIntegral",sendIntegral)
            );
            finish();

        }
        // Code 1123113 opens the result screen with payType 1 and finishes; nothing else is
        // refreshed.
        if(event.getCode()==1123113){
            startActivity(new Intent(RechargeCouponActivity.this, PayResultStoreCouponActivity.class)
                    .putExtra("payType", 1)
                    .putExtra("sn",mSn)
                    .putExtra("Amount", mAmount)
                    .putExtra("sendIntegral",sendIntegral)
            );
            finish();
        }
    }


    /**
     * 请求用户信息
     */
    private void getUserInfo(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getUserInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        int code = result.getInteger("code");
                        if (code == 200) {
                            String data = result.getString("data");
                            UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                            PreferencesUtil.putString("u", data, true);
                            PreferencesUtil.putString("ui", String.valueOf(userInfo.getId()), true);
                            PreferencesUtil.putString("i", String.valueOf(userInfo.getIntegral()), true);
                            PreferencesUtil.putString("ut", String.valueOf(userInfo.getUserType()), true);
                            EventBusUtil.post(new MessageEvent<>(1120392));
                        } else {
                            ToastUtil.showShort(result.getString("message"));
                        }

                        result.clear();
                    }
                });
    }


    /**
     * Serialises storeId, orderno, totalmoney and payfrom (as a string) to JSON, RSA-encrypts it
     * with the embedded public key, Base64-encodes it, and posts it as "data" with type "android"
     * and the token header. On code 200, payfrom 0 parses the "data" field as a JSON object for
     * wechatPay, and any other value passes "data" as a raw order string to alipay. A non-200
     * reply or a network error makes it fetch a new token.
     */
    private void couponOrderPay( String storeId, String orderno, double totalmoney, int payfrom) {
        RechargeCouponData rechargeData = new RechargeCouponData(storeId, orderno, totalmoney, payfrom + "");
        String data = JSON.toJSONString(rechargeData);
        byte[] encryptedData = null;

        try {
            encryptedData = RSAUtils.encryptByPublicKey(data.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            // On an encryption failure the stack trace is printed and encryptedData is left null.
            e.printStackTrace();
        }
        OkGo.<JSONObject>post(UrlUtil.couponOrderPayMent())
                .tag(this)
                .params("data", Base64.encode(encryptedData))
                .params("type", "android")
                .headers("Authorization", token)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        if (result.containsKey("code") && result.getInteger("code") == 200) {
                            if (payfrom == 0) {
                                result = JSON.parseObject(result.getString("data"));
                                wechatPay(result);
                            } else {
                                alipay(result.getString("data"));
                            }
                        } else {
                            ToastUtil.showShort(result.getString("message"));
                            gettoken();
                        }
                        result.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        gettoken();
                    }
                });
    }


    /**
     * 网络请求-请求token信息
     */
    private void gettoken() {
        OkGo.<JSONObject>get(UrlUtil.getTokenInfoURL())
                .tag(this)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        //解析数据
                        JSONObject result = response.body();
                        if (result.containsKey("code") && result.getInteger("code") == 200) {
                            token = result.getString("data");
                        } else {
                            ToastUtils.showShort(result.getString("message"));
                        }
                        result.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);

                    }
                });

    }

    /**
     * 请求商品支付（需要转换的数据 userId;orderno;amount;payFrom）
     */
    private void storeGoodsPay(String userId, String orderno, double totalmoney, int payform) {

        RechargeData rechargeData = new RechargeData(userId, orderno, totalmoney, payform);
        String data = JSON.toJSONString(rechargeData);
        byte[] encryptedData = null;

        try {
            encryptedData = RSAUtils.encryptByPublicKey(data.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }


        OkGo.<JSONObject>post(UrlUtil.getOrderPayMentURL())
                .tag(this)
                .params("data", Base64.encode(encryptedData))
                .params("type", "android")
                .headers("Authorization", token)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject result = response.body();
                        if (result.containsKey("code") && result.getInteger("code") == 200) {
                            if (payform == 0) {
                                result = JSON.parseObject(result.getString("data"));
                                wechatPay(result);
                            } else {
                                alipay(result.getString("data"));
                            }
                        } else {
                            ToastUtil.showShort(result.getString("message"));
                            gettoken();
                        }
                        result.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        gettoken();

                    }
                });
    }

    /**
     * Copies the server's signed fields into a PayReq, with packageValue fixed to "Sign=WXPay",
     * and hands it to the WeChat client through mWxapi.
     */
    private void wechatPay(JSONObject result) {
        PayReq req = new PayReq();
        req.appId = result.getString("appid");
        req.partnerId = result.getString("partnerid");
        req.prepayId = result.getString("prepayid");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = result.getString("noncestr");
        req.timeStamp = result.getString("timestamp");
        req.sign = result.getString("sign");
        mWxapi.sendReq(req);
    }


    private void alipay(String orderInfo) {

        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread and its
        // result map is passed to mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeCouponActivity.this);

                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // what = 1 is the only case that mHandler handles; any other value is ignored.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onStop() {
        // Finishes the activity named in the extras once this screen stops, so it runs when the
        // result screen covers this one.
        if(isCloseLastActivity && closeActivity != null) {
            ActivityManagerUtil.getInstance().finishActivity(closeActivity);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Drops messages and callbacks still queued on mHandler at this point.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
