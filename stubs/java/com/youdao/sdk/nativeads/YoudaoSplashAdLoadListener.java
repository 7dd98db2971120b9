/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.nativeads;

public interface YoudaoSplashAdLoadListener {
    void onAdLoadFailed(int errorCode, String message);
}
