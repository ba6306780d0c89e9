/*
 * setListener builds an instance that registers a global-layout observer on the activity's decor
 * view. On each layout pass the observer compares the window's visible height with the last
 * recorded height. A drop is reported as the keyboard showing and a rise as it hiding, each with
 * the difference in px. Only a reported change moves the recorded height.
 */
package com.willy.app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes on an activity, from the change of the window's
 * visible height (a change of more than 200 px counts as the keyboard).
 */
public class SoftKeyBoardListener {

    /**
     * The threshold is in raw px, not dp.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View mRootView;
    /**
     * 0 means no height has been recorded yet.
     */
    private int mVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                mRootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // The first layout pass only records the starting height and reports nothing.
                if (mVisibleHeight == 0) {
                    mVisibleHeight = visibleHeight;
                    return;
                }
                if (mVisibleHeight == visibleHeight) {
                    return;
                }
                // For example, 1920 visible shrinking to 1100 reports keyBoardShow(820) and
                // records 1100. A change of 200 px or less is ignored without updating the record,
                // so it is measured against the old height next time.
                if (mVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (mListener != null) {
                        mListener.keyBoardShow(mVisibleHeight - visibleHeight);
                    }
                    mVisibleHeight = visibleHeight;
                } else if (visibleHeight - mVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (mListener != null) {
                        mListener.keyBoardHide(visibleHeight - mVisibleHeight);
                    }
                    mVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // Each call adds its own observer with its own recorded height, so two calls on one
        // activity report every change twice.
        new SoftKeyBoardListener(activity).mListener = listener;
    }
}
