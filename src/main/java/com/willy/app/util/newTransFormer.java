package com.willy.app.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Banner page transformer: the centred page at full size and opacity, its neighbours shrunk to
 * 85% and faded to 50% as they move one page away.
 */
public class newTransFormer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
