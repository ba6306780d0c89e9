/*
 * A checkout screen where the user keys an amount on the in-page keypad, either as cash or as 潮币
 * (coin mode is the selected state of ll_pay_type), sees how many coins may be deducted and how
 * many will be granted, and then pays. initData loads the stored user, and storeReduction loads
 * the store's deduction and grant rates. The text watcher recomputes the deduction from those
 * rates on each edit, and clickView applies it. Confirming runs surePay, which chains three
 * requests in order: getRSAKey gets a key and RSA-encrypts it, getAESKey trades that for an AES
 * key, and pay encrypts the order, posts it and opens RechargeActivity on success.
 */
package com.willy.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import butterknife.OnClick
import butterknife.Optional
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.willy.app.R
import com.willy.app.alipay.Base64
import com.willy.app.base.BaseActivity
import com.willy.app.entity.BusinessPayDTO
import com.willy.app.entity.MessageEvent
import com.willy.app.entity.UserInfo
import com.willy.app.other.BindEventBus
import com.willy.app.other.networkcallback.JsonObjectCallback
import com.willy.app.util.AesEncryptUtils
import com.willy.app.util.PreferencesUtil
import com.willy.app.util.RSAUtils
import com.willy.app.util.SoftKeyBoardListener
import com.willy.app.util.ToastUtil
import com.willy.app.util.UrlUtil
import com.willy.app.view.KeyboardViewPay
import kotlinx.android.synthetic.main.act_paybusiness_2.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 支付页
 */
@BindEventBus
open class PayBusinessActivity2 : BaseActivity() {

    /**
     * Colours resolved in initData: red marks an offered deduction, gray the plain balance line.
     */
    private var mRed: Int = 0
    private var mGray: Int = 0

    /**
     * Zero here tells clickView that the balance could not cover the whole deduction, so the whole
     * balance mCoupon is used instead of mDeductionMoney.
     */
    private var mSurplusCoupon: Int = 0           //剩余的卷
    /**
     * Set just before clickView rewrites the amount field, so that the watcher skips exactly one
     * recalculation and then clears the flag.
     */
    private var mIsDeduction: Boolean = false     //是否点击了抵扣
    private var mCoupon: Int = 0                  //用户卷数
    /**
     * Whole coins allowed for the typed amount: the amount times mReductionRatio, truncated by
     * toInt.
     */
    private var mDeductionMoney: Int = 0          //抵扣接钱
    private var mUseCoupon: Int = 0               //实际使用了的抵扣接钱
    private var mUserId: String = ""
    /**
     * Assigned only by the text watcher when it recalculates, so it still holds the amount typed
     * before a deduction was applied; clickView and pay's success callback read it, so the watcher
     * must have run first.
     */
    private lateinit var mInputMoney: String
    private lateinit var mStoreId: String
    /**
     * The three rates stay 0 until storeReduction succeeds, so until then no deduction is offered
     * and the grant shows 0.
     */
    private var mReductionNo: Double = 0.0       //满额可抵扣的数量
    private var mCouponRatio: Double = 0.0       //每消费一块赠送的卷数
    private var mReductionRatio: Double = 0.0    //抵用率
    private lateinit var imm: InputMethodManager

    /**
     * Request code for the login screen; onActivityResult reacts to any RESULT_OK without
     * comparing it.
     */
    private val GOTOLOGIN: Int = 8899

    override fun initView(): Int {
        return R.layout.act_paybusiness_2
    }

