/*
 * A radio group that restyles its RadioButton children once, after inflation, into joined
 * segments. updateBackground gives each button a state list background built from two rounded
 * shapes, filled for checked and outlined otherwise, plus matching text colors. cornerRadii rounds
 * only the outer ends of the row or column. Buttons added after inflation are not restyled.
 */
package com.willy.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 分段选择器：把里面的 RadioButton 画成一排相连的圆角按钮，选中的一段填充主题色、文字变白。
 */
public class SegmentedGroup extends RadioGroup {
    private final int mTintColor = Color.parseColor("#AF31AF");
    private final float mRadius;
    private final int mStrokeWidth;

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 5 * density;
        // Rounded to whole pixels and kept at one or more, so density 2.625 gives a 3 px outline.
        mStrokeWidth = Math.max(1, Math.round(density));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateBackground();
    }

    /**
     * Styles every RadioButton child: no radio circle, outer corners rounded on the first and last
     * segments only, filled when checked.
     */
    private void updateBackground() {
        ColorStateList textColors = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.WHITE, mTintColor});
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton)) {
                continue;
            }
            RadioButton button = (RadioButton) child;
            // First and last are judged by the child index in the group, so a child at either end
            // that is not a RadioButton leaves the button next to it square on that side.
            float[] radii = cornerRadii(i == 0, i == count - 1);
            StateListDrawable background = new StateListDrawable();
            // The checked state is added before the empty default, because a state list uses the
            // first entry that matches.
            background.addState(new int[]{android.R.attr.state_checked}, segment(radii, true));
            background.addState(new int[]{}, segment(radii, false));
            button.setButtonDrawable(null);
            button.setBackground(background);
            button.setTextColor(textColors);
            button.setGravity(Gravity.CENTER);
        }
    }

    private GradientDrawable segment(float[] radii, boolean checked) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setStroke(mStrokeWidth, mTintColor);
        drawable.setColor(checked ? mTintColor : Color.TRANSPARENT);
        return drawable;
    }

    /**
     * Corner radii (top-left, top-right, bottom-right, bottom-left pairs) along the orientation.
     */
    private float[] cornerRadii(boolean first, boolean last) {
        float a = first ? mRadius : 0;
        float b = last ? mRadius : 0;
        if (getOrientation() == HORIZONTAL) {
            // Horizontal: the first segment rounds its left corners and the last segment its right
            // ones, so a lone button rounds all four.
            return new float[]{a, a, b, b, b, b, a, a};
        }
        // Vertical: the first segment rounds its top corners and the last segment its bottom ones.
        return new float[]{a, a, a, a, b, b, b, b};
    }
}
