/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.common.logging;

import android.util.Log;

public class YouDaoLog {
    private static final String TAG = "YouDaoSDK";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
