/*
 * Fetches headline pages through DataManager and pushes the results to the attached TitleMvpView.
 * Every getLatest method asks for page one and every loadMore method asks for a later page. Both
 * kinds hand their Single to latest or more, which share one Disposable, so starting any page load
 * cancels the one in flight. Stream types load on a separate Disposable, so a type load and a page
 * load never cancel each other. Every callback checks that the view is still attached, and
 * detachView disposes both subscriptions.
 */
package com.zaldenix.headlinelibrary.ui.title;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.DataManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.StreamTypeInfo;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

/**
 * Loads the pages of one source (news, voa, csvoa, bbc, ted, top videos, Japanese videos) for
 * TitleFragmentNew, and the stream types of its ads. Like TitlePresenter, a refresh turns paging
 * off while it runs and an empty page ends paging.
 */
class NewsPresenter extends BasePresenter<TitleMvpView> {
    /**
     * Sent as the max id on every first page. It is also sent on every later page except news,
     * which pages by the max id the caller passes.
     */
    private static final String FIRST_MAX_ID = "0";

    private final DataManager mDataManager = DataManager.getInstance();
    /**
     * The current page request, first or later; it is disposed and replaced whenever another page
     * load starts.
     */
    private Disposable mDisposable;
    /**
     * The current stream-type request, kept apart from mDisposable.
     */
    private Disposable mTypeDisposable;

    @Override
    public void detachView() {
        super.detachView();
        // Disposing both stops late results from running the callbacks after the view is gone.
        RxUtil.dispose(mDisposable, mTypeDisposable);
    }

