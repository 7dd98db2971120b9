/*
 * Loads pages of a pack's comments and sends new comments through DataManager, passing each
 * request through RxUtil's scheduler transformer and reporting to the attached CommentMvpView.
 * getLatest and loadMore share one Disposable, so starting either cancels a list request still
 * running. sendComment keeps its own Disposable, so a send and list loading don't cancel each
 * other. Each callback checks isViewAttached first, and detachView disposes both requests.
 */
package com.zaldenix.imooclib.ui.content;

import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.DataManager;
import com.zaldenix.imooclib.data.model.CourseComment;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class CommentPresenter extends BasePresenter<CommentMvpView> {
    private final DataManager mDataManager = DataManager.getInstance();

    /**
     * Holds whichever list request, first page or further page, was started last.
     */
    private Disposable mDisposable;
    private Disposable mSendDisposable;

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.dispose(mDisposable, mSendDisposable);
    }

    public void getLatest(int id, int pageSize) {
        // Cancels an earlier list load, including a running load-more, so only the newest request
        // reports back.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getCourseComment(id, 1, pageSize)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<List<CourseComment>>() {
                    @Override
                    public void accept(List<CourseComment> data) throws Exception {
                        if (isViewAttached()) {
                            // The spinner is stopped before the data is checked, so an empty
                            // result also ends it.
                            getMvpView().setRefreshLayoutFinish(true);
                            if (data.size() > 0) {
                                // Turns load-more back on in case an earlier empty page had turned
                                // it off.
                                getMvpView().setRefreshLayoutEnable(false, true);
                                getMvpView().onLatestLoaded(data);
                            } else {
                                // An empty first page leaves the shown list and page counter
                                // unchanged.
                                getMvpView().showMessage(R.string.imooc_no_data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setRefreshLayoutFinish(true);
                            getMvpView().showMessage(R.string.imooc_fetch_data_fail);
                        }
                    }
                });
    }

    public void loadMore(int id, final int pageNumber, int pageSize) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getCourseComment(id, pageNumber, pageSize)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<List<CourseComment>>() {
                    @Override
                    public void accept(List<CourseComment> data) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setRefreshLayoutFinish(false);
                            if (data.size() > 0) {
                                // pageNumber is handed back so the view moves its counter only on
                                // success. After an error or an empty page the counter stays the
                                // same, and the next load-more asks for the same page again.
                                getMvpView().onMoreLoaded(data, pageNumber);
                            } else {
                                // An empty page counts as the end: load-more stays off until a
                                // non-empty first page arrives.
                                getMvpView().setRefreshLayoutEnable(false, false);
                                getMvpView().showMessage(R.string.imooc_all_data_fetched);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setRefreshLayoutFinish(false);
                            getMvpView().showMessage(R.string.imooc_fetch_data_fail);
                        }
                    }
                });
    }

    public void sendComment(String userId, int classId, String comment, String rating) {
        // Cancels a send still running, so only the latest send reports a result.
        RxUtil.dispose(mSendDisposable);
        mSendDisposable = mDataManager.sendCourseComment(userId, classId, comment, rating)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                        }
                    }
                })).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (isViewAttached()) {
                            // The dialog is hidden before the result is reported, on both the
                            // success and error paths.
                            getMvpView().setWaitingDialog(false);
                            getMvpView().onSendCommentResult(aBoolean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            // An error is reported to the view the same way as a false result.
                            getMvpView().onSendCommentResult(false);
                        }
                    }
                });
    }
}
