/*
 * Builds its content in code: a horizontal RecyclerView that a PagerSnapHelper snaps one item per
 * page, with a row of dots over its bottom centre. An adapter observer rebuilds the dots when
 * items change, and a scroll listener marks the settled page as current. While auto play is on, a
 * self-rescheduling task turns one page per interval and skips a turn while a finger is down.
 * Attach and detach arm and cancel that task.
 */
package com.willy.app.view.bannerlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 轮播控件：横向按页滑动的列表（条目由 setAdapter 给的适配器提供），底部圆点指示当前页，
 * setAutoPlaying(true) 后每隔几秒自动翻到下一页，最后一页之后回到第一页；手指按住时暂停。
 */
public class BannerLayout extends FrameLayout {
    /*** 自动翻页间隔（毫秒）*/
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final LinearLayout mIndicator;
    private final float mDensity;
    /**
     * Observed through mDataObserver; it is replaced only in setAdapter.
     */
    private RecyclerView.Adapter mAdapter;
    private boolean mAutoPlaying;
    private boolean mTouching;
    /**
     * Index of the page whose dot is highlighted; updateIndicator keeps it within the item count.
     */
    private int mCurrentIndex;

    /**
     * Rebuilds all dots on a full change, an insert or a remove, because the dot count follows the
     * item count.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicator();
        }
    };

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (mAutoPlaying && count > 1) {
                // While touched, the turn is skipped but the task is still reposted, so play
                // resumes after release.
                if (!mTouching) {
                    int next = (mCurrentIndex + 1) % count;
                    // Example with 4 items: index 3 gives (3 + 1) % 4 = 0. The jump back to the
                    // first page is instant rather than a smooth scroll across every page, and the
                    // dot is set directly here.
                    if (next == 0) {
                        mRecyclerView.scrollToPosition(0);
                        setCurrentIndex(0);
                    } else {
                        mRecyclerView.smoothScrollToPosition(next);
                    }
                }
                // Once auto play is off or fewer than two items remain, the task is not reposted,
                // which ends the loop.
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After the snap settles the page is fully visible; the first visible item is
                    // used when none is.
                    int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        position = mLayoutManager.findFirstVisibleItemPosition();
                    }
                    if (position != RecyclerView.NO_POSITION) {
                        setCurrentIndex(position);
                    }
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicator, indicatorParams);
    }

    /**
     * 设置轮播条目的适配器
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering from the old adapter first stops its later changes from rebuilding these
        // dots.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(mDataObserver);
        mRecyclerView.setAdapter(adapter);
        mCurrentIndex = 0;
        updateIndicator();
    }

    /**
     * 开启或关闭自动轮播
     */
    public void setAutoPlaying(boolean autoPlaying) {
        mAutoPlaying = autoPlaying;
        // Removing first leaves only one pending task, however often this is called.
        removeCallbacks(mAutoPlayTask);
        if (autoPlaying) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Tracked at dispatch level, so a touch on any child item pauses auto play.
                mTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms the task cancelled on detach, but only if auto play was on.
        setAutoPlaying(mAutoPlaying);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private int getItemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    private void setCurrentIndex(int index) {
        mCurrentIndex = index;
        // The current dot is white and the others half-transparent white; the cast relies on the
        // GradientDrawable backgrounds made in updateIndicator.
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((GradientDrawable) mIndicator.getChildAt(i).getBackground())
                    .setColor(i == index ? Color.WHITE : Color.parseColor("#80FFFFFF"));
        }
    }

    /**
     * One dot per item; none for a single item.
     */
    private void updateIndicator() {
        mIndicator.removeAllViews();
        int count = getItemCount();
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                dot.setBackground(drawable);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mIndicator.addView(dot, params);
            }
        }
        // Clamps the index to the new count: with 3 items an index of 5 becomes 2. With no items
        // it becomes 0, and the loop over zero dots does nothing.
        setCurrentIndex(Math.min(mCurrentIndex, Math.max(0, count - 1)));
    }

    private int dp(int value) {
        // Converts dp to pixels: at density 3, dp(6) is 18 px.
        return Math.round(value * mDensity);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
