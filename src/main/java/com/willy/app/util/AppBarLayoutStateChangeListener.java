/*
 * Maps each offset to a state and calls onStateChanged only when that state differs from the last
 * one reported. Because mCurrentState starts INTERMEDIATE, a bar first seen fully expanded or
 * fully collapsed is reported, but a first in-between offset is not.
 */
package com.willy.app.util;

import android.support.design.widget.AppBarLayout;

/**
 * Reports the AppBarLayout's state (fully expanded, fully collapsed, in between) once each time
 * it changes, instead of every offset.
 */
public abstract class AppBarLayoutStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        INTERMEDIATE
    }

    private State mCurrentState = State.INTERMEDIATE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.INTERMEDIATE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
