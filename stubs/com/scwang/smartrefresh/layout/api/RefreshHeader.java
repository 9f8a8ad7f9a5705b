// Replacement for SmartRefreshLayout 1.x (not served): a header shown above the content while pulling.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * This has fewer callbacks than SmartRefreshLayout's own header interface.
 */
public interface RefreshHeader {
    View getView();

    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    int onFinish(RefreshLayout refreshLayout, boolean success);
}
