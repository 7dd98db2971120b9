/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.other;

import android.view.View;

import com.youdao.sdk.listvideo.ListVideoAd;

import java.util.WeakHashMap;

/** Tells when tracked ad views come into and leave the screen; the stand-in never reports. */
public class VisibilityTracker {

    public interface VisibilityListener {
        void onVisible(View view, ListVideoAd ad);

        void onInvisible(View view, ListVideoAd ad);
    }

    public VisibilityTracker(WeakHashMap<View, ListVideoAd> views, VisibilityListener listener) {
    }
}
