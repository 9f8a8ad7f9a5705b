package txkj.xian.com.qiubantiyu.utils;

/**
 * 文 件 名: ButtonUtils
 * 描    述: 快速点击判断
 */
public class ButtonUtils {
    //上一次点击时间
    private static long lastClickTime = 0;
    //点击间隔时间,小于此 间隔 则为快速操作
    private static long clickInterval = 1000;
    //上次点击 view 的id
    private static int lastClickId = -1;

    /**
     * 是否属于快速点击
     *
     * @return
     */
    public static boolean isFastClick() {
        // All calls without a view id share the id -1, so they throttle one another.
        return isFastClick(-1, clickInterval);
    }

    /**
     * 是否属于快速点击
     * <p>
     * 传递对应的 view.getid()
     *
     * @param viewId view
     * @return
     */
    public static boolean isFastClick(int viewId) {
        return isFastClick(viewId, clickInterval);
    }

    /**
     * 是否属于快速点击
     * <p>
     * 传递对应的 view.getid()
     *
     * @param viewId        view
     * @param clickInterval 两次点击 之间的 间隔 时间
     * @return
     */
    public static boolean isFastClick(int viewId, long clickInterval) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // A click counts as fast only for the same id, after a recorded click, within the
        // interval. State is static, so a click on another id resets the window.
        if (lastClickId == viewId && lastClickTime > 0 && (curClickTime - lastClickTime) < clickInterval) {
            flag = true;
        } else {
            // 仅在非快速点击时记录本次点击
            lastClickTime = curClickTime;
            lastClickId = viewId;
        }
        return flag;
    }
}
