/*
 * Stand-in for the Kotlin Android Extensions synthetic properties of layout act_paybusiness_2 (the
 * Gradle compiler plugin is not available to this Maven build), written from this app's
 * uses in ui/activity/PayBusinessActivity2.kt: one property per id it reads, looked up in the
 * activity's content view (a missing view throws, as the plugin's properties did on use).
 */
package kotlinx.android.synthetic.main.act_paybusiness_2

val android.app.Activity.tv_activity_actionbar_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(com.willy.app.R.id.tv_activity_actionbar_title)!!

val android.app.Activity.et_paybusiness_money: android.widget.EditText
    get() = findViewById<android.widget.EditText>(com.willy.app.R.id.et_paybusiness_money)!!

val android.app.Activity.keyboardpay: com.willy.app.view.KeyboardViewPay
    get() = findViewById<com.willy.app.view.KeyboardViewPay>(com.willy.app.R.id.keyboardpay)!!

val android.app.Activity.ll_pay_type: android.view.View
    get() = findViewById<android.view.View>(com.willy.app.R.id.ll_pay_type)!!

val android.app.Activity.ll_paybusiness_money: android.view.View
    get() = findViewById<android.view.View>(com.willy.app.R.id.ll_paybusiness_money)!!

val android.app.Activity.tv_dollar_sign: android.view.View
    get() = findViewById<android.view.View>(com.willy.app.R.id.tv_dollar_sign)!!

val android.app.Activity.tv_pay_type_hint: android.widget.TextView
    get() = findViewById<android.widget.TextView>(com.willy.app.R.id.tv_pay_type_hint)!!

val android.app.Activity.tv_paybusiness_coupon: android.widget.TextView
    get() = findViewById<android.widget.TextView>(com.willy.app.R.id.tv_paybusiness_coupon)!!

val android.app.Activity.tv_paybusiness_use: android.view.View
    get() = findViewById<android.view.View>(com.willy.app.R.id.tv_paybusiness_use)!!

val android.app.Activity.tv_paybusiness_warning: android.widget.TextView
    get() = findViewById<android.widget.TextView>(com.willy.app.R.id.tv_paybusiness_warning)!!

val android.app.Activity.tv_paybusiness_name: android.widget.TextView
    get() = findViewById<android.widget.TextView>(com.willy.app.R.id.tv_paybusiness_name)!!
