/*
 * A dialog that loads an image from the given address into its image view with Glide, using the
 * dialog's context, and closes when its close label is tapped.
 */
package com.willy.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.willy.app.R;

/**
 * 分享规则弹窗：显示规则图片（地址由分享页给出），下面一个关闭按钮
 */
public class ShareWarningDialog extends Dialog {

    public ShareWarningDialog(Context context, String imageUrl) {
        super(context, R.style.ViewsDialog);
        setContentView(R.layout.dialog_share_warning);
        Glide.with(context).load(imageUrl).into((ImageView) findViewById(R.id.iv_share_warning));
        findViewById(R.id.tv_share_warning_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
