package com.willy.app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A tag inside text (e.g. "包邮" before a goods name): the spanned text in textColor on a
 * rounded background of bgColor with a thin border in textColor.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int mBgColor;
    private final int mTextColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        mBgColor = bgColor;
        mTextColor = textColor;
    }

    /** Horizontal padding inside the tag and gap after it, as a share of the text size. */
    private static float padding(Paint paint) {
        return paint.getTextSize() / 4;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (paint.measureText(text, start, end) + padding(paint) * 3);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int originalColor = paint.getColor();
        Paint.Style originalStyle = paint.getStyle();
        float pad = padding(paint);
        float width = paint.measureText(text, start, end) + pad * 2;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        RectF rect = new RectF(x + 1, y + metrics.ascent, x + width, y + metrics.descent);
        float radius = rect.height() / 4;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mBgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(mTextColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, x + pad, y, paint);

        paint.setColor(originalColor);
        paint.setStyle(originalStyle);
    }
}
