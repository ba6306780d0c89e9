/*
 * Keeps its own copy of the tip titles and shows one at a time in a text switcher. A
 * self-rescheduling runnable moves the index forward each interval and swaps the text with an
 * upward slide. It stops reposting itself once there are fewer than two tips. setTipList restarts
 * the cycle, and attaching or detaching the view starts or cancels the pending step.
 */
package com.willy.app.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页公告滚动条：一行显示一条公告标题，多条时每隔3秒向上滚动换到下一条，循环播放。
 */
public class TipView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /*** 换下一条的间隔（毫秒）*/
    private static final long INTERVAL = 3000;
    private static final long ANIMATION_DURATION = 500;

    private final List<String> mTips = new ArrayList<>();
    private int mIndex;

    /**
     * The index wraps round: with 3 tips, index 2 becomes (2 + 1) % 3 = 0. The runnable posts
     * itself again only while there are at least two tips.
     */
    private final Runnable mNextTask = new Runnable() {
        @Override
        public void run() {
            if (mTips.size() > 1) {
                mIndex = (mIndex + 1) % mTips.size();
                setText(mTips.get(mIndex));
                postDelayed(this, INTERVAL);
            }
        }
    };

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // New text enters from one view-height below, and the old text leaves one height upwards.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    @Override
    public View makeView() {
        // The switcher calls this for each of its two child views, so both get this style.
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    /**
     * Shows the first tip at once and, with more than one, starts cycling. The list is copied, so
     * the caller may reuse its own.
     */
    public void setTipList(ArrayList<String> tips) {
        // Cancels any pending step first, so repeated calls never run two cycles at once.
        removeCallbacks(mNextTask);
        mTips.clear();
        mTips.addAll(tips);
        mIndex = 0;
        // setCurrentText swaps the text without animation; an empty list shows an empty line.
        setCurrentText(mTips.isEmpty() ? "" : mTips.get(0));
        if (mTips.size() > 1) {
            postDelayed(mNextTask, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancelled the cycle. Removing the step first leaves only one pending step if
        // one is still queued.
        removeCallbacks(mNextTask);
        if (mTips.size() > 1) {
            postDelayed(mNextTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextTask);
        super.onDetachedFromWindow();
    }
}
