/*
 * Loads headline pages and stream types through the DataManager singleton on an IO scheduler and
 * passes the results to the attached TitleMvpView. getLatest and loadMore share one Disposable, so
 * starting either one cancels any request the other still has in flight. getStreamType keeps its
 * own Disposable. While a page request runs, endless scrolling is switched off, and each method
 * decides on success or failure whether to turn it back on. Every callback checks isViewAttached
 * because a result can arrive after detachView, which disposes both subscriptions.
 */
package com.zaldenix.headlinelibrary.ui.title;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.DataManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.StreamTypeInfo;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class TitlePresenter extends BasePresenter<TitleMvpView> {

    private final DataManager mDataManager = DataManager.getInstance();

    /**
     * Subscription of the current getLatest or loadMore request. Each call disposes the old one
     * before replacing it.
     */
    private Disposable mDisposable;
    /**
     * Subscription of the stream-type request, kept apart from page loads.
     */
    private Disposable mTypeDisposable;

    @Override
    public void detachView() {
        super.detachView();
        // Cancels both pending requests when the view goes away.
        RxUtil.dispose(mDisposable, mTypeDisposable);
    }

    /**
     * Reloads from the start. The fourth argument to getHeadlines is fixed at 1 and page fills the
     * fifth, the two slots that loadMore fills with page and length. oldEndlessState is the
     * caller's endless flag before the refresh and is used only to restore it on failure.
     */
    public void getLatest(final int uid, final String appId, String type, final int page, final boolean oldEndlessState) {
        // Cancels a load-more or an earlier refresh that is still running, so its result cannot
        // arrive after this one.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getHeadlines(uid, appId, type, 1, page)
                .compose(RxUtil.<List<Headline>>applySingleIoSchedulerWith(
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Runs when the subscription starts: it shows the swipe spinner
                                // and blocks endless loading so that a scroll cannot start
                                // loadMore during the refresh.
                                if (isViewAttached()) {
                                    getMvpView().setSwipe(true);
                                    getMvpView().setRecyclerEndless(false);
                                }
                            }
                        }
                ))
                .subscribe(new Consumer<List<Headline>>() {
                               @Override
                               public void accept(List<Headline> news) throws Exception {
                                   if (isViewAttached()) {
                                       getMvpView().setSwipe(false);
                                       // An empty result leaves endless scrolling off because
                                       // there is nothing to page past.
                                       if (news.size() > 0) {
                                           getMvpView().setRecyclerEndless(true);
                                           getMvpView().onLatestLoaded(news);
                                       } else {
                                           getMvpView().showMessage(R.string.headline_no_data);
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Timber.e(throwable);
                                   if (isViewAttached()) {
                                       getMvpView().setSwipe(false);
                                       // On failure, endless loading goes back to its state before
                                       // the refresh instead of being forced on.
                                       getMvpView().setRecyclerEndless(oldEndlessState);
                                       getMvpView().showMessage(R.string.headline_loading_failed);
                                   }
                               }
                           }
                );
    }

    /**
     * Fetches a further page. page is also passed back to onMoreLoaded so the view knows which
     * page the items belong to.
     */
    public void loadMore(int uid, String appId, String type, final int page, int length) {
        // Also cancels an in-flight refresh, because both methods share mDisposable.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getHeadlines(uid, appId, type, page, length)
                .compose(RxUtil.<List<Headline>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            // disable endless loading while this request is running
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<List<Headline>>() {
                               @Override
                               public void accept(List<Headline> news) throws Exception {
                                   if (isViewAttached()) {
                                       // An empty page means there is nothing more to fetch, so
                                       // endless stays off and the all-loaded message is shown.
                                       if (news.size() > 0) {
                                           getMvpView().setRecyclerEndless(true);
                                           getMvpView().onMoreLoaded(news, page);
                                       } else {
                                           getMvpView().showMessage(R.string.headline_all_data_load);
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Timber.e(throwable);
                                   if (isViewAttached()) {
                                       // Turned back on after a failure so that scrolling to the
                                       // end again retries the same page.
                                       getMvpView().setRecyclerEndless(true);
                                       getMvpView().showMessage(R.string.headline_loading_failed);
                                   }
                               }
                           }
                );
    }

    public void getStreamType(String appId) {
        RxUtil.dispose(mTypeDisposable);
        mTypeDisposable = mDataManager.getStreamType(appId)
                .compose(RxUtil.<StreamTypeInfo>applySingleIoScheduler())
                .subscribe(new Consumer<StreamTypeInfo>() {
                               @Override
                               public void accept(StreamTypeInfo streamTypeInfo) throws Exception {
                                   if (isViewAttached()) {
                                       getMvpView().onStreamTypesLoaded(streamTypeInfo.getTypes());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Timber.e(throwable);
                                   if (isViewAttached()) {
                                       // On error the view still receives a fixed three-element
                                       // array, so it can build its layout without the server's
                                       // answer.
                                       getMvpView().onStreamTypesLoaded(new int[]{2, 2, 2});
                                   }
                               }
                           }
                );
    }

}
