/*
 * Holds the app ids, keys, secret and redirect address for the WeChat, Weibo and QQ platforms.
 * They are public static but not final, so code can replace them at runtime.
 */
package txkj.xian.com.qiubantiyu.costant;

/**
 * Keys of the share and sign-in platforms; placeholders until the app's own keys are filled in.
 */
public class AppContant {
    public static String wxAppId = "YOUR_WECHAT_APP_ID";
    public static String weiboAppKey = "YOUR_WEIBO_APP_KEY";
    public static String weiboAppSecret = "YOUR_WEIBO_APP_SECRET";
    public static String weiboRedirectUrl = "YOUR_WEIBO_REDIRECT_URL";
    public static String qqAppId = "YOUR_QQ_APP_ID";
    public static String qqAppKey = "YOUR_QQ_APP_KEY";
}
