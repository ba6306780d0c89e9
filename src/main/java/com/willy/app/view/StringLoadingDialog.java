/*
 * Shows the loading layout in a platform Dialog with the loading theme; callers show and dismiss
 * it themselves.
 */
package com.willy.app.view;

import android.app.Dialog;
import android.content.Context;

import com.willy.app.R;

/**
 * 网络请求时的加载框：转圈和“加载中...”文字。JsonObjectCallback 在请求开始时显示，结束时关闭。
 */
public class StringLoadingDialog extends Dialog {

    public StringLoadingDialog(Context context) {
        super(context, R.style.ViewsLoadingDialog);
        setContentView(R.layout.dialog_string_loading);
    }
}
