/*
 * Carries a single user_name string, read through its getter only.
 */
package txkj.xian.com.qiubantiyu.bean;

public class BindPhoneSuccess {

    private String user_name;

    public String getUser_name() {
        return user_name;
    }
}
