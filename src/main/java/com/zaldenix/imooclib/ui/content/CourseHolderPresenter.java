/*
 * Loads a lesson's texts for a lesson row on an IO thread and hands them to the attached view, or
 * shows a failure message when the load fails.
 */
package com.zaldenix.imooclib.ui.content;

import com.zaldenix.imooclib.data.DataManager;
import com.zaldenix.imooclib.data.model.MbText;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

/**
 * Fetches a lesson's texts for a lesson row so that they are at hand offline.
 */
class CourseHolderPresenter extends BasePresenter<CourseHolderMvpView> {
    private final DataManager mDataManager = DataManager.getInstance();
    private Disposable mDisposable;

    void getMbTexts(int packId, int titleId) {
        // Drops any earlier request first, so only the latest lesson's texts reach the view.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getMbTexts(packId, titleId)
                .compose(RxUtil.<List<MbText>>applySingleIoScheduler())
                .subscribe(new Consumer<List<MbText>>() {
                    @Override
                    public void accept(List<MbText> mbTexts) throws Exception {
                        // The view may have been detached while the load ran; the result is then
                        // dropped.
                        if (isViewAttached()) {
                            getMvpView().onMbTextsLoaded(mbTexts);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logged whether or not a view is still attached.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("课程文本获取失败!");
                        }
                    }
                });
    }
}
