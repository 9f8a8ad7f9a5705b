// Replacement for FlycoTabLayout 2.1.x (not served): tab click listener.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
