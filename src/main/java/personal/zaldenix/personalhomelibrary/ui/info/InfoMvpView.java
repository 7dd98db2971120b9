/*
 * Defines the callbacks a presenter uses to show progress, messages, errors, a completed edit and
 * loaded user details.
 */
package personal.zaldenix.personalhomelibrary.ui.info;

import com.zaldenix.module.mvp.MvpView;

import personal.zaldenix.personalhomelibrary.data.model.UserDetailInfo;

public interface InfoMvpView extends MvpView {

  void setWaitingDialog(boolean isShow);

  void showMessage(String msg);

  void showError(String error);

  void onEditSucceed();

  void onUserDetailLoaded(UserDetailInfo info);
}
