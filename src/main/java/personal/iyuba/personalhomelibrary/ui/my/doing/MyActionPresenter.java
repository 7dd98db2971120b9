/*
 * Fetches a user's feed from the shared DataManager: initDoings loads page 1 and loadMoreDoings a
 * given page, both through one disposable, so starting either cancels a request still pending.
 * Whether endless scrolling stays on is decided from the page size, a full page of ten meaning
 * more may follow. Results reach the view only while it is attached.
 */
package personal.iyuba.personalhomelibrary.ui.my.doing;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.DoingsNewInfo;

import timber.log.Timber;

/**
 * Loads a user's feed page by page (CnApi protocol 31001, ten items a page). myId is the viewer,
 * 0 when the viewer is the user; findType selects the kind of feed ("0" all, "2" videos).
 */
public class MyActionPresenter extends BasePresenter<MyActionMvpView> {
    /**
     * Full page size: a page with fewer items is taken as the end of the feed.
     */
    private static final int PAGE_COUNT = 10;
    private final DataManager mDataManager = DataManager.getInstance();
    private Disposable mDisposable;

    @Override
    public void detachView() {
        // Cancelling first means no callback from a pending load runs once the view is gone.
        RxUtil.dispose(mDisposable);
        super.detachView();
    }

    public void initDoings(final int userId, int myId, final String username, String findType) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getNewDoings(userId, myId, 1, findType, "")
                .compose(RxUtil.<List<DoingsNewInfo.DataBean>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setSwipe(true);
                            // Endless scrolling is off while the first page loads, so the list
                            // cannot ask for page 2 before page 1 arrives.
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<List<DoingsNewInfo.DataBean>>() {
                    @Override
                    public void accept(List<DoingsNewInfo.DataBean> doings) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onInitDoingsLoaded(doings, userId, username);
                            // E.g. 10 items turn endless scrolling back on; 7 items leave it off,
                            // as it was set when the request started.
                            getMvpView().setRecyclerEndless(doings.size() >= PAGE_COUNT);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setSwipe(false);
                            // On failure endless scrolling stays off, as set when the request
                            // started.
                            getMvpView().showMessage("加载数据失败，请稍后再试!");
                        }
                    }
                });
    }

    public void loadMoreDoings(int userId, int myId, final int page, String findType) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getNewDoings(userId, myId, page, findType, "")
                .compose(RxUtil.<List<DoingsNewInfo.DataBean>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            // Turning it off during the load keeps the list from firing another
                            // loadMoreDoings for the same page.
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<List<DoingsNewInfo.DataBean>>() {
                    @Override
                    public void accept(List<DoingsNewInfo.DataBean> doings) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onMoreDoingsLoaded(doings, page);
                            // A short page, e.g. 4 items, is still appended and then ends paging:
                            // endless scrolling was turned off at subscribe and is not turned back
                            // on.
                            if (doings.size() < PAGE_COUNT) {
                                getMvpView().showMessage("全部数据加载完毕!");
                            } else {
                                getMvpView().setRecyclerEndless(true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            // After an error it is turned back on so that scrolling retries the
                            // same page.
                            getMvpView().setRecyclerEndless(true);
                            getMvpView().showMessage("加载数据失败，请稍后再试!");
                        }
                    }
                });
    }
}
