/*
 * A ViewPager transformer that shrinks pages as they leave the center. The scale falls linearly
 * from 1.0 at position 0 to 0.9 one page away. It always applies vertically, and horizontally as
 * well when isFill is set.
 */
package com.willy.app.other;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer{

    public final static float MAX_SCALE = 1.0f; // 最大缩放比例
    public final static float MIN_SCALE = 0.9f; // 最小缩放比例

    private boolean isFill;

    public ScalePageTransformer(boolean isFill) {
        this.isFill = isFill;
    }

    @Override
    public void transformPage(View page, float position) {
        // Clamping keeps pages more than one slot away at the minimum scale instead of shrinking
        // further.
        if (position < -1){
            position = -1;
        }else if (position > 1){
            position = 1;
        }

        // 减区间，参照math.abs
        float center = (position >= 0)?(1 - position):(1 + position);
        // For example, position 0.5 gives a center of 0.5 and a scale of 0.9 + 0.1 × 0.5 = 0.95.
        float scaleValue = MIN_SCALE + (MAX_SCALE-MIN_SCALE) * center;
        if (isFill){
            page.setScaleX(scaleValue);
        }
        page.setScaleY(scaleValue);
    }
}
