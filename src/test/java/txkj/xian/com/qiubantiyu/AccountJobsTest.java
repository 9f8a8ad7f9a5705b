/*
 * Robolectric tests that drive the account screens against the in-process AppServer. Each test
 * opens the me tab, moves between activities with next, sets field text with type, taps with
 * press, and then polls the main looper with toastIs or waitFor until the server's answer shows.
 * Results are checked in both the UI and the server's stored user. One server serves the whole
 * class, so tests that change the PHONE account's password or phone put them back at the end. SMS
 * codes are read straight from server.lastCode.
 */
package txkj.xian.com.qiubantiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;
import txkj.xian.com.qiubantiyu.activity.BindPhoneActivity;
import txkj.xian.com.qiubantiyu.activity.FeedBackActivity;
import txkj.xian.com.qiubantiyu.activity.InfoSetActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByCodeActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByCodeBindActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassBindActivity;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.activity.RegisterActivity;
import txkj.xian.com.qiubantiyu.activity.ResetPassActivity;
import txkj.xian.com.qiubantiyu.activity.SettingActivity;
import txkj.xian.com.qiubantiyu.activity.ShouQuanActivity;
import txkj.xian.com.qiubantiyu.activity.UpdatePass01Activity;
import txkj.xian.com.qiubantiyu.activity.UpdatePhoneActivity;
import txkj.xian.com.qiubantiyu.activity.XieYiActivity;
import txkj.xian.com.qiubantiyu.fragment.UpdatePhoneFragment01;
import txkj.xian.com.qiubantiyu.fragment.UpdatePhoneFragment02;
import txkj.xian.com.qiubantiyu.wxapi.WXEntryActivity;

/** Account jobs from the "我的" tab: log in, register, reset, WeChat, profile, log out, feedback (J20-J28, J30, J31). */
public class AccountJobsTest extends AppTest {
    /**
     * The seeded account. The tests expect it to have password abc123 and the nickname 球迷小王.
     */
    private static final String PHONE = "13800138000";

