/*
 * Stand-in for FlycoAnimation's com.flyco.animation.SlideExit.SlideBottomExit, written from this
 * app's calls (not the library's source): the view slides down out of sight while fading.
 */
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        float distance = 250 * view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, distance),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
