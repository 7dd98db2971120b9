/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.nativeads;

import java.util.HashMap;
import java.util.Map;

/** The layout of an ad view and the ids of its parts. */
public class ViewBinder {
    public int layoutId;
    public int titleId;
    public int textId;
    public int callToActionId;
    public int mainImageId;
    public int iconImageId;
    public int videoId;
    public final Map<String, Integer> extras = new HashMap<>();
}
