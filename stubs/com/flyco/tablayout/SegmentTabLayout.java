// Replacement for FlycoTabLayout 2.1.x (not served): segmented text tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty titles pass here; FlycoTabLayout throws IllegalStateException.
     */
    public void setTabData(String[] titles) {
        setTabs(titles, new int[0][]);
    }
}
