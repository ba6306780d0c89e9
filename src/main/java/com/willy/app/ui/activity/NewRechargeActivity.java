/*
 * Runs the recharge screen. It loads the discount tiers for the stored user's type into a
 * three-column grid and lets the user pick one tier and one payment method. It then sends an
 * RSA-encrypted, Base64-encoded order to the server and passes the reply either to the Alipay
 * PayTask on a worker thread or to the WeChat API. The selected tier is tracked by
 * mSelectorPosition and also written as "¥ x" into mTvAmount, which the recharge click parses back
 * into the amount. The Alipay result returns to the main thread as a what=1 message on mHandler.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.app.R;
import com.willy.app.adapter.RechargeCouponAdapter;
import com.willy.app.alipay.Base64;
import com.willy.app.alipay.PayResult;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.NewRecharge;
import com.willy.app.entity.RechargeCoupon;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.RSAUtils;
import com.willy.app.util.StringUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 充值中心
 */
@BindEventBus
public class NewRechargeActivity extends BaseActivity {

    /**
     * These view fields are assigned by NewRechargeActivity_ViewBinding and nulled again by its
     * unbind.
     */
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView mTvRight;

    @BindView(R.id.tv_recharge_new_type)
    TextView mTvType;
    @BindView(R.id.tv_recharge_new_msc)
    TextView mTvMsc;
    @BindView(R.id.rv_recharge_new_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_recharge_new_amount)
    TextView mTvAmount;
    @BindView(R.id.iv_recharge_new_wechat)
    ImageView mIvWechat;
    @BindView(R.id.iv_recharge_new_alipay)
    ImageView mIvAlipay;

    /**
     * Read from the stored user JSON in initData and reused by both the discount request and the
     * recharge request.
     */
    private String mUserId;
    private int mUserType;

    /**
     * Index into mCouponList of the one tier marked selected, or -1 while none is; onItemClick
     * keeps exactly one item flagged.
     */
    private int mSelectorPosition = -1;
    /**
     * Both are only set by the discount response; setSelectorShow runs before it arrives, so the
     * first text shows a null level and "0.0" until the response replaces it.
     */
    private String mLevel;
    private double mDiscount;

    /**
     * The same list instance is given to the adapter, so items appended to it appear after
     * notifyDataSetChanged.
     */
    private ArrayList<RechargeCoupon> mCouponList;
    private RechargeCouponAdapter mCouponAdapter;

    private IWXAPI mWxapi;      //微信支付API
    /**
     * Created during activity construction on the main thread, so handleMessage runs there even
     * though alipay() posts from its own worker thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    Logger.i("Pay", "Pay" + ":" + resultInfo);
                    Logger.d(resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success also broadcasts event code 1122850 on EventBus for any other
                        // subscriber.
                        EventBusUtil.post(new MessageEvent<>(1122850));
                        ToastUtils.showShort("充值成功！");
                    } else {
                        ToastUtils.showShort("支付失败！");
                    }
                    break;
            }
        }
    };

    @Override
    protected int initView() {
        return R.layout.act_recharge_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("充值中心");
        mTvRight.setText("记录");
        mTvRight.setVisibility(View.VISIBLE);

        // mWxapi is kept for the later installation check in clickView and for sendReq in
        // wechatPay.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");


        // Starts empty; tiers are appended only when getRechargeDiscount succeeds.
        mCouponList = new ArrayList<>(6);
        mCouponAdapter = new RechargeCouponAdapter(R.layout.item_recharge_coupon, mCouponList);
        mRvList.setLayoutManager(new GridLayoutManager(this, 3));
        mRvList.setAdapter(mCouponAdapter);
        ((DefaultItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);

        // Resets the amount to "¥ 0", which clickView reads as no tier chosen.
        setSelectorShow();

        // The user JSON under key "u" supplies the id and type that both requests send.
        UserInfo info = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        mUserId = String.valueOf(info.getId());
        mUserType = info.getUserType();
        getRechargeDiscount(mUserType);
    }

    @Override
    protected void initEvent() {
        mCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected tier does nothing. Otherwise, going from position 0
                // to 2 flags item 2, unflags item 0, sets mSelectorPosition to 2 and shows that
                // item's integralMoney, for example "¥ 100".
                if (mSelectorPosition != position) {
                    RechargeCoupon info = mCouponList.get(position);
                    info.setSelector(true);
                    if (mSelectorPosition != -1) {
                        mCouponList.get(mSelectorPosition).setSelector(false);
                    }
                    mCouponAdapter.notifyDataSetChanged();
                    mSelectorPosition = position;
                    mTvAmount.setText(String.format("¥ %1$s", info.getIntegralMoney()));
                }
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_recharge_new_recharge, R.id.rl_recharge_new_alipay
            , R.id.rl_recharge_new_wechat, R.id.tv_activity_actionbar_right})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.rl_recharge_new_alipay:
                selectorPay(true);
                break;
            case R.id.rl_recharge_new_wechat:
                selectorPay(false);
                break;
            case R.id.tv_recharge_new_recharge:
                String money = mTvAmount.getText().toString();
                // substring(1) drops the "¥", and parseDouble trims the leading space, so "¥ 100"
                // gives 100.0 and "¥ 0" gives 0, which triggers the prompt.
                double amount = Double.parseDouble(money.substring(1, money.length()));
                if (amount == 0) {
                    ToastUtils.showShort("请选择或输入充值金额 !");
                } else if (!mIvAlipay.isSelected() && !mIvWechat.isSelected()) {
                    ToastUtils.showShort("请选择支付方式 !");
                } else {
                    // Only the WeChat path needs the client installed; Alipay goes straight on to
                    // the request.
                    if (mIvWechat.isSelected()) {
                        if (!mWxapi.isWXAppInstalled()) {
                            ToastUtils.showShort("您还未安装微信客户端！");
                            return;
                        }
                    }
                    // rechargeType is always 0 from this screen; payFrom is 1 for Alipay and 0 for
                    // WeChat, which selects the branch in the response handler.
                    recharge(mUserId, mUserType, amount, 0, mIvAlipay.isSelected() ? 1 : 0);
                }
                break;
            case R.id.tv_activity_actionbar_right:
                // 充值记录
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", true);
                bundle.putBoolean("money", false);
                startActivity(RechargeRecordActivity.class, bundle);
                break;
        }
    }

    /**
     * 选择支付方式
     *
     * @param alipay true : 选择alipay
     */
    private void selectorPay(boolean alipay) {
        // The two images are kept mutually exclusive; clickView reads their selected state to pick
        // the payment method.
        mIvAlipay.setSelected(alipay);
        mIvWechat.setSelected(!alipay);
    }

