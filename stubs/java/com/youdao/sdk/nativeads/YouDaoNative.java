/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.nativeads;

import android.view.View;

public class YouDaoNative {

    public interface YouDaoNativeEventListener {
        void onNativeImpression(View view, NativeResponse nativeResponse);

        void onNativeClick(View view, NativeResponse nativeResponse);
    }

    public interface YouDaoConfirmDialogClickListener {
        void onPositiveButtonClick(NativeResponse nativeResponse);

        void onNegativeButtonClick(NativeResponse nativeResponse);
    }
}
