package com.willy.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.willy.app.R;

/**
 * 商家订单售后弹窗（底部整宽）：商家电话 R.id.storePhone、拨打 R.id.callphone、申请退款 R.id.goToReturn，
 * 点击由订单详情页设置。
 */
public class BottomFullDialog extends Dialog {

    /**
     * The content is set here, so the host can look up and fill its views before showing it.
     */
    public BottomFullDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_bottom_full);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
