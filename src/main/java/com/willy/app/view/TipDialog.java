/*
 * Puts the given message into the tip layout and makes the OK view dismiss the dialog.
 */
package com.willy.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.willy.app.R;

/**
 * 提示弹窗：一段提示文字和一个“确定”按钮，点确定关闭
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context, String message) {
        super(context, R.style.ViewsDialog);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tv_tip_dialog_message)).setText(message);
        // OK makes no callback to the caller; the dialog only closes.
        findViewById(R.id.tv_tip_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
