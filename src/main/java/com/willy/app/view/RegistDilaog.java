/*
 * A dialog with two tap targets, the card and a close label, that each forward to the listener and
 * do nothing else. It never dismisses itself, so the listener has to close it.
 */
package com.willy.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.willy.app.R;

/**
 * 首页新人注册引导弹窗：点卡片回调 onBgClick（去注册登录），点下面的关闭回调 onCancelClick
 */
public class RegistDilaog extends Dialog {

    /**
     * This field may stay null, and taps are then ignored. Both handlers check it at click time,
     * so the listener can be set after construction.
     */
    private OnClickViewListener mClickViewListener;

    public RegistDilaog(Context context) {
        super(context, R.style.ViewsDialog);
        setContentView(R.layout.dialog_regist);
        findViewById(R.id.ll_regist_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickViewListener != null) {
                    mClickViewListener.onBgClick();
                }
            }
        });
        findViewById(R.id.tv_regist_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickViewListener != null) {
                    mClickViewListener.onCancelClick();
                }
            }
        });
    }

    public void setClickViewListener(OnClickViewListener clickViewListener) {
        mClickViewListener = clickViewListener;
    }

    public interface OnClickViewListener {
        void onBgClick();

        void onCancelClick();
    }
}
