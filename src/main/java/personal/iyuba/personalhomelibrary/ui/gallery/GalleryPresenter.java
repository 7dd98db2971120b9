/*
 * Sends a share action for a feed item on behalf of the current user and reports the reply text to
 * the attached view. doingHandle reads the user id from PersonalManager and keeps the resulting
 * subscription, so detachView can dispose it before detaching the view.
 */
package personal.iyuba.personalhomelibrary.ui.gallery;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.remote.CnApiResponse;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;

import timber.log.Timber;

public class GalleryPresenter extends BasePresenter<GalleryMvpView>{
    private final DataManager mDataManager = DataManager.getInstance();

    private Disposable mDisposable;

    @Override
    public void detachView() {
        RxUtil.dispose(mDisposable);
        super.detachView();
    }

    public void doingHandle(int id) {
        int userId = PersonalManager.getInstance().getUserId();
        // The flag sent with every share call is always 3.
        int flag = 3;
        // Each call overwrites mDisposable, so only the newest request is disposed on detach.
        mDisposable = mDataManager.doingHandle(userId, flag, id)
                .compose(RxUtil.<CnApiResponse.DoingHandle>applySingleIoScheduler())
                .subscribe(new Consumer<CnApiResponse.DoingHandle>() {
                    @Override
                    public void accept(CnApiResponse.DoingHandle resultBean) throws Exception {
                        if (isViewAttached()) {
                            // The server's agree field is passed on unchanged as the message text.
                            getMvpView().showMessage(resultBean.agree);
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
