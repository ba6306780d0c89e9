/*
 * Behaves as NewMyOrderActivity, except that initData first binds that class's views to this
 * instance and then runs the parent's setup.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;

/**
 * 我的订单的另一入口，与 NewMyOrderActivity 同一界面与逻辑。自身的绑定只接返回与左右标题的点击，
 * 其余视图由 NewMyOrderActivity 的绑定接上。
 */
public class NewMyOrderKtActivity extends NewMyOrderActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        new NewMyOrderActivity_ViewBinding(this);
        super.initData(savedInstanceState);
    }
}
