package com.zaldenix.sdk.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and fills the view of a native ad in a stream.
 */
public interface IAdRenderer {
    View createAdView(Context context, ViewGroup parent);

    void renderAdView(View view, NativeResponse nativeResponse);
}
