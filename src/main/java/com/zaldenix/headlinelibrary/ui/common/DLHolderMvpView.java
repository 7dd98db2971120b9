package com.zaldenix.headlinelibrary.ui.common;

import android.support.annotation.StringRes;

import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

/**
 * A row (or screen) that downloads a headline, or makes its PDF, for credits.
 */
public interface DLHolderMvpView extends MvpView {

    void setDownloadBtn(boolean isClickable);

    void showMessage(@StringRes int resId);

    void showMessage(String message);

    void onDetailsLoaded(Headline headline, List<HeadlineDetail> details);

    /** The user has the credits: ask before deducting them. */
    void onCheckCreditThenDownloadPassed(int uid, Headline headline);

    /** creditChange is negative for a deduction; totalCredit is what is left. */
    void onDeductCreditFinished(Headline headline, int creditChange, int totalCredit);
}
