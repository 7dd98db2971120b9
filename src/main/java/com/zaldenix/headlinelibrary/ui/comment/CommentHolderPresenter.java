/*
 * Presenter for a single comment row: upvoteComment sends the vote through DataManager on the IO
 * scheduler and reports back only while the row is attached. A false result and an error both show
 * the same message, but only the false result also reaches onUpVoteResult.
 */
package com.zaldenix.headlinelibrary.ui.comment;

import com.zaldenix.headlinelibrary.data.DataManager;
import com.zaldenix.headlinelibrary.data.model.Comment;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Upvotes the comment of a row.
 */
class CommentHolderPresenter extends BasePresenter<CommentHolderMvpView> {
    private final DataManager mDataManager = DataManager.getInstance();
    private Disposable mDisposable;

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.dispose(mDisposable);
    }

    public void upVoteComment(final Comment comment, final int uid) {
        // Disposes the previous vote, so only the latest tap's result reaches the row.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.upVoteComment(comment.id)
                .compose(RxUtil.<Boolean>applySingleIoScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (isViewAttached()) {
                            if (!result) {
                                getMvpView().showMessage("点赞失败");
                            }
                            // Reached for true and false alike; the row gets back the same comment
                            // and uid it passed in.
                            getMvpView().onUpVoteResult(comment, uid, result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("点赞失败");
                        }
                    }
                });
    }
}
