/*
 * Watches ad views until each one has stayed visible enough for long enough, then records its
 * impression once and stops watching that view. addView starts a repeating check on the handler of
 * the thread that built the tracker. Each pass measures every view against its ad's own thresholds
 * and keeps a start time per view, which is dropped whenever the view falls below the percentage.
 * The loop stops posting itself once no views are left, and destroy cancels it.
 */
package com.zaldenix.sdk.nativeads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Records an ad's impression once its view has shown at least the ad's minimum percentage for at
 * least its minimum time. Tracked views are checked every {@link #CHECK_INTERVAL} ms.
 */
class ImpressionTracker {
    private static final int CHECK_INTERVAL = 250;

    private final Map<View, NativeResponse> mTracked = new HashMap<>();
    /** Uptime at which each tracked view was first seen visible enough. */
    private final Map<View, Long> mVisibleSince = new HashMap<>();
    private final Handler mHandler = new Handler();
    private final Runnable mCheck = new Runnable() {
        @Override
        public void run() {
            check();
            // Posting again only while views remain lets the loop end by itself; addView starts it
            // again when the map was empty.
            if (!mTracked.isEmpty()) {
                mHandler.postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    ImpressionTracker(Context context) {
    }

    void addView(View view, NativeResponse nativeResponse) {
        if (nativeResponse.getRecordedImpression()) {
            return;
        }
        if (mTracked.isEmpty()) {
            mHandler.postDelayed(mCheck, CHECK_INTERVAL);
        }
        mTracked.put(view, nativeResponse);
        // Re-adding a view restarts its visible time from zero.
        mVisibleSince.remove(view);
    }

    void removeView(View view) {
        mTracked.remove(view);
        mVisibleSince.remove(view);
    }

    void destroy() {
        mHandler.removeCallbacks(mCheck);
        mTracked.clear();
        mVisibleSince.clear();
    }

    private void check() {
        long now = SystemClock.uptimeMillis();
        // The keys are copied first because removeView changes mTracked inside the loop.
        for (View view : new ArrayList<>(mTracked.keySet())) {
            NativeResponse response = mTracked.get(view);
            if (!isVisible(view, response.getImpressionMinPercentageViewed())) {
                mVisibleSince.remove(view);
                continue;
            }
            Long since = mVisibleSince.get(view);
            if (since == null) {
                mVisibleSince.put(view, since = now);
            }
            // Example: with a 1000 ms minimum, a view first found visible enough at uptime t is
            // recorded at the first check at or after t + 1000.
            if (now - since >= response.getImpressionMinTimeViewed()) {
                removeView(view);
                response.recordImpression_stream(view);
            }
        }
    }

    private static boolean isVisible(View view, int minPercentage) {
        Rect rect = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        // The areas are compared as longs so that 100 times the visible area cannot overflow. A
        // 100×200 view showing 100×100 passes at 50%, since 1,000,000 >= 1,000,000. A zero-sized
        // view never passes.
        return area > 0 && 100L * rect.width() * rect.height() >= minPercentage * area;
    }
}
