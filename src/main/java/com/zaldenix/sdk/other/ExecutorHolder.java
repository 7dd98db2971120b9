package com.zaldenix.sdk.other;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Executor service holder class.
 * This is responsible for holding onto a single static Executor instance used for AsyncTask execution.
 * This will use AsyncTask.THREAD_POOL_EXECUTOR for devices running HONEYCOMB and up
 * and a single thread executor for android devices running Pre-Honeycomb.
 * <p>
 * 线程池管理
 */

public class ExecutorHolder {
    private static Executor sExecutor;

    static {
        // Runs once when the class loads, so every task shares one executor.
        buildExecutor();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void buildExecutor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Shared with all other AsyncTasks in the process that use this pool.
            sExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
        } else {
            sExecutor = Executors.newSingleThreadExecutor();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static <P> void executeTask(AsyncTask<P, ?, ?> task, P... params) {
        if (task == null) {
            throw new RuntimeException("Unable to execute null AsyncTask.");
        }

        // Only the main thread may start an AsyncTask; this check fails early with a clear
        // message.
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new RuntimeException("AsyncTask must be executed on the main thread.");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Timber.i("sExecutor execute the task");
            // executeOnExecutor lets tasks run in parallel instead of queueing them one at a time
            // as execute does on newer API levels.
            task.executeOnExecutor(sExecutor, params);
        } else {
            task.execute(params);
        }
    }
}
