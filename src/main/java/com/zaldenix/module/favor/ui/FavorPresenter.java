/*
 * Keeps one running job in mDisposable, shared by database loads and syncs, so starting either one
 * cancels the job before it. All work runs on an IO thread, and results reach the view only while
 * it is attached. mSynchronizing is true from the start of a sync until it ends, and the screen
 * reads it through getSynchronizing. The local-change mark is cleared only after every pushed
 * change has succeeded.
 */
package com.zaldenix.module.favor.ui;

import com.zaldenix.module.favor.data.DataManager;
import com.zaldenix.module.favor.data.local.BasicFavorDBManager;
import com.zaldenix.module.favor.data.local.BasicFavorInfoHelper;
import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.zaldenix.module.favor.data.model.CollectStuff;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Loads the user's favourites (flag "1") from the database and synchronises them with the server:
 * local changes (synflg "0") are pushed one by one, then the server's collection replaces the
 * local one.
 */
class FavorPresenter extends BasePresenter<FavorMvpView> {

    private final DataManager mDataManager = DataManager.getInstance();
    private final BasicFavorDBManager mDBManager = BasicFavorDBManager.getInstance();
    private final BasicFavorInfoHelper mInfoHelper = BasicFavorInfoHelper.getInstance();

    /**
     * Holds only the latest load or sync. Disposing it on detach or on a new request keeps stale
     * results away from the view.
     */
    private Disposable mDisposable;
    /**
     * Set when sync starts and cleared by its closing action; plain loads never touch it.
     */
    private boolean mSynchronizing;

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.dispose(mDisposable);
    }

    boolean getSynchronizing() {
        return mSynchronizing;
    }

    void loadDb(final int userId) {
        load(userId, false);
    }

    /**
     * Items collected elsewhere since the last sync (synflg "0", e.g. from a headline list) turn
     * the local-change mark on before loading.
     */
    void loadDbWithLocalChange(final int userId) {
        load(userId, true);
    }

    private void load(final int userId, final boolean checkLocalChange) {
        RxUtil.dispose(mDisposable);
        mDisposable = Single.fromCallable(new Callable<List<BasicFavorPart>>() {
            @Override
            public List<BasicFavorPart> call() {
                // The check runs before the list is read, so the mark is already set by then. When
                // checkLocalChange is false, the database is not asked about synflg at all.
                if (checkLocalChange && mDBManager.querySyncFavorPartExist("0")) {
                    mInfoHelper.putLocalChange(true);
                }
                // Only rows with flag "1" come back, so items taken out but not yet synced stay
                // hidden.
                return mDBManager.queryAllBasicHDsFavorPart(String.valueOf(userId), "1");
            }
        }).compose(RxUtil.<List<BasicFavorPart>>applySingleIoScheduler())
                .subscribe(new Consumer<List<BasicFavorPart>>() {
                    @Override
                    public void accept(List<BasicFavorPart> data) {
                        if (isViewAttached()) {
                            getMvpView().onDbDataLoaded(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Timber.e(throwable);
                        // A failed load is logged and reported as onInitFailed, unlike a failed
                        // sync.
                        if (isViewAttached()) {
                            getMvpView().onInitFailed();
                        }
                    }
                });
    }

    /**
     * Sends every local change of the user (collect or uncollect), clears the local-change mark
     * and then synchronises as {@link #syncThenLoadDb} does.
     */
    void pushThenSync(final int userId, final String appId) {
        final String uid = String.valueOf(userId);
        // Nothing runs until sync subscribes. concatMapSingle sends the changes one at a time in
        // row order. If any request fails, including one whose result is not "1", the chain stops,
        // the mark stays set and the collection is not fetched. When there are no changes, the
        // list is empty and the chain goes straight to the fetch.
        Single<List<BasicFavorPart>> request = Single.fromCallable(new Callable<List<BasicFavorPart>>() {
            @Override
            public List<BasicFavorPart> call() {
                // This user's rows still marked synflg "0", both collected ones and ones taken
                // out.
                return mDBManager.queryAllSyznBasicHDsFavorPart(uid, "0");
            }
        }).flatMapObservable(parts -> Observable.fromIterable(parts))
                .concatMapSingle(part -> mDataManager.updateCollect(appId, uid,
                        "1".equals(part.getFlag()) ? "insert" : "del", part.getId(), part.getType()))
                .toList()
                .doOnSuccess(results -> mInfoHelper.putLocalChange(false))
                .flatMap(results -> syncRequest(uid, appId));
        sync(request);
    }

    void syncThenLoadDb(final int userId, final String appId) {
        // Fetches without pushing first; pushThenSync is the path that sends local changes to the
        // server before the fetch.
        sync(syncRequest(String.valueOf(userId), appId));
    }

    /** The server's collection replaces the local one; answers the user's favourites. */
    private Single<List<BasicFavorPart>> syncRequest(final String uid, String appId) {
        // Each server item becomes a part with flag and synflg "1". For example, three items for
        // user "42" give three rows keyed by their own id, "42" and their type. The read after the
        // replace returns what the database now holds.
        return mDataManager.getCollection(appId, uid).map(stuffs -> {
            List<BasicFavorPart> parts = new ArrayList<>();
            for (CollectStuff stuff : stuffs) {
                parts.add(toPart(stuff, uid));
            }
            mDBManager.replaceAllFavorPart(parts);
            return mDBManager.queryAllBasicHDsFavorPart(uid, "1");
        });
    }

    private void sync(Single<List<BasicFavorPart>> request) {
        RxUtil.dispose(mDisposable);
        // Set before subscribing, so the screen sees a sync in progress at once.
        mSynchronizing = true;
        mDisposable = request.compose(RxUtil.<List<BasicFavorPart>>applySingleIoSchedulerWith(
                disposable -> { }, new Action() {
                    @Override
                    public void run() {
                        mSynchronizing = false;
                        if (isViewAttached()) {
                            getMvpView().setSwipeRefreshing(false);
                        }
                    }
                }))
                .subscribe(new Consumer<List<BasicFavorPart>>() {
                    @Override
                    public void accept(List<BasicFavorPart> data) {
                        if (isViewAttached()) {
                            getMvpView().onSyncFinished(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures of the push and of the fetch both end here as onSyncFailed.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().onSyncFailed();
                        }
                    }
                });
    }

    /**
     * Fields the server gives no value for here, namely insertFrom, source and other1 to other3,
     * stay null.
     */
    private static BasicFavorPart toPart(CollectStuff stuff, String uid) {
        BasicFavorPart part = new BasicFavorPart();
        part.setId(stuff.id);
        part.setUserId(uid);
        part.setType(stuff.type);
        part.setCategory(stuff.category);
        part.setCategoryName(stuff.categoryName);
        part.setCreateTime(stuff.createTime);
        part.setPic(stuff.pic);
        part.setTitleCn(stuff.titleCn);
        part.setTitle(stuff.title);
        part.setSound(stuff.sound);
        part.setSeriesId(stuff.series);
        part.setCollectTime(stuff.collectDate);
        part.setFlag("1");
        part.setSynflg("1");
        return part;
    }
}
