/*
 * Loads pages of a speaking-evaluation ranking through DataManager and drives a list view's
 * refresh spinner, endless-scroll flag, empty state and messages. refresh fetches from offset 0
 * and replaces the list, while loadMore fetches from a given offset and appends. Both share one
 * Disposable, so starting either one cancels the request still running, and detachView cancels it
 * too. Every view callback is guarded by isViewAttached because results may arrive after the view
 * has gone.
 */
package com.garderel.jplistensimple.rank.evaluteRank;

import android.util.Pair;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;
import com.garderel.jplistensimple.network.Rxjava.DataManager;
import com.garderel.jplistensimple.rank.bean.SpeakRank;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class RankPresenter extends BasePresenter<RankMvpView> {
    private final DataManager mDataManager;

    /**
     * Holds the single in-flight request; it is replaced on each refresh or loadMore.
     */
    private Disposable mDisposable;

    public RankPresenter() {
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels any pending request so its callbacks stop running against a detached view.
        RxUtil.dispose(mDisposable);
    }

    /**
     * oldEndlessState is the endless-scroll setting to restore if the refresh fails, because the
     * start hook below turns it off.
     */
    public void refresh(int userId, int voaId, int pageSize, final boolean oldEndlessState) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getSpeakRank(userId, "D", voaId, 0, pageSize)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setRecyclerEndless(false);
                            getMvpView().setSwipeRefreshing(true);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<SpeakRank>, SpeakRank>>() {
                               @Override
                               public void accept(Pair<List<SpeakRank>, SpeakRank> pair) throws Exception {
                                   if (isViewAttached()) {
                                       getMvpView().setSwipeRefreshing(false);
                                       // pair.first is the page of entries, and pair.second is
                                       // passed to the view alongside it. Endless scroll comes
                                       // back on only for a non-empty page; an empty result shows
                                       // the no-data view and leaves it off.
                                       if (pair.first.size() > 0) {
                                           getMvpView().onLatestLoaded(pair.first, pair.second);
                                           getMvpView().setNoDataVisible(false);
                                           getMvpView().setRecyclerVisible(true);
                                           getMvpView().setRecyclerEndless(true);
                                       } else {
                                           getMvpView().setRecyclerVisible(false);
                                           getMvpView().setNoDataVisible(true);
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the list keeps its old contents, and the endless flag
                                // returns to its state before this refresh.
                                Timber.e(throwable);
                                if (isViewAttached()) {
                                    getMvpView().setSwipeRefreshing(false);
                                    getMvpView().setRecyclerEndless(oldEndlessState);
                                    getMvpView().showMessage("获取数据时出错，请稍后再试!");
                                }
                            }
                        });
    }

    /**
     * start is sent as the request offset, where refresh always sends 0.
     */
    public void loadMore(int userId, int voaId, int start, int pageSize) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getSpeakRank(userId, "D", voaId, start, pageSize)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            // Only the endless flag is switched off here; loading more shows no
                            // spinner.
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<List<SpeakRank>, SpeakRank>>() {
                               @Override
                               public void accept(Pair<List<SpeakRank>, SpeakRank> pair) throws Exception {
                                   if (isViewAttached()) {
                                       // An empty page means the end: a "done" message is shown
                                       // and endless scroll stays off.
                                       if (pair.first.size() > 0) {
                                           getMvpView().onMoreLoaded(pair.first);
                                           getMvpView().setRecyclerEndless(true);
                                       } else {
                                           getMvpView().showMessage("数据获取完毕!");
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Timber.e(throwable);
                                if (isViewAttached()) {
                                    // Endless scroll is turned back on after an error so a later
                                    // scroll can retry the same page.
                                    getMvpView().setRecyclerEndless(true);
                                    getMvpView().showMessage("获取数据时出错，请稍后再试!");
                                }
                            }
                        });
    }
}
