/*
 * Declares the calls that a content screen must answer: showing messages, toggling a waiting
 * dialog, and receiving the loaded details, the banner ad or its failure, added credits and the
 * like count.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.StringRes;

import com.zaldenix.headlinelibrary.data.model.ComplexAdInfo;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

/**
 * 详情页 MVPView
 */

interface ContentMvpView extends MvpView {

    void showMessage(String message);

    void showMessage(@StringRes int messageId);

    void setWaitingDialog(boolean isShow);

    //----------------------------------------------------------------------------------------------

    void onDetailsLoaded(List<HeadlineDetail> list);

    /**
     * Paired with onLoadBannerFailed, which covers the case where the banner did not load.
     */
    void onBannerAdInfoLoaded(ComplexAdInfo info);

    void onLoadBannerFailed();

    /**
     * Passes both the credit just added and the resulting total.
     */
    void onAddCreditFinish(int credit, int totalCredit);

    void setLikeCount(String likecount);
}
