// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A footer of three dots in the animating colour, 60dp high; its setters chain.
 */
public class BallPulseFooter extends View implements RefreshFooter {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;

    public BallPulseFooter(@NonNull Context context) {
        this(context, null);
    }

    public BallPulseFooter(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    /** Accepted for the call chain: this footer always slides in. */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle spinnerStyle) {
        return this;
    }

    public BallPulseFooter setAnimatingColor(@ColorInt int color) {
        mPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The three dots are drawn still, 4dp in radius and 12dp apart from centre to centre; the
        // library's BallPulseFooter instead pulses them in turn while loading, so no motion is
        // seen here.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float gap = mRadius * 3;
        canvas.drawCircle(cx - gap, cy, mRadius, mPaint);
        canvas.drawCircle(cx, cy, mRadius, mPaint);
        canvas.drawCircle(cx + gap, cy, mRadius, mPaint);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setAnimatingColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
