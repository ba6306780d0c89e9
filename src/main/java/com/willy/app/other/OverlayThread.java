/*
 * A Runnable that hides the given overlay TextView by setting it GONE, so it can be posted to run
 * later.
 */
package com.willy.app.other;

import android.view.View;
import android.widget.TextView;

/**
 * 隐藏字母提示浮层
 */

public class OverlayThread implements Runnable {

    TextView mOverlay;

    public OverlayThread(TextView textView) {
        this.mOverlay = textView;
    }

    @Override
    public void run() {
        mOverlay.setVisibility(View.GONE);
    }
}
