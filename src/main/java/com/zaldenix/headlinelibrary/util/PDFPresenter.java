/*
 * Looks up PDF info through the DataManager singleton and reports it to the attached view. The
 * view gets onSuccess when the PDF exists, and otherwise onFail with a string resource id.
 * Starting a new lookup disposes the previous one, and detachView disposes pending work, so late
 * results do not reach the view.
 */
package com.zaldenix.headlinelibrary.util;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.DataManager;
import com.zaldenix.headlinelibrary.data.model.PDFInfo;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class PDFPresenter  extends BasePresenter<PDFMvpView> {
    private final DataManager mDataManager;
    private Disposable mDisposable;
    private Disposable mTypeDisposable;

    public PDFPresenter() {
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing here stops emissions after the view is gone.
        RxUtil.dispose(mDisposable, mTypeDisposable);
    }


    public void getPDFInfo(String voaId, String cmsParm, int pdfFlag) {
        // Cancels any earlier lookup, so overlapping calls deliver only the latest result.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getPDFInfo(voaId,cmsParm,pdfFlag)
                .compose(RxUtil.<PDFInfo>applySingleIoSchedulerWith(new Consumer<Disposable>(){
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(isViewAttached()){
                        }
                    }
                })).subscribe(new Consumer<PDFInfo>() {
                    @Override
                    public void accept(PDFInfo pdfInfo) throws Exception {
                        // The result may arrive after the view detached, in which case it is
                        // dropped.
                        if (isViewAttached()) {
                            //说明有这个PDF
                            if (pdfInfo.getExists()) {
                                getMvpView().onSuccess(pdfInfo);
                            } else {
                                // The server answered but reports no PDF, which shows the
                                // headline_no_PDF message rather than a loading error.
                                getMvpView().onFail(R.string.headline_no_PDF);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors are logged and shown to the user as
                        // headline_loading_failed.
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().onFail(R.string.headline_loading_failed);
                        }
                    }
                });

    }

}
