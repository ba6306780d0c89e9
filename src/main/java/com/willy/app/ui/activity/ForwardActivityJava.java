/*
 * Withdrawal screen: it shows the balance passed in the starting intent, checks whether the user's
 * WeChat account is bound, and submits a withdrawal after the user enters an amount and a payment
 * password. initData starts two asynchronous requests, one for the binding state and one for an
 * Authorization token; the token is fetched again after any failed submission. If WeChat is not
 * bound, tapping the WeChat row opens ModifyWordToPayActivity, and a RESULT_OK reply sends a
 * WeChat authorization request. onEventBusCome then handles the binding event by calling
 * bindAuthinfo. A submission passes onClick's checks, then the password dialog, then
 * addWithRecordInfo, which posts an encoded payload and opens ScheduleActivity on success.
 */
package com.willy.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.app.R;
import com.willy.app.base.NewBaseActivity;
import com.willy.app.entity.ForwardRecord;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.PutForward;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.MyTextWatcher;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.ActivityManagerUtil;
import com.willy.app.util.ForwardUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.utils.Base64;
import com.willy.app.view.InputPasswordDialog;
import com.willy.app.view.PasswordEditText;
import com.willy.app.view.TipDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ForwardActivityJava extends NewBaseActivity implements View.OnClickListener {

    private TextView tv_activity_actionbar_title;
    private TextView tv_activity_actionbar_right;
    private TextView tv_forward_total;
    private TextView tv_forward_wechat_binding;
    private TextView tv_forward_wechat_desc;
    private EditText et_putforward_money;
    private ImageView iv_forward_wechat;

    /**
     * Read from the "money" intent extra in initData. If it stays 0, every amount of at least 100
     * fails the upper-bound check in onClick.
     */
    private Double mTotal = 0.0;
    private String mBankId = "";
    /**
     * Read from the "ui" preference in initData and sent as userId in the binding requests.
     */
    private String mUserId = "";
    private IWXAPI mIwxapi;
    /**
     * Submit requires this. userBindInfo, bindAuthinfo or the binding event set it to true;
     * a failed bindAuthinfo request sets it back to false.
     */
    private boolean mBindingWechat = false;
    private String mPayPassword;
    /**
     * Sent as the Authorization header of the withdrawal post. It stays null until gettoken
     * succeeds and is fetched again after each failed submission.
     */
    private String token = null;

    //初始化XML布局资源
    @Override
    protected int initView() {
        return R.layout.act_forward;
    }

    //绑定控件
    @Override
    protected void bindView() {
        tv_activity_actionbar_title = $(R.id.tv_activity_actionbar_title);
        tv_activity_actionbar_right = $(R.id.tv_activity_actionbar_right);
        tv_forward_total = $(R.id.tv_forward_total);
        tv_forward_wechat_binding = $(R.id.tv_forward_wechat_binding);
        tv_forward_wechat_desc = $(R.id.tv_forward_wechat_desc);
        et_putforward_money = $(R.id.et_putforward_money);
        iv_forward_wechat = $(R.id.iv_forward_wechat);

        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.tv_activity_actionbar_right).setOnClickListener(this);
        $(R.id.tv_forward_all).setOnClickListener(this);
        $(R.id.ll_forward_wechat).setOnClickListener(this);
        $(R.id.ll_forward_alipay).setOnClickListener(this);
        $(R.id.tv_forward_forward).setOnClickListener(this);
    }

    //初始化事件
    @Override
    protected void initEvent() {

    }

    //初始化数据
    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("提现");
        tv_activity_actionbar_right.setText("记录");

        // This API object is used later in onActivityResult to check for the WeChat app and to
        // send the authorization request.
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // The default 0.00 applies when the extra is absent. The label uses plain string
        // concatenation, so 150.5 shows as "¥150.5" with no rounding.
        mTotal = getIntent().getDoubleExtra("money", 0.00);
        tv_forward_total.setText("可提现金额 ¥" + mTotal);
        mUserId = PreferencesUtil.getString("ui", true);
        userBindInfo(mUserId);
        // Both requests run asynchronously. Until userBindInfo answers, mBindingWechat stays
        // false, and submitting shows the bind prompt.
        gettoken();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;

            case R.id.tv_activity_actionbar_right:
                startActivity(RecordRecordActivity.class);
                break;

            case R.id.tv_forward_all:
                // Fills in the whole balance at two decimals, so 150.456 becomes "150.46", then
                // moves the cursor to the end.
                et_putforward_money.setText(new SpannableStringBuilder(String.format("%.2f", mTotal)));
                et_putforward_money.setSelection(et_putforward_money.getText().length());
                break;

            case R.id.ll_forward_wechat:
                // Once WeChat is bound, this row works as a toggle, and submitting proceeds only
                // while this image view is selected.
                if (mBindingWechat) {
                    iv_forward_wechat.setSelected(!iv_forward_wechat.isSelected());
                } else {
                    // onActivityResult matches request code 200 to start WeChat authorization.
                    startActivityForResult(ModifyWordToPayActivity.class, 200);
                }
                break;

            case R.id.tv_forward_forward:
                String money = et_putforward_money.getText().toString();
                // Checks run in order: binding, non-empty, numeric, at least 100, not above mTotal, WeChat
                // selected. With mTotal 150, "120" passes, while "99.5" and "200" are rejected.
                if (!mBindingWechat) {
                    ToastUtils.showShort("请先绑定提现微信 !");
                } else if (money.isEmpty()) {
                    ToastUtils.showShort("请输入提现金额 !");
                } else if (!isNumber(money)) {
                    ToastUtils.showShort("请输入提现金额 !");
                } else if (Double.valueOf(money) < 100) {
                    ToastUtils.showShort("每次提现金额最少不能小于100元 !");
                } else if (Double.valueOf(money) > mTotal) {
                    ToastUtils.showShort("可提现余额不足 !");
                } else if (iv_forward_wechat.isSelected()) {
                    showInputPasswordDialog(mBankId, Double.valueOf(money), PreferencesUtil.getString("ui", true));
                } else {
                    ToastUtils.showShort("请选择提现方式 !");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Accepts anything Double.valueOf parses, including exponent forms such as "1e3", which is
     * 1000. A NumberFormatException means the text is not a number.
     */
    private static boolean isNumber(String s) {
        try {
            Double.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Shows the password dialog for an amount already validated in onClick. Confirming submits
     * the text currently entered in the password field.
     */
    private void showInputPasswordDialog(String bankId, final Double totalCharge, final String userId) {
        // The fee is computed but not applied; the dialog shows the full amount
        if (totalCharge >= 100 && totalCharge < 10000) {
            double fee = totalCharge * 0.001;
        }
        // newDouble is subtracted for the dialog text. At 0.00, a withdrawal of 120 shows
        // "120.00".
        double newDouble = 0.00;
        final InputPasswordDialog inputPasswordDialog = new InputPasswordDialog(this, String.format("%.2f", totalCharge - newDouble));
        // Touching outside the dialog does not dismiss it, so it closes through its forget, left
        // or confirm callbacks.
        inputPasswordDialog.setCanceledOnTouchOutside(false);
        inputPasswordDialog.show();
        final PasswordEditText petPassword = (PasswordEditText) inputPasswordDialog.getCreateView().findViewById(R.id.pet_input_dialog_password);

        petPassword.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = petPassword.getText().toString();
                // When six characters have been entered, the value is stored and the soft keyboard
                // is hidden. Shorter input leaves the keyboard open.
                if (str.length() == 6 && str.length() == 6) {
                    mPayPassword = str;
                    InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(petPassword.getWindowToken(), 0);
                }
            }
        });

        petPassword.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        inputPasswordDialog.setOnClickViewListener(new InputPasswordDialog.OnClickViewListener() {

            @Override
            public void onForgetClick() {
                // Dismisses the dialog first, then opens ForgetActivity with "type" set to false
                // in its bundle.
                inputPasswordDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", false);
                startActivity(ForgetActivity.class, bundle);
            }

            @Override
            public void onLeftClick() {
                inputPasswordDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // Only emptiness is checked here. The value submitted is the text currently
                // entered in the password field.
                if (!petPassword.getText().toString().isEmpty()) {
                    inputPasswordDialog.dismiss();
                    // userId is the preference value read when the submit button was clicked in
                    // onClick.
                    addWithRecordInfo(totalCharge, petPassword.getText().toString(), userId);
                } else {
                    new TipDialog(ForwardActivityJava.this, "请输入支付密码！").show();
                }
            }
        });
    }

    private void addWithRecordInfo(final double money, String payPwd, String userId) {

        // The body is built as JSON from a PutForward that carries "1" as its second field.
        // ForwardUtil turns it into bytes, which are Base64-encoded into the "data" parameter.
        String jsonString = JSON.toJSONString(new PutForward(money, "1", userId, payPwd));
        byte[] bytes = ForwardUtil.getBytesParams(jsonString);

        OkGo.<JSONObject>post(UrlUtil.getAddWithRecordURL())
                .tag(this)
                .params("data", Base64.encode(bytes))
                .params("type", "android")
                .headers("Authorization",token)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        // On code 200, ScheduleActivity opens with a ForwardRecord of the amount,
                        // BalanceActivity is closed through ActivityManagerUtil, and this screen
                        // finishes. Any other code shows the server message and fetches the token
                        // again so a retry has a fresh one.
                        if (object.getInteger("code") == 200) {
                            ForwardActivityJava.this.startActivity(new Intent(ForwardActivityJava.this, ScheduleActivity.class).putExtra("record", new ForwardRecord(money, "2", "提现中")));
                            ActivityManagerUtil.getInstance().finishActivity(BalanceActivity.class);
                            finish();
                        } else {
                            ToastUtils.showShort(object.getString("message"));
                            gettoken();
                        }
                        object.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        // On a network or parse failure, the superclass callback runs first, then
                        // the token is fetched again.
                        gettoken();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent<String> event) {
        // Only code 1123073 is handled here; every other event is ignored.
        switch (event.getCode()) {
            case 1123073: // 绑定
                // The flag and the UI are set to bound at once, before the server confirms. The
                // failure paths in bindAuthinfo reset both the flag and the prompt.
                mBindingWechat = true;
                tv_forward_wechat_binding.setVisibility(View.INVISIBLE);
                tv_forward_wechat_desc.setText("提现到微信");
                // The event data is sent as the code, with bindType false (0) and isBind true (1).
                bindAuthinfo(mUserId, event.getData(), false, true);
                break;
            default:
                break;
        }
    }

    private void bindAuthinfo(String userId, String code, Boolean bindType, Boolean isBind) {
        OkGo.<JSONObject>get(UrlUtil.getAuthBindURL())
                .tag(this)
                .params("userId", userId)
                .params("code", code)
                .params("bindType", bindType ? 1 : 0)
                .params("isBind", isBind ? 1 : 0)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> request) {
                        JSONObject object = request.body();
                        if (object.getInteger("code") == 200) { // 请求成功
                            mBindingWechat = true;
                            tv_forward_wechat_binding.setVisibility(View.INVISIBLE);
                        } else {
                            // A rejected bind reverts what onEventBusCome set, so submitting shows
                            // the bind prompt again.
                            mBindingWechat = false;
                            tv_forward_wechat_binding.setVisibility(View.VISIBLE);
                            tv_forward_wechat_desc.setText("请先绑定微信");
                            ToastUtils.showShort(object.getString("message"));
                        }
                        object.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        mBindingWechat = false;
                        tv_forward_wechat_binding.setVisibility(View.VISIBLE);
                        tv_forward_wechat_desc.setText("请先绑定微信");
                    }
                });
    }

    private void userBindInfo(String userId) {
        OkGo.<JSONObject>get(UrlUtil.getUserBindInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        if (object.getInteger("code") == 200) { // 请求成功
                            // The data field holds a JSON string, which is parsed again to read
                            // wechatIsBind. From here on, object refers to that inner object.
                            object = JSON.parseObject(object.getString("data"));
                            // Only the value 1 means bound. Any other value leaves mBindingWechat
                            // unchanged and shows the bind prompt.
                            if (object.getInteger("wechatIsBind") == 1) {
                                mBindingWechat = true;
                                tv_forward_wechat_binding.setVisibility(View.INVISIBLE);
                            } else {
                                tv_forward_wechat_binding.setVisibility(View.VISIBLE);
                                tv_forward_wechat_desc.setText("请先绑定微信");
                            }
                        }
                        object.clear();
                    }
                });
    }

    private void gettoken() {
        OkGo.<JSONObject>get(UrlUtil.getTokenInfoURL())
                .tag(this)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject object = response.body();
                        // The containsKey check covers a body with no code. In that case the
                        // message field is shown instead.
                        if ((object.containsKey("code")) && (object.getInteger("code") == 200)) {
                            // Stored as returned, and sent as the Authorization header of later
                            // withdrawal posts.
                            token = object.getString("data");
                        } else {
                            ToastUtils.showShort(object.getString("message"));
                        }
                        object.clear();
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request 200, which the unbound WeChat row starts, continues.
        // The scope and state strings go to WeChat with the authorization request.
        if ((resultCode == RESULT_OK) && (requestCode == 200)) {
            if (mIwxapi.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_login";
                mIwxapi.sendReq(req);
            } else {
                // Without the WeChat app installed, the user sees this toast and binding does not
                // start.
                ToastUtils.showShort("您还未安装微信客户端");
            }
        }
    }
}
