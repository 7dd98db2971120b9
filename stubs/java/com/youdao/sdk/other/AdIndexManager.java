/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.other;

/** Which of the cached splash ads is shown next. */
public class AdIndexManager {
    private static final AdIndexManager INSTANCE = new AdIndexManager();

    public static AdIndexManager getInstance() {
        return INSTANCE;
    }

    public int getIndex() {
        return 0;
    }
}
