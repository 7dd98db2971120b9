/*
 * Sends group requests as multipart form posts through DataManager and reports each outcome to the
 * attached GroupChatManageMVPView. The requests load group info, leave a group, or change a
 * nickname or notification setting. All three share one Disposable field, and each call disposes
 * it before starting. So a new request cancels any that is still pending, and detachView cancels
 * the last one. Every result and error handler checks isViewAttached, so replies that arrive after
 * detach are dropped; errors are still logged.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.GroupInfo;
import personal.zaldenix.personalhomelibrary.data.model.NotifyBean;

import timber.log.Timber;

public class GroupChatManagePresenter extends BasePresenter<GroupChatManageMVPView> {

    private final DataManager mDataManager;
    /**
     * Holds only the latest request; because all three methods overwrite it, at most one request
     * is live at a time.
     */
    private Disposable mDisposable;

    public GroupChatManagePresenter() {
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        // Disposes before super.detachView so no subscriber callback runs against a view that is
        // being detached.
        RxUtil.dispose(mDisposable);
        super.detachView();
    }

    /**
     * 获取群组信息
     *
     * @param uId
     * @param groupId
     */
    public void getGroupInfo(int uId, int groupId) {
        // Cancels any earlier request, such as a pending logoutGroup, before this one replaces it
        // in mDisposable.
        RxUtil.dispose(mDisposable);
        // 生成表单
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Ids are sent as decimal strings; for example, groupId 12 becomes the form value "12".
        builder
                .addFormDataPart("uid", String.valueOf(uId))
                .addFormDataPart("groupid", String.valueOf(groupId));
        RequestBody requestBody = builder.build();

        mDisposable = mDataManager.getGroupInfo(requestBody)
                .compose(RxUtil.applySingleIoSchedulerWith(
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (isViewAttached()) {
                                }
                            }
                        }))
                .subscribe(
                        new Consumer<GroupInfo>() {
                            @Override
                            public void accept(GroupInfo items) throws Exception {
                                if (isViewAttached()) {
                                    // A reply with isSuccess false counts as no data rather than
                                    // an error: the view gets a message and getGroupInfo is not
                                    // called.
                                    if (items.isSuccess) {
                                        getMvpView().getGroupInfo(items);
                                    } else {
                                        getMvpView().showMessage("暂无数据!");
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network and parsing failures are logged with Timber and reported
                                // with the same general message all three methods use.
                                Timber.e(throwable);
                                if (isViewAttached()) {
                                    getMvpView().showMessage("获取数据失败，请稍后再试!");
                                }
                            }
                        });
    }

    /**
     * 退出群
     *
     * @param uId
     * @param groupId
     */
    public void logoutGroup(int uId, int groupId) {
        RxUtil.dispose(mDisposable);
        // 生成表单
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder
                .addFormDataPart("uid", String.valueOf(uId))
                .addFormDataPart("groupid", String.valueOf(groupId));
        RequestBody requestBody = builder.build();

        mDisposable = mDataManager.exitGroup(requestBody)
                .compose(RxUtil.applySingleIoSchedulerWith(
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (isViewAttached()) {
                                }
                            }
                        }))
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean b) throws Exception {
                                if (isViewAttached()) {
                                    // Only a true result calls logoutSuccess; false shows the
                                    // failure message instead.
                                    if (b) {
                                        getMvpView().logoutSuccess();
                                    } else {
                                        getMvpView().showMessage("退出失败!");
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Timber.e(throwable);
                                if (isViewAttached()) {
                                    getMvpView().showMessage("获取数据失败，请稍后再试!");
                                }
                            }
                        });
    }

    /**
     * 修改昵称或者 是否开启通知
     *
     * @param uId
     * @param groupId
     * @param groupName
     * @param notifyFlg
     */
    public void editNotify(int uId, int groupId, String groupName, int notifyFlg, boolean isNotify) {
        // One endpoint serves both changes. The form always carries both name and notifyflg, and
        // isNotify only chooses which toast follows a reply.
        RxUtil.dispose(mDisposable);
        // 生成表单
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder
                .addFormDataPart("uid", String.valueOf(uId))
                .addFormDataPart("name", groupName)
                .addFormDataPart("notifyflg", String.valueOf(notifyFlg))
                .addFormDataPart("groupid", String.valueOf(groupId));
        RequestBody requestBody = builder.build();

        mDisposable = mDataManager.editNotify(requestBody)
                .compose(RxUtil.applySingleIoSchedulerWith(
                        new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (isViewAttached()) {
                                }
                            }
                        }))
                .subscribe(
                        new Consumer<NotifyBean>() {
                            @Override
                            public void accept(NotifyBean b) throws Exception {
                                if (isViewAttached()) {
                                    if (b != null) {
                                        if (isNotify) {
                                            // The toast follows the flag in the server's reply,
                                            // not the one sent: 0 means notifications are off, and
                                            // any other value means on.
                                            if (b.notifyFlg == 0) {
                                                getMvpView().showMessage("已关闭群通知!");
                                            } else {
                                                getMvpView().showMessage("已开启群通知!");
                                            }
                                        } else {
                                            getMvpView().showMessage("修改昵称成功!");
                                        }
                                        // Runs after the toast in both cases and passes on the
                                        // server's NotifyBean.
                                        getMvpView().editNotifySuccess(b);
                                    } else {
                                        // A null reply gets the failure message and does not call
                                        // editNotifySuccess.
                                        getMvpView().showMessage("修改失败!");
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Timber.e(throwable);
                                if (isViewAttached()) {
                                    getMvpView().showMessage("获取数据失败，请稍后再试!");
                                }
                            }
                        });
    }
}
