package com.garderel.jplistensimple.rank;

import com.garderel.jplistensimple.rank.bean.ReadRankInfo;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

/**
 * The view RankPresenter drives: a page of one ranking with the user's own entry. isInit tells a
 * first page (replaces the list) from a further one (appended).
 */
public interface RankMvpView extends MvpView {
    void setWaitingDialog(boolean isShow);

    void setRecyclerEndless(boolean isEndless);

    void showLoadError();

    void onStudyRankLoaded(List<StudyRankInfo> data, StudyRankInfo userData, boolean isInit, String mode);

    void onSpeakRankLoaded(List<SpeakRank> data, SpeakRank userData, boolean isInit);

    void onReadRankLoaded(List<ReadRankInfo> data, ReadRankInfo userData, boolean isInit);

    void onTestRankLoaded(List<TestRankInfo> data, TestRankInfo userData, boolean isInit);
}
