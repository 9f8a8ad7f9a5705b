// Stand-in for Umeng analytics (the served jar's classes fail bytecode verification under Robolectric, and its service can't be had): records nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Every method is empty, so no event or page is ever recorded.
 */
public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
