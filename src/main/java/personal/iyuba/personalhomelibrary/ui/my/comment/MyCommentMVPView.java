/*
 * Callbacks through which the comment presenter drives a comment list screen: refresh indicator,
 * endless scrolling, a waiting dialog, messages, loaded pages and share credits.
 */
package personal.iyuba.personalhomelibrary.ui.my.comment;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;
import personal.zaldenix.personalhomelibrary.data.model.CommentStuff;

/**
 * View contract of the comment lists (mine, friends', latest).
 */
public interface MyCommentMVPView extends MvpView {
    void setSwipe(boolean isRefreshing);

    void setRecyclerEndless(boolean isEndless);

    void setWaitingDialog(boolean isShow);

    void showMessage(String msg);

    void onLatestLoaded(List<CommentStuff.CommentDataBean> data, int page);

    /**
     * On a short last page the presenter passes 1 as page rather than the response's next page.
     */
    void onMoreLoaded(List<CommentStuff.CommentDataBean> data, int page);

    void onShareCreditAdded(int creditChange, int totalCredit);
}
