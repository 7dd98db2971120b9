/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.other;

public class ErrorMessages {

    public static String getMessage(int code) {
        switch (code) {
            case 1001:
                return "bad ad data";
            case 1002:
                return "sdk not initialized";
            case 1005:
                return "no ad at this index";
            case 1006:
                return "ad media not cached";
            default:
                return "no ad";
        }
    }
}
