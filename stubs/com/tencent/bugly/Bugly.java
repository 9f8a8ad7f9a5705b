// Stand-in for Bugly's crash reporting (the served crashreport_upgrade AAR's classes fail bytecode verification under Robolectric): reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void setAppChannel(Context context, String channel) {
    }

    /**
     * This does nothing, so no crash is ever reported.
     */
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
