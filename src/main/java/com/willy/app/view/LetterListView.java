/*
 * A vertical index strip that splits its height evenly among a fixed list of labels and draws each
 * label centered in its slice. onTouchEvent maps the finger's y position to a slice index, stores
 * it in mChoose, reports the label and redraws. onDraw reads mChoose to shade the background and
 * highlight that label, and lifting the finger resets it to -1.
 */
package com.willy.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引条：“定位”“热门”和 A–Z 竖排，手指按下或滑过某个字母时回调该字母。
 */
public class LetterListView extends View {
    static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener mOnTouchingLetterChangedListener;
    /*** 当前按住的字母序号，-1为没有*/
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        mOnTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChoose != -1) {
            // A translucent dark wash marks the strip as pressed while any letter is held.
            canvas.drawColor(Color.parseColor("#20000000"));
        }
        float itemHeight = getHeight() / (float) LETTERS.length;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#AF31AF") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            // Puts the text's visual middle on the slice middle: ascent is negative and usually
            // larger in size than descent, so subtracting their half-sum moves the baseline down.
            float baseline = itemHeight * i + itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    /**
     * Each letter gets an equal slice of the height; the letter under the finger is reported once
     * each time it changes, and lifting the finger clears the highlight.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For a 560 px tall strip and 28 labels, y = 100 gives 100 / 560 * 28 = 5, which is "D"; a
        // finger dragged above or below the view gives an index outside the range.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Out-of-range indexes from drags past the edges are ignored, so the last
                // highlighted letter stays.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mOnTouchingLetterChangedListener != null) {
                        mOnTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                break;
        }
        // Consuming every event, including the first down, is what lets the view receive the
        // following move and up events.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
