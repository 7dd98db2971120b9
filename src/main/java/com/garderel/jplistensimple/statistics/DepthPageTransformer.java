/*
 * Scales ViewPager pages between 0.9 and 1.0 according to how far each page is from the centre.
 */
package com.garderel.jplistensimple.statistics;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        // Clamping position to [-1, 1] keeps tempScale in [0, 1], so the scale never drops below
        // MIN_SCALE.
        if (position < -1) {
            // 滑出屏幕
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        float tempScale = position < 0 ? 1 + position : 1 - position;
        // Example: position -0.5 gives tempScale 0.5 and scale 0.9 + 0.05 = 0.95; a centred page
        // (0) gets 1.0.
        float scaleValue = MIN_SCALE + 0.1f * tempScale;
        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);
    }

}
