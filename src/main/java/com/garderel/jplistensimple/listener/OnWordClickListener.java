/*
 * Drops repeat clicks: onClick forwards to onNoDoubleClick only when more than 1000 ms have passed
 * since the last forwarded click. Clicks at t, t+500 and t+1001 forward the first and third.
 */
package com.garderel.jplistensimple.listener;

import java.util.Calendar;

public abstract class OnWordClickListener {
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    public void onClick(String v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(String v);
}
