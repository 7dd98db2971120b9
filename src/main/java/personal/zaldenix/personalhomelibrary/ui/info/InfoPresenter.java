/*
 * Loads or edits a user's detail record through the shared `DataManager` and reports the result to
 * the attached view. Each request is an Rx single run on an IO scheduler. On subscription it shows
 * a waiting dialog, and on success or error it hides the dialog and calls the matching view
 * callback. Both requests share one disposable, so starting either one disposes whatever request
 * was still running.
 */
package personal.zaldenix.personalhomelibrary.ui.info;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.UserDetailInfo;

import timber.log.Timber;

public class InfoPresenter extends BasePresenter<InfoMvpView> {

  private final DataManager mDataManager = DataManager.getInstance();
  /**
   * Holds only the latest request; `edit` and `getUserDetail` overwrite it, so they cancel each
   * other rather than run side by side.
   */
  private Disposable mDisposable;

  /**
   * Disposes first so that no pending callback runs after the view has been detached.
   */
  @Override
  public void detachView() {
    RxUtil.dispose(mDisposable);
    super.detachView();
  }

  /**
   * 修改用户信息
   */
  public void edit(int UID, String mod, String value) {
    // Disposes any earlier load or edit before starting, so only the newest request reports back.
    RxUtil.dispose(mDisposable);
    mDisposable = mDataManager.editUserDetail(UID, mod, value)
            .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
              @Override
              public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                  getMvpView().setWaitingDialog(true);
                }
              }
            }))
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean result) throws Exception {
            // Results that arrive after the view detached are dropped silently, dialog included.
            if (isViewAttached()) {
              getMvpView().setWaitingDialog(false);
              String msg = result ? "信息修改成功!"
                  : "修改失败，请稍后再试!";
              getMvpView().showMessage(msg);
              // A false result only shows the failure message; `onEditSucceed` fires only for
              // true.
              if (result) {
                getMvpView().onEditSucceed();
              }
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Errors are logged even with no view attached. The user sees the same failure text as
            // for a false result.
            Timber.e(throwable);
            if (isViewAttached()) {
              getMvpView().setWaitingDialog(false);
              getMvpView().showMessage("修改失败，请稍后再试!");
            }
          }
        });
  }

  public void getUserDetail(int UID) {
    RxUtil.dispose(mDisposable);
    // Cancels a pending `edit` too, so loading details during an edit drops the edit's result.
    mDisposable = mDataManager.getUserDetail(UID)
            .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
              @Override
              public void accept(Disposable disposable) throws Exception {
                if (isViewAttached()) {
                  getMvpView().setWaitingDialog(true);
                }
              }
            }))
        .subscribe(new Consumer<UserDetailInfo>() {
          @Override
          public void accept(UserDetailInfo userDetailInfo)
              throws Exception {
            if (isViewAttached()) {
              getMvpView().setWaitingDialog(false);
              getMvpView().onUserDetailLoaded(userDetailInfo);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            Timber.e(throwable);
            if (isViewAttached()) {
              getMvpView().setWaitingDialog(false);
              // A failed load goes to `showError`, unlike `edit`, which reports failures through
              // `showMessage`.
              getMvpView().showError("获取详细信息失败，请稍后再试!");
            }
          }
        });
  }
}
