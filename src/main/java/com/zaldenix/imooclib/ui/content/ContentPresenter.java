/*
 * Presenter for the course-pack content view: it loads star counts, bumps the read count, fetches
 * pack info and purchase records, and places purchases through DataManager and the local
 * IMoocDBManager. Pack info goes to the network first and falls back to the cached JSON, while
 * purchase records read the local store first and go to the network only when it has nothing. Each
 * kind of request except purchaseCourse keeps its subscription in its own Disposable field, so a
 * repeat call cancels the earlier one and detachView cancels all four. Results reach the view only
 * while it is still attached.
 */
package com.zaldenix.imooclib.ui.content;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.DataManager;
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.data.model.BuyRecord;
import com.zaldenix.imooclib.data.model.CoursePackInfo;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.GsonUtils;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ContentPresenter extends BasePresenter<ContentMvpView> {

    /**
     * DataManager comes from its singleton, while the database manager is passed in through the
     * constructor.
     */
    private final DataManager mDataManager = DataManager.getInstance();
    private final IMoocDBManager mDBManager;
    /**
     * One handle per request kind lets a new call of that kind dispose its predecessor without
     * touching the others.
     */
    private Disposable mCountsDisposable, mDisposable, mPurchaseDisposable, mIncreaseDisposable;

    public ContentPresenter(IMoocDBManager dbManager) {
        mDBManager = dbManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Every subscriber also checks isViewAttached, so a callback already queued after this
        // point still leaves the detached view alone.
        RxUtil.dispose(mCountsDisposable, mDisposable, mPurchaseDisposable, mIncreaseDisposable);
    }

    public void getStarCount(int packId) {
        // Disposing first means only the latest packId's counts are delivered, even when an older
        // request finishes later.
        RxUtil.dispose(mCountsDisposable);
        mCountsDisposable = mDataManager.getCourseCounts(packId)
                .compose(RxUtil.<Pair<Integer, Integer>>applySingleIoScheduler())
                .subscribe(new Consumer<Pair<Integer, Integer>>() {
                    @Override
                    public void accept(Pair<Integer, Integer> countPair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onStarCountsLoaded(countPair.first, countPair.second);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, so the view keeps whatever counts it last
                        // showed.
                        Timber.e(throwable);
                    }
                });
    }

    public void increaseReadCount(int packId) {
        RxUtil.dispose(mIncreaseDisposable);
        // The request is fire-and-forget: the Boolean result is only logged and nothing reaches
        // the view.
        mIncreaseDisposable = mDataManager.increaseReadCount(packId)
                .compose(RxUtil.<Boolean>applySingleIoScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        Timber.i("increase read count successful? %s", success);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                    }
                });
    }

    /**
     * Single.create defers the database read until subscription, so the cache is only touched when
     * the remote request in getCoursePackInfo has already failed.
     */
    private Single<CoursePackInfo> getLocalCoursePackInfo(final int packId) {
        return Single.create(new SingleOnSubscribe<CoursePackInfo>() {
            @Override
            public void subscribe(SingleEmitter<CoursePackInfo> emitter) throws Exception {
                String json = mDBManager.findPackInfo(packId);
                Timber.i("packId: %s info: %s", packId, json);
                // A null or empty JSON string becomes an error, which passes on to
                // getCoursePackInfo's error consumer because no further fallback exists.
                if (TextUtils.isEmpty(json)) {
                    emitter.onError(new Throwable("local info not exists"));
                    return;
                }
                CoursePackInfo info = GsonUtils.toObject(json, CoursePackInfo.class);
                emitter.onSuccess(info);
            }
        });
    }

    public void getCoursePackInfo(final int packId) {
        RxUtil.dispose(mDisposable);
        // Remote info is saved to the database as JSON keyed by packId, then any error is replaced
        // by the cached copy. For example, offline with a cached entry the view still gets the
        // info; offline with no entry it gets the failure message.
        mDisposable = mDataManager.getCoursePackInfo(packId)
                .doOnSuccess(new Consumer<CoursePackInfo>() {
                    @Override
                    public void accept(CoursePackInfo coursePackInfo) throws Exception {
                        String json = GsonUtils.toJson(coursePackInfo);
                        // An exception thrown while inserting also goes downstream as an error, so
                        // onErrorResumeNext answers it with the cached copy.
                        mDBManager.insertPackInfo(packId, json);
                    }
                })
                .onErrorResumeNext(getLocalCoursePackInfo(packId))
                .compose(RxUtil.<CoursePackInfo>applySingleIoScheduler())
                .subscribe(new Consumer<CoursePackInfo>() {
                    @Override
                    public void accept(CoursePackInfo list) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onCoursePackInfoLoaded(packId, list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            // Reached only when both the remote request and the local fallback
                            // have failed.
                            getMvpView().showMessage("加载失败，请稍后再试!");
                        }
                    }
                });
    }

    private Single<List<BuyRecord>> getLocalPurchaseInfo(final String userId, final int packId) {
        return Single.create(new SingleOnSubscribe<List<BuyRecord>>() {
            @Override
            public void subscribe(SingleEmitter<List<BuyRecord>> emitter) throws Exception {
                // Whatever list the database returns is emitted as is, and the size check in
                // getCoursePurchaseInfo decides whether the network is needed.
                emitter.onSuccess(mDBManager.findBuyRecords(userId, packId));
            }
        });
    }

    private Single<List<BuyRecord>> getRemotePurchaseInfo(final String userId, final String appId,
                                                          final int packId) {
        // Any remote error becomes an empty list, so this Single always succeeds. The result,
        // empty or not, is then handed to mDBManager.insert for this user.
        return mDataManager.getCoursePurchaseInfo(userId, appId, packId)
                .onErrorResumeNext(new Function<Throwable, Single<? extends List<BuyRecord>>>() {
                    @Override
                    public Single<? extends List<BuyRecord>> apply(Throwable throwable) throws Exception {
                        List<BuyRecord> emptyList = new ArrayList<>();
                        return Single.just(emptyList);
                    }
                })
                .doOnSuccess(new Consumer<List<BuyRecord>>() {
                    @Override
                    public void accept(List<BuyRecord> records) throws Exception {
                        mDBManager.insert(records, userId);
                    }
                });
    }

    public void getCoursePurchaseInfo(final String userId, final String appId,
                                      final int packId, final CoursePackInfo packInfo) {
        RxUtil.dispose(mPurchaseDisposable);
        // Local-first lookup: the first call for a user and pack finds nothing and fetches
        // remotely; once those records are stored, later calls return them without any network
        // request.
        mPurchaseDisposable = getLocalPurchaseInfo(userId, packId)
                .flatMap(new Function<List<BuyRecord>, Single<List<BuyRecord>>>() {
                    @Override
                    public Single<List<BuyRecord>> apply(List<BuyRecord> records) throws Exception {
                        // flatMap一定要返回一个值，否则下一个accept()无回调
                        if (records.size() > 0) {
                            Timber.i("use local buy records");
                            return Single.just(records);
                        } else {
                            Timber.i("use remote buy records");
                            return getRemotePurchaseInfo(userId, appId, packId);
                        }
                    }
                })
                .compose(RxUtil.<List<BuyRecord>>applySingleIoScheduler())
                .subscribe(new Consumer<List<BuyRecord>>() {
                    @Override
                    public void accept(List<BuyRecord> buyRecords) throws Exception {
                        if (isViewAttached()) {
                            // packInfo is passed through untouched so the view can pair the
                            // records with the pack they belong to.
                            getMvpView().onBuyRecordsLoaded(buyRecords, packId, packInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Remote failures were already turned into an empty list, so errors
                        // reaching here come from the local read or the insert.
                        Timber.e(throwable);
                    }
                });
    }

    /**
     * The returned Disposable is not kept, which the CheckResult suppression allows, so detachView
     * cannot cancel a purchase in flight.
     */
    @SuppressLint("CheckResult")
    public void purchaseCourse(int price, String appId, String userId, int packId) {
        mDataManager.purchaseCourse(price, appId, userId, packId)
                .compose(RxUtil.<Pair<Boolean, Pair<String, String>>>applySingleIoScheduler())
                .subscribe(new Consumer<Pair<Boolean, Pair<String, String>>>() {
                    @Override
                    public void accept(Pair<Boolean, Pair<String, String>> pairPair) throws Exception {
                        if (ContentPresenter.this.isViewAttached()) {
                            // The nested pair holds the success flag first, then a (message,
                            // amount) pair; success uses only amount and failure uses only
                            // message.
                            boolean success = pairPair.first;
                            Pair<String, String> messagePair = pairPair.second;
                            String message = messagePair.first;
                            String amount = messagePair.second;
                            if (success) {
                                getMvpView().onPurchaseSucceed(amount);
                            } else {
                                getMvpView().onPurchaseFail(message);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (ContentPresenter.this.isViewAttached()) {
                            // A thrown error shows the generic purchase error string, while a
                            // false flag goes to onPurchaseFail with the server's message.
                            getMvpView().showMessage(R.string.imooc_purchase_error);
                        }
                    }
                });
    }
}