    /**
     * When no user is stored, mUserId stays empty and surePay sends the user to login instead of
     * paying. defaultShow runs before the rates arrive, so the balance line is filled while
     * storeReduction is in flight.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //标题
        tv_activity_actionbar_title.text = "买单"

        mRed = resources.getColor(R.color.red)
        mGray = resources.getColor(R.color.black9)
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The caller must pass the store id as the "id" extra; storeReduction sends it and pay
        // converts it with toInt.
        mStoreId = intent.getStringExtra("id")
        val user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo::class.java)
        if (user != null) {
            mCoupon = user.integral.toInt()
            mUserId = user.id.toString()
            mSurplusCoupon = mCoupon
        }
        defaultShow()
        storeReduction(mStoreId)

        // Each time the system keyboard appears it is hidden again, so that only the in-page
        // KeyboardViewPay is used for input.
        SoftKeyBoardListener.setListener(
            this,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {


                override fun keyBoardShow(height: Int) {
                    imm.hideSoftInputFromWindow(et_paybusiness_money.windowToken, 0)
                }

                override fun keyBoardHide(height: Int) {

                }

            })
    }



    /**
     * eventbus通信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: MessageEvent<Any>) {
        // Only this event code closes the screen; every other code is ignored.
        if (event.code == 1319721) {
            finish()
        }
    }

    /**
     * Calls setShowSoftInputOnFocus(false) through reflection so that focusing the field does not
     * raise the system keyboard. If the lookup or the call throws, the exception is swallowed and
     * the field keeps its default behaviour.
     */
    fun disableShowInput(et: EditText) {
        val cls = EditText::class.java
        try {
            val method = cls.getMethod(
                "setShowSoftInputOnFocus",
                Boolean::class.javaPrimitiveType
            )
            method.isAccessible = true
            method.invoke(et, false)
        } catch (e: Exception) {
        }
    }

