/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api):
 * what a refresh or load-more listener may call on the layout that started it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after the given delay in milliseconds. */
    void finishRefresh(int delayed);

    /** Ends the load-more after the given delay in milliseconds. */
    void finishLoadMore(int delayed);
}
