// Replacement for PictureSelector 2.x (not served): media duration text.
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {

    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
