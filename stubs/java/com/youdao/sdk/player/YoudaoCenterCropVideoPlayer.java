/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.player;

import android.content.Context;
import android.widget.FrameLayout;

/** Plays a splash video; the stand-in shows nothing. */
public class YoudaoCenterCropVideoPlayer extends FrameLayout {

    public interface RatioChangeListener {
        void onRatioChanged(double aspectRatio);
    }

    public YoudaoCenterCropVideoPlayer(Context context) {
        super(context);
    }

    public void setRatioChangeListener(RatioChangeListener listener) {
    }

    public void setDataSource(String url) {
    }

    public void release() {
    }
}
