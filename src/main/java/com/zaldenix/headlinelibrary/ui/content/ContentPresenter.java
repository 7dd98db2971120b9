/*
 * Presenter for a headline content screen that runs each request as an RxJava Single and reports
 * results to the attached view only while isViewAttached() holds. Article details are read first
 * from the local HLDBManager cache and fetched from DataManager only when the cache lacks
 * translated sentences; fetched lists are saved back to the cache. Like counts and like toggles go
 * through a source-name mapping, update the view's count and mirror the user's like state in the
 * local database. Each request kind keeps its own Disposable, disposed before a new request of
 * that kind starts, and detachView disposes all five fields.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.util.Pair;

import com.zaldenix.headlinelibrary.data.DataManager;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.ComplexAdInfo;
import com.zaldenix.headlinelibrary.data.model.GiveFiveInfo;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.data.model.LikeCountInfo;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;
import com.zaldenix.module.user.IyuUserManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Generic over the view type so subclasses can bind a view interface that extends ContentMvpView.
 */
class ContentPresenter<T extends ContentMvpView> extends BasePresenter<T> {
    /**
     * All network calls go through this DataManager singleton. Detail caching uses mHLDBManager,
     * while like state is written through HLDBManager.getInstance().
     */
    protected final DataManager mDataManager = DataManager.getInstance();
    protected final HLDBManager mHLDBManager;
    /**
     * Shared by getLikeInfo and giveFive, so starting either one disposes any pending request of
     * the other.
     */
    protected Disposable mDisposable;
    protected Disposable mDetailDisposable;
    protected Disposable mUploadDisposable;
    protected Disposable mBannerDisposable;
    protected Disposable mCreditDisposable;

    /**
     * The cache manager is passed in, while DataManager is taken as a singleton at field
     * initialization.
     */
    public ContentPresenter(HLDBManager HLDBManager) {
        mHLDBManager = HLDBManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing stops pending callbacks. Every callback also checks isViewAttached, so a
        // result arriving after detach is dropped either way.
        RxUtil.dispose(mDisposable, mDetailDisposable, mUploadDisposable);
        RxUtil.dispose(mBannerDisposable, mCreditDisposable);
    }

    /**
     * upload study credit data to server
     */
    public void addCredit(final int srId, final int userId, final int id, final String appId) {

        RxUtil.dispose(mCreditDisposable);
        // Uses its own disposable, so the other requests of this presenter do not cancel it. Note
        // the argument order differs from this method's own parameter order: userId, id, srId, appId.
        mCreditDisposable = mDataManager.addCredit(userId, id, srId, appId)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<Pair<Integer, Integer>>() {
                               @Override
                               public void accept(Pair<Integer, Integer> pair) throws Exception {
                                   if (isViewAttached()) {
                                       getMvpView()
                                               .onAddCreditFinish(pair.first, pair.second);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Credit upload errors are only logged, and the view is not told
                                // of the failure.
                                Timber.e(throwable);
                            }
                        });
    }

    /**
     * Fetches details from the server. Before emitting, it copies getSentence_cn() into any null
     * sentenceCn and stores the list under id and type. Filling sentenceCn first matters because
     * getHeadlineDetail treats a cached list whose first entry lacks sentenceCn as incomplete and
     * fetches it again.
     */
    private Single<List<HeadlineDetail>> getLatestDetail(final int uid,
                                                         String code, final String type, final String id) {
        return mDataManager.getDetails(uid, code, type, id)
                .doOnSuccess(new Consumer<List<HeadlineDetail>>() {
                    @Override
                    public void accept(List<HeadlineDetail> details) throws Exception {
                        for (HeadlineDetail head : details) {
                            if (head.sentenceCn == null) {
                                head.sentenceCn = head.getSentence_cn();
                            }
                        }
                        mHLDBManager.saveDetails(id, type, details);
                    }
                });
    }

    private Single<List<HeadlineDetail>> getLocalDetail(final String type, final String id) {
        // Single.fromCallable defers findDetails until subscription, so it runs on the IO
        // scheduler and its exceptions reach the error consumer.
        return Single.fromCallable(new Callable<List<HeadlineDetail>>() {
            @Override
            public List<HeadlineDetail> call() throws Exception {
                return mHLDBManager.findDetails(id, type);
            }
        });
    }

