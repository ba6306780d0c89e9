// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * What a header or footer gives the layout: its view, its colours, and a state hook.
 */
public interface RefreshInternal {

    /** The view the layout adds and moves. */
    @NonNull
    View getView();

    /** colors[0]: background; colors[1], when given: text or drawing colour. */
    void setPrimaryColors(@ColorInt int... colors);

    /** Called by the layout on each state change. */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
