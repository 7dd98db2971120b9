/*
 * Fetches a group's members through DataManager and hands the view either the list or a failure
 * message. Only the latest request is kept: each call, and detachView, dispose the previous
 * subscription.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.MemberList;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.MemberBean;

import timber.log.Timber;

/**
 * Loads the members of a group.
 */
public class GroupMemberPresenter extends BasePresenter<GroupMemberMvpView> {
    private final DataManager mDataManager = DataManager.getInstance();
    private Disposable mDisposable;

    @Override
    public void detachView() {
        // Disposing before detaching stops a late result from reaching a view that is going away.
        RxUtil.dispose(mDisposable);
        super.detachView();
    }

    public void getMemberList(int uid, int groupId) {
        RxUtil.dispose(mDisposable);
        // DataManager takes the group id first and the uid second, the reverse of this method's
        // parameters.
        mDisposable = mDataManager.getMemberList(groupId, uid)
                .compose(RxUtil.<List<MemberBean>>applySingleIoScheduler())
                .subscribe(new Consumer<List<MemberBean>>() {
                    @Override
                    public void accept(List<MemberBean> list) throws Exception {
                        // A result can still land while no view is attached, so each callback
                        // checks first.
                        if (isViewAttached()) {
                            getMvpView().getMemberList(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("获取群成员失败");
                        }
                    }
                });
    }
}
