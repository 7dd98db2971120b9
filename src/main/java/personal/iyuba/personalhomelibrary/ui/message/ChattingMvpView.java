/*
 * Callbacks the chat presenter drives: messages, refresh and waiting states, a compressed file, a
 * withdrawn message's position, loaded messages with their total, a user list, and a sent
 * message's group id.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import com.zaldenix.module.mvp.MvpView;

import java.io.File;
import java.util.List;
import personal.zaldenix.personalhomelibrary.data.model.MessageBean;
import personal.zaldenix.personalhomelibrary.data.remote.AiResponse;

/**
 * View contract of the chat screen.
 */
public interface ChattingMvpView extends MvpView {
    void showMessage(String msg);

    void setRefreshing(boolean isRefreshing);

    void onCompressSucceed(File file);

    void withDrawSuccess(int position);

    void setWaitingDialog(boolean isShow);

    void onMessageLettersRefreshed(List<MessageBean> list, int total, boolean isRefresh);

    void onMessageUserList(List<AiResponse.UserList> list);

    void onSendMessageLetterSuccess(int toGroupId);
}
