/*
 * Sends a like for a speaking-rank work through the shared DataManager and reports the outcome to
 * the attached HolderMvpView. upvote runs the request on the io scheduler and uses the shared
 * ObservableParser transformer to turn the vote reply into a Boolean. It delivers the result on
 * the main thread, where the view gets onUpvoteSuccess or a failure message. A result that arrives
 * after the view has detached is dropped.
 */
package com.garderel.jplistensimple.rank;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.ObservableParser;
import com.garderel.jplistensimple.network.Rxjava.DataManager;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.rank.bean.VoaResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class HolderPresenter extends BasePresenter<HolderMvpView> {

    /**
     * Fetched once from DataManager.getInstance() in the constructor and used for every request.
     */
    private final DataManager mDataManager;

    public HolderPresenter() {
        mDataManager = DataManager.getInstance();
    }

    /**
     * Only work.id is sent to the server. uid is not part of the request and is only handed back
     * to onUpvoteSuccess together with work.
     */
    public void upvote(final SpeakRankWork work, final int uid) {
        mDataManager.upvoteWork(work.id)
                .compose(this.<VoaResponse.VoteComment, Boolean>applyParser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        // The reply can arrive after the view is gone, so the view is checked on
                        // both the success path and the error path before it is used.
                        if (isViewAttached()) {
                            if (result) {
                                getMvpView().onUpvoteSuccess(work, uid);
                            } else {
                                getMvpView().showMessage("点赞失败");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("点赞失败");
                        }
                    }
                });
    }

    public void downvote(SpeakRankWork work, int uid) {
    }


    /**
     * Casts the shared transformer, unchecked, to whatever T and R the caller names. The upvote
     * call site fixes them as VoaResponse.VoteComment to Boolean, and a mismatch would only show
     * up as a ClassCastException at runtime.
     */
    private <T, R> ObservableTransformer<T, R> applyParser() {
        return (ObservableTransformer<T, R>) ObservableParser.parseTransformer;
    }
}
