/*
 * An edit field for a fixed-length numeric code that draws its own boxes and dots in place of the
 * normal text. Two filters limit the input: a digits-only filter followed by a length cap.
 * onSelectionChanged pins the caret to the end, so text can only grow or shrink at its tail.
 * onDraw reads only the current length, so the typed characters are never painted.
 */
package com.willy.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 六位支付密码输入框：只收数字，最多6位；画6个格子，每输入一位显示一个圆点，不显示明文和光标。
 * 输完6位由调用方的 TextWatcher 判断（getText() 长度为6）。
 */
public class PasswordEditText extends AppCompatEditText {
    /*** 密码位数*/
    public static final int PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Screen density, used to turn the 1 dp stroke and the 4 dp corner radius into pixels.
     */
    private final float mDensity;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mDensity);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Digits are filtered first so the length cap counts only the characters that survive;
        // pasted "12a3" becomes "123".
        setFilters(new InputFilter[]{new DigitsFilter(), new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        // The background drawable is removed so only the boxes drawn in onDraw show.
        setBackground(null);
    }

    /**
     * The cursor always stays after the last digit, so input only appends and deletion only
     * removes the last digit.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length = length();
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }

    /**
     * Draws the six boxes and one dot per digit typed instead of the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Insets every shape by half the stroke width so the outer border is not clipped at the
        // view's edges.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth() - half * 2;
        float height = getHeight() - half * 2;
        float cell = width / PASSWORD_LENGTH;
        mRect.set(half, half, half + width, half + height);
        canvas.drawRoundRect(mRect, 4 * mDensity, 4 * mDensity, mBorderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(half + cell * i, half, half + cell * i, half + height, mBorderPaint);
        }
        int count = length();
        // At density 1, a field 301 px wide and 51 px tall gives a width of 300, a cell of 50, a
        // height of 50 and a dot radius of 6.25.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(half + cell * i + cell / 2, half + height / 2, radius, mDotPaint);
        }
    }

    /**
     * Keeps only the digits of what is typed or set.
     */
    private static class DigitsFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder digits = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c >= '0' && c <= '9') {
                    digits.append(c);
                }
            }
            // Returning null keeps the source unchanged when nothing was dropped; otherwise only
            // the digits replace it, and any spans the source had are lost.
            return digits.length() == end - start ? null : digits;
        }
    }
}
