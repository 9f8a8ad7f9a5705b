/*
 * Formats epoch-millisecond times and Date objects as fixed-pattern strings in the device's
 * default time zone, parses one of those patterns back, and turns an elapsed span into a
 * chat-style relative label. Each method builds its own SimpleDateFormat, so no formatter state is
 * shared between calls. getYesterdayDate moves a Calendar back one day and reuses formatDate for
 * its output.
 */
package txkj.xian.com.qiubantiyu.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理工具
 */
public class DateUtils {

    /**
     * The argument goes straight into new Date, so it is read as epoch milliseconds; a null Long
     * fails on unboxing.
     */
    public static String formatHourMinute(Long time_s) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(time_s));
    }

    public static String getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        return formatDate(date);
    }

    /**
     * Minutes are not wrapped into hours: 125000 ms gives 2 min 5 s, "02:05", and 6,000,000 ms
     * gives "100:00".
     */
    public static String formatDuration(long duration) {
        int minute = (int) (duration / 1000 / 60);
        int second = (int) (duration / 1000 % 60);
        if (minute < 10) {
            if (second < 10) {
                return "0" + minute + ":0" + second;
            } else {
                return "0" + minute + ":" + second;
            }

        } else {
            if (second < 10) {
                return minute + ":0" + second;
            } else {
                return minute + ":" + second;
            }
        }
    }

    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String formatDateTime(Long time_s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time_s));
    }

    /**
     * Returns -1L when the text does not match the pattern or is null, since every exception is
     * caught here.
     */
    public static Long parseDateTime(String time_s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.parse(time_s).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * 相对于当前的消息展示时间
     * 相对时间
     * 聊天相对日期显示
     */
    public static String formatRelativeTime(Date date) {
        String result = "";
        Date now = new Date();
        try {
            // A date in the future gives a negative span and falls into the first branch, "刚刚".
            long span = now.getTime() - date.getTime();
            if (span < 10 * 1000) {
                result = "刚刚";
            } else if (span < 60 * 1000) {
                result = span / 1000 + "秒前";
            } else if (span < 60 * 60 * 1000) {
                result = (span / 1000) / 60 + "分钟前";
            } else if (span < 24 * 60 * 60 * 1000) {
                // Integer division truncates, so 90 minutes (5,400,000 ms) shows as "1小时前".
                result = ((span / 1000) / 60) / 60 + "小时前";
            } else if (span < 30L * 24 * 60 * 60 * 1000) {
                long p1 = span / 1000;
                long p2 = p1 / 60;
                long p3 = p2 / 60;
                result = p3 / 24 + "天前";
            } else if (date.getYear() == now.getYear()) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                long time = date.getTime();
                result = sdf.format(time);
            } else if (date.getYear() != now.getYear()) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                long time = date.getTime();
                result = sdf.format(time);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                result = sdf.format(date);
            }

        } catch (Exception ex) {
            // A null date throws inside the try, so the method then returns the empty initial
            // result.
            ex.printStackTrace();
        }

        return result;
    }
}
