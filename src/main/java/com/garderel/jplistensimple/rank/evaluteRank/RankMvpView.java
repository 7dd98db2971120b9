package com.garderel.jplistensimple.rank.evaluteRank;

import com.zaldenix.module.mvp.MvpView;
import com.garderel.jplistensimple.rank.bean.SpeakRank;

import java.util.List;

/**
 * The view RankPresenter drives: the speaking rank of one lesson or exam title, page by page.
 */
public interface RankMvpView extends MvpView {
    void setRecyclerEndless(boolean isEndless);

    void setSwipeRefreshing(boolean isRefreshing);

    void setRecyclerVisible(boolean isVisible);

    void setNoDataVisible(boolean isVisible);

    void onLatestLoaded(List<SpeakRank> data, SpeakRank mine);

    void onMoreLoaded(List<SpeakRank> data);

    void showMessage(String message);
}
