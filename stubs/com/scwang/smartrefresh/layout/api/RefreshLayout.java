// Replacement for SmartRefreshLayout 1.x (not served): the refresh layout seen by headers and listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * SmartRefreshLayout's interface has many more methods.
 */
public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
