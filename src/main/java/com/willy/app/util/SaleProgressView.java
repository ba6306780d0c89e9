/*
 * Draws a rounded sale progress bar. setTotalAndCurrentCount stores the counts, with the sold
 * count capped at the total, and asks for a redraw. onDraw then paints three layers in order: the
 * full-width pink track, the red fill for sold / total, and the white label. The label starts one
 * bar-radius in from the left edge and is centred vertically.
 */
package com.willy.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Flash-sale progress: a rounded bar filled by sold / total, with "已抢N件" on it, or "已抢光"
 * once everything is sold.
 */
public class SaleProgressView extends View {

    private static final int TRACK_COLOR = Color.parseColor("#FFD8D8");
    private static final int PROGRESS_COLOR = Color.parseColor("#F23030");
    private static final int TEXT_COLOR = Color.WHITE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mTotal;
    private int mCurrent;

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The label size is 12sp converted to px, so it follows the user's font-size setting.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * @param total   number on sale
     * @param current number sold
     */
    public void setTotalAndCurrentCount(int total, int current) {
        mTotal = total;
        // Capping keeps the ratio at most 1, so the fill never passes the track. For example,
        // total 50 and current 60 stores 50, which fills the whole bar and shows the sold-out
        // text.
        mCurrent = Math.min(current, total);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;

        mPaint.setColor(TRACK_COLOR);
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // A total of 0 or less gives ratio 0 and avoids dividing by zero. For example, 30 sold of
        // 120 gives 0.25.
        float ratio = mTotal > 0 ? (float) mCurrent / mTotal : 0;
        if (ratio > 0) {
            mPaint.setColor(PROGRESS_COLOR);
            // The fill is at least as wide as the bar is high, so a tiny ratio still draws a
            // round-ended pill. For example, width 300, height 20 and ratio 0.02 gives 6, which is
            // widened to 20.
            mRect.set(0, 0, Math.max(height, width * ratio), height);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }

        // The sold-out text appears only when the total is positive and everything is sold. A
        // total of 0 shows the count instead.
        String text = mTotal > 0 && mCurrent >= mTotal ? "已抢光" : "已抢" + mCurrent + "件";
        mPaint.setColor(TEXT_COLOR);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // The ascent is negative and the descent positive, so subtracting their mean moves the
        // baseline below the centre. For example, height 40, ascent -28 and descent 8 gives 20 +
        // 10 = 30.
        float baseline = height / 2 - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, radius, baseline, mPaint);
    }
}
