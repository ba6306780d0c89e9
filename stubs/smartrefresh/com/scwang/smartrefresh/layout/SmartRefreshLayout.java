// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds the content given in the layout file, stacked vertically (like a vertical LinearLayout
 * without weights), with a header just above its top edge and a footer just below its bottom
 * edge, both out of sight while idle.
 *
 * Refresh: autoRefresh(), or a pull down of at least the header's height that starts while the
 * content can't scroll further up. The header then shows above the content and onRefresh runs;
 * finishRefresh hides it again. Load-more is the same at the bottom with the footer:
 * autoLoadMore() or a pull up, onLoadMore, finishLoadMore. No animation: positions change at once.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private RefreshState mState = RefreshState.None;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableHeaderTranslationContent = true;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mOnMultiPurposeListener;

    /** Vertical shift: > 0 shows that much of the header, < 0 that much of the footer. */
    private int mSpinner;

    private float mTouchY;
    private boolean mContentAtTop;
    private boolean mContentAtBottom;
    private final Rect mVisibleRect = new Rect();

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new ClassicsHeader(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header or footer written in the layout file takes the place of the one set in code.
        RefreshHeader xmlHeader = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && child != mRefreshHeader.getView() && xmlHeader == null) {
                xmlHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            }
        }
        if (xmlHeader != null) {
            removeView(mRefreshHeader.getView());
            mRefreshHeader = xmlHeader;
        }
    }

    // ---- header and footer ----

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    // ---- settings ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** Accepted: here loading more always starts from autoLoadMore() or a pull up at the bottom. */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // The argument is ignored here, so load-more never starts on its own; in the library, a
        // true value, which is its default, starts loading as soon as the content is scrolled to
        // its end, with no pull.
        return this;
    }

    /** Accepted: this layout has no "no more data" state for the footer to follow. */
    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    /** Whether the content moves down with the header (true) or the header covers it (false). */
    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mOnMultiPurposeListener = listener;
        return this;
    }

    // ---- refresh and load-more ----

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || (mState != RefreshState.None && mState != RefreshState.PullDownToRefresh)) {
            return false;
        }
        int headerHeight = headerHeight();
        setState(RefreshState.Refreshing);
        setSpinner(headerHeight);
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onHeaderStartAnimator(mRefreshHeader, headerHeight, headerHeight);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || (mState != RefreshState.None && mState != RefreshState.PullUpToLoad)) {
            return false;
        }
        int footerHeight = footerHeight();
        setState(RefreshState.Loading);
        setSpinner(-footerHeight);
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onFooterStartAnimator(mRefreshFooter, footerHeight, footerHeight);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends a running refresh and hides the header; does nothing when no refresh runs. */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onHeaderFinish(mRefreshHeader, success);
            }
            setState(RefreshState.None);
            setSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /** Ends a running load-more and hides the footer; does nothing when none runs. */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onFooterFinish(mRefreshFooter, success);
            }
            setState(RefreshState.None);
            setSpinner(0);
        }
        return this;
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onStateChanged(this, old, state);
        }
    }

    private void setSpinner(int spinner) {
        if (mSpinner != spinner) {
            mSpinner = spinner;
            requestLayout();
        }
    }

    /** The header's measured height (60dp before it is measured). */
    private int headerHeight() {
        int height = mRefreshHeader.getView().getMeasuredHeight();
        return height > 0 ? height : defaultPullHeight();
    }

    /** The footer's measured height (60dp before it is measured; 0 without a footer). */
    private int footerHeight() {
        // With no footer set, this stub has no footer height and the pull-up branch never runs.
        // The library builds a default footer when load-more is enabled and none was given.
        if (mRefreshFooter == null) {
            return 0;
        }
        int height = mRefreshFooter.getView().getMeasuredHeight();
        return height > 0 ? height : defaultPullHeight();
    }

    private int defaultPullHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    // ---- pull gesture ----

    /**
     * Watches the touches on their way to the content (which still gets them all): a pull down
     * that began with the content at its top shows the header and, once released past the header's
     * height, refreshes; a pull up that began with the content at its end does the same for
     * load-more.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mContentAtTop = !contentCanScroll(-1);
                mContentAtBottom = !contentCanScroll(1);
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mTouchY;
                if (dy > 0 && mContentAtTop && mEnableRefresh
                        && (mState == RefreshState.None || mState == RefreshState.PullDownToRefresh)) {
                    int headerHeight = headerHeight();
                    // The header moves half the finger's travel, capped at twice the header's
                    // height. For example, a 150px drag with a 180px header gives 75, which is
                    // short of a refresh on release. The library also starts from half the travel
                    // by default, but it slows the pull once past the header's height and allows
                    // up to two and a half header heights.
                    int offset = (int) Math.min(dy / 2, headerHeight * 2);
                    setState(RefreshState.PullDownToRefresh);
                    setSpinner(offset);
                    if (mOnMultiPurposeListener != null) {
                        mOnMultiPurposeListener.onHeaderPulling(mRefreshHeader, offset / (float) headerHeight,
                                offset, headerHeight, headerHeight);
                    }
                } else if (dy < 0 && mContentAtBottom && mEnableLoadMore && mRefreshFooter != null
                        && (mState == RefreshState.None || mState == RefreshState.PullUpToLoad)) {
                    int footerHeight = footerHeight();
                    int offset = (int) Math.min(-dy / 2, footerHeight * 2);
                    setState(RefreshState.PullUpToLoad);
                    setSpinner(-offset);
                    if (mOnMultiPurposeListener != null) {
                        mOnMultiPurposeListener.onFooterPulling(mRefreshFooter, offset / (float) footerHeight,
                                offset, footerHeight, footerHeight);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releasePull(ev.getActionMasked() == MotionEvent.ACTION_UP);
                break;
            default:
                break;
        }
        // Every event goes on to the content, even during a pull, so the content can scroll while
        // the header moves. The library takes the move events away from the content while it drags
        // the header or footer.
        return super.dispatchTouchEvent(ev);
    }

    private void releasePull(boolean up) {
        if (mState == RefreshState.PullDownToRefresh) {
            int headerHeight = headerHeight();
            if (up && mSpinner >= headerHeight) {
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onHeaderReleased(mRefreshHeader, headerHeight, headerHeight);
                }
                autoRefresh();
            } else {
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onHeaderReleasing(mRefreshHeader, mSpinner / (float) headerHeight,
                            mSpinner, headerHeight, headerHeight);
                }
                setState(RefreshState.None);
                setSpinner(0);
            }
        } else if (mState == RefreshState.PullUpToLoad) {
            int footerHeight = footerHeight();
            if (up && -mSpinner >= footerHeight) {
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onFooterReleased(mRefreshFooter, footerHeight, footerHeight);
                }
                autoLoadMore();
            } else {
                if (mOnMultiPurposeListener != null) {
                    mOnMultiPurposeListener.onFooterReleasing(mRefreshFooter, -mSpinner / (float) footerHeight,
                            -mSpinner, footerHeight, footerHeight);
                }
                setState(RefreshState.None);
                setSpinner(0);
            }
        }
    }

    /** Whether any shown view in the content can still scroll that way (-1 up, 1 down). */
    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    private boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE || !view.getGlobalVisibleRect(mVisibleRect)) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- measure and layout ----

    private boolean isContent(View child) {
        return (mRefreshHeader == null || child != mRefreshHeader.getView())
                && (mRefreshFooter == null || child != mRefreshFooter.getView());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int usedHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (isContent(child)) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, usedHeight);
                usedHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            }
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        int width = resolveSize(Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(usedHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int contentTop = getPaddingTop();
        int contentBottom = getMeasuredHeight() - getPaddingBottom();
        int shift = mSpinner > 0 ? (mEnableHeaderTranslationContent ? mSpinner : 0) : mSpinner;
        int top = contentTop + shift;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            if (isContent(child)) {
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                top = childTop + child.getMeasuredHeight() + lp.bottomMargin;
            } else if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                int headerBottom = contentTop + Math.max(mSpinner, 0);
                child.layout(childLeft, headerBottom - child.getMeasuredHeight(), childLeft + child.getMeasuredWidth(), headerBottom);
            } else {
                int footerTop = contentBottom + Math.min(mSpinner, 0);
                child.layout(childLeft, footerTop, childLeft + child.getMeasuredWidth(), footerTop + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
