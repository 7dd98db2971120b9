/*
 * Loads one user's followers or followings for the list screen, page by page. Each public method
 * fetches a page from DataManager, maps it to FollowItem rows with a shared stateless function,
 * and hands it to getLatest, which always asks for page 1, or to loadMore. Both share mDisposable,
 * so starting either one cancels whichever request is still running, and detachView cancels it
 * too. While a request runs, endless loading is off so the list cannot trigger a second load; the
 * result then decides whether it is turned back on.
 */
package personal.iyuba.personalhomelibrary.ui.list;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.Follower;
import personal.zaldenix.personalhomelibrary.data.model.Following;

import timber.log.Timber;

/**
 * Loads a user's followers or followings page by page. A page shorter than asked ends the list.
 */
public class SimpleListPresenter extends BasePresenter<SimpleListMVPView> {
    private final DataManager mDataManager = DataManager.getInstance();
    private Disposable mDisposable;

    @Override
    public void detachView() {
        // Disposing before super.detachView stops a late reply from reaching the callbacks; those
        // still check isViewAttached as a second guard.
        RxUtil.dispose(mDisposable);
        super.detachView();
    }

    /**
     * wasEndless should be the list's endless state before this refresh, since getLatest falls
     * back to it on failure.
     */
    public void getLatestFollower(int uid, int count, boolean wasEndless) {
        getLatest(mDataManager.getFollower(uid, 1, count).map(FOLLOWERS), count, wasEndless);
    }

    public void getLatestFollowing(int uid, int count, boolean wasEndless) {
        getLatest(mDataManager.getFollowing(uid, 1, count).map(FOLLOWINGS), count, wasEndless);
    }

    public void loadMoreFollower(int uid, int page, int count) {
        loadMore(mDataManager.getFollower(uid, page, count).map(FOLLOWERS), page, count);
    }

    public void loadMoreFollowing(int uid, int page, int count) {
        loadMore(mDataManager.getFollowing(uid, page, count).map(FOLLOWINGS), page, count);
    }

    /**
     * On failure the list keeps the endless state it had before the refresh.
     */
    private void getLatest(Single<List<FollowItem>> single, final int count, final boolean wasEndless) {
        RxUtil.dispose(mDisposable);
        // This hook shows the spinner and turns endless off, so a scroll to the bottom during the
        // refresh cannot start loadMore.
        mDisposable = single.compose(RxUtil.<List<FollowItem>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setSwipeRefreshing(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<List<FollowItem>>() {
                    @Override
                    public void accept(List<FollowItem> items) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setSwipeRefreshing(false);
                            getMvpView().onLatestLoaded(items);
                            // A full page means more may follow: with count 20, 20 rows turn
                            // endless on, while 12 rows leave it off and the list ends.
                            getMvpView().setRecyclerEndless(items.size() >= count);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setSwipeRefreshing(false);
                            getMvpView().setRecyclerEndless(wasEndless);
                            getMvpView().showMessage("加载数据失败，请稍后再试!");
                        }
                    }
                });
    }

    private void loadMore(Single<List<FollowItem>> single, final int page, final int count) {
        RxUtil.dispose(mDisposable);
        mDisposable = single.compose(RxUtil.<List<FollowItem>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            // No spinner here; only endless is turned off, so the bottom scroll
                            // cannot ask for the same page twice while it loads.
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<List<FollowItem>>() {
                    @Override
                    public void accept(List<FollowItem> items) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onMoreLoaded(items, page);
                            // With count 20, a page of 7 rows is shown, the end message appears
                            // and endless stays off; a page of 20 turns it back on for the next
                            // page.
                            if (items.size() < count) {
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
                            // Endless goes back on after a failure so that scrolling to the bottom
                            // again can start another load.
                            getMvpView().setRecyclerEndless(true);
                            getMvpView().showMessage("加载数据失败，请稍后再试!");
                        }
                    }
                });
    }

    /**
     * Static and stateless, so one instance serves every presenter; it only converts the
     * DataManager list into rows.
     */
    private static final Function<List<Follower>, List<FollowItem>> FOLLOWERS =
            new Function<List<Follower>, List<FollowItem>>() {
                @Override
                public List<FollowItem> apply(List<Follower> followers) throws Exception {
                    return FollowItem.fromFollower(followers);
                }
            };

    private static final Function<List<Following>, List<FollowItem>> FOLLOWINGS =
            new Function<List<Following>, List<FollowItem>>() {
                @Override
                public List<FollowItem> apply(List<Following> followings) throws Exception {
                    return FollowItem.fromFollowing(followings);
                }
            };
}
