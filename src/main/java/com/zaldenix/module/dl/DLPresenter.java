/*
 * Runs the query for all download rows on an IO thread and hands the result to the attached view.
 * The callback that receives the subscription turns the spinner on, and the closing action turns
 * it off. A new load cancels any running one, and detaching cancels it too.
 */
package com.zaldenix.module.dl;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

/**
 * Loads the download list from the database off the main thread.
 */
class DLPresenter extends BasePresenter<DLMvpView> {

    private Disposable mDisposable;

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.dispose(mDisposable);
    }

    void load() {
        // Disposing the previous query first means only the latest load can reach the view.
        RxUtil.dispose(mDisposable);
        mDisposable = Single.fromCallable(() -> BasicDLDBManager.getInstance().queryAllBasicHDsDLPart())
                .compose(RxUtil.<List<BasicDLPart>>applySingleIoSchedulerWith(disposable -> {
                    // The view may have detached before these callbacks run, so each one checks
                    // first.
                    if (isViewAttached()) {
                        getMvpView().setSwipeRefreshing(true);
                    }
                }, () -> {
                    if (isViewAttached()) {
                        getMvpView().setSwipeRefreshing(false);
                    }
                }))
                .subscribe(items -> {
                    // A failed query is only logged, so the view gets no onDataLoad call in that
                    // case.
                    if (isViewAttached()) {
                        getMvpView().onDataLoad(items);
                    }
                }, Timber::e);
    }
}
