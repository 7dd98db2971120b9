/*
 * Sends a repost and translates comment text for PublishRepeatMvpView, both through the shared
 * DataManager. sendRepeat keeps its subscription, so a new send or detachView disposes it.
 * translate's subscription is not kept. Results and errors reach the view only while it is
 * attached.
 */
package personal.zaldenix.personalhomelibrary.ui.publish;

import android.annotation.SuppressLint;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.ResultBean;

import timber.log.Timber;

public class PublishRepeatPresenter extends BasePresenter<PublishRepeatMvpView> {

    private final DataManager mDataManager = DataManager.getInstance();

    /**
     * Holds only the send subscription; translate calls are not tracked here.
     */
    private Disposable mDisposable;

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.dispose(mDisposable);
    }

    /**
     * idType and idStr identify the reposted item: the caller passes the article type and id, or
     * "feedid" and the feed id.
     */
    public void sendRepeat(int uid, String username, String idType,
                           String idStr, String titleStr,
                           String content, String shareImage) {
        // A new send cancels any earlier one still running.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager
                .sendRepeat(uid, username, idType, idStr, titleStr, content, shareImage)
                .compose(RxUtil.<ResultBean>applySingleIoScheduler())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean o) throws Exception {
                        if (isViewAttached()) {
                            // Passes the message from the ResultBean the server returned.
                            getMvpView().sendSuccess(o.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("发布失败！");
                        }
                    }
                });
    }

    //getTranlate
    @SuppressLint("CheckResult")
    public void translate(String content, String type) {

        // Not stored, so detachView leaves this request running; the isViewAttached checks guard
        // the view.
        mDataManager.getTranslate(content, type)
                .compose(RxUtil.<String>applySingleIoScheduler())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        //返回数据为string 形式
                        if (isViewAttached()) {
                            // An empty result is treated as a failure and sends the exact text the
                            // repost screen matches to re-enable its buttons.
                            if (!s.equals("")) {
                                getMvpView().onTranslateSuccess(s);
                            } else {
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


}
