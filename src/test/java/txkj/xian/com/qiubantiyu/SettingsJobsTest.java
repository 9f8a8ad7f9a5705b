/*
 * Drives the settings screen, offline handling and the splash permission answer through
 * Robolectric against the local server the base class provides. login posts credentials over HTTP
 * and stores the returned token before any activity is built. tab and openSettings click through
 * MainActivity and drain the main looper so posted work has run. setNetwork keeps the removed
 * NetworkInfo in the static connected field, so a call with false must come before the call with
 * true that restores it.
 */
package txkj.xian.com.qiubantiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.suke.widget.SwitchButton;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import txkj.xian.com.qiubantiyu.activity.AboutActivity;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.activity.SettingActivity;
import txkj.xian.com.qiubantiyu.activity.SplashActivity;
import txkj.xian.com.qiubantiyu.activity.XieYiActivity;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.utils.SpUtils;

/** Settings (J29, with log out), network-state monitoring (B3), the splash's permission denial (J01). */
public class SettingsJobsTest extends AppTest {
    private static final String PHONE = "13800138000";

    private static void login() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/user/login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + PHONE + "&password=abc123").getBytes(StandardCharsets.UTF_8));
        }
        // The reply must hold data with token and total_num; if either is missing, a chained call
        // throws here and the test fails.
        JsonObject data = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        // Saves the session as a real login would, so activities built afterwards start signed in.
        CommonDataManage.saveLoginInfo(data.get("token").getAsString(), "", "", PHONE, data.get("total_num").getAsInt());
    }

    private static void tab(MainActivity main, int position) {
        ((ViewGroup) main.getTabLayout()).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Settings sits on tab 2. The intent MainActivity really fired is reused, and each call takes
     * one entry off the shadow's started-activity queue.
     */
    private static ActivityController<SettingActivity> openSettings(MainActivity main) {
        tab(main, 2);
        click(main, R.id.setting);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup();
    }

    /**
     * Before any setNetwork(false) this is null, so calling setNetwork(true) first would leave no
     * active network.
     */
    private static NetworkInfo connected;

    private static void setNetwork(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) {
            connected = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(on ? connected : null);
        // The broadcast plus the idle let registered receivers react before the caller continues.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j29SettingsKeptCheckedSharedAndLogOut() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = openSettings(main).get();
        assertEquals("1.0.6", text(settings, R.id.tvVersion));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rvLoginOut).getVisibility());

        ((SwitchButton) settings.findViewById(R.id.sb2)).toggle(false);
        ((SwitchButton) settings.findViewById(R.id.switch_confirm)).toggle(false);
        // The switches store opposite senses: sb2 off writes false, while switch_confirm off
        // writes true. Each default given to get is the reverse of the expected value, so a pass
        // proves a write happened.
        assertEquals(false, SpUtils.getInstance().get("notification_jqtx", true));
        assertEquals(true, SpUtils.getInstance().get("noConfirm", false));
        // A fresh SettingActivity must show both switches off, so their state comes from storage
        // rather than from the first instance.
        SettingActivity again = openSettings(main).get();
        assertFalse(((SwitchButton) again.findViewById(R.id.sb2)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.switch_confirm)).isChecked());

        click(settings, R.id.checkVersion);
        // The answer comes back asynchronously, so the toast is polled for.
        waitFor("version answer", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        click(settings, R.id.about);
        assertEquals("V1.0.6", text(next(settings, AboutActivity.class), R.id.version));
        click(settings, R.id.xieyi);
        assertEquals("用户协议", text(next(settings, XieYiActivity.class), R.id.tvTitle));

        click(settings, R.id.share);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().findViewById(R.id.wechat).performClick());
        // The toast text says no WeChat client is installed, as is the case under Robolectric.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Log-out must finish settings and also switch the existing MainActivity to its logged-out
        // views.
        click(settings, R.id.rvLoginOut);
        assertTrue(settings.isFinishing());
        assertFalse(CommonDataManage.isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_no).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.login_ok).getVisibility());
    }

    @Test
    public void b3NetworkLossReachesTheScreenReturnedTo() throws Exception {
        login();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        waitForHome(main);
        // Replays the callback order of opening settings and pressing back, so the offline check
        // below runs on a MainActivity that has returned to the foreground.
        home.pause();
        ActivityController<SettingActivity> settings = openSettings(main);
        home.stop();
        assertTrue(settings.get().findViewById(R.id.ivBack).performClick());
        settings.pause();
        home.restart().start().resume();
        settings.stop().destroy();
        tab(main, 0);

        setNetwork(false);
        RecyclerView forecasts = main.findViewById(R.id.rvTodayForecast);
        // The list is measured and laid out by hand so that it creates rows; without rows,
        // getChildAt(0) returns null.
        forecasts.measure(0, 0);
        forecasts.layout(0, 0, 480, 4000);
        View collect = forecasts.getChildAt(0).findViewById(R.id.collection);
        assertTrue(collect.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前无网络连接！", ShadowToast.getTextOfLatestToast());
        // The second click reaches the server, so its toast is polled for.
        setNetwork(true);
        assertTrue(collect.performClick());
        waitFor("collected", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j29VersionCheckFailureIsToldAndClosesTheDialog() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        String served = System.getProperty("app.server");
        // Port 1 on loopback is expected to refuse the connection. The finally block restores the
        // old address for later tests.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            click(settings, R.id.checkVersion);
            // The loading dialog shows before the request ends and must be closed once the failure
            // toast appears.
            assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
            waitFor("failure", () -> "检测失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("app.server", served);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j01DeniedPermissionKeepsTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock by 1700 ms so the splash's delayed work, including the
        // permission request, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Drains activities already started, so the check below sees only those caused by the
        // permission answer.
        shadowOf(splash).getNextStartedActivity();
        // Grants the first permission and denies the second; the result array assumes the splash
        // asked for two.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
