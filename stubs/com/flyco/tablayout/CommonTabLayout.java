// Replacement for FlycoTabLayout 2.1.x (not served): tabs with title and selected/unselected icon.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * Empty lists make an empty strip here; FlycoTabLayout throws IllegalStateException instead.
 */
public class CommonTabLayout extends TabStrip {

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        String[] titles = new String[tabEntities.size()];
        int[][] icons = new int[titles.length][];
        for (int i = 0; i < titles.length; i++) {
            CustomTabEntity entity = tabEntities.get(i);
            titles[i] = entity.getTabTitle();
            icons[i] = new int[]{entity.getTabSelectedIcon(), entity.getTabUnselectedIcon()};
        }
        setTabs(titles, icons);
    }
}
