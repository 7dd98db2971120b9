/*
 * Wraps the VideoCompress library's low-quality compression so a caller gets back one path to use,
 * with progress text shown in a WaitDialog. The listener shows the dialog on start and updates its
 * text on every later event. Nothing here dismisses it, so closing it is up to the caller,
 * typically from the callback.
 */
package personal.iyuba.personalhomelibrary.utils;

import com.vincent.videocompressor.VideoCompress;

import java.io.File;

import personal.zaldenix.personalhomelibrary.widget.dialog.WaitDialog;

import timber.log.Timber;

public class ConvertVideoUtil {
    /**
     * Compresses path1 into path2 at low quality and shows progress in waitingDialog. callBack
     * runs from onSuccess, and from onFail with the original path1, as in onSuccess when the
     * output is too small.
     */
    public static void convertVideo(final String path1, final String path2, final WaitDialog waitingDialog, final ConvertCallBack callBack) {
        VideoCompress.compressVideoLow(path1, path2, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                waitingDialog.setContent("开始压缩");
                waitingDialog.show();
                Timber.e("开始压缩");
            }

            @Override
            public void onSuccess() {
                waitingDialog.setContent("压缩完成");
                Timber.e("压缩完成");

                File file = new File(path2);
                Timber.e("压缩后" + file.length());
                // A file under 1000 bytes counts as a failed compression. This includes a path2
                // that was never written, since File.length returns 0 for a missing file, so the
                // original path1 is passed on.
                if (file.length() < 1000) {
                    //压缩失败，上传原数据
                    callBack.callBack(path1);
                } else {
                    //压缩成功，上传压缩后数据
                    callBack.callBack(path2);
                }
            }

            @Override
            public void onFail() {
                waitingDialog.setContent("压缩失败");
                Timber.e("压缩失败");
                //压缩失败，上传原数据
                callBack.callBack(path1);
            }

            @Override
            public void onProgress(float percent) {
                // The cast truncates, so 57.9 shows as 57.
                int percent1 = (int) percent;
                waitingDialog.setContent("压缩进度" + percent1 + "%");
                Timber.e("压缩进度：" + percent);
            }
        });
    }

    /**
     * Receives exactly one path per compression, either the compressed file or the original.
     */
    public interface ConvertCallBack {
        void callBack(String path);
    }
}
