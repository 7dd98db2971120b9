package com.zaldenix.sdk.nativeads;

/**
 * Lets the host turn down loaded ads. Both select calls answer 0 to keep the ad, anything else to
 * drop it.
 */
public interface NativeAdSelectListener {
    int onLoadAdSelect(NativeResponse nativeResponse, int adIndex, int rejectCount);

    int onShowAdSelect(NativeResponse nativeResponse, int adIndex, int rejectCount);

    /** True stops further requests after rejectCount rejections. */
    boolean retrySelectStop(int rejectCount);
}
