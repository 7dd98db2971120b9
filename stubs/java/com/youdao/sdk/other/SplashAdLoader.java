/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.other;

import com.youdao.sdk.nativeads.YoudaoSplashAdLoadListener;
import com.youdao.sdk.nativeads.YoudaoSplashAdParameters;

/** Loads splash ads; the stand-in has none, so every load fails with "no ad". */
public class SplashAdLoader {
    private static final int NO_AD = 1003;

    private YoudaoSplashAdLoadListener mListener;

    public SplashAdLoader(YoudaoSplashAdParameters parameters) {
    }

    public void preload() {
    }

    public void loadAd(YoudaoSplashAdLoadListener listener) {
        mListener = listener;
        if (mListener != null) {
            mListener.onAdLoadFailed(NO_AD, ErrorMessages.getMessage(NO_AD));
            mListener = null;
        }
    }

    public void handleLoadTimeout() {
    }

    public void handleServerAdTimeout() {
    }

    public void destroy() {
        mListener = null;
    }
}
