/*
 * Runs the share screen's two requests through DataManager and reports each to an attached
 * IyuCircleMvpView: posting a reply and translating a sentence. Both requests share the single
 * mDisposable, so starting either one releases any request still outstanding, even one of the
 * other kind. detachView releases it too.
 */
package com.zaldenix.headlinelibrary.ui.content;

import com.zaldenix.headlinelibrary.data.DataManager;
import com.zaldenix.headlinelibrary.data.model.TranslateBean;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.zaldenix.module.toolbox.RxUtil;
import com.zaldenix.module.user.IyuUserManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

class IyuCirclePresenter<T extends IyuCircleMvpView> extends BasePresenter<T> {
    protected final DataManager mDataManager = DataManager.getInstance();
    protected Disposable mDisposable;

    public IyuCirclePresenter() {
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.dispose(mDisposable);
    }

    /**
     * Sends the reply with the current user's id and the username passed through
     * EnDecodeUtils.encode twice; only a bean message exactly equal to "OK" counts as success, and
     * any other message calls fail.
     */
    public void sendIyuCircle(String idType, String id, String title, String reply,
                              String image) {
        RxUtil.dispose(mDisposable);
        int userId = IyuUserManager.getInstance().getUserId();
        String userName = IyuUserManager.getInstance().getUsername();

        mDisposable = mDataManager.sendIyuCircle(userId,
                EnDecodeUtils.encode(EnDecodeUtils.encode(userName)),
                idType, id, title, reply, image)
                .compose(RxUtil.applySingleIoSchedulerWith(disposable -> {
                }))
                .subscribe(bean -> {
                    // A result that arrives after the view has detached is dropped.
                    if (isViewAttached()) {
                        if ("OK".equals(bean.getMessage())) {
                            getMvpView().success();
                        } else {
                            getMvpView().fail();
                        }
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    getMvpView().fail();
                });
    }

    /**
     * Requests a translation of sentence using the given type; successL receives bean.getSen()
     * only when the bean is non-null and its result equals "1", otherwise failL is called.
     */
    public void getTranslate(String sentence, String type) {
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getTranslate(sentence, type)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }))
                .subscribe(new Consumer<TranslateBean>() {
                    @Override
                    public void accept(TranslateBean bean) throws Exception {
                        if (isViewAttached()) {
                            if (bean != null && "1".equals(bean.getResult())) {
                                getMvpView().successL(bean.getSen());
                            } else {
                                getMvpView().failL();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        getMvpView().failL();
                    }
                });
    }
}
