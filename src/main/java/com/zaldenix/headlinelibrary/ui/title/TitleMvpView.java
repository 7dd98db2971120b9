/*
 * Callbacks that TitlePresenter sends to a headline title list screen. They deliver the first or a
 * later page of headlines and the stream types, show messages, and switch swipe refresh and
 * endless scrolling on or off.
 */
package com.zaldenix.headlinelibrary.ui.title;

import android.support.annotation.StringRes;

import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

interface TitleMvpView extends MvpView {

    void onLatestLoaded(List<Headline> news);

    void onMoreLoaded(List<Headline> news, int page);

    void onStreamTypesLoaded(int[] types);

    void showMessage(@StringRes int messageRes);

    void setRecyclerEndless(boolean endless);

    void setSwipe(boolean swipe);

}
