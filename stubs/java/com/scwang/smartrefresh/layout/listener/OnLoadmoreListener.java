/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by Maven Central):
 * the pull-up listener, with the 1.0.x spelling "Loadmore".
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the footer opens, by a pull-up at the end of the content. The receiver calls
 * refreshlayout.finishLoadmore() once its load is over.
 */
public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshlayout);
}
