package com.zaldenix.sdk.nativeads;

import android.view.View;

/**
 * Told when a native ad was seen and when it was clicked.
 */
public interface NativeEventListener {
    void onNativeImpression(View view, NativeResponse nativeResponse);

    void onNativeClick(View view, NativeResponse nativeResponse);
}
