/*
 * Sends requests for a single doing through the shared DataManager and hands the results back to
 * the attached DoingItemImpl view. There are two kinds of request: translation and flagged
 * actions. Every request runs through RxUtil's single IO scheduler transformer. Every callback
 * checks isViewAttached first, so a detached view receives nothing. Action requests share one
 * Disposable, so only the most recent action's result is delivered, while translation requests are
 * not tracked and run independently.
 */
package personal.zaldenix.personalhomelibrary.ui.my.doing.doingAdapterMvp;

import android.annotation.SuppressLint;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.DoingsNewInfo;
import personal.zaldenix.personalhomelibrary.data.remote.CnApiResponse;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;

import timber.log.Timber;

public class DoingItemPresenter extends BasePresenter<DoingItemImpl> {
    private final DataManager mDataManager;
    /**
     * Holds only the latest action request; doingHandle disposes it before starting another, which
     * drops the older result.
     */
    private Disposable mDisposable;

    public DoingItemPresenter() {
        this.mDataManager = DataManager.getInstance();
    }


    /**
     * The subscription is not stored, so the isViewAttached checks alone decide whether a result
     * reaches the view.
     */
    @SuppressLint("CheckResult")
    public void translate(final DoingsNewInfo.DataBean bean,String content,String language){
        mDataManager.getTranslate(content,language)
                .compose(RxUtil.<String>applySingleIoScheduler())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String results) throws Exception {
                        if (isViewAttached()){
                            // An empty string from getTranslate counts as a failure and shows the
                            // same message an error would.
                            if (!results.equals("")){
                                getMvpView().onTranslateSuccess(bean,results);
                            }else {
                                getMvpView().showMessage("翻译失败，请稍后再试!");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("翻译失败，请稍后再试!");
                        }
                    }
                });
    }

    /**
     * The four public actions differ only in the flag they send: agree 1, comment 2, click 3,
     * share 4. The same flag returns to the view with the result.
     */
    public void agreeDoing(DoingsNewInfo.DataBean bean,int doingId){
        int flag=1;
        doingHandle(bean,flag,doingId);
    }

    public void commentDoing(DoingsNewInfo.DataBean bean,int doingId){
        int flag=2;
        doingHandle(bean,flag,doingId);
    }

    public void clickDoing(DoingsNewInfo.DataBean bean,int doingId){
        int flag=3;
        doingHandle(bean,flag,doingId);
    }

    public void shareDoing(DoingsNewInfo.DataBean bean,int doingId){
        int flag=4;
        doingHandle(bean,flag,doingId);
    }

    private void doingHandle(final DoingsNewInfo.DataBean bean,final int flag,int doingId){
        // The user id is read at call time, so the request goes out under whatever id
        // PersonalManager reports at that moment.
        final int userId= PersonalManager.getInstance().getUserId();
        // Disposing first means that if two actions, say agree then share, are started before the
        // first returns, only the share result is delivered and the agree callback never runs.
        RxUtil.dispose(mDisposable);
        mDisposable=mDataManager.doingHandle(userId,flag,doingId)
                .compose(RxUtil.<CnApiResponse.DoingHandle>applySingleIoScheduler())
                .subscribe(new Consumer<CnApiResponse.DoingHandle>() {
                    @Override
                    public void accept(CnApiResponse.DoingHandle resultBean) throws Exception {
                        if (isViewAttached()) {
                            // The original bean and flag are passed through so the view can tell
                            // which item and which action the result belongs to.
                            getMvpView().doingHandle(bean,resultBean,flag);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("加载数据失败，请稍后再试!");
                        }
                    }
                });
    }
}
