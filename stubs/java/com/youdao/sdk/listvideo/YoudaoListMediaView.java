/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.listvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where a list video ad plays; the stand-in shows nothing. */
public class YoudaoListMediaView extends FrameLayout {

    public YoudaoListMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoAd(ListVideoAd ad) {
    }

    public void visible() {
    }

    public void invisible() {
    }
}
