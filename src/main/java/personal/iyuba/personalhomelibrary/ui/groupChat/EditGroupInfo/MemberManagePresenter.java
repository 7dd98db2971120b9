/*
 * Sends group member requests (load the list, remove a member, rename a member) through
 * DataManager, runs them with RxUtil's single io scheduler transformer, and reports results to
 * MemberManageMVPView only while a view is attached. All three share one Disposable, and each
 * disposes it before subscribing. So at most one request is in flight, and starting one cancels
 * any unfinished earlier one. The remove and rename requests are multipart form bodies carrying
 * from_uid, to_uid and groupid, plus name for a rename.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.MemberBean;
import personal.iyuba.personalhomelibrary.data.model.NickNameBean;

import timber.log.Timber;

public class MemberManagePresenter extends BasePresenter<MemberManageMVPView> {
    private final DataManager mDataManager = DataManager.getInstance();
    /**
     * Shared by all three requests; disposed on each new call and on detach, so no callback
     * reaches a detached view from a cancelled stream.
     */
    private Disposable mDisposable;

    @Override
    public void detachView() {
        // Disposing before the parent detaches stops pending results from arriving after the view
        // is gone.
        RxUtil.dispose(mDisposable);
        super.detachView();
    }

    public void getMemberList(int fromUid, int groupId) {
        RxUtil.dispose(mDisposable);
        // DataManager takes the group id first, so the arguments go in the reverse of this
        // method's own parameter order.
        mDisposable = mDataManager.getMemberList(groupId, fromUid)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<List<MemberBean>>() {
                    @Override
                    public void accept(List<MemberBean> list) throws Exception {
                        // An empty list is not forwarded, so the view receives no callback at all
                        // when the group has no members.
                        if (isViewAttached() && list.size() > 0) {
                            getMvpView().getMemberList(list);
                        }
                    }
                }, new Consumer<Throwable>() {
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
     * toUid is final so the success callback can hand it back to the view to identify which member
     * was removed.
     */
    public void deleteMember(int fromUid, final int toUid, int groupId) {
        RxUtil.dispose(mDisposable);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("from_uid", String.valueOf(fromUid))
                .addFormDataPart("to_uid", String.valueOf(toUid))
                .addFormDataPart("groupid", String.valueOf(groupId));
        RequestBody requestBody = builder.build();
        mDisposable = mDataManager.deleteMember(requestBody)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (isViewAttached()) {
                            // A false result from the server counts as a refused delete and shows
                            // a failure message instead of calling deleteSuccess.
                            if (b) {
                                getMvpView().deleteSuccess(toUid);
                            } else {
                                getMvpView().showMessage("删除失败!");
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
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
     * position is not sent to the server; it is passed back through editNotifySuccess so the view
     * can update the right row.
     */
    public void editNotify(int fromUid, int groupId, String nickName, int toUid, final int position) {
        RxUtil.dispose(mDisposable);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("from_uid", String.valueOf(fromUid))
                .addFormDataPart("name", nickName)
                .addFormDataPart("to_uid", String.valueOf(toUid))
                .addFormDataPart("groupid", String.valueOf(groupId));
        RequestBody requestBody = builder.build();
        mDisposable = mDataManager.editNotifyAdmin(requestBody)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<NickNameBean>() {
                    @Override
                    public void accept(NickNameBean b) throws Exception {
                        if (isViewAttached()) {
                            // A response whose error field is null counts as success. A non-empty
                            // error string is shown to the user unchanged, and an empty one falls
                            // through to the generic failure message.
                            if (b != null && b.error == null) {
                                getMvpView().showMessage("修改昵称成功!");
                                getMvpView().editNotifySuccess(b, position);
                            } else if (b.error != null && !b.error.isEmpty()) {
                                getMvpView().showMessage(b.error);
                            } else {
                                getMvpView().showMessage("修改失败!");
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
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