    private void setSelectorShow() {
        mTvType.setText("充值潮币");
        // The discount is shown times ten at one decimal, so 0.85 displays as "8.5".
        mTvMsc.setText("(" + String.format("%1$s尊享%2$s折充值",
                mLevel, String.format("%.1f", mDiscount * 10)) + ")");
        mTvAmount.setText(String.format("¥ %1$s", 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        // Only code 1123669 is acted on; all other events are ignored here.
        if (messageEvent.getCode() == 1123669) {
            ToastUtils.showShort("充值成功！");
        }
    }

    /**
     * 获取充值折扣
     *
     * @param userType 1 : 运营商
     *                 2 : 联盟店
     */
    private void getRechargeDiscount(int userType) {
        // The request is tagged with this activity, so OkGo can cancel it by tag along with this
        // screen's other requests.
        OkGo.<JSONObject>get(UrlUtil.getRechargeDiscountURL())
                .tag(this)
                .params("userType", userType)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        // Without a code of 200, nothing on screen changes.
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            RechargeCoupon info;
                            JSONArray array = JSON.parseArray(object.getString("data"));
                            // Each tier is appended and mDiscount is overwritten, so the last
                            // tier's discount is kept: tiers 0.9 then 0.85 leave 0.85. An empty
                            // array leaves it unchanged.
                            for (Object o : array) {
                                info = JSON.parseObject(o.toString(), RechargeCoupon.class);
                                mDiscount = info.getDiscount();
                                mCouponList.add(info);
                            }
                            mCouponAdapter.notifyDataSetChanged();
                            array.clear();

                            // This switches on the mUserType field, not the parameter; any type
                            // not listed leaves mLevel as it was.
                            switch (mUserType) {
                                case 1:
                                    mLevel = "运营商";
                                    break;
                                case 2:
                                    mLevel = "联盟店";
                                    break;
                                case 5:
                                    mLevel = "普通联盟店";
                                    break;
                                case 6:
                                    mLevel = "高级联盟店";
                                    break;
                                case 7:
                                    mLevel = "个人城市合伙人";
                                    break;
                                case 8:
                                    mLevel = "联盟店城市合伙人";
                                    break;
                            }
                            Logger.d(mDiscount + "---------" + mDiscount * 10);
                            // Replaces the placeholder text that setSelectorShow wrote earlier.
                            mTvMsc.setText("(" + mLevel + "尊享" + StringUtil.doubleFormat(mDiscount * 10) + "折充值)");
                        }
                        object.clear();
                    }
                });
    }

    /**
     * 充值接口
     *
     * @param userId      用户id
     * @param userType    用户类型
     * @param payMoney    支付金额
     * @param rechargeType 充值类型
     * @param payFrom     支付来源，1：支付宝，0：微信
     */
    private void recharge(String userId, int userType, double payMoney, int rechargeType, int payFrom) {
        // The order is serialized to JSON, encrypted with the embedded RSA public key, then
        // Base64-encoded into the "data" query parameter.
        String txt = JSON.toJSONString(new NewRecharge(userId, userType, rechargeType, payFrom, payMoney));
        byte[] encrypt_str = null;
        try {
            encrypt_str = RSAUtils.encryptByPublicKey(txt.getBytes(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkGo.<JSONObject>get(UrlUtil.getRechargeURL())
                .tag(this)
                .params("data", Base64.encode(encrypt_str))
                .params("type", "android")
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        Logger.d(object);
                        if (object.containsKey("code") && object.getInteger("code") == 200) {
                            // payFrom is captured from the call, so the branch follows the method
                            // chosen when the request was sent; Alipay takes "data" as a raw order
                            // string, and WeChat takes it as a nested JSON object.
                            if (payFrom == 1) {
                                alipay(object.getString("data"));
                            } else {
                                object = JSON.parseObject(object.getString("data"));
                                wechatPay(object);
                            }
                        } else {
                            // On failure, the server's own "message" text is shown.
                            ToastUtils.showShort(object.getString("message"));
                        }
                        object.clear();
                    }
                });
    }

    /**
     * The signing fields are copied from the server JSON under lowercase keys, and packageValue is
     * the fixed "Sign=WXPay". sendReq hands the request to the WeChat client.
     */
    private void wechatPay(JSONObject object) {
        PayReq request = new PayReq();
        request.appId = object.getString("appid");
        request.partnerId = object.getString("partnerid");
        request.prepayId = object.getString("prepayid");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = object.getString("noncestr");
        request.timeStamp = object.getString("timestamp");
        request.sign = object.getString("sign");
        mWxapi.sendReq(request);
    }

    private void alipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // is sent to mHandler as what=1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(NewRechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
