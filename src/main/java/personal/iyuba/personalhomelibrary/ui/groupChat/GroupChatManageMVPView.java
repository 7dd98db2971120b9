/*
 * Callbacks the group management screen gets from its presenter: a message to show, loaded group
 * info, a finished logout and an edited notice.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat;

import com.zaldenix.module.mvp.MvpView;

import personal.zaldenix.personalhomelibrary.data.model.GroupInfo;
import personal.zaldenix.personalhomelibrary.data.model.NotifyBean;

/**
 * View contract of the group management screen.
 */
public interface GroupChatManageMVPView extends MvpView {
    void showMessage(String msg);

    void getGroupInfo(GroupInfo info);

    void logoutSuccess();

    void editNotifySuccess(NotifyBean bean);
}
