/*
 * Shows a frame of a video at a URL in an ImageView, fetching it with MediaMetadataRetriever on
 * the calling thread.
 */
package personal.iyuba.personalhomelibrary.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.widget.ImageView;

import java.util.HashMap;

public class VideoOneUtil {
    public static void getBitmapFormUrl(String url, ImageView mIv) {

        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // From API 14, the overload with a header map is used, here with no headers.
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            //第一帧
            bitmap = retriever.getFrameAtTime();

        } catch (IllegalArgumentException ex) {
            // Only IllegalArgumentException is caught, so other exceptions from the retriever
            // propagate after release runs in finally.
            ex.printStackTrace();

        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // When retrieval failed, the bitmap is null and the image is cleared.
        mIv.setImageBitmap(bitmap);
    }
}
