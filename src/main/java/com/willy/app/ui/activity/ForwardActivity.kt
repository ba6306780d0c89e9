/*
 * Runs a withdrawal screen. It reads the available and cash amounts from the launching Intent and
 * prefills the amount field, then asynchronously asks the server whether WeChat is bound and
 * fetches an auth token. Tapping withdraw checks binding, the amount and the selected WeChat
 * option, then opens a password dialog; a full-length password leads to a POST that sends the
 * token as the Authorization header. Binding goes through ModifyWordToPayActivity (request 200),
 * then a WeChat SendAuth request, and the returned code comes back as an EventBus event that is
 * sent to the bind endpoint. mBindingWechat is shared state: the bind-info query, that event and
 * the bind reply set it, and it gates the withdraw path.
 */
package com.willy.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick
import butterknife.Optional

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.willy.app.R
import com.willy.app.alipay.Base64
import com.willy.app.base.BaseActivity
import com.willy.app.entity.ForwardRecord
import com.willy.app.entity.MessageEvent
import com.willy.app.entity.UserInfo
import com.willy.app.newmodel.NewPutForward
import com.willy.app.other.BindEventBus
import com.willy.app.other.MyTextWatcher
import com.willy.app.other.networkcallback.JsonObjectCallback
import com.willy.app.util.ActivityManagerUtil
import com.willy.app.util.EventBusUtil
import com.willy.app.util.ForwardUtil
import com.willy.app.util.PreferencesUtil
import com.willy.app.util.UrlUtil
import com.willy.app.view.InputPasswordDialog
import com.willy.app.view.PasswordEditText
import com.willy.app.view.TipDialog

