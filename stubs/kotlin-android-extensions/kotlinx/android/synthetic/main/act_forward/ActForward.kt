/*
 * Stand-in for the Kotlin Android Extensions synthetic properties of layout act_forward (the
 * Gradle compiler plugin is not available to this Maven build), written from this app's
 * uses in ui/activity/ForwardActivity.kt: one property per id it reads, looked up in the
 * activity's content view (a missing view throws, as the plugin's properties did on use).
 */
package kotlinx.android.synthetic.main.act_forward

val android.app.Activity.et_putforward_money: android.widget.EditText
    get() = findViewById<android.widget.EditText>(com.willy.app.R.id.et_putforward_money)!!
