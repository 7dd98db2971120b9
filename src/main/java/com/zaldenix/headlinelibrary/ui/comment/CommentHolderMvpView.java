package com.zaldenix.headlinelibrary.ui.comment;

import com.zaldenix.headlinelibrary.data.model.Comment;
import com.zaldenix.module.mvp.MvpView;

/**
 * A comment row that can upvote its comment.
 */
interface CommentHolderMvpView extends MvpView {

    void showMessage(String message);

    void onUpVoteResult(Comment comment, int uid, boolean result);
}
