/*
 * Runs headline searches for a view. search fetches page 1 behind a wait dialog. loadMore fetches
 * a given page and reports the end of the results. Both save every page they get into the device
 * database before touching the view, and they share one subscription, so a new call cancels the
 * previous request. Load-more stays enabled only while a page comes back full.
 */
package com.zaldenix.headlinelibrary.ui.search;

import com.zaldenix.headlinelibrary.data.DataManager;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

/**
 * Searches the headlines page by page. A full page means there may be more (load-more stays on);
 * results are kept on the device like the lists' headlines.
 */
class SearchTypePresenter extends BasePresenter<SearchTypeMvpView> {
    private final DataManager mDataManager = DataManager.getInstance();
    private final HLDBManager mHLDBManager;
    /**
     * Shared by search and loadMore; each call disposes it first, so only the latest request can
     * reach the view.
     */
    private Disposable mDisposable;

    SearchTypePresenter(HLDBManager hldbManager) {
        mHLDBManager = hldbManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing on detach stops the pending request from calling a view that is gone.
        RxUtil.dispose(mDisposable);
    }

    /**
     * Always asks for page 1; a later page goes through loadMore.
     */
    public void search(int uid, String appId, final String content, final int pageSize, String type) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.searchHeadline(uid, appId, content, 1, pageSize, type)
                .compose(RxUtil.<List<Headline>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                        }
                    }
                }))
                .subscribe(new Consumer<List<Headline>>() {
                    @Override
                    public void accept(List<Headline> results) throws Exception {
                        // Results are saved even when no view is attached any more.
                        mHLDBManager.saveHeadlines(results);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().onSearchResultLoaded(content, results);
                            // An empty list reports no result for the searched text.
                            getMvpView().setSearchResult(results.size() > 0, content);
                            // For example, with pageSize 20, a page of 20 keeps load-more on,
                            // while a page of 13 switches it off.
                            getMvpView().setRefreshLayoutEnable(false, results.size() >= pageSize);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showMessage("搜索失败，请稍后再试");
                        }
                    }
                });
    }

    /**
     * The caller chooses page; the presenter does not count pages itself.
     */
    public void loadMore(int uid, String appId, String content, final int page, final int pageSize, String type) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.searchHeadline(uid, appId, content, page, pageSize, type)
                .compose(RxUtil.<List<Headline>>applySingleIoScheduler())
                .subscribe(new Consumer<List<Headline>>() {
                    @Override
                    public void accept(List<Headline> results) throws Exception {
                        mHLDBManager.saveHeadlines(results);
                        if (isViewAttached()) {
                            // The load-more spinner stops before the results are handled, whether
                            // or not any came back.
                            getMvpView().setRefreshLayoutFinish(false);
                            if (results.size() > 0) {
                                getMvpView().onMoreDataLoaded(page, results);
                            } else {
                                // An empty page means the end of the results; the list is left as
                                // it is.
                                getMvpView().showMessage("已加载全部数据");
                            }
                            getMvpView().setRefreshLayoutEnable(false, results.size() >= pageSize);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the page is neither appended nor saved, and load-more keeps
                        // its previous enabled state.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setRefreshLayoutFinish(false);
                            getMvpView().showMessage("加载失败，请稍后再试");
                        }
                    }
                });
    }
}
