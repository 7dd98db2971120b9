/*
 * Calls a course-pack comment screen must answer: toasts, a waiting dialog, the outcome of sending
 * a comment, the refresh layout's state, and pages of comments, either the latest or more.
 */
package com.zaldenix.imooclib.ui.content;

import android.support.annotation.StringRes;

import com.zaldenix.imooclib.data.model.CourseComment;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

/**
 * 课程包评论页 MVPView
 */
interface CommentMvpView extends MvpView {

    void showMessage(String message);

    void showMessage(@StringRes int resId);

    void setWaitingDialog(boolean show);

    void onSendCommentResult(boolean success);

    /**
     * @param refresh true for the pull-down refresh, false for load more
     */
    void setRefreshLayoutFinish(boolean refresh);

    void setRefreshLayoutEnable(boolean refresh, boolean enable);

    void onLatestLoaded(List<CourseComment> data);

    void onMoreLoaded(List<CourseComment> data, int pageNumber);
}
