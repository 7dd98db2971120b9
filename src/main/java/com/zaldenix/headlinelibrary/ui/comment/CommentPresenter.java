/*
 * Presenter of an article's comment screen, and setArticle must come first, because getComments
 * and send both read the stored topic and id. Comments load ten to a page through DataManager.
 * Before the view sees a page, each comment is marked with whether the current user already
 * upvoted it, read from the local database. send posts a new comment or a reply for the logged-in
 * user, and results reach the view only while it is attached.
 */
package com.zaldenix.headlinelibrary.ui.comment;

import android.content.Context;

import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.data.DataManager;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Comment;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;
import com.zaldenix.module.user.IyuUserManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

/**
 * Loads the comments of one article page by page and sends the user's comments and replies,
 * written in the InputCommentDialog it opens.
 */
public class CommentPresenter extends BasePresenter<CommentMvpView> implements InputCommentDialog.Sender {
    public static final int PAGE_SIZE = 10;

    private final DataManager mDataManager = DataManager.getInstance();
    /**
     * Loading and sending use separate disposables, so loading a page and sending a comment never
     * cancel each other.
     */
    private Disposable mDisposable;
    private Disposable mSendDisposable;
    private String mTopic;
    private String mVoaId;

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.dispose(mDisposable);
        RxUtil.dispose(mSendDisposable);
    }

    /** The article whose comments are shown: its topic (type) and id. */
    public void setArticle(String topic, String voaId) {
        mTopic = topic;
        mVoaId = voaId;
    }

    public void getComments(final int page) {
        // A new page request cancels the previous one, so a late reply for an old page cannot
        // reach the view after a newer one.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getComment(mTopic, IHeadlineManager.appId, mVoaId, page, PAGE_SIZE)
                .compose(RxUtil.<List<Comment>>applySingleIoScheduler())
                .subscribe(new Consumer<List<Comment>>() {
                    @Override
                    public void accept(List<Comment> comments) throws Exception {
                        // isClickZAN takes the user id as text. The loop sets each comment's
                        // isselectzan flag before the view gets the list, and an empty page simply
                        // passes through.
                        String uid = String.valueOf(IyuUserManager.getInstance().getUserId());
                        for (Comment comment : comments) {
                            comment.isselectzan = HLDBManager.getInstance().isClickZAN(uid, comment.id);
                        }
                        if (isViewAttached()) {
                            getMvpView().onCommentsLoaded(page, comments);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("获取评论失败");
                        }
                    }
                });
    }

    /** Opens the comment input; a comment given makes it a reply to that comment. */
    public void showInput(Context context, Comment commentToReply) {
        // When the user is not logged in, only a message is shown and no dialog opens.
        if (!IyuUserManager.getInstance().checkUserLogin()) {
            getMvpView().showMessage("请先登录~");
            return;
        }
        // This presenter is the dialog's Sender: what the user writes comes back through send,
        // together with the comment being replied to, or null for a new comment.
        new InputCommentDialog(context).setSender(this).setCommentToReply(commentToReply).show();
    }

    @Override
    public void send(String content, Comment commentToReply) {
        // Sending again cancels a send still in flight.
        RxUtil.dispose(mSendDisposable);
        // The last argument is the replied comment's id, or null for a comment on the article
        // itself.
        mSendDisposable = mDataManager.sendComment("0", mTopic, IyuUserManager.getInstance().getUserId(), mVoaId,
                content, commentToReply == null ? null : commentToReply.id)
                .compose(RxUtil.<Boolean>applySingleIoScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean sent) throws Exception {
                        if (isViewAttached()) {
                            if (sent) {
                                getMvpView().onCommentSent();
                            } else {
                                getMvpView().showMessage("评论发送失败");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("评论发送失败");
                        }
                    }
                });
    }
}
