/*
 * Static share texts and a download address that any code may read or reassign; titles and
 * descriptions start empty.
 */
package txkj.xian.com.qiubantiyu.costant;

public class ShareContant {
    public static String shareDownloadUrl = "http://m.sportsapp.example/";
    public static String shareTitle = "";
    public static String shareSlogan = "";
    public static String FORECAST_TITLE = "";
    public static String FORECAST_DESC = "";
}
