package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.editText;

import com.zaldenix.module.mvp.MvpView;

import personal.zaldenix.personalhomelibrary.data.remote.AiResponse;

/**
 * View contract of the group name, description and image editor.
 */
public interface EditGroupTextMvpView extends MvpView {
    void showMessage(String msg);

    void changeSuccess(AiResponse.GroupData data);
}
