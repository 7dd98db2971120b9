/*
 * Up-votes a speech and loads a Voa title through DataManager, delivering the outcomes to the
 * SpeechListMVPView. Both requests run via RxUtil's single IO scheduler transformer. Their
 * subscriptions are not kept, so each callback guards on isViewAttached before touching the view.
 * Failures are logged with Timber and turned into a short message.
 */
package personal.zaldenix.personalhomelibrary.ui.my.speechList;

import android.annotation.SuppressLint;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.functions.Consumer;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.SpeechStuff;
import personal.zaldenix.personalhomelibrary.data.model.Voa;

import timber.log.Timber;

public class SpeechListPresenter extends BasePresenter<SpeechListMVPView> {
    private final DataManager mDataManager;

    public SpeechListPresenter() {
        this.mDataManager = DataManager.getInstance();
    }

    /**
     * The bean and position are captured so a successful vote is reported for exactly that row.
     */
    @SuppressLint("CheckResult")
    public void upVote(final SpeechStuff.SpeechListBean bean,final int position){
        // Only the bean's id is sent; the server answers with a Boolean.
        mDataManager.upVoteSpeech(bean.getId())
                .compose(RxUtil.<Boolean>applySingleIoScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (isViewAttached()){
                            // A false result shows the same failure message as an error, and
                            // onUpVoteSuccess is skipped.
                            if (result) {
                                getMvpView().showMessage("点赞成功~");
                                getMvpView().onUpVoteSuccess(bean,position);
                            }else {
                                getMvpView().showMessage("点赞未成功，请稍后再试!");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("点赞未成功，请稍后再试!");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void getVoaTitle(int voaId,String language) {
        // voaId and language go straight to DataManager. The view gets the Voa only on success,
        // while any error shows a generic failure message.
        mDataManager.getVoaTitle(voaId,language)
                .compose(RxUtil.<Voa>applySingleIoScheduler())
                .subscribe(new Consumer<Voa>() {
                               @Override
                               public void accept(Voa voa) throws Exception {
                                   if (isViewAttached()){
                                       getMvpView().onVoaTitleLoaded(voa);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Timber.e(throwable);
                                   if (isViewAttached()) {
                                       getMvpView().showMessage("操作失败，请稍后再试!");
                                   }
                               }
                           }
                );
    }
}
