/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.other;

import org.json.JSONObject;

public class JsonValues {

    /** The value of the key as the type asked for; a missing key gives 0 / false. */
    public static <T> T getValue(JSONObject json, String key, Class<T> type) {
        Object value;
        if (type == Integer.class) {
            value = json.optInt(key);
        } else if (type == Long.class) {
            value = json.optLong(key);
        } else if (type == Boolean.class) {
            value = json.optBoolean(key);
        } else {
            value = json.opt(key);
        }
        return type.cast(value);
    }
}
