// Stand-in for Bugly Beta's upgrade and hot-fix service (its served AAR does not load under Robolectric, and its server can't be had): it finds no upgrade.
package com.tencent.bugly.beta;

import java.io.File;

public class Beta {
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static long upgradeCheckPeriod;
    public static long initDelay;
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    public static File storageDir;
    public static boolean showInterruptedStrategy;
    public static boolean enableHotfix;
    public static int upgradeDialogLayoutId;

    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    /**
     * It never contacts a server or shows an upgrade, whatever the arguments.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }

    public static void installTinker(Object applicationLike) {
    }

    public static void unInit() {
    }
}
