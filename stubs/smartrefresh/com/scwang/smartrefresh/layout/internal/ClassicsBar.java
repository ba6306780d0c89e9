// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The plain header/footer bar: 60dp with one line of text that follows the layout's state,
 * the idle text while idle or pulling, the busy text while working.
 */
public abstract class ClassicsBar extends LinearLayout implements RefreshInternal {

    protected TextView mTitleText;
    private final RefreshState mPullState;
    private final RefreshState mBusyState;
    private final String mIdleText;
    private final String mBusyText;

    protected ClassicsBar(Context context, AttributeSet attrs, RefreshState pullState, String idleText,
                          RefreshState busyState, String busyText) {
        super(context, attrs);
        mPullState = pullState;
        mIdleText = idleText;
        mBusyState = busyState;
        mBusyText = busyText;
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleText.setText(idleText);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            mTitleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the idle and busy texts are shown, and any other state keeps the last text; the
        // library's classics header and footer also show an arrow, a progress image and texts for
        // release and finish.
        if (newState == RefreshState.None || newState == mPullState) {
            mTitleText.setText(mIdleText);
        } else if (newState == mBusyState) {
            mTitleText.setText(mBusyText);
        }
    }
}
