// Replacement for SmartRefreshLayout 1.x (not served): the states of a pull to refresh.
package com.scwang.smartrefresh.layout.constant;

/**
 * Refresh states only; there are no load-more states.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
