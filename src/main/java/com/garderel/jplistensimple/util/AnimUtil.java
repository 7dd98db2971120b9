package com.garderel.jplistensimple.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 动画工具.
 */
public class AnimUtil {

    /**
     * Flips about the X axis from oldView to newView: oldView turns edge-on and is hidden, then
     * newView turns in from the other side. Each half takes half of time (ms).
     */
    public static void FlipAnimatorXViewShow(final View oldView, final View newView, final long time) {
        ObjectAnimator hide = ObjectAnimator.ofFloat(oldView, "rotationX", 0f, 90f);
        final ObjectAnimator show = ObjectAnimator.ofFloat(newView, "rotationX", -90f, 0f);
        hide.setDuration(time / 2);
        show.setDuration(time / 2);
        hide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                oldView.setVisibility(View.GONE);
                oldView.setRotationX(0f);
                newView.setVisibility(View.VISIBLE);
                show.start();
            }
        });
        hide.start();
    }
}
