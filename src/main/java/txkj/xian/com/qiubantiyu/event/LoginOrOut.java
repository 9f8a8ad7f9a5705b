/*
 * Event payload holding one login flag, set in the constructor.
 */
package txkj.xian.com.qiubantiyu.event;

public class LoginOrOut {
    private boolean login;

    public LoginOrOut(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
