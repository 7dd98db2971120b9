/*
 * Fetches pages of a user's video list and sends follow and unfollow requests through the shared
 * data manager, reporting each outcome to the view only while it is attached. List loads and
 * relation changes each keep their own subscription. Starting a new request of one kind disposes
 * the previous one of that kind, so a list load never cancels a follow request and a follow
 * request never cancels a list load. Errors are logged and turned into failure messages.
 */
package personal.iyuba.personalhomelibrary.ui.video.videoHome;

import android.util.Pair;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.VideoData;
import personal.iyuba.presonalhomelibrary.R;

import timber.log.Timber;

public class VideoHomePresenter extends BasePresenter<VideoHomeMvpView> {

    private final DataManager mDataManager;
    private Disposable mDisposable;
    /**
     * follow and unFollow share this subscription, so a quick second tap cancels the first request
     * while it is still pending.
     */
    private Disposable mRelationDisposable;

    public VideoHomePresenter(){
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        // Cancels any pending list request as the view goes away.
        RxUtil.dispose(mDisposable);
        super.detachView();
    }

    /**
     * The same userId is passed as both of the first two data-manager arguments. pageNum and
     * pageCount pass through unchanged from the activity.
     */
    public void getList(int userId, String type, int pageNum, int pageCount) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getVideoList(userId, userId, type, pageNum, pageCount)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<List<VideoData>>() {
                    @Override
                    public void accept(List<VideoData> list) throws Exception {
                        if (isViewAttached()){
                            // The refresh spinner is stopped on both the success path and the
                            // error path.
                            getMvpView().setSwipeRefreshing(false);
                            // An empty page only shows a message and skips getVideoList, so the
                            // view never receives an empty list and its endless state stays as it
                            // was.
                            if (list.size()>0){
                                getMvpView().getVideoList(list);
                            }else
                                getMvpView().showMessage("已加载全部");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setSwipeRefreshing(false);
                            getMvpView().showMessage("加载数据失败，请稍后再试!");
                        }
                    }
                });
    }

    public void follow(final int userId, final int followId){
        RxUtil.dispose(mRelationDisposable);
        mRelationDisposable = mDataManager.follow(userId, followId)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<Pair<Boolean,Integer>>() {
                    @Override
                    public void accept(Pair<Boolean, Integer> pair) throws Exception {
                        if (isViewAttached()){
                            // If pair.first is set, the relation already existed and only a notice
                            // is shown. Otherwise success is reported and pair.second is passed on
                            // as the credit value.
                            if (pair.first) {
                                getMvpView().showMessage(R.string.social_attentioned_personal);
                            }else {
                                getMvpView().showMessage(R.string.social_success_attention_personal);
                                // userId and followId are passed back unchanged from the final
                                // arguments the callback captured.
                                getMvpView().onFollowSuccess(pair.second, userId, followId);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached())
                            getMvpView().showMessage(R.string.social_failed_attention_personal);
                    }
                });
    }

    public void unFollow(final int userId, final int followId) {
        RxUtil.dispose(mRelationDisposable);
        mRelationDisposable = mDataManager.unfollow(userId, followId)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean result) throws Exception {
                                   if (isViewAttached()) {
                                       // A false result is reported as a failure, just like an
                                       // error, and the view's follow state is left unchanged.
                                       if (result) {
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
                                   Timber.e(throwable);
                                   if (isViewAttached())
                                       getMvpView().showMessage(R.string.social_failed_cancel_attention_personal);
                               }
                           });
    }
}
