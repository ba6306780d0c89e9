/*
 * A dialog that uses the platform's light full-screen theme with no title bar, so its content
 * fills the screen. The only behavior wired here is that tapping the jump label dismisses the
 * dialog.
 */
package com.willy.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.willy.app.R;

/**
 * 首页全屏闪屏：右上角“N跳过”，点它立即关闭；倒计时由首页更新 getJumpTv() 的文字，到0时关闭。
 */
public class FlashScreenDialog extends Dialog {

    private final TextView mJumpTv;

    public FlashScreenDialog(Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        setContentView(R.layout.dialog_flash_screen);
        mJumpTv = findViewById(R.id.tv_flash_screen_jump);
        mJumpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The "N跳过" label.
     */
    public TextView getJumpTv() {
        return mJumpTv;
    }
}
