/*
 * Stand-in for FlycoAnimation's com.flyco.animation.BaseAnimatorSet, written from this app's
 * calls (not the library's source): an animation a dialog plays on its content view.
 */
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected AnimatorSet animatorSet = new AnimatorSet();
    protected long duration = 500;

    /** Fills animatorSet with the animators for the view. */
    public abstract void setAnimation(View view);

    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