    /**
     * The keypad writes into the amount field, and its confirm button is the only path to surePay.
     */
    override fun initEvent() {
        //输入键盘点击事件处理
        keyboardpay.setMOnSureClickListener(object : KeyboardViewPay.OnSureClickListener {
            override fun onSureListener() {
                surePay()
            }
        })
        keyboardpay.setEditText(et_paybusiness_money)
        disableShowInput(et_paybusiness_money)
        et_paybusiness_money.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Empty input gives a small normal hint and a disabled confirm button; any
                    // text gives large bold digits and enables it. The dollar sign and hint are
                    // only touched in cash mode, because coin mode hides the sign itself.
                    val st = et_paybusiness_money.text.toString()
                    if (st.isEmpty()) {
                        et_paybusiness_money.textSize = 14f
                        et_paybusiness_money.paint.isFakeBoldText = false
                        if(!ll_pay_type.isSelected){
                            tv_dollar_sign.visibility = View.GONE
                            et_paybusiness_money.hint = "请输入消费金额"
                        }
                        keyboardpay.setSureButtonEnabled(false)
                    } else {
                        et_paybusiness_money.textSize = 38f
                        et_paybusiness_money.paint.isFakeBoldText = true
                        if(!ll_pay_type.isSelected){
                            tv_dollar_sign.visibility = View.VISIBLE
                            et_paybusiness_money.hint = ""
                        }
                        keyboardpay.setSureButtonEnabled(true)

                    }
                    // Each user edit drops any applied deduction and recomputes it. Example: with
                    // mReductionRatio 0.1 and 58.5 typed, 5.85 truncates to 5; a balance of 20
                    // leaves a surplus of 15 and shows 可使用5潮币, while a balance of 3 sets the
                    // surplus to 0 and shows 可使用3潮币.
                    if (!mIsDeduction){
                        mUseCoupon = 0
                        mInputMoney = et_paybusiness_money.text.toString()
                        if (mInputMoney.isNotEmpty()) {
                            mDeductionMoney = (mInputMoney.toDouble() * mReductionRatio).toInt()
                            // A deduction below one whole coin is not offered; defaultShow resets
                            // the line and disables the use button.
                            if (mDeductionMoney >= 1) {
                                if (mCoupon >= mDeductionMoney) {
                                    //用户卷足够抵用
                                    mSurplusCoupon = (mCoupon - mDeductionMoney)
                                    tv_paybusiness_coupon.setTextColor(mRed)
                                    tv_paybusiness_coupon.text = "可使用" + mDeductionMoney + "潮币"
                                    tv_paybusiness_use.isSelected = false
                                    tv_paybusiness_use.isClickable = true

                                } else {
                                    mSurplusCoupon = 0
                                    tv_paybusiness_coupon.setTextColor(mRed)
                                    tv_paybusiness_coupon.text = "可使用" + mCoupon + "潮币"
                                    tv_paybusiness_use.isSelected = false
                                    tv_paybusiness_use.isClickable = true
                                }
                            } else {
                                //抵用额不足1块钱
                                defaultShow()
                            }
                            // In cash mode the grant is the amount times mCouponRatio, truncated;
                            // for example 58.5 × 0.1 gives 5 coins. Coin mode shows the service
                            // fee line instead.
                            if (!ll_pay_type.isSelected) {
                                tv_paybusiness_warning.text =
                                    Html.fromHtml(
                                        " 本次买单:<font color='#AF31AF'>可获赠"+(mInputMoney.toDouble() * mCouponRatio).toInt() + "潮币"+"</font>"
                                    )
                            } else {
                                tv_paybusiness_warning.text = "服务费0.1元"
                            }
                        } else {
                            defaultShow()
                        }
                    }else{
                        // This change came from clickView writing the deducted amount, so the
                        // display and mInputMoney are left as they were; the next real edit
                        // recalculates.
                        mIsDeduction = false
                    }
                }

            }
        )
    }

    /**
     * The checks run in order: login first, then empty input, then a coin amount of exactly "0".
     * Only after all three does the key and payment chain start.
     */
    private fun surePay() {
        val payMoney = et_paybusiness_money.text.toString()
        if (mUserId.isEmpty()) {
            // The login result returns through onActivityResult, which reloads the user; the user
            // has to confirm again afterwards.
            startActivityForResult(
                Intent(this, NewLoginActivity::class.java),
                GOTOLOGIN
            )
        } else if (payMoney.isEmpty()) {
            ToastUtil.showShort("请输入消费金额!")
        } else {
            if (ll_pay_type.isSelected && payMoney == "0"){
                ToastUtil.showShort("支付潮币不合法")
            }else {
                getRSAKey()
            }

        }
    }

    @Optional
    @OnClick(R.id.iv_activity_actionbar_left, R.id.tv_pay_type_cash, R.id.tv_pay_type_integral, 2131298965, R.id.tv_paybusiness_use)
    fun clickView(view: View) {
        when (view.id) {
            R.id.iv_activity_actionbar_left -> {
                finish()
            }
            // Clearing the field triggers the watcher, which resets the display for the empty
            // amount; the decimal key is shown because cash amounts may have cents.
            R.id.tv_pay_type_cash -> {
                keyboardpay.setDotVisible(true)
                ll_pay_type.isSelected = false
                ll_pay_type.background = resources.getDrawable(R.drawable.bg_paytype_cash)
                ll_paybusiness_money.background = resources.getDrawable(R.drawable.shape_new_inputbg_new_r)
                et_paybusiness_money.setText("")
                et_paybusiness_money.hint = "请输入消费金额"
                tv_pay_type_hint.text = "消费金额 : "
                defaultShow()
            }
            // The decimal key is hidden so coin amounts stay whole, which pay relies on when it
            // converts them with toLong.
            R.id.tv_pay_type_integral -> {
                keyboardpay.setDotVisible(false)
                ll_pay_type.isSelected = true
                ll_pay_type.background = resources.getDrawable(R.drawable.bg_paytype_integral)
                ll_paybusiness_money.background = resources.getDrawable(R.drawable.shape_new_inputbg_new_l)
                et_paybusiness_money.setText("")
                et_paybusiness_money.hint = "请输入消费潮币"
                tv_pay_type_hint.text = "消费潮币 : "
                tv_dollar_sign.visibility = View.GONE
                defaultShow()

            }
            // The use button is clickable only after the watcher offered a deduction of at least
            // one coin. Example: a deduction of 5 with a balance of 20 uses 5, while a balance of
            // 3 leaves the surplus at 0 and uses all 3.
            R.id.tv_paybusiness_use -> {
                //使用抵用券
                mIsDeduction = true
                mUseCoupon = if(mSurplusCoupon == 0){
                                mCoupon
                            }else {
                                mDeductionMoney
                            }

                // The deducted amount is written back with two decimals, e.g. 58.5 typed minus 5
                // used gives "53.50", or as a whole count in coin mode, and this becomes the amount
                // that is paid.
                val remain = mInputMoney.toDouble() - mUseCoupon
                // Setting the text fires the watcher, which sees mIsDeduction and skips the
                // recalculation, so mInputMoney keeps the pre-deduction amount.
                et_paybusiness_money.text = SpannableStringBuilder(if (ll_pay_type.isSelected) remain.toLong().toString() else String.format("%.2f", remain))
                tv_paybusiness_coupon.text = "已抵扣 ¥" + mUseCoupon
                // Puts the caret after the new text so further keypad input appends to it.
                et_paybusiness_money.setSelection(et_paybusiness_money.text.length)
                // Locks the button so the deduction applies once; the next edit unlocks it through
                // the watcher.
                tv_paybusiness_use.isSelected = true
                tv_paybusiness_use.isClickable = false

            }
        }
    }

    /**
     * Zeroes the offered deduction, disables the use button and shows the whole balance in gray.
     * mSurplusCoupon is left unchanged.
     */
    private fun defaultShow() {
        mDeductionMoney = 0
        tv_paybusiness_use.isSelected = true
        tv_paybusiness_use.isClickable = false
        tv_paybusiness_coupon.setTextColor(mGray)
        tv_paybusiness_coupon.text = "当前共有${mCoupon}潮币"
        if (!ll_pay_type.isSelected) {
            tv_paybusiness_warning.text =
                "吃喝玩乐购，消费送潮币"
        } else {
            tv_paybusiness_warning.text =
                "服务费0.1元"
        }
    }

    /**
     * On code 200 with non-null data, the received string is RSA-encrypted with the embedded
     * public key and Base64-encoded. If that throws, the raw string is passed on instead. Any
     * other reply ends the chain with no message.
     */
    private fun getRSAKey() {
        OkGo.get<JSONObject>(UrlUtil.getSmallRSAKey())
            .tag(this)
            .execute(object : JsonObjectCallback(this) {
                override fun onSuccess(response: Response<JSONObject>?) {
                    val result = response!!.body()
                    Log.e("测试数据123", result.toString())
                    if (result.containsKey("code")) {
                        val code = result.getInteger("code")
                        if (code == 200 && result.containsKey("data")) {
                            if (result.getString("data") != null) {
                                var rsaKey = result.getString("data")
                                try {
                                    val sMiPublicKey =
                                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGimEAYpLFbJlovORE4Yadgobmp+jtJFG/c9aj92a/1MHlqMII1LwAN47ylO8DvlhKSh3v7/5DOeHaz5b5W0ZedYaKVVsxDwL3iSXGF2D7mqHEPQD/ufYmL/S022JeziVWOqdpVquODfrbVcGvQtph2exUXjSRLbMEnRva/MHDPQIDAQAB"
                                    val bt = RSAUtils.encryptByPublicKey(rsaKey.toByteArray(), sMiPublicKey)
                                    rsaKey = Base64.encode(bt)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }


                                getAESKey(rsaKey)
                            }
                        }
                    }
                }


            })
    }

    /**
     * Sends the encrypted key with type "android"; only code 200 with non-null data continues to
     * pay, and anything else stops without a message.
     */
    private fun getAESKey(rsaKey: String) {
        OkGo.get<JSONObject>(UrlUtil.getSmallAESKey())
            .tag(this)
            .params("type", "android")
            .params("data", rsaKey)
            .execute(object : JsonObjectCallback() {

                override fun onSuccess(response: Response<JSONObject>?) {
                    val result = response!!.body()
                    Log.e("测试数据123", "code: " + result.getInteger("code"))
                    if (result.containsKey("code")) {
                        val code = result.getInteger("code")
                        if (code == 200 && result.containsKey("data")) {
                            if (result.getString("data") != null) {
                                val aesKey = result.getString("data")
                                Log.e("BuyStoreGoodsActivity", "aesKey received")
                                pay(aesKey)
                            }
                        }
                    }
                }

            })
    }

    /**
     * In cash mode the order carries the typed money, no coins, price type 2 and no service fee.
     * In coin mode it carries the typed whole coins, 0.1 money, price type 1 and a 0.1 service
     * fee. A typed "53.50" becomes payMoney 53.5. Number conversions sit inside the try, so bad
     * input shows 支付失败 and nothing is posted.
     */
    private fun pay(aesKey: String) {
        var businessPayDTOString: String? = ""
        try {
            val payMoney = et_paybusiness_money.text.toString()
            val businessPayDTO = BusinessPayDTO()
            businessPayDTO.payIntegral = if (!ll_pay_type.isSelected) {
                0
            } else {
                payMoney.toLong()
            }
            businessPayDTO.payMessage = ""
            businessPayDTO.payMoney = if (!ll_pay_type.isSelected) {
                payMoney.toDouble()
            } else {
                0.1
            }
            businessPayDTO.paySrc = "0"
            businessPayDTO.payType = "0"
            businessPayDTO.payUserId = mUserId.toInt()
            businessPayDTO.priceType = if (!ll_pay_type.isSelected) {
                2
            } else {
                1
            }
            businessPayDTO.serviceMoney = if (!ll_pay_type.isSelected) {
                0.00
            } else {
                0.1
            }

            businessPayDTO.storeId = mStoreId.toInt()
            // The order is sent as JSON, AES-encrypted with the key from the server and
            // Base64-encoded; if any step throws, nothing is posted.
            val businessPayString = JSON.toJSONString(businessPayDTO)
            val businessPayByteArray = AesEncryptUtils.aesEncryptToBytes(businessPayString, aesKey)
            businessPayDTOString = Base64.encode(businessPayByteArray)
            Log.e("businessPayDTO", businessPayDTOString)

        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showShort("支付失败")
            return
        }

        // The encrypted order string is wrapped in a JSON body and posted.
        val jsonObject = org.json.JSONObject()
        jsonObject.put("", businessPayDTOString)
        OkGo.post<JSONObject>(UrlUtil.addPayInfo())
            .tag(this)
            .upJson(jsonObject)
            .execute(object : JsonObjectCallback(this) {
                // On success RechargeActivity gets the server data, the amount shown (or "0.1" in
                // coin mode) and, in cash mode only, the grant. The grant uses mInputMoney, the
                // amount before deduction: typing 58.5 and deducting 5 sends money "53.50" but a
                // grant of 5 coins at ratio 0.1.
                override fun onSuccess(response: Response<JSONObject>?) {
                    response!!.body().apply {
                        if (containsKey("code") && getInteger("code") == 200) {
                            val bundle = Bundle()
                            bundle.putString("data", getString("data"))
                            bundle.putInt("storeType", 0)
                            bundle.putBoolean("storePay", true)
                            val money = if (!ll_pay_type.isSelected) {
                                et_paybusiness_money.text.toString()
                            } else {
                                "0.1"
                            }
                            bundle.putString("money", money)

                            val sendIntegral = (mInputMoney.toDouble() * mCouponRatio).toInt()
                            if(!ll_pay_type.isSelected) {
                                bundle.putString("sendIntegral", sendIntegral.toString())
                            }
                            startActivity(RechargeActivity::class.java, bundle)
                        } else {
                            ToastUtil.showShort(getString("message"))
                        }
                        clear()
                    }

                }
            })
    }

    /**
     * Both rates are derived from the store's reply. Example: reduction 10 with payFull 100 gives
     * a deduction ratio of 0.1, and addIntegral 1 with sendFull 10 gives a grant ratio of 0.1.
     * Only code 200 updates them; otherwise they stay 0.
     */
    private fun storeReduction(id: String) {
        OkGo.get<JSONObject>(UrlUtil.getStoreReductionURL())
            .tag(this)
            .params("storeId", id)
            .execute(object : JsonObjectCallback(this) {
                override fun onSuccess(response: Response<JSONObject>?) {
                    response!!.body().apply {
                        Log.e("报错", this.toString())
                        val code = getInteger("code")
                        if (code == 200) {
                            val data = getString("data")
                            val jsonObject = JSON.parseObject(data)
                            val reduction = jsonObject.getString("reduction")
                            val reductionNo = reduction.toDouble()
                            mReductionNo = reductionNo
                            mReductionRatio = mReductionNo / jsonObject.getString("payFull").toDouble()
                            tv_paybusiness_name.text = jsonObject.getString("storeName")
                            mCouponRatio = jsonObject.getString("addIntegral").toDouble() / jsonObject.getString("sendFull").toDouble()
                            tv_paybusiness_warning.hint = "吃喝玩乐购，消费送潮币"
                        }
                        clear()
                    }
                }
            })

    }

    /**
     * Any RESULT_OK reloads the user from preferences and resets the balance and surplus; the
     * coupon line is not redrawn until the next edit or mode switch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo::class.java)
            if (user != null) {
                mCoupon = user.integral.toInt()
                mUserId = user.id.toString()
                mSurplusCoupon = mCoupon
            }
        }

    }

    /**
     * Applies disableShowInput again each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        disableShowInput(et_paybusiness_money)
    }

}
