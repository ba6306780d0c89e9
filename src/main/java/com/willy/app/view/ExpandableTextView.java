/*
 * A text block that caps its lines at a fixed count until expanded, with a toggle button under it.
 * All of its state lives in mExpanded and mButtonVisible. Every setter that changes either one
 * calls applyState, which writes both onto the text's max lines, the button label and the button's
 * visibility. Only expand() notifies the listener, so setText with a collapsed flag resets the
 * state without telling anyone.
 */
package com.willy.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.willy.app.R;

/**
 * 可展开的文字：收起时最多显示3行，末尾省略；“全文/收起”按钮（或外部调用 expand()）在展开和收起之间切换，
 * 并回调 OnExpandStateChangeListener。
 */
public class ExpandableTextView extends LinearLayout {
    /*** 收起时的最大行数*/
    static final int COLLAPSED_LINES = 3;

    private final TextView mTextView;
    private final TextView mButton;
    private boolean mExpanded;
    private boolean mButtonVisible = true;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_expandable_text, this, true);
        mTextView = findViewById(R.id.tv_expandable_text);
        mButton = findViewById(R.id.tv_expandable_button);
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expand();
            }
        });
        // Applied once here so the view starts collapsed with the button shown, matching the field
        // defaults.
        applyState();
    }

    /**
     * 设置文字，保持当前的展开/收起状态
     */
    public void setText(String text) {
        mTextView.setText(text);
    }

    /**
     * 设置文字；collapsed 为 true 时从收起状态开始（列表里复用的条目每次绑定都回到收起）
     */
    public void setText(String text, boolean collapsed) {
        // The state is set before applyState so the new text is laid out under the requested line
        // limit, and the listener is not told of this change.
        mExpanded = !collapsed;
        mTextView.setText(text);
        applyState();
    }

    /**
     * Switches between expanded and collapsed (the host's own arrow calls this when the button is
     * hidden) and tells the listener the new state.
     */
    public void expand() {
        mExpanded = !mExpanded;
        applyState();
        if (mListener != null) {
            mListener.onExpandStateChanged(mExpanded);
        }
    }

    /**
     * 是否显示自带的“全文/收起”按钮
     */
    public void setbuttonVis(boolean visible) {
        mButtonVisible = visible;
        applyState();
    }

    public void setListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    private void applyState() {
        mTextView.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mButton.setText(mExpanded ? "收起" : "全文");
        mButton.setVisibility(mButtonVisible ? VISIBLE : GONE);
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean isExpanded);
    }
}
