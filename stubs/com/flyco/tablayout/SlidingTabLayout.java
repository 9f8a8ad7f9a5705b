// Replacement for FlycoTabLayout 2.1.x (not served): text tabs that follow a ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends TabStrip {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clicks reach the pager only through this listener, so calling setOnTabSelectListener later
     * unlinks them, unlike FlycoTabLayout.
     */
    public void setViewPager(final ViewPager viewPager, String[] titles) {
        setTabs(titles, new int[0][]);
        setCurrentTab(viewPager.getCurrentItem());
        setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }
}
