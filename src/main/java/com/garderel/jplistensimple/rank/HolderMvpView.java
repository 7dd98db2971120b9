package com.garderel.jplistensimple.rank;

import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.zaldenix.module.mvp.MvpView;

/**
 * The view HolderPresenter drives: one work's row, told of a vote that was counted.
 */
public interface HolderMvpView extends MvpView {
    void showMessage(String message);

    void onUpvoteSuccess(SpeakRankWork work, int userId);

    void onDownvoteSuccess(SpeakRankWork work, int userId);
}
