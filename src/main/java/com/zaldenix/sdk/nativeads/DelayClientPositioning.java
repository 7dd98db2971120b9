package com.zaldenix.sdk.nativeads;

import android.os.Handler;

/**
 * Hands out the app's own positioning on the next turn of the looper, as a loaded positioning
 * would arrive.
 */
class DelayClientPositioning implements PositioningSource {
    private final Handler mHandler = new Handler();
    private final NativeAdPositioning.ClientPositioning mPositioning;

    DelayClientPositioning(NativeAdPositioning.ClientPositioning positioning) {
        mPositioning = positioning;
    }

    @Override
    public void position(final PositioningListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoad(mPositioning);
            }
        });
    }
}
