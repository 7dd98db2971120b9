/*
 * Callbacks the member management presenter drives: a message toast, the loaded member list, and
 * the results of deleting one member and renaming the member at a position.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.MemberBean;
import personal.iyuba.personalhomelibrary.data.model.NickNameBean;

public interface MemberManageMVPView extends MvpView {
    void showMessage(String message);

    void getMemberList(List<MemberBean> items);

    void deleteSuccess(int memberId);

    void editNotifySuccess(NickNameBean nickNameBean, int position);
}
