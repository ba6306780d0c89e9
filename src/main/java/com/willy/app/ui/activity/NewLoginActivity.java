/*
 * Offers three ways to log in and ends with RESULT_OK when one of them succeeds. WeChat login
 * sends an auth request through the WeChat SDK, shows a waiting overlay and continues when an
 * event bus message with code 1123073 brings the auth code to wxLogin. wxLogin exchanges the code
 * with the server and stores the user through saveLoginUser. SMS and password login are opened for
 * a result under REQUEST_LOGIN, and onActivityResult passes their success upward. saveLoginUser is
 * static and writes preference keys such as "ui", the user id that screens like MyCouponActivity
 * read.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.loginactivity.PassWordLoginActivity;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录入口：微信登录、手机验证码登录（LoginActivity）、密码登录（PassWordLoginActivity）。
 * A successful login stores the login state and returns RESULT_OK to the screen that opened this
 * one (PayBusinessActivity2 and JumpActivityByTypeId open it for a result).
 */
@BindEventBus
public class NewLoginActivity extends BaseActivity {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Shared by the SMS and password screens; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_LOGIN = 1001;

    ImageView imageA;
    ImageView imageB;
    RelativeLayout relayNoTouch;
    LinearLayout wcLogin;
    LinearLayout phoneLogin;
    LinearLayout lottie_likeanim_ly;
    LottieAnimationView lottie_likeanim;
    TextView pwdLogin;

    /**
     * Created and registered with the app id in initData, before any button can use it.
     */
    private IWXAPI mIwxapi;

    @Override
    protected int initView() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mIwxapi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        // The app id is registered with the WeChat client before any auth request is sent.
        mIwxapi.registerApp(WECHAT_APP_ID);
        // Starts with the overlay hidden and the animation stopped.
        showWaiting(false);
    }

    @Override
    protected void initEvent() {

    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.leftFinish:
                finish();
                break;
            case R.id.wcLogin:
                // The auth code comes back through WXEntryActivity as event 1123073.
                if (mIwxapi.isWXAppInstalled()) {
                    showWaiting(true);
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for the user's profile; WeChat returns the state value
                    // with its response.
                    req.scope = "snsapi_userinfo";
                    req.state = "wx_login";
                    mIwxapi.sendReq(req);
                } else {
                    ToastUtils.showShort("您还未安装微信客户端");
                }
                break;
            case R.id.phoneLogin:
                // Both screens use REQUEST_LOGIN, so success in either one finishes this screen
                // the same way.
                startActivityForResult(LoginActivity.class, REQUEST_LOGIN);
                break;
            case R.id.pwdLogin:
                startActivityForResult(PassWordLoginActivity.class, REQUEST_LOGIN);
                break;
            case R.id.goToAgres://用户协议
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtil.getBasicUrl4() + "agreement.html")));
                break;
        }
    }

    /**
     * 等待微信授权时盖住页面
     */
    private void showWaiting(boolean show) {
        // The overlay and the animation container show and hide together; the animation plays only
        // while they are shown.
        relayNoTouch.setVisibility(show ? View.VISIBLE : View.GONE);
        lottie_likeanim_ly.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            lottie_likeanim.playAnimation();
        } else {
            lottie_likeanim.cancelAnimation();
        }
    }

    /**
     * ThreadMode.MAIN runs this on the UI thread, so wxLogin's overlay changes can touch views
     * directly; event codes other than 1123073 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent<String> event) {
        if (event.getCode() == 1123073) {//微信授权码
            wxLogin(event.getData());
        }
    }

    /**
     * 微信登录：查询该微信绑定的账号
     */
    private void wxLogin(String code) {
        OkGo.<JSONObject>get(UrlUtil.getClient())
                .tag(this)
                .params("code", code)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // Only code 200 logs in: the data string is stored as the user, then this
                        // screen returns RESULT_OK; any other code shows the message and stays
                        // open.
                        if (body.getInteger("code") == 200) {
                            saveLoginUser(body.getString("data"));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        showWaiting(false);
                    }
                });
    }

    /**
     * Any other result, such as the child screen being cancelled, leaves this screen open so
     * another method can be tried.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password or SMS login succeeded: hand the result on to the screen that asked.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Stores the login state from a user info reply the way MainActivity's getUserCenter caches
     * it ("ui", "i", "ut", "u"), then posts 1120392 as the other user info refreshes do.
     */
    public static void saveLoginUser(String data) {
        // The parsed UserInfo supplies the id, points and user type, each stored as a string, and
        // the raw reply is kept whole under "u".
        UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
        PreferencesUtil.putString("ui", String.valueOf(userInfo.getId()), true);
        PreferencesUtil.putString("i", String.valueOf(userInfo.getIntegral()), true);
        PreferencesUtil.putString("ut", String.valueOf(userInfo.getUserType()), true);
        PreferencesUtil.putString("u", data, true);
        // Posted only after all four writes, so listeners read the new values.
        EventBusUtil.post(new MessageEvent<>(1120392));
    }
}
