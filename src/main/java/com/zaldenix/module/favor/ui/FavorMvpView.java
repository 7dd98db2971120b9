/*
 * Callbacks the favourites presenter uses for the spinner, database loads and their failure, and
 * sync results or failure.
 */
package com.zaldenix.module.favor.ui;

import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

interface FavorMvpView extends MvpView {
    void setSwipeRefreshing(boolean isRefreshing);

    void onDbDataLoaded(List<BasicFavorPart> data);

    void onInitFailed();

    void onSyncFinished(List<BasicFavorPart> data);

    void onSyncFailed();
}
