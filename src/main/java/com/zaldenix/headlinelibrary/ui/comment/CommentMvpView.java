package com.zaldenix.headlinelibrary.ui.comment;

import com.zaldenix.headlinelibrary.data.model.Comment;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

/**
 * A screen that shows the comments of an article and lets the user write one.
 */
public interface CommentMvpView extends MvpView {

    /** Page 1 replaces the shown comments, later pages add to them. */
    void onCommentsLoaded(int page, List<Comment> comments);

    void onCommentSent();

    void showMessage(String message);
}
