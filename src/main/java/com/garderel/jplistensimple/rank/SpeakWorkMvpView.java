package com.garderel.jplistensimple.rank;

import com.zaldenix.module.mvp.MvpView;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;

import java.util.List;

/**
 * The view SpeakWorkPresenter drives: a user's published works and the credit for sharing one.
 */
public interface SpeakWorkMvpView extends MvpView {
    void showMessage(String message);

    void setSwipeContainer(boolean isRefreshing);

    void onUserWorksLoaded(List<SpeakRankWork> works);

    void onShareCreditAdded(int creditChange, int totalCredit);
}