    /**
     * Builds MainActivity through resume, clicks the third tab (index 2) and idles the looper so
     * the tab's fragment is showing. This assumes getTabLayout returns a ViewGroup whose children
     * are the tabs.
     */
    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.getTabLayout()).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Setting the text directly skips the keyboard. The looper is idled so that work posted by
     * text watchers, such as enabling a button, runs before the next step.
     */
    private static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        type(a.getWindow().getDecorView(), id, s);
    }

    /** Clicks as a user can: only an enabled view. */
    private static void press(View root, int id) {
        View v = root.findViewById(id);
        // Clearing the toasts first means toastIs can only match a toast caused by this press, not
        // an earlier identical one.
        ShadowToast.reset();
        assertTrue("enabled " + v.getResources().getResourceEntryName(id), v.isEnabled() && v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(Activity a, int id) {
        press(a.getWindow().getDecorView(), id);
    }

    /**
     * Returns the view of the first fragment of that class in the activity's support fragment
     * manager. It fails with the class name when there is none.
     */
    private static View page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName());
    }

    private static void toastIs(String what) {
        // Polls until the most recent toast's text equals the expected text.
        waitFor("toast " + what, () -> what.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Uses click, which does not check enabled, to open the login screen from the tab, then fills
     * the fields and presses login. It returns without waiting, so callers either wait for the
     * screen to finish or check an error toast.
     */
    private static LoginByPassActivity logIn(MainActivity main, String phone, String password) {
        click(main, R.id.login);
        LoginByPassActivity login = next(main, LoginByPassActivity.class);
        type(login, R.id.userName, phone);
        type(login, R.id.passWord, password);
        press(login, R.id.tvLogin);
        return login;
    }

    /**
     * The phone is shown masked, with the middle four digits hidden: 13800138000 shows as
     * 138****8000.
     */
    private static void showsLoggedIn(MainActivity main, String nickname, String phone) {
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_ok).getVisibility());
        assertEquals(nickname, text(main, R.id.nickName));
        assertEquals(phone, text(main, R.id.phone));
    }

    /** What the WeChat app hands back after the user authorised: a SendAuth response through the SDK's channel. */
    private static Intent weChatAnswers(String code) {
        // errCode 0 is the SDK's success code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token here must match args.token below for the SDK to accept the message.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        // send returns true once it has started the target activity. The started Intent is then
        // taken from the application's shadow, so the test can build WXEntryActivity with it.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void passwordLoginShowsOnMeTab() {
        MainActivity main = meTab();
        // Logged out, the tab shows the login_no block, and after login it shows login_ok.
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_no).getVisibility());
        LoginByPassActivity login = logIn(main, PHONE, "abc123");
        waitFor("login", login::isFinishing);
        showsLoggedIn(main, "球迷小王", "138****8000");
    }

    @Test
    public void smsCodeLogin() {
        MainActivity main = meTab();
        click(main, R.id.login);
        LoginByPassActivity byPass = next(main, LoginByPassActivity.class);
        // login2 switches from the password screen to the code screen.
        press(byPass, R.id.login2);
        LoginByCodeActivity login = next(byPass, LoginByCodeActivity.class);
        type(login, R.id.phone, PHONE);
        press(login, R.id.getCode);
        toastIs("验证码已发送");
        type(login, R.id.code, server.lastCode(PHONE));
        press(login, R.id.tvLogin);
        waitFor("login", login::isFinishing);
        showsLoggedIn(main, "球迷小王", "138****8000");
    }

    @Test
    public void registerWithAgreementAndServerKeepsUser() {
        MainActivity main = meTab();
        click(main, R.id.register);
        RegisterActivity reg = next(main, RegisterActivity.class);
        // The agreement page opens first, and its title proves that XieYiActivity was started.
        press(reg, R.id.xieyi);
        assertEquals("用户协议", text(next(reg, XieYiActivity.class), R.id.tvTitle));
        type(reg, R.id.userName, "13912345678");
        press(reg, R.id.getCode);
        toastIs("验证码已发送");
        type(reg, R.id.code, server.lastCode("13912345678"));
        type(reg, R.id.password1, "ball2024");
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        press(reg, R.id.tvRegister);
        waitFor("registered", reg::isFinishing);
        // A new account's nickname is 用户 followed by the phone's last four digits, here 5678.
        showsLoggedIn(main, "用户5678", "139****5678");
        assertEquals("ball2024", server.user("13912345678").password);

        // Logs out from settings, then logs back in with the new password to show that the server
        // kept the account.
        click(main, R.id.setting);
        press(next(main, SettingActivity.class), R.id.rvLoginOut);
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_no).getVisibility());
        LoginByPassActivity again = logIn(main, "13912345678", "ball2024");
        waitFor("login again", again::isFinishing);
        showsLoggedIn(main, "用户5678", "139****5678");
    }

    @Test
    public void resetForgottenPasswordInTwoSteps() {
        AppServer.User u = server.user(PHONE);
        MainActivity main = meTab();
        click(main, R.id.login);
        LoginByPassActivity login = next(main, LoginByPassActivity.class);
        press(login, R.id.forgetPass);
        ResetPassActivity reset = next(login, ResetPassActivity.class);
        type(reset, R.id.phone, PHONE);
        press(reset, R.id.getCode);
        toastIs("验证码已发送");
        type(reset, R.id.code, server.lastCode(PHONE));
        press(reset, R.id.tvNext);
        // Both steps happen in one activity; the title changing to 重置密码 marks step two.
        waitFor("step two", () -> "重置密码".equals(text(reset, R.id.tvTitle)));
        type(reset, R.id.password, "newpass1");
        press(reset, R.id.tvOk);
        toastIs("密码已修改,请重新登录!");
        next(reset, LoginByPassActivity.class);
        assertEquals("newpass1", u.password);
        // The server is shared by the class, so the seeded password is restored for later tests.
        u.password = "abc123";
    }

    @Test
    public void weChatNewAccountThenBindPhone() {
        MainActivity main = meTab();
        click(main, R.id.login);
        LoginByPassActivity login = next(main, LoginByPassActivity.class);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers("wx-new")).setup().get();
        // WXEntryActivity starts the choice screen only after the server answers, so the test
        // polls with peek, which does not consume the intent that next reads.
        waitFor("ShouQuan", () -> shadowOf(entry).peekNextStartedActivity() != null);
        ShouQuanActivity choice = next(entry, ShouQuanActivity.class);
        assertEquals("用微信创建新账号", text(choice, R.id.bind_new));
        press(choice, R.id.bind_new);
        // Creating a new account closes both the choice screen and the login screen underneath it.
        waitFor("account created", () -> choice.isFinishing() && login.isFinishing());
        // A WeChat-only account has no phone, so the tab shows 暂未绑定手机号 in its place.
        showsLoggedIn(main, "微信用户", "暂未绑定手机号");

        click(main, R.id.login_ok);
        InfoSetActivity info = next(main, InfoSetActivity.class);
        press(info, R.id.llPhone);
        BindPhoneActivity bind = next(info, BindPhoneActivity.class);
        type(bind, R.id.userName, "13711112222");
        press(bind, R.id.getCode);
        toastIs("验证码已发送");
        type(bind, R.id.code, server.lastCode("13711112222"));
        type(bind, R.id.password1, "wx1234");
        press(bind, R.id.tvRegister);
        waitFor("bound", () -> bind.isFinishing() && info.isFinishing());
        showsLoggedIn(main, "微信用户", "137****2222");
        assertEquals("wx1234", server.user("13711112222").password);
    }

    @Test
    public void weChatBindsExistingAccount() {
        MainActivity main = meTab();
        click(main, R.id.login);
        LoginByPassActivity login = next(main, LoginByPassActivity.class);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers("wx-old")).setup().get();
        waitFor("ShouQuan", () -> shadowOf(entry).peekNextStartedActivity() != null);
        ShouQuanActivity choice = next(entry, ShouQuanActivity.class);
        press(choice, R.id.bind_old);
        LoginByPassBindActivity byPass = next(choice, LoginByPassBindActivity.class);
        type(byPass, R.id.userName, PHONE);
        type(byPass, R.id.passWord, "wrong1");
        press(byPass, R.id.tvLogin);
        // A wrong password leaves the user on the binding screen with an error toast.
        toastIs("密码错误");

        press(byPass, R.id.login2);
        LoginByCodeBindActivity byCode = next(byPass, LoginByCodeBindActivity.class);
        type(byCode, R.id.phone, PHONE);
        press(byCode, R.id.getCode);
        toastIs("验证码已发送");
        type(byCode, R.id.code, server.lastCode(PHONE));
        press(byCode, R.id.tvLogin);
        waitFor("bound", () -> byCode.isFinishing() && login.isFinishing());
        showsLoggedIn(main, "球迷小王", "138****8000");
        // The server records the binding as the identity "wx:" plus the code WeChat returned.
        assertTrue(server.user(PHONE).identities.contains("wx:wx-old"));
    }

    @Test
    public void editPhoneAndPasswordThenLoggedOut() {
        AppServer.User u = server.user(PHONE);
        MainActivity main = meTab();
        waitFor("login", logIn(main, PHONE, "abc123")::isFinishing);
        click(main, R.id.login_ok);
        InfoSetActivity info = next(main, InfoSetActivity.class);
        assertEquals("球迷小王", text(info, R.id.nickName));

        press(info, R.id.llPhone);
        UpdatePhoneActivity update = next(info, UpdatePhoneActivity.class);
        // UpdatePhoneActivity hosts its two steps as fragments in a view pager. Step one takes no
        // phone input and sends the code to the logged-in number.
        View one = page(update, UpdatePhoneFragment01.class);
        press(one, R.id.getCode);
        toastIs("验证码已发送");
        type(one, R.id.code, server.lastCode(PHONE));
        press(one, R.id.tvNext);
        // Step two is reached when the pager's current item becomes 1.
        waitFor("step two", () -> update.getViewPager().getCurrentItem() == 1);
        View two = page(update, UpdatePhoneFragment02.class);
        type(two, R.id.phone, "13655556666");
        press(two, R.id.getCode);
        toastIs("验证码已发送");
        type(two, R.id.code, server.lastCode("13655556666"));
        press(two, R.id.tvOk);
        // The tab's masked phone changes once the server has accepted the new number.
        waitFor("phone changed", () -> "136****6666".equals(text(main, R.id.phone)));
        assertEquals("13655556666", u.phone);

        press(info, R.id.llPass);
        UpdatePass01Activity pass = next(info, UpdatePass01Activity.class);
        type(pass, R.id.oldPass, "abc123");
        type(pass, R.id.newPass01, "abc456");
        type(pass, R.id.newPass02, "abc456");
        press(pass, R.id.tvOk2);
        waitFor("password changed", pass::isFinishing);
        // Changing the password logs the user out and opens the password login screen.
        next(pass, LoginByPassActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_no).getVisibility());
        assertEquals("abc456", u.password);
        // Restores the seeded phone and password for the other tests in this class.
        u.phone = PHONE;
        u.password = "abc123";
    }

    @Test
    public void feedbackStoredForUser() {
        MainActivity main = meTab();
        waitFor("login", logIn(main, PHONE, "abc123")::isFinishing);
        click(main, R.id.helper);
        FeedBackActivity fb = next(main, FeedBackActivity.class);
        press(fb, R.id.tvSubmit);
        // Empty content is rejected with a toast.
        toastIs("请输入反馈内容");
        type(fb, R.id.etContent, "比分刷新慢");
        press(fb, R.id.tvSubmit);
        toastIs("提交成功，感谢您的反馈！");
        // The newest feedback is the last in the server's list and belongs to the logged-in user.
        AppServer.Feedback f = server.feedbacks().get(server.feedbacks().size() - 1);
        assertEquals("比分刷新慢", f.content);
        assertEquals(PHONE, f.user.phone);
    }

    @Test
    public void checksGiveTheCodesMessages() {
        MainActivity main = meTab();
        // 12345678901 fails the app's phone format check, so login reports a format error.
        LoginByPassActivity byPass = logIn(main, "12345678901", "abc123");
        toastIs("当前手机号格式错误");
        type(byPass, R.id.userName, PHONE);
        type(byPass, R.id.passWord, "abc999");
        press(byPass, R.id.tvLogin);
        toastIs("账号或密码错误");

        press(byPass, R.id.login2);
        LoginByCodeActivity byCode = next(byPass, LoginByCodeActivity.class);
        // Asking for a code with the phone field empty gives a prompt.
        press(byCode, R.id.getCode);
        toastIs("请先输入手机号");
        type(byCode, R.id.phone, "12345678901");
        press(byCode, R.id.getCode);
        toastIs("该手机号不可用！");
        type(byCode, R.id.phone, PHONE);
        press(byCode, R.id.getCode);
        toastIs("验证码已发送");
        String right = server.lastCode(PHONE);
        // Picks a six-digit code that differs from the real one: 000000, or 111111 when the server
        // happened to send 000000.
        type(byCode, R.id.code, right.equals("000000") ? "111111" : "000000");
        press(byCode, R.id.tvLogin);
        toastIs("验证码错误");

        click(main, R.id.register);
        RegisterActivity reg = next(main, RegisterActivity.class);
        type(reg, R.id.userName, PHONE);
        press(reg, R.id.getCode);
        // An existing phone is refused as soon as a code is requested.
        toastIs("该手机号已注册");
        type(reg, R.id.userName, "13987654321");
        press(reg, R.id.getCode);
        toastIs("验证码已发送");
        type(reg, R.id.code, "999999".equals(server.lastCode("13987654321")) ? "111111" : "999999");
        type(reg, R.id.password1, "abc123");
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        press(reg, R.id.tvRegister);
        toastIs("验证码错误，请重新输入！");
        // A wrong registration code also clears the code field.
        assertEquals("", text(reg, R.id.code));
    }
}
