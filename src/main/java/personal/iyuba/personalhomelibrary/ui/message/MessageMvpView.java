/*
 * Callbacks the message centre presenter drives: messages, refresh and endless states, first and
 * further pages of chat users, a sent message's code and feed id, and a handled item's result with
 * its list position.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;
import personal.zaldenix.personalhomelibrary.data.model.ChatListBean;
import personal.zaldenix.personalhomelibrary.data.remote.CnApiResponse;

/**
 * View contract of the message centre.
 */
public interface MessageMvpView extends MvpView {
    void showMessage(String msg);

    void setSwipeRefreshing(boolean isRefreshing);

    void setRecyclerEndless(boolean isEndless);

    void onLatestLoaded(List<ChatListBean.MessageUser> data);

    void onMoreLoaded(List<ChatListBean.MessageUser> data, int page);

    void onSendMessageLetterSuccess(int code, String feedId);

    void doingHandle(CnApiResponse.DoingHandle result, int position);
}
