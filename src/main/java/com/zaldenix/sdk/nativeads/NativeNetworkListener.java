package com.zaldenix.sdk.nativeads;

/**
 * Receives the outcome of one ad request of an {@link IAdSource}.
 */
public interface NativeNetworkListener {
    void onNativeLoad(NativeResponse nativeResponse);

    void onNativeFail(NativeErrorCode errorCode);
}
