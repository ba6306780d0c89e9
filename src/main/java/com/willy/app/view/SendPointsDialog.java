/*
 * A dialog showing a points label on a card that pops in and then closes itself. starAnimation
 * scales and fades the card in, and when the animation ends it posts mDismissTask on the card
 * after a delay. dismiss is overridden to remove that pending task, so a tap or another close
 * before the delay does not leave it queued.
 */
package com.willy.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.willy.app.R;

/**
 * 支付成功送潮币的弹窗：显示“+N潮币”，starAnimation() 播放弹出动画，动画结束停留一会儿后自动关闭
 * （点一下也关闭）。关闭后支付结果页再去领优惠券。
 */
public class SendPointsDialog extends Dialog {
    /*** 动画时长（毫秒）*/
    private static final long ANIMATION_DURATION = 600;
    /*** 动画结束后停留多久关闭（毫秒）*/
    private static final long SHOW_DURATION = 1500;

    private final View mContent;
    private final Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            // Skips dismissing when the dialog is no longer shown by the time the delayed task
            // runs.
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public SendPointsDialog(Context context, String points) {
        super(context, R.style.ViewsDialog);
        setContentView(R.layout.dialog_send_points);
        ((TextView) findViewById(R.id.tv_send_points_number)).setText("+" + points + "潮币");
        mContent = findViewById(R.id.ll_send_points);
        mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Pops the card in (growing and fading in), then closes the dialog after a short while.
     */
    public void starAnimation() {
        // The start values are reset on every call, so calling starAnimation again replays the pop
        // from small and transparent.
        mContent.setScaleX(0.3f);
        mContent.setScaleY(0.3f);
        mContent.setAlpha(0f);
        mContent.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mContent.postDelayed(mDismissTask, SHOW_DURATION);
                    }
                }).start();
    }

    @Override
    public void dismiss() {
        mContent.removeCallbacks(mDismissTask);
        super.dismiss();
    }
}
