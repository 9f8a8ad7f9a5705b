/*
 * Static helpers that read app and device facts from a Context: channel, device id, process name
 * and package version. Each one returns a fallback instead of failing: an empty string, 0 or null.
 */
package txkj.xian.com.qiubantiyu.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.meituan.android.walle.WalleChannelReader;

import java.util.List;

public class AppUtils {

    public static String getChannelName(Context context) {
        // The second argument is the default returned when no channel can be read.
        return WalleChannelReader.getChannel(context, "");
    }

    /**
     * Reads Settings.Secure.ANDROID_ID and maps null to an empty string, so callers never receive
     * null.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Looks the pid up in the running-process list. When it is not found, only the current process
     * on SDK 28 or later gets a name; every other case returns null.
     */
    public static String getProcessName(Context context, int pid) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        // The list can be empty (e.g. without the platform's process table); the current
        // process still knows its own name.
        return pid == android.os.Process.myPid() && Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Flag 0 requests basic info only. A missing package yields null, which the two getters turn
     * into 0 and an empty string.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
