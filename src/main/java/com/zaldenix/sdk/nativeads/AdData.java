package com.zaldenix.sdk.nativeads;

/**
 * One placed ad: its response and the renderer that draws it.
 */
public class AdData {
    private final IAdRenderer mAdRenderer;
    private final NativeResponse mNativeResponse;

    public AdData(IAdRenderer adRenderer, NativeResponse nativeResponse) {
        mAdRenderer = adRenderer;
        mNativeResponse = nativeResponse;
    }

    public IAdRenderer getAdRenderer() {
        return mAdRenderer;
    }

    public NativeResponse getNativeResponse() {
        return mNativeResponse;
    }
}
