/*
 * Shows a payment screen for one order and pays it through the WeChat or Alipay SDK. initData
 * reads the order from the launching intent in one of two shapes: an upgrade or shop-scan number
 * under "data", or an order number with an amount under "sn". It also starts fetching the
 * Authorization token. The pay button picks one of three server calls from that shape and the
 * chosen method, and each call returns either WeChat request fields for wechatPay or an order
 * string for alipay. Outcomes come back through onEventBusCome for WeChat and mHandler for Alipay,
 * which open PayResultActivity and finish.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.app.R;
import com.willy.app.alipay.Base64;
import com.willy.app.alipay.PayResult;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.AppPay;
import com.willy.app.entity.MessageEvent;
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
 * 类描述：充值页面 RechargeActivity
 */
@BindEventBus
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.iv_recharge_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_recharge_wechat)
    ImageView mIvWechat;
    @BindView(R.id.tv_activity_actionbar_title2)
    TextView mTvTitle;
    /**
     * False means WeChat is the chosen method; initData marks the WeChat icon selected to match,
     * and clickView always flips both icons together.
     */
    private boolean mAlipaySelector = false;
    private String mSn;
    /**
     * Set from the "type" extra. True suppresses PayResultActivity after a payment, and in
     * getUserInfo it can open SuccessActivity instead; the log line calls a true value a recharge.
     */
    private boolean mType;
    /**
     * Amount of the "sn" shape, sent to storeGoodsPay or newAppPay and passed on to result
     * screens; it stays 0 for the "data" shape.
     */
    private double mAmount;
    private IWXAPI mWxapi;
    /**
     * Forwarded to PayResultActivity as a string; it stays 0 unless the "sn"-shaped intent carries
     * "goodsType".
     */
    private int mGoodsType = 0;
    /**
     * 1 for the "data" intent shape, 2 for the "sn" shape, and 0 only if there was no intent;
     * result screens send mSn when it is 2 and mData otherwise.
     */
    private int mGoodsTypeGo = 0;
    /**
     * Non-null only for the "data" intent shape, and that null check is what routes clickView to
     * upgradePayMent.
     */
    private String mData;
    /**
     * In upgradePayMent, true chooses the shop-scan URL and "payNo" parameter over the upgrade URL
     * and "upgradeNo".
     */
    private boolean mStorePay;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.orderAccoumt)
    TextView orderAccoumt;
    @BindView(R.id.showMoney)
    LinearLayout showMoney;
    private boolean isCloseLastActivity = false;
    private Class closeActivity = null;
    /**
     * With mData null, true sends the order to storeGoodsPay instead of newAppPay and keeps
     * getUserInfo from opening SuccessActivity.
     */
    private boolean mFormGoods;
    /**
     * Filled asynchronously by gettoken and sent as the Authorization header by storeGoodsPay and
     * by the upgrade branch of upgradePayMent; it is null until the first successful reply.
     */
    private String token;
    private String sendIntegral;
    private int storeType;
    /**
     * Read from preference key "ui", which getUserInfo rewrites after a payment.
     */
    private String mUserId;

    @Override
    protected void setActivityConfig() {
        setAllowFullScreen(true);
        setSteepStatusBar(true);
    }

    @Override
    protected int initView() {
        return R.layout.activity_recharge;
    }

    /**
     * Reads the order from the intent extras. Whether "data" is present decides which fields are
     * filled and which payment call clickView makes later.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.online_payment));
        setTitle("");

        // 获取屏幕宽度
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // 获取窗口属性
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        // 设置窗口属性
        getWindow().setAttributes(layoutParams);
        // Registers the app id with the WeChat SDK before wechatPay can send any PayReq through
        // mWxapi.
        mWxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        mWxapi.registerApp("WX_APP_ID_PLACEHOLDER");

        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        // WeChat starts selected, matching mAlipaySelector's initial false.
        mIvWechat.setSelected(true);
        mUserId = PreferencesUtil.getString("ui", true);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // A missing "sendIntegral" becomes an empty string, so result screens get a non-null
            // extra.
            sendIntegral = extras.getString("sendIntegral") == null ? "" : extras.getString("sendIntegral");
            // Defaults to -1 when absent and is only forwarded to PayResultActivity.
            storeType = extras.getInt("storeType", -1);
            if (extras.containsKey("data")) {
                mData = extras.getString("data");
                mStorePay = extras.getBoolean("storePay", false);
                mGoodsTypeGo = 1;

                orderNum.setText(mData);
                // A missing or non-numeric "money" makes Double.valueOf throw, and the amount row
                // is then hidden instead of filled.
                try {
                    orderAccoumt.setText(StringUtil.doubleFormat(Double.valueOf(extras.getString("money"))));
                } catch (Exception e) {
                    showMoney.setVisibility(View.GONE);
                }
            } else {
                mSn = extras.getString("sn");
                mType = extras.getBoolean("type");
                mFormGoods = extras.getBoolean("formGoods", false);
                // The amount is passed through StringUtil.doubleFormat and parsed back, so the
                // double sent to the server is the formatted value.
                mAmount = Double.valueOf(StringUtil.doubleFormat(extras.getDouble("amount")));
                mGoodsType = extras.getInt("goodsType", 0);
                mGoodsTypeGo = 2;

                orderNum.setText(mSn);
                orderAccoumt.setText(mAmount + "");
                Log.e("订单数据", "订单号:" + mSn + "___订单类型:" + (mType ? "充值" : "购买") + "___订单金额:" + mAmount + "/" + mGoodsType);
            }

            // Read for both intent shapes; onStop acts on them.
            isCloseLastActivity = extras.getBoolean("isCloseLastActivity", false);
            closeActivity = (Class) extras.getSerializable("closeActivity");
        }
        // The fetch is asynchronous, so a payment started before it replies sends token as null.
        gettoken();
    }

    @Override
    protected void initEvent() {

    }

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
            // Pay button. storeGoodsPay and upgradePayMent take 0 for WeChat and 1 for Alipay,
            // while newAppPay takes payment id 20 for WeChat and 17 for Alipay. Only the WeChat
            // path checks that the WeChat client is installed.
            case R.id.tv_recharge_recharge:
                if (!mAlipaySelector) {
                    if (mWxapi.isWXAppInstalled()) {
                        if (mData == null) {
                            if (mFormGoods) {
                                storeGoodsPay(mUserId, mSn, mAmount, 0);
                            } else {
                                //购买商品使用
                                if (!mType) {
                                    // With mType true and mFormGoods false, this button makes no
                                    // request.
                                    newAppPay(mSn, 20, mAmount);
                                }
                            }
                        } else {
                            upgradePayMent(mData, 0, mStorePay);
                        }
                    } else {
                        ToastUtil.showShort("您还未安装微信客户端！");
                    }
                } else {
                    if (mData == null) {
                        if (mFormGoods) {
                            storeGoodsPay(mUserId, mSn, mAmount, 1);
                        } else {
                            //购买商品使用
                            if (!mType) {
                                newAppPay(mSn, 17, mAmount);
                            }
                        }
                    } else {
                        upgradePayMent(mData, 1, mStorePay);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. Code 1123669 is handled as a successful payment and 1123113 as a
     * failed one, each opening PayResultActivity with payType 0 or 1 unless mType is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        //更新用户信息
        if (messageEvent.getCode() == 1123669) {
            // getUserInfo also calls finish on its own successful reply, so the activity can close
            // through either path.
            getUserInfo(mUserId);
            Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
            if (!mType) {
                startActivity(new Intent(this, PayResultActivity.class)
                        .putExtra("payType", 0)
                        .putExtra("sn", mGoodsTypeGo == 2 ? mSn : mData)
                        .putExtra("goodsType", "" + mGoodsType)
                        .putExtra("Amount", mAmount)
                        .putExtra("sendIntegral", sendIntegral)
                        .putExtra("storeType", storeType)
                        .putExtra("mGoodsTypeGo", mGoodsTypeGo));
                finish();
            }
        }
        if (messageEvent.getCode() == 1123113) {
            if (!mType) {
                startActivity(new Intent(this, PayResultActivity.class)
                        .putExtra("payType", 1)
                        .putExtra("sn", mGoodsTypeGo == 2 ? mSn : mData)
                        .putExtra("goodsType", "" + mGoodsType)
                        .putExtra("Amount", mAmount)
                        .putExtra("sendIntegral", sendIntegral)
                        .putExtra("mGoodsTypeGo", mGoodsTypeGo));
                finish();
            }
        }
    }

    /**
     * Refreshes the stored profile after a payment. It saves the raw JSON and the id, integral and
     * user type under keys "u", "ui", "i" and "ut", posts event 1120392, then finishes. A non-200
     * code only shows the server message and keeps the screen open.
     */
    private void getUserInfo(String userId) {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getUserInfoURL()).tag(this);
        getRequest.params("userId", userId);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                int code = jsonObject.getInteger("code");
                if (code == 200) {
                    String data = jsonObject.getString("data");
                    UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                    PreferencesUtil.putString("u", data, true);
                    PreferencesUtil.putString("ui", String.valueOf(userInfo.getId()), true);
                    PreferencesUtil.putString("i", String.valueOf(userInfo.getIntegral()), true);
                    PreferencesUtil.putString("ut", String.valueOf(userInfo.getUserType()), true);
                    EventBusUtil.post(new MessageEvent<>(1120392));
                    // Only the recharge case of the "sn" shape (mType true, not from goods) opens
                    // SuccessActivity with type 5.
                    if (mData == null && !mFormGoods) {
                        if (mType) {
                            startActivity(new Intent(RechargeActivity.this, SuccessActivity.class).putExtra("type", 5));
                        } else {
                            if (!mStorePay) {
                            }
                        }
                    }
                    finish();
                } else {
                    ToastUtil.showShort(jsonObject.getString("message"));
                }
                jsonObject.clear();
            }
        });
    }

    //升级，小店支付
    private void upgradePayMent(String data, int payFrom, boolean storePay) {
        // storePay picks the shop-scan URL with "payNo"; otherwise the upgrade URL is used with
        // "upgradeNo" plus the Authorization token.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(storePay ? UrlUtil.getAppScanPaymentURL() : UrlUtil.getUpgradePayMentURL()).tag(this);
        getRequest.params("payFrom", payFrom);
        if (storePay) {
            getRequest.params("payNo", data);
        } else {
            getRequest.params("upgradeNo", data);
            getRequest.headers("Authorization", token);
        }
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                int code = jsonObject.getInteger("code");
                if (code == 200) {
                    // For WeChat the "data" field holds a JSON object of PayReq fields; for Alipay
                    // it is passed whole as the order string.
                    if (payFrom == 0) {
                        jsonObject = JSON.parseObject(jsonObject.getString("data"));
                        wechatPay(jsonObject);
                    } else {
                        alipay(jsonObject.getString("data"));
                    }
                } else {
                    // A non-200 code or a network error refetches the token, so a repeated tap
                    // sends whatever token that refresh stored.
                    gettoken();
                }
                jsonObject.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                gettoken();
            }
        });
    }

    //新的支付通道
    private void newAppPay(String orderId, int paymentId, double totalmoney) {
        String params = JSON.toJSONString(new AppPay(orderId, paymentId, totalmoney));
        byte[] bytes = null;
        try {
            bytes = RSAUtils.encryptByPublicKey(params.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            // If encryption throws, only the stack trace is printed and bytes is still null when
            // it reaches Base64.encode.
            e.printStackTrace();
        }
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.getNewOrderPayMentURL()).tag(this);
        postRequest.params("data", Base64.encode(bytes));
        postRequest.params("type", "android");
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                    // 20 is the WeChat id from clickView, so that reply is parsed into PayReq
                    // fields; any other id, here 17, goes to alipay.
                    if (paymentId == 20) {
                        jsonObject = JSON.parseObject(jsonObject.getString("data"));
                        wechatPay(jsonObject);
                    } else {
                        alipay(jsonObject.getString("data"));
                    }
                } else {
                    ToastUtil.showShort(jsonObject.getString("message"));
                }
                jsonObject.clear();
            }
        });
    }

    /**
     * Stores the reply's "data" in token for later payment calls. A non-200 reply shows the server
     * message and leaves the previous value in place.
     */
    private void gettoken() {
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getTokenInfoURL()).tag(this);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                    token = jsonObject.getString("data");
                } else {
                    ToastUtils.showShort(jsonObject.getString("message"));
                }
                jsonObject.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    //小店购物支付
    private void storeGoodsPay(String userId, String orderno, double totalmoney, int payform) {
        String params = JSON.toJSONString(new RechargeData(userId, orderno, totalmoney, payform));
        byte[] bytes = null;
        try {
            bytes = RSAUtils.encryptByPublicKey(params.getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.getOrderPayMentURL()).tag(this);
        postRequest.params("data", Base64.encode(bytes));
        postRequest.params("type", "android");
        postRequest.headers("Authorization", token);
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 200) {
                    if (payform == 0) {
                        jsonObject = JSON.parseObject(jsonObject.getString("data"));
                        wechatPay(jsonObject);
                    } else {
                        alipay(jsonObject.getString("data"));
                    }
                } else {
                    // On failure the server message is shown and the token is refetched for the
                    // next attempt.
                    ToastUtil.showShort(jsonObject.getString("message"));
                    gettoken();
                }
                jsonObject.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                gettoken();
            }
        });
    }

    /**
     * Copies the server's signed prepay fields into a PayReq and hands it to the WeChat client.
     * The outcome is not returned here; this class handles result events in onEventBusCome.
     */
    private void wechatPay(JSONObject jsonObject) {
        PayReq payReq = new PayReq();
        payReq.appId = jsonObject.getString("appid");
        payReq.partnerId = jsonObject.getString("partnerid");
        payReq.prepayId = jsonObject.getString("prepayid");
        // The package value is a fixed literal, not read from the reply.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = jsonObject.getString("noncestr");
        payReq.timeStamp = jsonObject.getString("timestamp");
        payReq.sign = jsonObject.getString("sign");
        mWxapi.sendReq(payReq);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. That thread posts the
     * result map to mHandler with what = 1, which brings the result back to the main thread for UI
     * work.
     */
    private void alipay(final String orderInfo1) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo1, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during construction on the main thread, so it uses the main looper. It wraps the
     * Alipay result map in a PayResult and branches on its status string.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    Log.e("Pay", "Pay:" + resultInfo);
                    Log.e("resultInfo", resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    //支付返回的状态码是SDK的返回码,9000代表成功了
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success refreshes the profile the same way onEventBusCome does for
                        // WeChat.
                        getUserInfo(mUserId);
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                        if (!mType) {
                            startActivity(new Intent(RechargeActivity.this, PayResultActivity.class)
                                    .putExtra("payType", 0)
                                    .putExtra("sn", mGoodsTypeGo == 2 ? mSn : mData)
                                    .putExtra("goodsType", "" + mGoodsType)
                                    .putExtra("Amount", mAmount)
                                    .putExtra("sendIntegral", sendIntegral)
                                    .putExtra("storeType", storeType)
                                    .putExtra("mGoodsTypeGo", mGoodsTypeGo));
                            // finish runs 1000 ms after PayResultActivity is started; getUserInfo
                            // may already have finished the activity by then on its own reply.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }

                    } else {
                        // Any status other than "9000" takes this branch.
                        ToastUtil.showShort("支付失败！");
                        if (!mType) {
                            startActivity(new Intent(RechargeActivity.this, PayResultActivity.class)
                                    .putExtra("payType", 1)
                                    .putExtra("sn", mGoodsTypeGo == 2 ? mSn : mData)
                                    .putExtra("goodsType", "" + mGoodsType)
                                    .putExtra("Amount", mAmount)
                                    .putExtra("sendIntegral", sendIntegral)
                                    .putExtra("mGoodsTypeGo", mGoodsTypeGo));
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * If the intent asked for it, this asks ActivityManagerUtil to finish the activity class named
     * in "closeActivity" once this screen stops.
     */
    @Override
    protected void onStop() {
        if (isCloseLastActivity && closeActivity != null) {
            ActivityManagerUtil.getInstance().finishActivity(closeActivity);
        }
        super.onStop();
    }

    /**
     * Drops any pending Alipay result message, so handleMessage does not run after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
