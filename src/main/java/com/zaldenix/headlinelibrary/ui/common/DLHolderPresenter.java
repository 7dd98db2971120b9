/*
 * Presenter for downloading a headline for credits. The expected order starts with
 * checkUserCreditThenDownload, which fetches the account and passes only when it holds at least 20
 * credits. deductCreditThenDownload follows once the user agrees, and it reports the change and
 * the remaining total. getDetail separately fetches the article's sentences. The check and the
 * deduction share one disposable, so starting either cancels the other if it is still running,
 * while the text fetch has its own.
 */
package com.zaldenix.headlinelibrary.ui.common;

import android.util.Pair;

import com.zaldenix.headlinelibrary.IHeadlineManager;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.DataManager;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.data.model.UserBasicInfo;
import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

/**
 * Checks and deducts the credits a download (or a PDF) costs, and fetches the text of a
 * downloaded headline. The button is off while a request runs.
 */
public class DLHolderPresenter extends BasePresenter<DLHolderMvpView> {
    /** 每次下载扣除的积分 */
    private static final int DOWNLOAD_CREDIT = 20;

    private final DataManager mDataManager = DataManager.getInstance();
    private Disposable mCreditDisposable;
    private Disposable mDetailDisposable;

    @Override
    public void detachView() {
        super.detachView();
        // Stops both pending requests when the view leaves.
        RxUtil.dispose(mCreditDisposable, mDetailDisposable);
    }

    /**
     * Passes when the account holds the credits a download costs; otherwise says how many it has.
     */
    public void checkUserCreditThenDownload(final int uid, final Headline headline) {
        RxUtil.dispose(mCreditDisposable);
        mCreditDisposable = mDataManager.getUserBasicInfo(uid)
                .compose(RxUtil.<UserBasicInfo>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setDownloadBtn(false);
                        }
                    }
                }))
                .subscribe(new Consumer<UserBasicInfo>() {
                    @Override
                    public void accept(UserBasicInfo info) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setDownloadBtn(true);
                            // Example: 25 credits passes; 15 credits shows the message with the
                            // cost of 20 and the 15 held.
                            if (info.credits >= DOWNLOAD_CREDIT) {
                                getMvpView().onCheckCreditThenDownloadPassed(uid, headline);
                            } else {
                                getMvpView().showMessage("积分不足" + DOWNLOAD_CREDIT + "，当前积分为"
                                        + info.credits + "，开通VIP可免费下载");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setDownloadBtn(true);
                            // A failed lookup is shown as a general loading failure, not as a
                            // credit shortfall.
                            getMvpView().showMessage(R.string.headline_loading_failed);
                        }
                    }
                });
    }

    /**
     * Unlike the credit check, the deduction leaves the download button alone.
     */
    public void deductCreditThenDownload(int uid, final Headline headline) {
        RxUtil.dispose(mCreditDisposable);
        // The headline id must be a decimal integer in text form, since it is parsed to an int
        // here; the app id goes along with the user id.
        mCreditDisposable = mDataManager.deductCredit(uid, Integer.parseInt(headline.id), IHeadlineManager.appId)
                .compose(RxUtil.<Pair<Integer, Integer>>applySingleIoScheduler())
                .subscribe(new Consumer<Pair<Integer, Integer>>() {
                    @Override
                    public void accept(Pair<Integer, Integer> pair) throws Exception {
                        if (isViewAttached()) {
                            // first goes to the view as the credit change and second as the
                            // remaining total.
                            getMvpView().onDeductCreditFinished(headline, pair.first, pair.second);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            // The error's own message is appended after the prefix.
                            getMvpView().showMessage("扣除积分失败: " + throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * The headline's type goes along with its id; this fetch touches neither the button nor the
     * credit request.
     */
    public void getDetail(int uid, String appId, final Headline headline) {
        RxUtil.dispose(mDetailDisposable);
        mDetailDisposable = mDataManager.getDetails(uid, appId, headline.type, headline.id)
                .compose(RxUtil.<List<HeadlineDetail>>applySingleIoScheduler())
                .subscribe(new Consumer<List<HeadlineDetail>>() {
                    @Override
                    public void accept(List<HeadlineDetail> details) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onDetailsLoaded(headline, details);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed text fetch is only logged, and the view gets no callback for
                        // it.
                        Timber.e(throwable);
                    }
                });
    }
}
