/*
 * Keeps the signed-in user's token, profile, phone and hongdou count in SpUtils storage behind
 * static helpers, and treats any non-empty token as signed in. saveLoginInfo writes every field at
 * once; clearLoginInfo blanks them all except phone and alreadyRegister.
 */
package txkj.xian.com.qiubantiyu.common;

import android.text.TextUtils;

import txkj.xian.com.qiubantiyu.utils.SpUtils;

/**
 * "phone" stays after sign-out so the login screen can pre-fill it.
 */
public class CommonDataManage {

    public static String getToken() {
        // The cast assumes a string was stored; the empty default makes a token that was never
        // saved read as signed out.
        return (String) SpUtils.getInstance().get("token", "");
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getPhone() {
        return (String) SpUtils.getInstance().get("phone", "");
    }

    public static void setPhone(String phone) {
        SpUtils.getInstance().put("phone", phone);
    }

    public static String getNickname() {
        return (String) SpUtils.getInstance().get("nickname", "");
    }

    public static String getHeadImage() {
        return (String) SpUtils.getInstance().get("headImage", "");
    }

    public static int getHongdou() {
        // Cast to int, so the stored value must be an Integer; any other type under this key
        // throws ClassCastException.
        return (int) SpUtils.getInstance().get("hongdou", 0);
    }

    public static void setHongdou(int hongdou) {
        SpUtils.getInstance().put("hongdou", hongdou);
    }

    public static void saveLoginInfo(String token, String image, String nickname, String userName, int totalNum) {
        SpUtils.getInstance().put("token", token);
        SpUtils.getInstance().put("headImage", image);
        SpUtils.getInstance().put("nickname", nickname);
        // userName goes under the phone key, so getPhone returns it afterwards.
        SpUtils.getInstance().put("phone", userName);
        SpUtils.getInstance().put("hongdou", totalNum);
        // Set to true here and never reset by clearLoginInfo.
        SpUtils.getInstance().put("alreadyRegister", true);
    }

    public static void clearLoginInfo() {
        SpUtils.getInstance().put("token", "");
        SpUtils.getInstance().put("headImage", "");
        SpUtils.getInstance().put("nickname", "");
        SpUtils.getInstance().put("hongdou", 0);
    }
}
