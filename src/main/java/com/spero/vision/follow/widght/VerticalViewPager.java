package com.spero.vision.follow.widght;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages up and down: touches are mirrored across the diagonal before the
 * horizontal pager sees them, and the page transformer lays the pages out vertically.
 * setNoScroll(true) turns touch paging off, leaving setCurrentItem as the only way to move.
 */
public class VerticalViewPager extends ViewPager {

    private boolean mNoScroll = false;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new MyDefaultTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mNoScroll) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Gives the event back its own coordinates for the children.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mNoScroll) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }
}
