/*
 * Callbacks the download presenter uses to set the refresh spinner and deliver the loaded list.
 */
package com.zaldenix.module.dl;

import com.zaldenix.module.mvp.MvpView;

import java.util.List;

interface DLMvpView extends MvpView {
    void setSwipeRefreshing(boolean isRefreshing);

    void onDataLoad(List<BasicDLPart> items);
}
