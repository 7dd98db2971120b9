/*
 * Loads the speak, study and test leaderboards for the rank screen and pushes the results to the
 * attached view. Each of the three kinds has an init call that requests page 0 and a load-more
 * call that requests a given page. All six calls share one disposable. Starting any load cancels
 * whatever request is still pending, so only one request is ever in flight. While a request runs,
 * the view shows a waiting dialog and has endless scrolling switched off. On success the dialog is
 * hidden, the view callback is invoked and endless scrolling is switched back on.
 */
package com.garderel.jplistensimple.rank;

import android.util.Pair;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;
import com.garderel.jplistensimple.network.Rxjava.DataManager;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class RankPresenter extends BasePresenter<RankMvpView> {

    /**
     * Taken from the DataManager singleton; every leaderboard request goes through it.
     */
    private final DataManager mDataManager;

    /**
     * Shared by all six load methods, so switching tabs or scrolling for more cancels the previous
     * request.
     */
    private Disposable mDisposable;

    public RankPresenter() {
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing here stops a pending leaderboard request once the view is gone.
        RxUtil.dispose(mDisposable);
    }

    /**
     * Requests the first page and passes true to onSpeakRankLoaded. loadMoreSpeakRank passes
     * false, so the view can tell a fresh list from an appended page.
     */
    public void initSpeakRank(int uid, String range, int count) {
        RxUtil.dispose(mDisposable);
        // Only the fourth argument differs from loadMoreSpeakRank: it is 0 here and the caller's
        // page there. The other fixed arguments are identical in both calls.
        mDisposable = mDataManager.getSpeakRank(uid, range, 0, 0, count, 4)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<SpeakRank>, SpeakRank>>() {
                    @Override
                    public void accept(Pair<List<SpeakRank>, SpeakRank> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            // pair.first is the list and pair.second a single entry; both are
                            // passed to the view as received.
                            getMvpView().onSpeakRankLoaded(pair.first, pair.second, true);
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                        }
                    }
                });
    }

    /**
     * Same flow as initSpeakRank, but it asks for the caller's page and reports false to the view.
     */
    public void loadMoreSpeakRank(int uid, String range, int page, int count) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getSpeakRank(uid, range, 0, page, count, 4)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<SpeakRank>, SpeakRank>>() {
                    @Override
                    public void accept(Pair<List<SpeakRank>, SpeakRank> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().onSpeakRankLoaded(pair.first, pair.second, false);
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                            // Switched back on so that scrolling to the end can retry the failed
                            // page.
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                });
    }

    /**
     * Requests page 0 of the study ranking. mode goes to the data manager and, unchanged, to
     * onStudyRankLoaded, so the view knows which mode the list belongs to.
     */
    public void initStudyRank(int uid, String range, int count, String mode) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getStudyRankInfo(uid, range, 0, count, mode)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<StudyRankInfo>, StudyRankInfo>>() {
                    @Override
                    public void accept(Pair<List<StudyRankInfo>, StudyRankInfo> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            // The effectively-final mode parameter is captured by this anonymous
                            // consumer.
                            getMvpView().onStudyRankLoaded(pair.first, pair.second, true, mode);
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                        }
                    }
                });
    }

    /**
     * Page-based variant of initStudyRank; it reports false to the view and re-enables endless
     * scrolling on error.
     */
    public void loadMoreStudyRank(int uid, String range, int page, int count, String mode) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getStudyRankInfo(uid, range, page, count, mode)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<StudyRankInfo>, StudyRankInfo>>() {
                    @Override
                    public void accept(Pair<List<StudyRankInfo>, StudyRankInfo> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().onStudyRankLoaded(pair.first, pair.second, false, mode);
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                });
    }

    /**
     * Requests page 0 of the test ranking and reports true to onTestRankLoaded.
     */
    public void initTestRank(int uid, String range, int count) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getTestRankInfo(uid, range, 0, count)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<TestRankInfo>, TestRankInfo>>() {
                    @Override
                    public void accept(Pair<List<TestRankInfo>, TestRankInfo> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().onTestRankLoaded(pair.first, pair.second, true);
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                        }
                    }
                });
    }

    /**
     * Page-based variant of initTestRank; it reports false to the view and re-enables endless
     * scrolling on error.
     */
    public void loadMoreTestRank(int uid, String range, int page, int count) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getTestRankInfo(uid, range, page, count)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<TestRankInfo>, TestRankInfo>>() {
                    @Override
                    public void accept(Pair<List<TestRankInfo>, TestRankInfo> pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().onTestRankLoaded(pair.first, pair.second, false);
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showLoadError();
                            getMvpView().setRecyclerEndless(true);
                        }
                    }
                });
    }
}
