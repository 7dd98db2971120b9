/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface YouDaoAdRenderer<T> {
    View createAdView(Context context, ViewGroup parent);

    void renderAdView(View view, T ad);
}
