/*
 * Shows a caller-chosen layout in a dialog with the ViewsDialog style. The caller reaches the
 * inflated content through getView() to find and wire up its own views, such as the close button
 * and the coupon list.
 */
package com.willy.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.willy.app.R;

/**
 * 支付成功后送优惠券的弹窗，内容用调用方给的布局（关闭按钮、券列表由调用方设置）
 */
public class BonusPointsDialog extends Dialog {

    private final View mView;

    public BonusPointsDialog(Context context, int layoutResId) {
        super(context, R.style.ViewsDialog);
        mView = LayoutInflater.from(context).inflate(layoutResId, null, false);
        setContentView(mView);
    }

    /**
     * The content view inflated from the given layout.
     */
    public View getView() {
        return mView;
    }
}
