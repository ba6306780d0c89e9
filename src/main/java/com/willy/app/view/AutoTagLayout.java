/*
 * setAdapter registers a DataSetObserver, and bindViews rebuilds every child from the adapter on
 * set and on each change. onMeasure walks the children with the wrapping rule to find the size.
 * onLayout repeats the same rule to place them, so both passes must wrap at the same child. GONE
 * children take no space and never start a line. Gaps between tags and between lines are 6dp.
 */
package com.willy.app.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 自动换行的标签布局：适配器的每个条目是一个标签，从左到右排，一行放不下就换到下一行；
 * 点标签回调 OnItemClickListener(位置, 标签)。
 */
public class AutoTagLayout extends ViewGroup {
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private BaseAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindViews();
        }

        @Override
        public void onInvalidated() {
            bindViews();
        }
    };

    public AutoTagLayout(Context context) {
        this(context, null);
    }

    public AutoTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 6dp converted to px; for example, density 3 gives 18 px.
        mHorizontalSpacing = Math.round(6 * density);
        mVerticalSpacing = Math.round(6 * density);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering the old adapter stops its changes from rebuilding this layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // The adapter must not be null, because it is registered at once.
        mAdapter.registerDataSetObserver(mObserver);
        bindViews();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * One child per adapter item, each reporting its position when clicked.
     */
    private void bindViews() {
        // Every change discards all tags, and getView gets no view to reuse, so each tag is
        // created again.
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // The click listener captures the position the tag had when it was bound.
            final int position = i;
            View child = mAdapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps, so all tags share one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A line wraps only if it already holds a tag, so a tag wider than the row gets a line
            // to itself instead of leaving an empty one. For example, with maxWidth 300 and
            // spacing 18, tags 120 and 120 take 258; a third tag of 80 would make 356, so it
            // starts a new line.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + w > maxWidth) {
                height += lineHeight + mVerticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last line is added after the loop. With no visible children the height stays 0.
        height += lineHeight;
        // An EXACTLY width is used as given. Otherwise the width is the widest line plus padding,
        // capped at the AT_MOST size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // resolveSize lets the parent's height spec override the content height.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The limit is in the layout's own coordinates: its width minus the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the onMeasure test with x standing for padding plus the line's width plus
            // one gap. A tag at the line start is never wrapped.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // The gap is added after every tag, so x past the left padding means the line already
            // holds a tag.
            x += w + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter position, and v is the tag view that was clicked.
         */
        void onItemClick(int position, View v);
    }
}