    public void getStreamType(String appId) {
        // A repeated call cancels the previous type request, so only the latest one answers the
        // view.
        RxUtil.dispose(mTypeDisposable);
        mTypeDisposable = mDataManager.getStreamType(appId)
                .compose(RxUtil.<StreamTypeInfo>applySingleIoScheduler())
                .subscribe(new Consumer<StreamTypeInfo>() {
                    @Override
                    public void accept(StreamTypeInfo info) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onStreamTypesLoaded(info.getTypes());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            // The view is answered on failure too, with a fixed three-entry array
                            // in place of the loaded types.
                            getMvpView().onStreamTypesLoaded(new int[]{2, 2, 2});
                        }
                    }
                });
    }

    public void getLatestNews(int uid, int pageCount, int categoryCode, boolean oldEndless) {
        // Asks for page 1 with max id "0". oldEndless is the list's paging state before the
        // refresh, and it is restored if the request fails.
        latest(mDataManager.getNews(uid, pageCount, 1, FIRST_MAX_ID, categoryCode), oldEndless);
    }

    public void loadMoreNews(int uid, int pageCount, String maxId, int categoryCode) {
        // News pages by the last max id rather than by a page number, so 0 is what onMoreLoaded
        // receives as the page.
        more(mDataManager.getNews(uid, pageCount, 1, maxId, categoryCode), 0);
    }

    public void getLatestVoa(String appId, int pageCount, int categoryCode, boolean oldEndless) {
        latest(mDataManager.getVOAData(appId, FIRST_MAX_ID, pageCount, 1, categoryCode), oldEndless);
    }

    public void loadMoreVoa(String appId, int pageCount, int page, int categoryCode) {
        // The page number both selects the request and goes to onMoreLoaded with the results.
        more(mDataManager.getVOAData(appId, FIRST_MAX_ID, pageCount, page, categoryCode), page);
    }

    public void getLatestCSVoa(String appId, int pageCount, int categoryCode, boolean oldEndless) {
        latest(mDataManager.getCSVOAData(appId, FIRST_MAX_ID, pageCount, 1, categoryCode), oldEndless);
    }

    public void loadMoreCSVoa(String appId, int pageCount, int page, int categoryCode) {
        more(mDataManager.getCSVOAData(appId, FIRST_MAX_ID, pageCount, page, categoryCode), page);
    }

    public void getLatestBBC(String appId, int pageCount, int categoryCode, boolean oldEndless) {
        latest(mDataManager.getBBCData(appId, FIRST_MAX_ID, pageCount, 1, categoryCode), oldEndless);
    }

    public void loadMoreBBC(String appId, int pageCount, int page, int categoryCode) {
        more(mDataManager.getBBCData(appId, FIRST_MAX_ID, pageCount, page, categoryCode), page);
    }

    public void getLatestTED(String appId, int pageCount, int categoryCode, boolean oldEndless) {
        latest(mDataManager.getTEDData(appId, FIRST_MAX_ID, pageCount, 1, categoryCode), oldEndless);
    }

    public void loadMoreTED(String appId, int pageCount, int page, int categoryCode) {
        more(mDataManager.getTEDData(appId, FIRST_MAX_ID, pageCount, page, categoryCode), page);
    }

    public void getLatestTopVideo(String appId, int pageCount, int categoryCode, boolean oldEndless) {
        latest(mDataManager.getTopVideoData(appId, FIRST_MAX_ID, pageCount, 1, categoryCode), oldEndless);
    }

    public void loadMoreTopVideo(String appId, int pageCount, int page, int categoryCode) {
        more(mDataManager.getTopVideoData(appId, FIRST_MAX_ID, pageCount, page, categoryCode), page);
    }

    public void getLatestJap(String appId, int pageCount, int categoryCode, boolean oldEndless) {
        latest(mDataManager.getJAPDate(appId, FIRST_MAX_ID, pageCount, 1, categoryCode), oldEndless);
    }

    public void loadMoreJap(String appId, int pageCount, int page, int categoryCode) {
        more(mDataManager.getJAPDate(appId, FIRST_MAX_ID, pageCount, page, categoryCode), page);
    }

    /**
     * Shared by every refresh. A non-empty result turns paging on and goes to onLatestLoaded. An
     * empty one only shows the no-data message, and a failure restores oldEndless.
     */
    private void latest(Single<List<Headline>> request, final boolean oldEndless) {
        // Cancels whatever page load is running, first or later, so an older response cannot
        // arrive after this one.
        RxUtil.dispose(mDisposable);
        mDisposable = request
                .compose(RxUtil.<List<Headline>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs with the new subscription. Paging is turned off so that a scroll to
                        // the end cannot start a load-more, which would dispose this refresh.
                        if (isViewAttached()) {
                            getMvpView().setSwipe(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<List<Headline>>() {
                    @Override
                    public void accept(List<Headline> headlines) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setSwipe(false);
                            // An empty first page leaves paging off and onLatestLoaded is not
                            // called, so no page 2 is asked for.
                            if (headlines.size() > 0) {
                                getMvpView().setRecyclerEndless(true);
                                getMvpView().onLatestLoaded(headlines);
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
                            // Example: a refresh fails on a list that could page (oldEndless
                            // true), and paging comes back on so the existing items can still be
                            // extended.
                            getMvpView().setRecyclerEndless(oldEndless);
                            getMvpView().showMessage(R.string.headline_loading_failed);
                        }
                    }
                });
    }

    /**
     * Shared by every load-more. It pauses paging during the request, then hands a non-empty page
     * with its number to onMoreLoaded, or shows the all-loaded message on an empty page.
     */
    private void more(Single<List<Headline>> request, final int page) {
        RxUtil.dispose(mDisposable);
        mDisposable = request
                .compose(RxUtil.<List<Headline>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            // Turning paging off here keeps another scroll-end from starting a
                            // second load-more, which would dispose this one.
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<List<Headline>>() {
                    @Override
                    public void accept(List<Headline> headlines) throws Exception {
                        if (isViewAttached()) {
                            if (headlines.size() > 0) {
                                getMvpView().setRecyclerEndless(true);
                                getMvpView().onMoreLoaded(headlines, page);
                            } else {
                                // Paging stays off after an empty page, and that is how the end of
                                // the list is kept: no further load-more starts.
                                getMvpView().showMessage(R.string.headline_all_data_load);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            // Paging is turned back on after a failure, so reaching the end again
                            // starts another load-more.
                            getMvpView().setRecyclerEndless(true);
                            getMvpView().showMessage(R.string.headline_loading_failed);
                        }
                    }
                });
    }
}
