/*
 * Converts between px, dp and sp using the display metrics of the application instance, so
 * MyApplicationLike must be initialised before any call.
 */
package txkj.xian.com.qiubantiyu.utils;

import txkj.xian.com.qiubantiyu.app.MyApplicationLike;

/**
 * Description:屏幕尺寸适配工具类
 */
public class DisplayUtil {
    public static int pxToDp(float pxValue) {
        final float scale = MyApplicationLike.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: at density 3.0, 50 px
        // gives 16.67 + 0.5, cast to 17 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dpToPx(float dpValue) {
        final float scale = MyApplicationLike.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToSp(float pxValue) {
        // scaledDensity also reflects the user's font-size setting, so sp results can differ from
        // dp results on the same screen.
        final float fontScale = MyApplicationLike.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int spToPx(float spValue) {
        final float fontScale = MyApplicationLike.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
