/*
 * Stand-in for FlycoAnimation's com.flyco.animation.Attention.Swing, written from this app's
 * calls (not the library's source): the view swings left and right around its centre.
 */
package com.flyco.animation.Attention;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class Swing extends BaseAnimatorSet {

    public Swing() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1, 1, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0));
    }
}
