/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.other;

import java.util.HashMap;
import java.util.Map;

/** The fields of one loaded native ad: known ones by key, the rest as extras. */
public abstract class NativeAdData {
    final Map<String, Object> mFields = new HashMap<>();
    final Map<String, Object> mExtras = new HashMap<>();

    public Object getExtra(String key) {
        return mExtras.get(key);
    }
}
