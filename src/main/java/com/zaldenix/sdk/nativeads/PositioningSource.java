package com.zaldenix.sdk.nativeads;

/**
 * Hands out the positioning of a stream.
 */
interface PositioningSource {

    interface PositioningListener {
        void onLoad(NativeAdPositioning.ClientPositioning clientPositioning);
    }

    void position(PositioningListener listener);
}
