/*
 * Decides for each gesture whether the parent may intercept touches. The list claims the gesture
 * on touch-down. Once movement passes the touch slop, it keeps the gesture only for mostly
 * horizontal drags it can still scroll. Release or cancel hands interception back.
 */
package com.willy.app.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 放在 ViewPager 里的横向列表（分类条、抢购列表）：横向滑动且还能滑时不让外层 ViewPager 抢走手势，
 * 滑到头或竖向滑动时交还给外层。
 */
public class VpRecyView extends RecyclerView {
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public VpRecyView(Context context) {
        this(context, null);
    }

    public VpRecyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VpRecyView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Claiming on down stops the parent from taking the gesture before the direction
                // is known; ViewGroup passes the request further up the hierarchy.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Within the slop, the claim made on down stays. Example with slop 24: dx -40 and
                // dy 10 is horizontal, so the result follows canScrollHorizontally(1). That is
                // false on the last item, which lets the outer pager turn.
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    // Keep the gesture while it is mostly horizontal and the list can still move
                    // that way (a finger moving left scrolls towards the end).
                    boolean horizontal = Math.abs(dx) > Math.abs(dy);
                    boolean canScroll = canScrollHorizontally(dx < 0 ? 1 : -1);
                    getParent().requestDisallowInterceptTouchEvent(horizontal && canScroll);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