import kotlinx.android.synthetic.main.act_forward.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class ForwardActivity : BaseActivity() {

    /**
     * Balance from the "money" extra; it is the upper limit checked on withdraw and the value the
     * "all" button fills in.
     */
    private var mTotal: Double = 0.0
    /**
     * Value of the "cashMoney" extra; it is used only to choose the prefilled amount.
     */
    private var mCashTotal: Double = 0.0

    private lateinit var mIwxapi: IWXAPI
    /**
     * Stays false until the bind-info reply, the bind event or a bind reply sets it; while it is
     * false, withdraw is refused and the WeChat row starts the binding flow.
     */
    private var mBindingWechat: Boolean = false
    /**
     * Assigned only once the password field reaches PASSWORD_LENGTH, and read only after the same
     * length check passes.
     */
    private lateinit var mPayPassword: String
    private var mBankId: String = ""
    private var mUserId: String = ""
    /**
     * Null until gettoken succeeds; it is sent as the Authorization header and fetched again after
     * any failed withdrawal.
     */
    private var token: String? = null
    private var userType: Int = 0
    /**
     * Taken from the "ids" extra and sent unchanged inside NewPutForward.
     */
    private var ids: String=""
    @Optional
    override fun initView(): Int = R.layout.act_forward

    override fun initData(savedInstanceState: Bundle?) {

        val tvActionbarTitle = findViewById<TextView>(R.id.tv_activity_actionbar_title)
        tvActionbarTitle.text = "提现"

        val tvActionbarRight = findViewById<TextView>(R.id.tv_activity_actionbar_right)
        tvActionbarRight.text = ""

        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID")

        // A missing extra falls back to 0.0, so the screen then offers nothing to withdraw.
        mTotal = intent.getDoubleExtra("money", 0.toDouble())
        mCashTotal=intent.getDoubleExtra("cashMoney", 0.toDouble())
        ids=intent.getStringExtra("ids")
        val tvForwardTotal = findViewById<TextView>(R.id.tv_forward_total)
        tvForwardTotal.text = "可提现金额 ¥$mTotal"
        // Prefills the smaller of the two amounts: with mTotal 250 and mCashTotal 180.5 the field
        // shows "180.50", and when they are equal mTotal is used.
        if(mCashTotal>=mTotal){
            et_putforward_money.text= SpannableStringBuilder(String.format("%.2f" , mTotal))
        }else{
            et_putforward_money.text= SpannableStringBuilder(String.format("%.2f" , mCashTotal))

        }
        // The user id stored under "ui"; addWithRecordInfo later converts it with toInt.
        mUserId = PreferencesUtil.getString("ui", true)

        val userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo::class.java)
        // userType 1 is exempt from the 100 minimum in clickView.
        userType = userInfo.userType
        // Both requests are asynchronous, so the WeChat row keeps its layout state until
        // userBindInfo replies.
        userBindInfo(mUserId)
        gettoken()
    }

    override fun initEvent() {

    }

    @Optional
    @OnClick(R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right, R.id.ll_forward_wechat, R.id.tv_forward_all, R.id.tv_forward_forward, R.id.iv_forward_wechat_select)
    fun clickView(view: View) {
        when (view.id) {
            R.id.iv_activity_actionbar_left -> finish()

            R.id.tv_activity_actionbar_right -> startActivity(RecordRecordActivity::class.java)


            R.id.ll_forward_wechat -> {
                // When bound, a tap toggles the icon's selected state, which is the
                // withdraw-method choice checked further down; when unbound, the binding flow
                // starts and its result comes back through onActivityResult with request code 200.
                if(mBindingWechat) {
                    val mIvForwardWechat = findViewById<ImageView>(R.id.iv_forward_wechat)
                    mIvForwardWechat.isSelected = !mIvForwardWechat.isSelected
                } else {
                    startActivityForResult(ModifyWordToPayActivity::class.java, 200)
                }
            }

            R.id.tv_forward_all -> {
                // Fills in the full mTotal even when mCashTotal is smaller, and moves the cursor
                // to the end of the text.
                et_putforward_money.text = SpannableStringBuilder(String.format("%.2f", mTotal))
               et_putforward_money.setSelection(et_putforward_money.text.length)
            }

            R.id.tv_forward_forward -> {
                val money = et_putforward_money.text.toString()
                // The checks run in this order: WeChat binding first, then an empty or unreadable
                // amount, then the minimum, then the balance. Only the first failing check shows a toast.
                if(!mBindingWechat){
                    ToastUtils.showShort("请先绑定提现微信 !")
                    return
                }
                if (money.toDoubleOrNull() == null) {
                    ToastUtils.showShort("请输入提现金额 !")
                    return
                }else if(money.toDouble() < 100 && userType!=1) {
                    ToastUtils.showShort("每次提现金额最少不能小于100元 !")
                    return
                } else if(money.toDouble() > mTotal) {
                    ToastUtils.showShort("可提现余额不足 !")
                    return
                }
                //提现金额不为空并且有选择提现方案
                val ivWechat = findViewById<ImageView>(R.id.iv_forward_wechat)
                if(ivWechat.isSelected) {
                    // The user id is read from preferences again here rather than taken from
                    // mUserId.
                    showInputPasswordDialog(mBankId, money.toDouble(),PreferencesUtil.getString("ui", true))
                }  else {
                    ToastUtils.showShort("请选择提现方式 !")
                }
            }else -> {

            }
        }
            }

    private fun showInputPasswordDialog(cardId: String, amount: Double, userId: String) {

        var rate: Double = 0.toDouble()
        if (amount >= 100 && amount < 10000) {
            0.001 * amount
        }

        // The dialog shows the amount to two decimals, so 150.0 is shown as "150.00".
        val inputPasswordDialog = InputPasswordDialog(this, String.format("%.2f", amount - rate))
        // Outside touches don't close the dialog, so only its buttons end it.
        inputPasswordDialog.isCanceledOnTouchOutside = false
        inputPasswordDialog.show()
        val petPassword = inputPasswordDialog.createView.findViewById<PasswordEditText>(R.id.pet_input_dialog_password)
        // Once the entry reaches PASSWORD_LENGTH, it is stored and the keyboard is hidden; shorter
        // entries leave mPayPassword unchanged.
        petPassword.addTextChangedListener(object : MyTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val password = petPassword.text.toString()
                if (password.length == PasswordEditText.PASSWORD_LENGTH) {
                    mPayPassword = password
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(petPassword.windowToken, 0)
                }
            }
        })
        inputPasswordDialog.setOnClickViewListener(object : InputPasswordDialog.OnClickViewListener {
            // Closes the dialog and opens ModifyWordActivity so the user can reset the password.
            override fun onForgetClick() {
                inputPasswordDialog.dismiss()
                var bundle= Bundle()
                bundle.putBoolean("type",false)
                startActivity(ModifyWordActivity::class.java)
            }

            override fun onLeftClick() {
                inputPasswordDialog.dismiss()
            }

            override fun onRightClick() {
                // This checks that the field holds a full 6-character entry, which is what
                // mPayPassword then holds and what gets sent.
                if (petPassword.text.toString().length == PasswordEditText.PASSWORD_LENGTH) {
                    inputPasswordDialog.dismiss()
                    // The dialog is dismissed before the request starts, so a failed request
                    // leaves the user back on the form.
                    addWithRecordInfo(amount, mPayPassword, userId)

                } else {
                    TipDialog(this@ForwardActivity, "请输入支付密码！").show()
                }

            }
        })
    }

    /**
     * Delivered on the main thread. For this event code, the flag is set and the row is updated at
     * once, before the server confirms; event.data is then passed as the code to bindAuthinfo,
     * whose reply can clear the flag again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: MessageEvent<String>) {
        when (event.code) {
            1123073 -> {
                mBindingWechat = true
                val tvForwardWechatBinding = findViewById<TextView>(R.id.tv_forward_wechat_binding)
                tvForwardWechatBinding.visibility = View.INVISIBLE
                val tvForwardWechatDesc = findViewById<TextView>(R.id.tv_forward_wechat_desc)
                tvForwardWechatDesc.text = "提现到微信"
                bindAuthinfo(mUserId, event.data, false, true)

            }
        }
    }

    /**
     * Sends the booleans as 1/0 query parameters; the only call here passes bindType false and
     * isBind true, which gives 0 and 1.
     */
    private fun bindAuthinfo(userId: String, code: String, bindType: Boolean, isBind: Boolean) {
        OkGo.get<JSONObject>(UrlUtil.getAuthBindURL())
                .tag(this)
                .params("userId", userId)
                .params("code", code)
                .params("bindType", if (bindType) 1 else 0)
                .params("isBind", if (isBind) 1 else 0)
                .execute(object : JsonObjectCallback(this) {
                    override fun onSuccess(response: Response<JSONObject>) {
                        var result = response.body()
                        Logger.d(result)
                        val status: Int? = result.getInteger("code")
                        // On a null or non-200 code the server message is shown and
                        // mBindingWechat is cleared.
                        if (status != null && status == 200) {
                            mBindingWechat = true
                            val tvForwardWechatBinding = findViewById<TextView>(R.id.tv_forward_wechat_binding)
                            tvForwardWechatBinding.visibility = View.INVISIBLE

                        } else {
                            mBindingWechat = false
                            ToastUtils.showShort(result.getString("message"))
                        }
                        result.clear()
                        result = null
                    }

                    // A network failure clears the flag, but the binding label stays hidden as the
                    // event handler left it.
                    override fun onError(response: Response<JSONObject>?) {
                        super.onError(response)
                        mBindingWechat = false
                    }
                })
    }

    /**
     * Sets the initial binding state. A non-200 reply changes nothing, and no onError is
     * overridden here, so on failure the flag stays false.
     */
    private fun userBindInfo(userId: String) {
        OkGo.get<JSONObject>(UrlUtil.getUserBindInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(object : JsonObjectCallback(this) {
                    override fun onSuccess(response: Response<JSONObject>) {
                        var result = response.body()
                        Logger.d(result)
                        val status: Int? = result.getInteger("code")
                        if (status != null && status == 200) {

                            // result is replaced by the parsed "data" object, so the clear below
                            // acts on that inner object.
                            result = JSON.parseObject(result.getString("data"))
                            val wechatIsBind = result.getInteger("wechatIsBind")

                            // Only a value of exactly 1 counts as bound; a missing or null field
                            // shows the binding prompt.
                            if (wechatIsBind != 1) {
                                val tvForwardWechatBinding = findViewById<TextView>(R.id.tv_forward_wechat_binding)
                                tvForwardWechatBinding.visibility = View.VISIBLE
                                val tvForwardWechatDesc = findViewById<TextView>(R.id.tv_forward_wechat_desc)
                                tvForwardWechatDesc.text = "请先绑定微信"
                            } else {
                                mBindingWechat = true
                                val tvForwardWechatBinding = findViewById<TextView>(R.id.tv_forward_wechat_binding)
                                tvForwardWechatBinding.visibility = View.INVISIBLE
                            }
                        }
                        result.clear()
                        result = null
                    }
                })
    }
    fun gettoken() {
        OkGo.get<JSONObject>(UrlUtil.getTokenInfoURL())
            .tag(this)
            .execute(object : JsonObjectCallback(this) {
                override fun onSuccess(response: Response<JSONObject>) {
                    var result: JSONObject = response.body()!!
                    // containsKey guards the lookup; on any other reply the previous token,
                    // possibly null, is kept.
                    if (result.containsKey("code") && result.getInteger("code") == 200) {
                        token = result.getString("data")
                    }
                    result.clear()

                }

                override fun onError(response: Response<JSONObject>) {
                    super.onError(response)
                }
            })

    }
    /**
     * Builds NewPutForward from ids, the numeric user id, the password and 0, turns its JSON into
     * bytes with ForwardUtil and Base64-encodes them; a non-numeric user id makes toInt throw
     * before any request is sent. The amount itself is not in the request and only feeds the
     * record shown on success.
     */
    private fun addWithRecordInfo(amount: Double, password: String, userId: String) {

        val json = JSON.toJSONString(NewPutForward( ids,  userId.toInt(),  password,  0))
        val data = ForwardUtil.getBytesParams(json)

        OkGo.post<JSONObject>(UrlUtil.getAddWithRecordURL())
                .tag(this)
                .params("data", Base64.encode(data))
                .params("type","android")
                .headers("Authorization", token)
                .execute(object : JsonObjectCallback(this) {
                    override fun onSuccess(response: Response<JSONObject>) {
                        var result = response.body()
                        Logger.d(result)
                        val status: Int? = result.getInteger("code")
                        if (status != null && status == 200) {
                            //成功界面
                            val record = ForwardRecord(amount, "2", "提现中")
                            // ForwardRecord is passed as a Parcelable extra to ScheduleActivity.
                            startActivity(Intent(this@ForwardActivity, ScheduleActivity::class.java).putExtra("record", record as Parcelable))

                            //余额刷新
                            ActivityManagerUtil.getInstance().finishActivity(BalanceActivity::class.java)
                            EventBusUtil.post(MessageEvent(1450777))

                            finish()
                        } else {
                            // Shows the server message and fetches the token again, so a retry
                            // uses a fresh one.
                            ToastUtils.showShort(result.getString("message"))
                            gettoken()
                        }
                        result.clear()
                        result = null
                    }

                    override fun onError(response: Response<JSONObject>?) {
                        super.onError(response)
                        // A network failure also fetches the token again.
                        gettoken()
                    }
                })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Acts only on request 200 with RESULT_OK; a cancelled password setup does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            if (mIwxapi.isWXAppInstalled) {
                // The auth reply does not come back here; it arrives later through onEventBusCome.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wx_login"
                mIwxapi.sendReq(req)
            } else {
                ToastUtils.showShort("您还未安装微信客户端")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
