/*
 * Adds paging to a RecyclerView by making each scroll end with a page aligned at the list start. A
 * fling becomes a smooth scroll to a computed page. A drag that stops between pages is followed by
 * a smooth scroll forward or back, decided by the trigger offset. mPositionBeforeScroll and
 * mFlinging carry the start page and the "target chosen" mark to the final idle state, where the
 * centre page becomes current and listeners are told.
 */
package com.willy.app.view.recyclerviewpager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 按页滑动的 RecyclerView（每个条目占满一页，配 LinearLayoutManager 使用）：松手后停在整页上，
 * 页码变化时回调 OnPageChangedListener(旧页, 新页)。
 */
public class RecyclerViewPager extends RecyclerView {
    /*** 拖动超过一页的这个比例才翻页*/
    private float mTriggerOffset = 0.25f;
    /*** 快速滑动时速度折算成翻页距离的比例*/
    private float mFlingFactor = 0.15f;
    /*** 快速滑动一次最多翻一页*/
    private boolean mSinglePageFling;
    /*** 跳到远处的页时先直接跳到目标旁边再滑过去，不一路滑过中间的页*/
    private boolean mLimitSmooth;
    /**
     * Called in the order they were added, with the old and new page.
     */
    private final List<OnPageChangedListener> mOnPageChangedListeners = new ArrayList<>();
    /*** 当前页，-1为还没有停在任何页上*/
    private int mCurrentPosition = -1;
    /*** 开始拖动时所在的页*/
    private int mPositionBeforeScroll = -1;
    /*** 这次滑动已经由 fling 定好了目标页*/
    private boolean mFlinging;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTriggerOffset(float triggerOffset) {
        mTriggerOffset = triggerOffset;
    }

    public void setFlingFactor(float flingFactor) {
        mFlingFactor = flingFactor;
    }

    public void setSinglePageFling(boolean singlePageFling) {
        mSinglePageFling = singlePageFling;
    }

    public void setLimitSmooth(boolean limitSmooth) {
        mLimitSmooth = limitSmooth;
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mOnPageChangedListeners.add(listener);
    }

    /**
     * Jumps to the page without animation and reports the change at once.
     */
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        setCurrentPosition(position);
    }

    /**
     * Scrolls so the page lines up with the start of the list (a plain smooth scroll would stop as
     * soon as the page is merely visible). With limitSmooth a far page is first jumped next to.
     */
    @Override
    public void smoothScrollToPosition(int position) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // With limitSmooth, going from page 2 to page 7 first jumps to page 6 and then animates
        // one page; going from 5 back to 0 jumps to 1.
        int current = getCenterPosition();
        if (mLimitSmooth && current != NO_POSITION && Math.abs(position - current) > 1) {
            super.scrollToPosition(position > current ? position - 1 : position + 1);
        }
        // SNAP_TO_START makes the scroll end with the target's start edge on the list's start, in
        // either orientation.
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    /**
     * A fling moves by the pages its (scaled) velocity covers, one at most with singlePageFling, at
     * least one in its direction.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Measures from the page where the drag began, not from where the finger left. With no
        // known page or no adapter, the normal RecyclerView fling runs instead.
        int current = mPositionBeforeScroll != NO_POSITION ? mPositionBeforeScroll : getCenterPosition();
        if (current == NO_POSITION || getAdapter() == null) {
            return super.fling(velocityX, velocityY);
        }
        boolean horizontal = isHorizontal();
        int velocity = horizontal ? velocityX : velocityY;
        int pageSize = horizontal ? getWidth() : getHeight();
        // Returns false without scrolling when there is no velocity along the paging axis or the
        // list has no size yet.
        if (velocity == 0 || pageSize == 0) {
            return false;
        }
        // Example with page size 1080 and factor 0.15: velocity 4000 gives 600 / 1080, which
        // truncates to 0 and is raised to 1 page. Velocity 20000 gives 3000 / 1080, which
        // truncates to 2 pages.
        int pages = mSinglePageFling ? 1 : Math.max(1, (int) (Math.abs(velocity) * mFlingFactor / pageSize));
        int target = current + (velocity > 0 ? pages : -pages);
        // Marks the target as chosen so the idle state that follows starts no second snap.
        mFlinging = true;
        smoothScrollToPosition(clamp(target));
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A new drag clears the mark and records the start page, which both fling and the snap
        // below use.
        if (state == SCROLL_STATE_DRAGGING) {
            mFlinging = false;
            mPositionBeforeScroll = getCenterPosition();
        } else if (state == SCROLL_STATE_IDLE) {
            View child = getPageChild(mPositionBeforeScroll);
            // Skips the snap when the start page is aligned (offset 0), is not laid out, or a
            // fling already chose the target.
            if (!mFlinging && child != null && getOffset(child) != 0) {
                // The drag ended between pages: move on if it went past the trigger offset,
                // otherwise go back.
                int offset = getOffset(child);
                int pageSize = isHorizontal() ? getWidth() : getHeight();
                int target = mPositionBeforeScroll;
                // Example with page size 1080 and trigger 0.25 (270 px): an offset of -300 moves
                // to the next page, and -200 returns to the start page.
                if (offset < -pageSize * mTriggerOffset) {
                    target++;
                } else if (offset > pageSize * mTriggerOffset) {
                    target--;
                }
                // When the snap reaches its own idle state, it passes this branch and reports the
                // page.
                mFlinging = true;
                smoothScrollToPosition(clamp(target));
                return;
            }
            // Reached after each settled scroll, including programmatic ones where no drag set a
            // start page.
            mFlinging = false;
            mPositionBeforeScroll = NO_POSITION;
            setCurrentPosition(getCenterPosition());
        }
    }

    private void setCurrentPosition(int position) {
        if (position == NO_POSITION || position == mCurrentPosition) {
            return;
        }
        int old = mCurrentPosition;
        mCurrentPosition = position;
        // Iterates over a copy so a listener may add listeners during the callback. Nothing is
        // reported for NO_POSITION or an unchanged page.
        for (OnPageChangedListener listener : new ArrayList<>(mOnPageChangedListeners)) {
            listener.OnPageChanged(old, position);
        }
    }

    private boolean isHorizontal() {
        LayoutManager layoutManager = getLayoutManager();
        return layoutManager != null && layoutManager.canScrollHorizontally();
    }

    private int clamp(int position) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        // Keeps the page in range: with 5 items, 7 becomes 4 and -1 becomes 0. An empty or missing
        // adapter gives 0.
        return Math.max(0, Math.min(count - 1, position));
    }

    /**
     * Position of the page covering the middle of the list, or NO_POSITION.
     */
    private int getCenterPosition() {
        boolean horizontal = isHorizontal();
        // The first child spanning the midpoint wins; if none does, a LinearLayoutManager's first
        // visible item is used.
        int center = (horizontal ? getWidth() : getHeight()) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int start = horizontal ? child.getLeft() : child.getTop();
            int end = horizontal ? child.getRight() : child.getBottom();
            if (start <= center && end >= center) {
                return getChildAdapterPosition(child);
            }
        }
        if (getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        }
        return NO_POSITION;
    }

    private View getPageChild(int position) {
        if (position == NO_POSITION || getLayoutManager() == null) {
            return null;
        }
        return getLayoutManager().findViewByPosition(position);
    }

    /**
     * How far the page's start is from the list's start (negative once moved towards the end).
     */
    private int getOffset(View child) {
        // Measured from the padded start, so an aligned page without item decorations reads 0.
        return isHorizontal() ? child.getLeft() - getPaddingLeft() : child.getTop() - getPaddingTop();
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
