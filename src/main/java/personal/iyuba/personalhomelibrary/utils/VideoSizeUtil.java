/*
 * Reads a video's width and height from its metadata, corrects them for rotation, and returns half
 * of each in a VideoBean. Any failure leads to fixed default sizes instead of an exception from
 * the retriever.
 */
package personal.iyuba.personalhomelibrary.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.util.HashMap;

import personal.iyuba.personalhomelibrary.data.model.VideoBean;

import timber.log.Timber;

public class VideoSizeUtil {
    public static VideoBean getBitmapFormUrl(String mUri) {

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        // Empty defaults mean that, if metadata reading fails, the check below picks the default
        // bean.
        String width = "";
        String height = "";
        try {
            // A null mUri skips setDataSource. Any exception from the extraction is then caught
            // below.
            if (mUri != null) {
                HashMap<String, String> headers = new HashMap<>();
                // A fixed browser User-Agent is sent with the request for network sources.
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(mUri, headers);

            }
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 视频时长
            width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 视频宽度
            height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 视频高度
            String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            Timber.e("宽" + width + "高" + height + "rotation" + rotation);
            // A rotation of "90" or "270" swaps width and height, so the values describe the video as
            // displayed.
            if (!TextUtils.isEmpty(rotation) && (rotation.equals("90") || rotation.equals("270"))) {
                String temp = width;
                width = height;
                height = temp;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        VideoBean videoBean;
        // extractMetadata returns null for a missing key, and TextUtils.isEmpty treats null as
        // empty. The default passes 200 and 360 in the same height-then-width order as the else
        // branch.
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            videoBean = new VideoBean(200, 360);
        } else {
            // For example, a 1920x1080 file with rotation 90 ends up with width 1080 and height
            // 1920, giving VideoBean(960, 540). Integer.valueOf runs outside the try, so a
            // non-numeric value throws NumberFormatException to the caller.
            int height1 = (int) (Integer.valueOf(height) * 0.5);
            int width1 = (int) (Integer.valueOf(width) * 0.5);
            videoBean = new VideoBean(height1, width1);
        }
        return videoBean;
    }
}
