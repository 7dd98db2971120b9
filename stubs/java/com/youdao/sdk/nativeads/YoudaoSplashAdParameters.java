/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.nativeads;

import android.content.Context;

/** Which splash placement to load, for which context. */
public class YoudaoSplashAdParameters {
    private final Context mContext;
    private final String mPlacementId;

    public YoudaoSplashAdParameters(Context context, String placementId) {
        mContext = context;
        mPlacementId = placementId;
    }

    public Context getContext() {
        return mContext;
    }

    public String getPlacementId() {
        return mPlacementId;
    }
}
