package com.willy.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.willy.app.R;

/**
 * 订单售后类型选择弹窗（底部整宽）：仅退款 R.id.returnM、退货退款 R.id.returnMandS、换货 R.id.returnMS、关闭 R.id.closeDialog，
 * 点击由订单详情页设置。
 */
public class OrderFullDialog extends Dialog {

    /**
     * The content is set here, so the host can look up and fill its views before showing it.
     */
    public OrderFullDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_order_full);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
