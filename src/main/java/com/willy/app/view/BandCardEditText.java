/*
 * After every edit, a text watcher removes all gap spans and adds one on the 4th, 8th and each
 * further 4th digit. No span goes on the final character, so no gap trails the text. GapSpan
 * reports the digit's width plus one "0" and draws the digit at the left, which leaves the gap
 * blank after it. The input type is set to numbers.
 */
package com.willy.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

/**
 * 银行卡号输入框：卡号每4位之后空出一段显示（6222 0212 3456 7890）。空白只是显示效果，
 * getText() 仍是连续的数字，调用方直接拿去提交。
 */
public class BandCardEditText extends AppCompatEditText {
    /*** 每组位数*/
    static final int GROUP = 4;

    public BandCardEditText(Context context) {
        this(context, null);
    }

    public BandCardEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BandCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This gives a numeric keyboard and numeric input.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only spans change here, never characters, so this does not set off another text
                // change.
                group(s);
            }
        });
        // Text set before the watcher was added is grouped here.
        group(getText());
    }

    /**
     * Marks the last digit of each full group (every 4th one, not the last digit typed) with a span
     * that draws it followed by a gap.
     */
    private static void group(Editable s) {
        if (s == null) {
            return;
        }
        // Old spans are dropped first, because after an insert or delete they no longer sit on
        // every 4th digit.
        for (GapSpan span : s.getSpans(0, s.length(), GapSpan.class)) {
            s.removeSpan(span);
        }
        // end stays below the length: 8 digits get a span only on the 4th, while 9 digits
        // ("622202123") get the 4th and 8th, showing "6222 0212 3".
        for (int end = GROUP; end < s.length(); end += GROUP) {
            // EXCLUSIVE_EXCLUSIVE keeps digits typed at either edge out of the span.
            s.setSpan(new GapSpan(), end - 1, end, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Draws its characters as they are, then leaves the width of one more character blank.
     */
    static class GapSpan extends ReplacementSpan {
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                // The line's metrics are filled from the paint, so a line with a gap keeps normal
                // text height.
                paint.getFontMetricsInt(fm);
            }
            // The extra width is one "0" of the current paint, so the gap scales with the text
            // size.
            return Math.round(paint.measureText(text, start, end) + paint.measureText("0"));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The digit is drawn at x, so the reported extra width stays empty to its right.
            canvas.drawText(text, start, end, x, y, paint);
        }
    }
}
