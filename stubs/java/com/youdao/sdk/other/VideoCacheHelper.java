/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.other;

/** Keeps ad videos on the device; the stand-in keeps none, so caching always fails. */
public class VideoCacheHelper {

    public interface VideoCacheListener {
        void onCacheSuccess(String originUrl, String localUrl);

        void onCacheFailed(String errorMessage, String originUrl);
    }

    public static boolean isCached(String url) {
        return false;
    }

    public static String getCachedPath(String url) {
        return null;
    }

    public static void cacheVideo(String url, VideoCacheListener listener) {
        listener.onCacheFailed("video cache not available", url);
    }
}
