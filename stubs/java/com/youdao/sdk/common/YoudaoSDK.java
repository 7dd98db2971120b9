/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.common;

import android.content.Context;

public class YoudaoSDK {
    private static Context sContext;

    /** Null until the SDK is set up, which the stand-in never is: its loaders then report 1002. */
    public static Context getApplicationContext() {
        return sContext;
    }
}
