/*
 * Loads pages of replies and posts new replies through DataManager, then hands the results to an
 * attached ReplyMVPView. The operations form two pairs: getReplyList with send works on ReplyBean
 * lists, and getReplyListPic with sendPic works on DoingComment lists. All four share mDisposable,
 * so every request first passes the previous subscription to RxUtil.dispose. As a result, a send
 * issued while a page is loading replaces that load. Page 1 results go to onSuccess or
 * onSuccessPic, and later pages go to the onMoreLoaded variants.
 */
package personal.zaldenix.personalhomelibrary.ui.my.comment.reply;

import android.text.TextUtils;
import android.util.Pair;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.DoingComment;
import personal.zaldenix.personalhomelibrary.data.model.ReplyListInfo;

import timber.log.Timber;

public class ReplyPresenter extends BasePresenter<ReplyMVPView> {
    private final DataManager mDataManager;

    /**
     * Shared by all four request methods and by detachView.
     */
    private Disposable mDisposable;

    public ReplyPresenter() {
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Runs after super.detachView, so a request still running when the screen leaves is
        // released through the same field.
        RxUtil.dispose(mDisposable);
    }

    /**
     * When the view is attached, a non-empty page 1 goes to onSuccess and a non-empty later page
     * goes to onMoreLoaded. An empty list on page 2 or later shows the all-loaded message. An
     * empty page 1 or a null list changes nothing. Example: page 3 returning an empty list shows
     * the message, while page 1 returning an empty list does nothing.
     */
    public void getReplyList(String commentId,
                             int page,
                             String idType) {
        RxUtil.dispose(mDisposable);

        mDisposable = mDataManager.getReplyList(commentId, page, idType)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                        }
                    }
                }))
                .subscribe(new Consumer<List<ReplyListInfo.ReplyBean>>() {
                    @Override
                    public void accept(List<ReplyListInfo.ReplyBean> replyBeans) throws Exception {
                        if (isViewAttached()) {
                            if (replyBeans != null && replyBeans.size() > 0) {
                                if (page == 1) {
                                    getMvpView().onSuccess(replyBeans);
                                } else {
                                    getMvpView().onMoreLoaded(replyBeans);
                                }

                            } else if (replyBeans != null && page > 1) {
                                getMvpView().showMessage("全部数据加载完毕!");
                            }

                        }else {
                            getMvpView().showMessage("全部数据加载完毕!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                        }
                    }
                });
    }
    /**
     * Converts uid and doId to ints before the request. A null or empty string becomes 0. A
     * non-numeric string makes Integer.valueOf throw NumberFormatException here, before any
     * request starts or the old one is cancelled.
     */
    public void getReplyListPic(String uid,
                                String doId,
                                String idType,
                                int page,
                                String feedId) {
        int userId = 0;
        int doIdInt = 0;
        if (!TextUtils.isEmpty(uid)) {
            userId = Integer.valueOf(uid);
        }
        if (!TextUtils.isEmpty(doId)) {
            doIdInt = Integer.valueOf(doId);
        }
        RxUtil.dispose(mDisposable);
        // This overload takes the numeric ids plus feedId and emits DoingComment lists, which go
        // to the Pic callbacks.
        mDisposable = mDataManager.getReplyList(userId, doIdInt,idType,page, feedId)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                        }
                    }
                }))
                .subscribe(new Consumer<List<DoingComment>>() {
                    @Override
                    public void accept(List<DoingComment> replyBeans) throws Exception {
                        if (isViewAttached()) {
                            if (replyBeans != null && replyBeans.size() > 0) {
                                // Same paging rule as getReplyList: page 1 goes to onSuccessPic,
                                // page 2 and later go to onMoreLoadedPic, and an empty later page
                                // shows the all-loaded message.
                                if (page == 1) {
                                    getMvpView().onSuccessPic(replyBeans);
                                } else {
                                    getMvpView().onMoreLoadedPic(replyBeans);
                                }

                            } else if (replyBeans != null && page > 1) {
                                getMvpView().showMessage("全部数据加载完毕!");
                            }

                        }else {
                            getMvpView().showMessage("全部数据加载完毕!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is logged and, while a view is attached, reported with a
                        // load-failure message.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("加载失败");

                        }
                    }
                });
    }

    /**
     * Forwards every argument unchanged to DataManager.sendComment. The first value of the result
     * pair decides between onSendSuccess and the send-failure message, and that message is also
     * shown when the request errors.
     */
    public void send(int uid,
                     String toUid,
                     String grade,
                     String fromUid,
                     String name,
                     String message,
                     String messageSrc,
                     String type,
                     String id) {
        // Sending replaces whatever request is running, so a page load still in progress is handed
        // to RxUtil.dispose.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.sendComment(uid, toUid, grade, fromUid, name, message, messageSrc, type, id)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<Boolean, Integer>>() {
                    @Override
                    public void accept(Pair<Boolean, Integer> booleanPair) throws Exception {
                        if (isViewAttached()) {
                            if (booleanPair.first) {
                                getMvpView().onSendSuccess();
                            } else {
                                getMvpView().showMessage("发送失败");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("发送失败");
                        }
                    }
                });
    }
    /**
     * Passes its arguments to DataManager.addComment in a different order: idType moves to third
     * place, after uid, and feedId goes last. Results are handled the same way as in send.
     */
    public void sendPic(String doId, int uid, String fromUid, String username, String message, String feedId, String idType) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.addComment(doId, uid, idType, fromUid, username, message, feedId)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<Boolean, Integer>>() {
                    @Override
                    public void accept(Pair<Boolean, Integer> booleanPair) throws Exception {
                        if (isViewAttached()) {
                            if (booleanPair.first) {
                                getMvpView().onSendSuccess();
                            } else {
                                getMvpView().showMessage("发送失败");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("发送失败");
                        }
                    }
                });
    }
}
