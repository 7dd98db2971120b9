/*
 * Keeps download tasks in an in-memory map by tag and runs each one on a pool of three daemon
 * threads, so at most three transfer at once while the rest wait in the pool's queue.
 * addDownloadTask() and resumeTask() both go through enqueue(), which resets the stop and cancel
 * flags and queues download(); download() moves state from 1 to 2 and 3, then to 4, 5 or -1.
 * Workers only write volatile fields of DLTaskInfo and hand every listener call to the main thread
 * through post().
 */
package com.zaldenix.dlex.bizs;

import android.os.Handler;
import android.os.Looper;

import com.zaldenix.dlex.interfaces.IDListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载管理器：按 tag 保存任务（进程内），最多同时下载 3 个，其余等待。
 * 停止后恢复时用 Range 从已下载的位置继续，服务器不支持时从头下载。
 * 监听器回调都在主线程执行。
 */
public class DLManager {
    private static final int MAX_RUNNING = 3;
    private static final DLManager sInstance = new DLManager();

    /**
     * Insertion order is kept, so the category query lists tasks in the order they were added;
     * every access holds this object's lock.
     */
    private final Map<String, DLTaskInfo> mTasks = new LinkedHashMap<>();
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(MAX_RUNNING, r -> {
        Thread thread = new Thread(r, "DLManager");
        thread.setDaemon(true);
        return thread;
    });

    public static DLManager getInstance() {
        return sInstance;
    }

    private DLManager() {
    }

    /**
     * @return 该 tag 的任务，没有时为 null
     */
    public synchronized DLTaskInfo getDLTaskInfo(String tag) {
        return mTasks.get(tag);
    }

    public synchronized List<DLTaskInfo> getDLTaskInfosByCategoryAndState(String category, int state) {
        List<DLTaskInfo> result = new ArrayList<>();
        for (DLTaskInfo info : mTasks.values()) {
            if (category.equals(info.category) && info.state == state) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * 登记并排队下载；同一 tag 的旧任务被取消（保留文件）
     */
    public void addDownloadTask(DLTaskInfo info) {
        DLTaskInfo old;
        synchronized (this) {
            old = mTasks.put(info.tag, info);
        }
        // A different task object with the same tag is marked canceled, so its worker returns at
        // its next check and its pending callbacks are dropped; its file stays.
        if (old != null && old != info) {
            old.canceled = true;
        }
        enqueue(info);
    }

    /**
     * 重新排队已停止或出错的任务，从已下载的位置继续
     */
    public void resumeTask(DLTaskInfo info) {
        enqueue(info);
    }

    /**
     * 停止连接中或下载中的任务，停止后回调 onStop
     */
    public void stopTask(DLTaskInfo info) {
        // Only raises a flag; the worker checks it after each read, so a task still waiting or
        // connecting stops only once its first data arrives.
        info.stopRequested = true;
    }

    /**
     * 取消并移除任务，保留已下载的文件
     */
    public void cancelTask(DLTaskInfo info) {
        cancelTask(info, false);
    }

    /**
     * 取消并移除任务，之后不再回调。info 为 null（本进程没有该任务）时什么也不做
     *
     * @param deleteFile 是否同时删除下载的文件
     */
    public void cancelTask(DLTaskInfo info, boolean deleteFile) {
        if (info == null) {
            return;
        }
        info.canceled = true;
        synchronized (this) {
            // Removes the entry only if it still holds this object, so canceling a replaced task
            // leaves its successor registered.
            if (mTasks.get(info.tag) == info) {
                mTasks.remove(info.tag);
            }
        }
        if (deleteFile) {
            info.getDownloadFile().delete();
        }
    }

    private void enqueue(final DLTaskInfo info) {
        // Clearing both flags lets a stopped or canceled task be queued again.
        info.stopRequested = false;
        info.canceled = false;
        info.state = 1;
        mExecutor.execute(() -> download(info));
    }

    private void download(final DLTaskInfo info) {
        // Canceled while still in the queue: nothing is sent and no callback fires.
        if (info.canceled) {
            return;
        }
        info.state = 2;
        post(info, IDListener::onPrepare);
        File file = info.getDownloadFile();
        file.getParentFile().mkdirs();
        // resume only when the file on disk still holds what was downloaded before
        long start = info.currentBytes > 0 && file.length() == info.currentBytes ? info.currentBytes : 0;
        Request.Builder builder = new Request.Builder().url(info.url);
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        try (Response response = mClient.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                fail(info, response.code(), "HTTP " + response.code());
                return;
            }
            // If the server ignores Range and answers 200, the file is rewritten from the start
            // instead of appended to.
            boolean append = start > 0 && response.code() == 206;
            ResponseBody body = response.body();
            long length = body.contentLength();
            info.currentBytes = append ? (int) start : 0;
            // Without a Content-Length, contentLength() is -1 and the total stays 0 until the end;
            // resuming at 1000 with 500 bytes left gives 1500.
            info.totalBytes = length < 0 ? 0 : (int) (info.currentBytes + length);
            final String realUrl = response.request().url().toString();
            final int total = info.totalBytes;
            info.state = 3;
            post(info, l -> l.onStart(info.fileName, realUrl, total));

            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int sinceReport = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Both checks come before the write, so the bytes of the read that notices a
                    // stop are not written and currentBytes still equals the file length for a
                    // later resume.
                    if (info.canceled) {
                        return;
                    }
                    if (info.stopRequested) {
                        stop(info);
                        return;
                    }
                    out.write(buffer, 0, n);
                    info.currentBytes += n;
                    sinceReport += n;
                    // With the default 64 KiB chunk and full 8 KiB reads, onProgress fires about
                    // every eight reads.
                    if (sinceReport >= info.chunkSize) {
                        sinceReport = 0;
                        final int progress = info.currentBytes;
                        post(info, l -> l.onProgress(progress));
                    }
                }
            }
            // An unknown length becomes the downloaded size, so getCurrentPercentage() reads 100
            // once finished.
            if (info.totalBytes == 0) {
                info.totalBytes = info.currentBytes;
            }
            final int progress = info.currentBytes;
            post(info, l -> l.onProgress(progress));
            info.state = 5;
            post(info, l -> l.onFinish(file));
        } catch (Exception e) {
            if (!info.canceled) {
                fail(info, -1, e.toString());
            }
        }
    }

    private void stop(DLTaskInfo info) {
        info.state = 4;
        final int progress = info.currentBytes;
        post(info, l -> l.onStop(progress));
    }

    private void fail(DLTaskInfo info, int status, String error) {
        info.state = -1;
        post(info, l -> l.onError(status, error));
    }

    private interface Event {
        void deliver(IDListener listener);
    }

    /**
     * Runs on the main thread with the listener set at that time; nothing after a cancel.
     */
    private void post(final DLTaskInfo info, final Event event) {
        // One main-thread handler takes every post, so a task's callbacks arrive in the order the
        // worker produced them.
        mMainHandler.post(() -> {
            IDListener listener = info.listener;
            if (listener != null && !info.canceled) {
                event.deliver(listener);
            }
        });
    }
}
