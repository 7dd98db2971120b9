/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.other;

import android.view.View;

import com.youdao.sdk.nativeads.ViewBinder;

/** The views of one ad layout, as the binder names them. */
public class NativeViewHolder {
    public final View mainView;

    private NativeViewHolder(View mainView) {
        this.mainView = mainView;
    }

    public static NativeViewHolder create(View view, ViewBinder viewBinder) {
        return new NativeViewHolder(view);
    }
}
