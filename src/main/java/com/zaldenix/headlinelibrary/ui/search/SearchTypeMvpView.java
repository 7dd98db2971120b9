/*
 * Callbacks the type search presenter uses to drive the wait dialog, the refresh layout and the
 * result list.
 */
package com.zaldenix.headlinelibrary.ui.search;

import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.module.mvp.MvpView;

import java.util.List;

/**
 * 按类型搜索 MVPView
 */
interface SearchTypeMvpView extends MvpView {

    void setWaitingDialog(boolean visible);

    void showMessage(String message);

    /** isRefresh picks pull-to-refresh, otherwise load-more. */
    void setRefreshLayoutEnable(boolean isRefresh, boolean enable);

    void setRefreshLayoutFinish(boolean isRefresh);

    /** stuff is the searched text. */
    void setSearchResult(boolean hasResult, String stuff);

    /**
     * Gets the first page for the searched text, and replaces whatever the list held before.
     */
    void onSearchResultLoaded(String stuff, List<Headline> results);

    /**
     * pageNumber is the page that was loaded; the results are appended after the pages already
     * shown.
     */
    void onMoreDataLoaded(int pageNumber, List<Headline> results);
}
