package com.zaldenix.sdk.nativeads;

/**
 * Where a stream's ads come from: {@link #doLoadWork} requests the ad of one index and answers
 * through the network listener.
 */
public interface IAdSource {
    /** The last ad index that is requested; an empty answer past it ends loading. */
    int getLastBrandRequest();

    void setNativeNetworkListener(NativeNetworkListener listener);

    void setStreamAd(boolean streamAd);

    void setMultiAdRenderer(NativeMultiAdRenderer multiAdRenderer);

    void setNativeEventListener(NativeEventListener listener);

    void doLoadWork(int adIndex);

    void destroy();
}
