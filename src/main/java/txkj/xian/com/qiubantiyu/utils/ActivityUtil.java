/*
 * Page names are simple class names: that of the current activity from ActivityManager, or an
 * empty string when none is registered, or else that of the given fragment.
 */
package txkj.xian.com.qiubantiyu.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class ActivityUtil {

    public static String getPageName() {
        Activity activity = ActivityManager.getInstance().currentActivity();
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    public static String getPageName(Fragment fragment) {
        return fragment.getClass().getSimpleName();
    }
}
