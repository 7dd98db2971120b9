/*
 * Sends comments, loads a VOA title, upvotes comments and translates comment or reply text, all
 * through the shared DataManager, and reports each outcome to the attached CommentListMVPView.
 * Every request runs a Single through RxUtil's IO scheduler transformer. Every callback checks
 * isViewAttached before touching the view, so results that arrive after detach are dropped. Every
 * error is logged with Timber and shown as a toast message. Only send keeps its subscription, so
 * each new send first hands the previous one to RxUtil.dispose; the other requests are
 * fire-and-forget.
 */
package personal.zaldenix.personalhomelibrary.ui.my.comment;

import android.annotation.SuppressLint;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.CommentStuff;
import personal.zaldenix.personalhomelibrary.data.model.Voa;

import timber.log.Timber;

/**
 * 评论（包括回复）的呈现类
 * 功能：发表评论、回复、进行点赞
 * 方法：
 * send 向后端上传评论的内容
 * getVoaTitle 获取VOA评论的题目
 * upVote 进行点赞
 * translate 实现评论的翻译
 */
public class CommentListPresenter extends BasePresenter<CommentListMVPView> {

    /**
     * Taken once from DataManager.getInstance in the constructor and used for every request.
     */
    private final DataManager mDataManager;

    /**
     * Holds only the most recent send subscription, so it can be disposed when the next send
     * starts.
     */
    private Disposable mSendDisposable;

    public CommentListPresenter() {
        mDataManager = DataManager.getInstance();
    }

    public void send(int userId, int voaId, String content, String type, String backId) {
        // Disposing the earlier send first means only the latest send can report to the view; on
        // the first call this field is still null.
        RxUtil.dispose(mSendDisposable);
        mSendDisposable = mDataManager.sendTextComment(userId, voaId, content, type, backId)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<Pair<Boolean, Integer>>() {
                    @Override
                    public void accept(Pair<Boolean, Integer> pair) throws Exception {
                        if (isViewAttached()) {
                            // pair.first says whether the comment was accepted, and pair.second is
                            // the integer forwarded to onSendCommentSuccess. A false first only
                            // produces the failure toast, the same as an error.
                            if (pair.first) {
                                getMvpView().showMessage("评论发送成功!");
                                getMvpView().onSendCommentSuccess(pair.second);
                            } else {
                                getMvpView().showMessage("评论发送失败,请稍后再试!");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("评论发送失败,请稍后再试!");
                        }
                    }
                });
    }

    /**
     * The returned Disposable is discarded, hence the lint suppression, so the request cannot be
     * cancelled and only the attach check guards the view; type is passed along with voaId to
     * DataManager.getVoaTitle.
     */
    @SuppressLint("CheckResult")
    public void getVoaTitle(int voaId, String type) {
        mDataManager.getVoaTitle(voaId, type)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<Voa>() {
                    @Override
                    public void accept(Voa voa) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onVoaTitleLoaded(voa);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("操作失败，请稍后再试!");
                        }
                    }
                });
    }

    /**
     * The server call uses only bean.getId(); id is not sent but is handed back with the bean to
     * onUpVoteSuccess, so the view can update the matching item.
     */
    @SuppressLint("CheckResult")
    public void upVote(final CommentStuff.CommentDataBean bean, final int id) {
        mDataManager.upVoteComment(bean.getId())
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (isViewAttached()) {
                            if (result) {
                                getMvpView().showMessage("点赞成功~");
                                getMvpView().onUpVoteSuccess(bean, id);
                            } else {
                                getMvpView().showMessage("点赞未成功，请稍后再试!");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("点赞未成功，请稍后再试!");
                        }
                    }
                });
    }

    /**
     * Translates en using lct as the translation type. commentDataBean is carried through to
     * onTranslateSuccess so the view knows which top-level comment to update.
     */
    @SuppressLint("CheckResult")
    public void translate(CommentStuff.CommentDataBean commentDataBean, String en, String lct) {
        mDataManager.getTranslate(en, lct)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String translation) throws Exception {
                        if (isViewAttached()) {
                            // An empty string is this request's failure signal and gets the same
                            // toast as an error.
                            if (!translation.equals(""))
                                getMvpView().onTranslateSuccess(commentDataBean, translation);
                            else
                                getMvpView().showMessage("翻译失败，请稍后再试!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("翻译失败，请稍后再试!");
                        }
                    }
                });
    }

    /**
     * Reply variant: the reply's message TextView and alterReplyBtn are held by the subscriber
     * until the request finishes, then passed to onTranslateSuccess so the view can update that
     * row directly.
     */
    @SuppressLint("CheckResult")
    public void translate(CommentStuff.BackBean backBean, String en, String lct, TextView message, ImageView alterReplyBtn) {
        mDataManager.getTranslate(en, lct)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String translation) throws Exception {
                        if (isViewAttached()) {
                            if (!translation.equals("")) {
                                getMvpView().onTranslateSuccess(backBean, translation, message, alterReplyBtn);
                            } else {
                                getMvpView().showMessage("翻译失败，请稍后再试!");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("翻译失败，请稍后再试!");
                        }
                    }
                });
    }

}