    /**
     * Cache-first load: the flatMap keeps the local list when it is non-empty and its first entry
     * has sentenceCn; otherwise it calls getLatestDetail. For example, an empty cache, or one
     * whose first item has a null sentenceCn, goes to the network. Only the first item is checked,
     * so later entries are never inspected.
     */
    public void getHeadlineDetail(final int uid, final String code,
                                  final String type, final String id) {

        RxUtil.dispose(mDetailDisposable);
        mDetailDisposable = getLocalDetail(type, id)
                .flatMap(new Function<List<HeadlineDetail>, Single<List<HeadlineDetail>>>() {
                    @Override
                    public Single<List<HeadlineDetail>> apply(List<HeadlineDetail> details) {
                        return details.size() > 0 && details.get(0).sentenceCn != null ?
                                Single.just(details) :
                                getLatestDetail(uid, code, type, id);
                    }
                })
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                        }
                    }
                }))
                .subscribe(new Consumer<List<HeadlineDetail>>() {
                               @Override
                               public void accept(List<HeadlineDetail> details) throws Exception {
                                   if (isViewAttached()) {
                                       getMvpView().setWaitingDialog(false);
                                       getMvpView().onDetailsLoaded(details);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Timber.e(throwable);
                                if (isViewAttached()) {
                                    getMvpView().setWaitingDialog(false);
                                    // Any failure ends up here, whether from the cache read, the
                                    // network call or the cache save in getLatestDetail.
                                    getMvpView().showMessage(com.zaldenix.headlinelibrary.R.string.headline_loading_failed);
                                }
                            }
                        });
    }

    /**
     * Loads banner ad info for a channel and prefixes picUrl with a fixed static host path before
     * the view sees it. Failures are logged and reported through onLoadBannerFailed.
     */
    public void getBannerAdInfo(String appChannel) {
        RxUtil.dispose(mBannerDisposable);
        mBannerDisposable = mDataManager.getBannerAdInfo(appChannel)
                .map(new Function<ComplexAdInfo, ComplexAdInfo>() {
                    @Override
                    public ComplexAdInfo apply(ComplexAdInfo complexAdInfo) throws Exception {
                        // The map mutates and returns the same ComplexAdInfo instance, so the
                        // prefixed value is what the subscriber receives.
                        complexAdInfo.picUrl = "http://static3.example/dev/" + complexAdInfo.picUrl;
                        return complexAdInfo;
                    }
                })
                .compose(RxUtil.<ComplexAdInfo>applySingleIoScheduler())
                .subscribe(new Consumer<ComplexAdInfo>() {
                               @Override
                               public void accept(ComplexAdInfo adInfo) throws Exception {
                                   if (isViewAttached()) {
                                       getMvpView().onBannerAdInfoLoaded(adInfo);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Timber.e(throwable);
                                if (isViewAttached()) {
                                    getMvpView().onLoadBannerFailed();
                                }
                            }
                        });
    }

    /**
     * 获取点赞 数量
     */
    public void getLikeInfo(final String voaId, String source) {


        // Queries the like count for voaId using the mapped source name. The response is used only
        // when its result code equals the literal "701" and its data list is non-empty. The first
        // entry's agree count goes to the view. Its myagree flag decides whether the local like
        // record for the current user and voaId is saved (when it is "1") or deleted (for any
        // other value).
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getLikeCounts(voaId,getAppNameforLike(source))
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }))
                .subscribe(new Consumer<LikeCountInfo>() {
                               @Override
                               public void accept(LikeCountInfo headlines) throws Exception {
                                   if (isViewAttached() && "701".equals(headlines.getResultCode())) {
                                       if (headlines.getData() != null && headlines.getData().size() > 0) {
                                           getMvpView().setLikeCount(headlines.getData().get(0).getAgreeCount());
                                           //更新点赞是否点过
                                           if ("1".equals(headlines.getData().get(0).getMyagree())) {
                                               HLDBManager.getInstance().saveClickZan("" + IyuUserManager.getInstance().getUserId(), voaId);

                                           } else {
                                               HLDBManager.getInstance().deleteZan("" + IyuUserManager.getInstance().getUserId(), voaId);

                                           }
                                       }

                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors are only logged, so the view keeps its previous like
                                // count and the local like record is not touched.
                                Timber.e(throwable);


                            }
                        });

    }


    /**
     * Maps a content source to the app name the like service expects: "meiyu" becomes "voa",
     * "voavideo" becomes "csvoa", "news" becomes "cmsnews" and "bbcwordvideo" becomes "bbc". Any
     * other value, e.g. "bbc", is returned unchanged. A null source makes the string switch throw
     * a NullPointerException before any request is built.
     */
    private String getAppNameforLike(String source) {
        switch (source) {
            case "meiyu":
                source = "voa";
                break;
            case "voavideo":
                source = "csvoa";
                break;
            case "news":
                source = "cmsnews";
                break;
            case "bbcwordvideo":
                source = "bbc";
                break;
        }

        return source;
    }

    /**
     * 点赞
     */
    public void giveFive(final String voaid, String source, final String mod) {


        // Sends a like or unlike for voaid. Disposing mDisposable first also cancels a pending
        // getLikeInfo call.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.giveFive(voaid,getAppNameforLike(source), mod)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }))
                .subscribe(new Consumer<GiveFiveInfo>() {
                               @Override
                               public void accept(GiveFiveInfo headlines) throws Exception {
                                   // Only a result code equal to "001" is handled. A mod of
                                   // "agree" is treated as a like and every other mod value as an
                                   // unlike, and the local record is saved or deleted to match.
                                   // getTotal() then replaces the displayed count.
                                   if (isViewAttached() && "001".equals(headlines.getResultCode())) {
                                       if ("agree".equals(mod)) {
                                           getMvpView().showMessage("点赞成功");
                                           HLDBManager.getInstance().saveClickZan("" + IyuUserManager.getInstance().getUserId(), voaid);
                                       } else {
                                           getMvpView().showMessage("取消点赞");
                                           HLDBManager.getInstance().deleteZan("" + IyuUserManager.getInstance().getUserId(), voaid);
                                       }
                                       getMvpView().setLikeCount(headlines.getTotal());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure nothing is changed locally, so the stored like state
                                // stays as it was before the call.
                                Timber.e(throwable);
                            }
                        });
    }
}
