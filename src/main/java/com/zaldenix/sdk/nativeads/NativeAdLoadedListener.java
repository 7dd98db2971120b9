package com.zaldenix.sdk.nativeads;

/**
 * Told by {@link NativeStreamAdPlacer} when an ad is put into or taken out of the stream, at its
 * adjusted position.
 */
public interface NativeAdLoadedListener {
    void onAdLoaded(int position);

    void onAdRemoved(int position);

    void onAdFailed(NativeErrorCode errorCode);
}
