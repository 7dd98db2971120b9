/*
 * Pages a speech list from DataManager into a MySpeechMvpView and reports share credit. getLatest
 * is loadMore for page 1 with refresh set. loadMore shows the swipe indicator and disables endless
 * scrolling while loading. It then decides from the result whether to replace or append items and
 * whether more pages remain. List and credit requests each keep their own Disposable, a new call
 * of either kind cancels the previous one of that kind, and detachView disposes both.
 */
package personal.zaldenix.personalhomelibrary.ui.my.speechMvp;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import com.garderel.jplistensimple.rank.bean.UpdateScoreInfo;
import personal.zaldenix.personalhomelibrary.data.remote.VoaResponse;

import timber.log.Timber;

public class MySpeechPresenter extends BasePresenter<MySpeechMvpView> {
    private final DataManager mDataManager;
    /**
     * In-flight list request, shared by refresh and load-more, so starting either cancels the
     * other.
     */
    private Disposable mDisposable;
    /**
     * In-flight credit request, kept apart from the list so loading pages never cancels a credit
     * call.
     */
    private Disposable mCreditDisposable;

    public MySpeechPresenter() {
        this.mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        // Both subscriptions are disposed so neither request keeps delivering callbacks after
        // detach.
        super.detachView();
        RxUtil.dispose(mDisposable);
        RxUtil.dispose(mCreditDisposable);
    }

    public void getLatest(String appName, int pageCounts, String appId, int uid, int selflg) {
        // Refresh always starts at page 1 with isRefresh true, so results replace the list via
        // onLatestLoaded.
        this.loadMore(appName, 1, pageCounts, appId, uid, selflg,true);
    }

    public void loadMore(String appName, final int pageNumber, final int pageCounts, String appId, int uid, int selflg,final boolean isRefresh) {
        // Starting a new load cancels a previous load if it is still running.
        RxUtil.dispose(mDisposable);
        mDisposable = this.mDataManager.getSpeechList(appName, pageNumber, pageCounts, appId, uid, selflg)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setSwipe(true);
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<VoaResponse.SpeechBean>() {
                    @Override
                    public void accept(VoaResponse.SpeechBean speechBean) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setSwipe(false);
                            // A null response, null data or an empty list all fall through to the
                            // end-of-data branch below.
                            if (speechBean != null && speechBean.data != null && speechBean.data.size() > 0) {
                                // A refresh turns endless scrolling back on even if the first page
                                // is short; only load-more checks the page size.
                                if (isRefresh) {
                                    getMvpView().onLatestLoaded(speechBean.data, speechBean.NextPage);
                                    getMvpView().setRecyclerEndless(true);
                                } else {
                                    // A page shorter than pageCounts is the last one. With
                                    // pageCounts 20 and 7 items back, the items are appended with
                                    // next page 1, endless scrolling stops and a finished message
                                    // shows.
                                    if (speechBean.data.size() < pageCounts) {
                                        getMvpView().onMoreLoaded(speechBean.data, 1);
                                        getMvpView().setRecyclerEndless(false);
                                        getMvpView().showMessage("评论加载完毕!");
                                    } else {
                                        getMvpView().onMoreLoaded(speechBean.data, speechBean.NextPage);
                                        getMvpView().setRecyclerEndless(true);
                                    }
                                }
                            } else {
                                // An empty first page stays silent; an empty later page tells the
                                // user everything is loaded.
                                if (pageNumber != 1) {
                                    getMvpView().showMessage("全部数据加载完毕!");
                                }
                                getMvpView().setRecyclerEndless(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setSwipe(false);
                            // Unlike the end-of-data case, an error leaves endless scrolling
                            // enabled.
                            getMvpView().setRecyclerEndless(true);
                            getMvpView().showMessage("加载失败");
                        }
                    }
                });
    }

    public void addCredit(int userId,int voaId,int srId){
        RxUtil.dispose(mCreditDisposable);
        mCreditDisposable = this.mDataManager.addCredit(userId,voaId,srId)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<UpdateScoreInfo>() {
                    @Override
                    public void accept(UpdateScoreInfo updateScoreInfo) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onShareCreditAdded(updateScoreInfo.creditChange,updateScoreInfo.totalCredit);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        Timber.e("add credit failed.");
                    }
                });
    }
}
