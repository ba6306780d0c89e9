/*
 * Runs the animation by posting mFrame to the view's own message queue. Each run advances mPhase
 * and invalidates, and onDraw rebuilds all three paths from mPhase and the current size. mRunning
 * controls both the repost chain and the drawn amplitude, so stopping leaves a nearly flat line
 * rather than a frozen wave. Detaching from the window ends the chain.
 */
package com.willy.app.ui.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three sine lines across the view, moving while recording (startAnim) and standing still
 * otherwise (stopAnim).
 */
public class WaveLineView extends View {

    private static final long FRAME_MS = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * This value is never reset, so a restart continues from the last shape.
     */
    private float mPhase;
    private boolean mRunning;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            // Rechecking the flag lets the chain end by itself once stopAnim clears it.
            if (mRunning) {
                mPhase += 0.2f;
                invalidate();
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3f);
        mPaint.setColor(Color.parseColor("#AF31AF"));
    }

    public void startAnim() {
        // Without this guard, a second call would start a second chain and double the speed.
        if (!mRunning) {
            mRunning = true;
            post(mFrame);
        }
    }

    public void stopAnim() {
        mRunning = false;
        removeCallbacks(mFrame);
        // Redraws once so the stopped, low-amplitude shape replaces the last moving frame.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Skips drawing before layout; a zero width would also make t NaN below.
        if (width == 0 || height == 0) {
            return;
        }
        float centerY = height / 2f;
        // Example: a height of 100 gives 46 while running, which leaves a 4 px margin for the
        // stroke, and a fixed 2 px ripple when stopped.
        float maxAmplitude = mRunning ? height / 2f - 4 : 2;
        // Each line has its own amplitude, speed and opacity; all of them fade to 0 at both ends.
        float[] amplitudeScale = {1f, 0.6f, 0.3f};
        int[] alpha = {255, 150, 80};
        for (int line = 0; line < amplitudeScale.length; line++) {
            mPath.reset();
            // Adds one point every 4 px; if the width is not a multiple of 4, the last point falls
            // short of the right edge.
            for (int x = 0; x <= width; x += 4) {
                float t = (float) x / width;
                float envelope = (float) Math.sin(Math.PI * t);
                // The sine spans 1.5 periods across the width. Line n's phase is multiplied by n +
                // 1, so the three lines slide at different speeds.
                float y = centerY + (float) (maxAmplitude * amplitudeScale[line] * envelope
                        * Math.sin(2 * Math.PI * 1.5 * t + mPhase * (line + 1)));
                if (x == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPaint.setAlpha(alpha[line]);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
