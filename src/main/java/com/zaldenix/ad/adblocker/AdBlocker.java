package com.zaldenix.ad.adblocker;

/**
 * Turns stream ads off for everyone until a set time, e.g. while a release is under store review.
 * Nothing is blocked until {@link #blockUntil} is called.
 */
public class AdBlocker {
    private static final AdBlocker sInstance = new AdBlocker();

    private long mBlockUntil;

    public static AdBlocker getInstance() {
        return sInstance;
    }

    public void blockUntil(long timeMillis) {
        mBlockUntil = timeMillis;
    }

    public boolean shouldBlockAd() {
        return System.currentTimeMillis() < mBlockUntil;
    }
}
