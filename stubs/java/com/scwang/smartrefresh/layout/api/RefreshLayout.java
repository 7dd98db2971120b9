/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by Maven Central):
 * the refresh layout as its listeners see it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * What a listener may do with the layout that called it: close the header or the footer once its
 * load is over.
 */
public interface RefreshLayout {

    /** Closes the header after a pull-down refresh. */
    void finishRefresh();

    /** Closes the footer after a pull-up load. */
    void finishLoadmore();
}
