package com.zaldenix.module.toolbox;

import io.reactivex.CompletableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers and disposal shared by the presenters: the work runs on the io scheduler and the
 * result is delivered on the main thread.
 */
public final class RxUtil {

    private RxUtil() {
    }

    public static <T> SingleTransformer<T, T> applySingleIoScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * onSubscribe runs on the subscribing thread when the request starts (e.g. to show a
     * waiting dialog).
     */
    public static <T> SingleTransformer<T, T> applySingleIoSchedulerWith(
            Consumer<? super Disposable> onSubscribe) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe);
    }

    /**
     * As {@link #applySingleIoSchedulerWith(Consumer)}; onFinally runs on the main thread once the
     * request ends, whether it succeeded, failed or was disposed.
     */
    public static <T> SingleTransformer<T, T> applySingleIoSchedulerWith(
            Consumer<? super Disposable> onSubscribe, Action onFinally) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .doFinally(onFinally);
    }

    public static CompletableTransformer applyCompletableIoScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Disposes each one that is set and not disposed yet; fields that were never assigned are
     * null.
     */
    public static void dispose(Disposable... disposables) {
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
