package com.willy.app.ui.activity;

/**
 * 输入新的支付密码，ModifyWordActivity2（账户安全）验证手机之后打开；same extras, views and
 * request as InputWordActivity, bound by its own InputWordActivity2_ViewBinding.
 */
public class InputWordActivity2 extends InputWordActivity {
}
