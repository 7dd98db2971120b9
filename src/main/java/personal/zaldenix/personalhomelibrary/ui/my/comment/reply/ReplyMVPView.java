/*
 * Callbacks a reply screen implements for ReplyPresenter: first and later pages of ReplyBean or
 * DoingComment lists, a successful send, and a message to show.
 */
package personal.zaldenix.personalhomelibrary.ui.my.comment.reply;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.DoingComment;
import personal.zaldenix.personalhomelibrary.data.model.ReplyListInfo;

public interface ReplyMVPView extends MvpView {
    void onSuccess(List<ReplyListInfo.ReplyBean> replyBeans);
    void onMoreLoaded(List<ReplyListInfo.ReplyBean> replyBeans);
    void onSendSuccess();
    void showMessage(String msg);
    void onSuccessPic(List<DoingComment> replyBeans);
    void onMoreLoadedPic(List<DoingComment> replyBeans);
}
