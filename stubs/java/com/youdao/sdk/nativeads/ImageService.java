/* Stand-in for the Youdao ad SDK (not served by any registry): only what the project's own
 * com.youdao.sdk.nativeads files call. It serves no ads. */
package com.youdao.sdk.nativeads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Fetches ad images off the main thread and answers on it. */
public class ImageService {

    public interface ImageServiceListener {
        void onSuccess(Map<String, Bitmap> bitmaps);

        void onFail();
    }

    public static void get(Context context, final List<String> urls, final ImageServiceListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, Bitmap> bitmaps = new HashMap<>();
                try {
                    for (String url : urls) {
                        try (InputStream in = new URL(url).openStream()) {
                            bitmaps.put(url, BitmapFactory.decodeStream(in));
                        }
                    }
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFail();
                        }
                    });
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(bitmaps);
                    }
                });
            }
        }).start();
    }
}
