/*
 * Callbacks the member presenter makes on its screen: the loaded member list on success, or a
 * message on failure.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.MemberList;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;
import personal.zaldenix.personalhomelibrary.data.model.MemberBean;

/**
 * View contract of the group member grid.
 */
public interface GroupMemberMvpView extends MvpView {
    void showMessage(String msg);

    void getMemberList(List<MemberBean> list);
}
