/*
 * Loads the MbText list for one title and hands it to a PPTMvpView, preferring rows cached in the
 * local database and otherwise fetching them through the inherited mDataManager. Any list fetched
 * remotely is written to the database before it reaches the view, so later loads of the same title
 * can be served locally. getPPTImages and refreshPPTImages share one Disposable: each disposes the
 * previous request before starting, so only the latest one reports back, and detachView disposes
 * it too. Every callback checks isViewAttached before touching the view, and an empty list is
 * reported as a failure just like an error.
 */
package com.zaldenix.imooclib.ui.av;

import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.data.model.MbText;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import timber.log.Timber;

public class PPTPresenter extends BaseAVPresenter<PPTMvpView> {
    /**
     * Database access used both to read cached slides and to store freshly fetched ones.
     */
    private final IMoocDBManager mDBManager;

    /**
     * The single in-flight request; replacing it after disposal keeps two loads from racing to
     * update the view.
     */
    private Disposable mPPTDisposable;

    public PPTPresenter(IMoocDBManager dbManager) {
        mDBManager = dbManager;
    }

    @Override
    public void detachView() {
        // Disposing after the view detaches stops pending results from arriving; the attached
        // checks in the callbacks cover anything already in flight.
        super.detachView();
        RxUtil.dispose(mPPTDisposable);
    }

    /**
     * Wraps the synchronous database query in a Single so it runs on whatever scheduler the chain
     * applies; the query takes the id as a string, so titleId 12 is looked up as "12".
     */
    private Single<List<MbText>> getLocalPPT(final int titleId) {
        return Single.create(new SingleOnSubscribe<List<MbText>>() {
            @Override
            public void subscribe(SingleEmitter<List<MbText>> e) throws Exception {
                // Skips the query when the subscriber has already disposed, avoiding useless
                // database work.
                if (!e.isDisposed()) {
                    e.onSuccess(mDBManager.findMbTextByTitleId(String.valueOf(titleId)));
                }
            }
        });
    }

    /**
     * Saving happens in doOnSuccess, so only a successful fetch is cached and a failed one leaves
     * the database unchanged.
     */
    private Single<List<MbText>> getRemotePPT(final int packId, final int titleId) {
        return mDataManager.getMbTexts(packId, titleId)
                .doOnSuccess(new Consumer<List<MbText>>() {
                    @Override
                    public void accept(List<MbText> mbTexts) throws Exception {
                        mDBManager.saveMbText(mbTexts);
                    }
                });
    }

    /**
     * Forces a server fetch regardless of the cache, turning refresh off while it runs and back on
     * through the Action in both the success and error paths.
     */
    public void refreshPPTImages(int packId, int titleId) {
        RxUtil.dispose(mPPTDisposable);

        mPPTDisposable = getRemotePPT(packId, titleId)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                                                               @Override
                                                               public void accept(Disposable disposable) throws Exception {
                                                                   if (isViewAttached()) {
                                                                       getMvpView().setRefreshEnable(false);
                                                                   }
                                                               }
                                                           }, new Action() {
                            @Override
                            public void run() throws Exception {
                                if (isViewAttached()) {
                                    getMvpView().setRefreshEnable(true);
                                }
                            }
                        }
                ))
                .subscribe(new Consumer<List<MbText>>() {
                               @Override
                               public void accept(List<MbText> mbTexts) throws Exception {
                                   if (isViewAttached()) {
                                       // A fetch that returns zero items counts as a failed
                                       // refresh, so the view never receives an empty slide list.
                                       if (mbTexts.size() > 0) {
                                           getMvpView().onPPTRefreshedSucceed(mbTexts);
                                       } else {
                                           getMvpView().onPPTRefreshFailed();
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Timber.e(throwable);
                                if (isViewAttached()) {
                                    getMvpView().onPPTRefreshFailed();
                                }
                            }
                        });
    }

    /**
     * Cache-first load: a non-empty local result is emitted as is, otherwise the remote fetch runs
     * and its result is saved, so a second call for the same title reads locally.
     */
    public void getPPTImages(final int packId, final int titleId) {
        RxUtil.dispose(mPPTDisposable);

        mPPTDisposable = getLocalPPT(titleId)
                .flatMap(new Function<List<MbText>, Single<List<MbText>>>() {
                    @Override
                    public Single<List<MbText>> apply(List<MbText> mbTexts) throws Exception {
                        // Fall back to the server when nothing is cached locally
                        if (mbTexts.size() > 0) {
                            Timber.i("use local ppt data");
                            return Single.just(mbTexts);
                        } else {
                            Timber.i("use remote ppt data");
                            return getRemotePPT(packId, titleId);
                        }
                    }
                })
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setRefreshEnable(false);
                        }
                    }
                }))
                .subscribe(new Consumer<List<MbText>>() {
                               @Override
                               public void accept(List<MbText> mbTexts) throws Exception {
                                   if (isViewAttached()) {
                                       // An empty list, whether from the server or from the cache
                                       // path that fell through to the server, ends in
                                       // onPPTLoadFail.
                                       if (mbTexts.size() > 0) {
                                           getMvpView().onPPTImagesLoaded(mbTexts);
                                           getMvpView().setRefreshEnable(true);
                                       } else {
                                           getMvpView().onPPTLoadFail();
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The error is logged even when the view has detached, so failures
                                // remain traceable after the screen has closed.
                                Timber.e(throwable);
                                if (isViewAttached()) {
                                    getMvpView().onPPTLoadFail();
                                }
                            }
                        });
    }
}
