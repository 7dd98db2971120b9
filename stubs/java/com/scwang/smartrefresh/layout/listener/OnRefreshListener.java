/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by Maven Central):
 * the pull-down listener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the header opens, by a pull-down or by autoRefresh. The receiver calls
 * refreshlayout.finishRefresh() once its load is over.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
