/*
 * Builds a 16 dp dot in the root layout and converts both views' window positions into the root's
 * coordinates, centring the dot on each view. A 500 ms animator then moves the dot along a
 * quadratic path between the two points, and the end listener removes it.
 */
package com.willy.app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The add-to-cart animation: a red dot flies in an arc from the tapped button to the cart
 * badge, over the screen's root layout, then is removed.
 */
public class AnimatorUtils {

    /**
     * Flight time in milliseconds.
     */
    private static final long DURATION = 500;

    public static void AddToShopAnim(View startView, final TextView targetView, Activity activity, final RelativeLayout rootLayout) {
        // 16 dp in pixels; at density 3 this gives 48 px, and the max keeps it at least 1 px.
        int size = Math.max(1, Math.round(16 * activity.getResources().getDisplayMetrics().density));
        final ImageView dot = new ImageView(activity);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#F23030"));
        dot.setImageDrawable(circle);
        // With no position rules the dot sits at the layout's top-left, so the translations set
        // below place it directly at path points.
        rootLayout.addView(dot, new RelativeLayout.LayoutParams(size, size));

        // Subtracting the root's window position from each view's gives coordinates relative to
        // rootLayout, the same space the translations use.
        int[] rootLocation = new int[2];
        rootLayout.getLocationInWindow(rootLocation);
        int[] startLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        int[] endLocation = new int[2];
        targetView.getLocationInWindow(endLocation);

        // Adding half the difference between view size and dot size centres the dot: a 100 px wide
        // button 200 px from the root's left with a 48 px dot gives startX = 200 + 26 = 226.
        float startX = startLocation[0] - rootLocation[0] + (startView.getWidth() - size) / 2f;
        float startY = startLocation[1] - rootLocation[1] + (startView.getHeight() - size) / 2f;
        float endX = endLocation[0] - rootLocation[0] + (targetView.getWidth() - size) / 2f;
        float endY = endLocation[1] - rootLocation[1] + (targetView.getHeight() - size) / 2f;

        // A quadratic curve whose control point lies above the start, so the dot rises then falls.
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits midway in x and four dot sizes above the higher of the two
        // points; with startY 800, endY 1500 and size 48 its y is 800 - 192 = 608.
        path.quadTo((startX + endX) / 2, Math.min(startY, endY) - size * 4, endX, endY);
        final PathMeasure measure = new PathMeasure(path, false);
        // One buffer reused on every frame for the x, y position.
        final float[] point = new float[2];

        // The animated value is a distance along the path, not a time fraction; getPosTan turns
        // each distance into a point.
        ValueAnimator animator = ValueAnimator.ofFloat(0, measure.getLength());
        animator.setDuration(DURATION);
        // The dot starts slowly and speeds up toward the cart.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                measure.getPosTan((Float) animation.getAnimatedValue(), point, null);
                dot.setTranslationX(point[0]);
                dot.setTranslationY(point[1]);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also follows a cancel, so the dot is removed either way.
                rootLayout.removeView(dot);
            }
        });
        animator.start();
    }
}
