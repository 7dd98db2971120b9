/*
 * Runs the personal home screen's server requests through the shared DataManager and reports the
 * results to an attached PersonalHomeMvpView: follow and unfollow, the user's profile, and the fan
 * list. Each request is an RxJava Single composed with RxUtil.applySingleIoSchedulerWith, whose
 * consumer argument disables a button or shows the waiting dialog when the request starts. The
 * success and error callbacks undo that and pass on the result or a message. Three Disposable
 * fields hold one pending request per slot, and each method disposes its slot before starting, so
 * a repeated call cancels the earlier one. Every callback checks isViewAttached before touching
 * the view.
 */
package personal.zaldenix.personalhomelibrary.ui.home;

import android.util.Log;
import android.util.Pair;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.Follower;
import personal.zaldenix.personalhomelibrary.data.model.UserBasicInfo;
import personal.iyuba.personalhomelibrary.ui.list.FollowItem;
import personal.zaldenix.presonalhomelibrary.R;

import timber.log.Timber;

/**
 * fetch data from server. display it on view. (use mvp view)
 */

public class PersonalHomePresenter extends BasePresenter<PersonalHomeMvpView> {

    private final DataManager mDataManager;
    /**
     * Pending fan list request; each getFansList call cancels and replaces it.
     */
    private Disposable mDisposable;
    /**
     * Pending profile request, handled the same way by getUserBasicInfo.
     */
    private Disposable mInfoDisposable;
    /**
     * Shared by follow and unFollow, so starting either one also cancels a pending request of the
     * other.
     */
    private Disposable mRelationDisposable;

    public PersonalHomePresenter(){
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        // Cancels any pending request before detaching; callbacks also check isViewAttached, so
        // none of them reaches a detached view.
        RxUtil.dispose(mDisposable, mInfoDisposable, mRelationDisposable);
        super.detachView();
    }

    public void follow(final int userId, final int followId) {
        RxUtil.dispose(mRelationDisposable);
        RxUtil.dispose(mRelationDisposable);
        mRelationDisposable = mDataManager.follow(userId, followId)
                .compose(RxUtil.<Pair<Boolean, Integer>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setFollowClickable(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Pair<Boolean, Integer>>() {
                    @Override
                    public void accept(Pair<Boolean, Integer> booleanIntegerPair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setFollowClickable(true);
                            // A true first value shows only the social_attentioned_personal
                            // message; false calls onFollowSuccess with the second value as
                            // currentCount. For example, (false, 12) gives onFollowSuccess(12,
                            // userId, followId), while (true, 12) ignores the 12.
                            if (booleanIntegerPair.first) {
                                getMvpView().showMessage(R.string.social_attentioned_personal);
                            } else {
                                getMvpView().onFollowSuccess(booleanIntegerPair.second, userId, followId);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logged even when the view is gone; errors never call onFollowSuccess.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setFollowClickable(true);
                            getMvpView().showMessage(R.string.social_failed_attention_personal);
                        }
                    }
                });
    }

    /**
     * Works like follow but on the unfollow button, with a plain Boolean result. True shows the
     * success message and then calls onUnFollowSuccess; false shows only the failure message.
     */
    public void unFollow(final int userId, final int followId) {
        RxUtil.dispose(mRelationDisposable);
        mRelationDisposable = mDataManager.unfollow(userId, followId)
                .compose(RxUtil.<Boolean>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setUnFollowClickable(false);
                        }
                    }
                }))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setUnFollowClickable(true);
                            if (aBoolean) {
                                getMvpView().showMessage(R.string.social_success_cancel_attention_personal);
                                getMvpView().onUnFollowSuccess(userId, followId);
                            } else {
                                getMvpView().showMessage(R.string.social_failed_cancel_attention_personal);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request gets the same failure message as a false result.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage(R.string.social_failed_cancel_attention_personal);
                            getMvpView().setUnFollowClickable(true);
                        }
                    }
                });
    }

    public void getUserBasicInfo(final int userId, final int currentUserId) {
        RxUtil.dispose(mInfoDisposable);
        // The viewer's own profile uses the one-argument call, and any other profile passes
        // currentUserId too. For example, userId 5 with currentUserId 5 calls getUserBasicInfo(5),
        // while userId 5 with currentUserId 9 calls getUserBasicInfo(5, 9).
        Single<UserBasicInfo> basicInfoSingle = userId == currentUserId ?
                mDataManager.getUserBasicInfo(userId) : mDataManager.getUserBasicInfo(userId, currentUserId);
        mInfoDisposable = basicInfoSingle.compose(RxUtil.<UserBasicInfo>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The waiting dialog shows while the profile loads; success and error both
                        // hide it.
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                        }
                    }
                }))
                .subscribe(new Consumer<UserBasicInfo>() {
                    @Override
                    public void accept(UserBasicInfo userBasicInfo) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            // Both ids go back unchanged, letting the view compare them.
                            getMvpView().onUserBasicInfoLoaded(currentUserId, userId, userBasicInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logs through android.util.Log rather than Timber, and reports a fixed
                        // error text via showError.
                        Log.e("Error", throwable.toString());
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showError("获取数据失败!");
                        }
                    }
                });
    }

    public void getFansList(final int userId, int currentCount) {
        RxUtil.dispose(mDisposable);
        // Fetches the followers of userId, passing 1 and currentCount as getFollower's second and
        // third arguments.
        mDisposable = mDataManager.getFollower(userId, 1, currentCount)
                .map(new Function<List<Follower>, List<FollowItem>>() {
                    @Override
                    public List<FollowItem> apply(List<Follower> followers) throws Exception {
                        // Converts the Follower list to FollowItems inside the chain, before the
                        // transformer and the view's callback.
                        return FollowItem.fromFollower(followers);
                    }
                })
                .compose(RxUtil.<List<FollowItem>>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(true);
                        }
                    }
                }))
                .subscribe(new Consumer<List<FollowItem>>() {
                    @Override
                    public void accept(List<FollowItem> followItems) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            // The converted list goes to the view's getFansList callback
                            // unchanged.
                            getMvpView().getFansList(followItems);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            // Failure hides the dialog and sends a fixed retry text through
                            // showMessage(String) rather than showError.
                            getMvpView().showMessage("获取数据失败，请稍后再试!");
                        }
                    }
                });
    }
}
