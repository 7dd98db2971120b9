/*
 * Stand-in for VideoCompressor (com.vincent.videocompressor, not served by Maven Central): no
 * re-encoding happens here; the "compressed" file is a copy of the source.
 */
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the video at srcPath to destPath on a worker thread and reports to the listener on the
 * main thread: onStart, onProgress (0 to 100) while copying, then onSuccess, or onFail when the
 * copy fails.
 */
public class VideoCompress {

    private VideoCompress() {
    }

    public static void compressVideoLow(final String srcPath, final String destPath,
                                        final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean copied;
                try (InputStream in = new FileInputStream(srcPath);
                     OutputStream out = new FileOutputStream(destPath)) {
                    long total = Math.max(new File(srcPath).length(), 1);
                    long done = 0;
                    byte[] buffer = new byte[64 * 1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        final float percent = Math.min(100f, done * 100f / total);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(percent);
                            }
                        });
                    }
                    copied = true;
                } catch (IOException e) {
                    copied = false;
                }
                final boolean success = copied;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }

    public interface CompressListener {

        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
