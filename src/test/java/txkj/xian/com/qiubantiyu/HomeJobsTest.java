/*
 * Drives the main screen end to end under Robolectric against the inherited test server. It covers
 * tab switching and the double-back exit, pushed scores on the home forecast list, and liking news
 * through the detail screen and the my-likes list. It also covers the "more" shortcut and
 * collecting forecasts on the server, with and without a valid login. Every UI action is followed
 * by idling the main looper, so that posted work and fragment transactions have run before the
 * asserts read any view. Rows are found by adapter position through the layout manager, so they
 * must already be laid out.
 */
package txkj.xian.com.qiubantiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import txkj.xian.com.qiubantiyu.activity.AMyZanActivity;
import txkj.xian.com.qiubantiyu.activity.AZixunDetailActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.bean.NewsBean;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.fragment.AMainIndexFragment;
import txkj.xian.com.qiubantiyu.fragment.AMainMeFragment;
import txkj.xian.com.qiubantiyu.fragment.MainTeamFragment;

/** Home tab jobs: tabs and leaving, live scores of hot forecasts, news likes, my likes, "more", server collections. */
public class HomeJobsTest extends AppTest {
    /**
     * One key-down event is enough for the back handling checked below, and the same instance is
     * dispatched on every press.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    /**
     * Each call builds a new, fully set-up activity and waits for its home content. It then idles
     * once more so that rows posted after loading are laid out before row() reads them.
     */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForHome(main);
        idle();
        return main;
    }

    /**
     * Runs the main-looper tasks that fall due within the next 50 ms of virtual time, advancing
     * the clock by that amount; tasks delayed further stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * findViewByPosition returns null for a position that is not laid out, so the assert turns an
     * off-screen or unbound row into a clear failure instead of a later NullPointerException.
     */
    private static View row(MainActivity main, int list, int position) {
        RecyclerView rv = main.findViewById(list);
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertTrue("row " + position + " laid out", row != null);
        return row;
    }

    /**
     * performClick returns false when the tab child has no click listener, so the assert also
     * fails on a tab that does not react.
     */
    private static void tab(MainActivity main, int position) {
        assertTrue(((ViewGroup) main.getTabLayout()).getChildAt(position).performClick());
        idle();
    }

    /**
     * Fragments are found by their class name used as the tag. A fragment counts as shown only
     * when it is added and not hidden, which separates the visible tab from tabs still attached
     * but hidden.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getName());
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void tabsSwitchAndTwoBacksLeave() {
        // The controller is kept so that the activity can be recreated in the middle of the test,
        // as on a configuration change.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitForHome(controller.get());
        tab(controller.get(), 1);
        assertTrue(shown(controller.get(), MainTeamFragment.class));
        assertFalse(shown(controller.get(), AMainIndexFragment.class));
        tab(controller.get(), 2);
        assertTrue(shown(controller.get(), AMainMeFragment.class));
        assertFalse(shown(controller.get(), MainTeamFragment.class));
        // After recreation, the selected tab and its fragment must be restored: tab 2 stays both
        // shown and selected.
        MainActivity main = controller.recreate().get();
        assertTrue(shown(main, AMainMeFragment.class));
        assertTrue(((ViewGroup) main.getTabLayout()).getChildAt(2).isSelected());
        tab(main, 0);
        assertTrue(shown(main, AMainIndexFragment.class));

        // The first back press only shows the toast and leaves the activity running.
        main.dispatchKeyEvent(BACK);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Advancing 2100 ms, just past two seconds, makes the next press count as a first press
        // again. Only the third press, right after the second, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.dispatchKeyEvent(BACK);
        assertFalse("a press after 2 s counts as a first press", main.isFinishing());
        main.dispatchKeyEvent(BACK);
        assertTrue(main.isFinishing());
    }

    @Test
    public void hotForecastScoreFollowsPush() {
        MainActivity main = home();
        View row = row(main, R.id.rvTodayForecast, 2);
        assertEquals("拜仁", ((TextView) row.findViewById(R.id.team01)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.vs).getVisibility());
        // The score is pushed through the server with no user action, so the test polls until the
        // score view of row 2 becomes visible.
        server.setScore(1003, 1, 1, 0);
        // The row is looked up again on every poll because the adapter may rebind or replace the
        // view.
        waitFor("pushed score on the home row", () -> row(main, R.id.rvTodayForecast, 2).findViewById(R.id.bifen01)
                .getVisibility() == View.VISIBLE);
        // Once the score is shown, "1 - 0" appears and the vs marker is GONE rather than merely
        // hidden.
        View now = row(main, R.id.rvTodayForecast, 2);
        assertEquals("1 - 0", ((TextView) now.findViewById(R.id.bifen01)).getText().toString());
        assertEquals(View.GONE, now.findViewById(R.id.vs).getVisibility());
    }

    @Test
    public void likeAndUnlikeNews() {
        MainActivity main = home();
        // The first news row starts at 12 likes. A like made in the detail screen must reach both
        // the database and this row.
        View news = row(main, R.id.rvYesterdayShow, 0);
        assertEquals("12", ((TextView) news.findViewById(R.id.num)).getText().toString());
        news.performClick();
        AZixunDetailActivity detail = next(main, AZixunDetailActivity.class);
        click(detail, R.id.likeNum);
        assertEquals("13", text(detail, R.id.likeNum));
        // Liking stores exactly one NewsBean whose like count is the new value, 13.
        assertEquals(1, LitePal.findAll(NewsBean.class).size());
        assertEquals(13, LitePal.findAll(NewsBean.class).get(0).getZanNum());
        // The home row changes only after posted work runs, so the looper is idled before the row
        // is read again.
        idle();
        assertEquals("13", ((TextView) row(main, R.id.rvYesterdayShow, 0).findViewById(R.id.num)).getText().toString());

        click(detail, R.id.likeNum);
        assertEquals("12", text(detail, R.id.likeNum));
        // Unliking deletes the stored record instead of saving it back with 12.
        assertEquals(0, LitePal.findAll(NewsBean.class).size());
        idle();
        assertEquals("12", ((TextView) row(main, R.id.rvYesterdayShow, 0).findViewById(R.id.num)).getText().toString());
    }

    @Test
    public void myLikesListAndRemove() {
        MainActivity main = home();
        row(main, R.id.rvYesterdayShow, 0).performClick();
        AZixunDetailActivity detail = next(main, AZixunDetailActivity.class);
        // A single like gives the my-likes list exactly one entry; the detail screen is finished
        // to go back.
        click(detail, R.id.likeNum);
        detail.finish();
        tab(main, 2);
        click(main, R.id.zan);
        AMyZanActivity likes = next(main, AMyZanActivity.class);
        idle();
        RecyclerView list = likes.findViewById(R.id.rvShow);
        View liked = list.getLayoutManager().findViewByPosition(0);
        assertEquals("焦点战前瞻：曼城主场迎战利物浦", ((TextView) liked.findViewById(R.id.title)).getText().toString());
        assertEquals("13", ((TextView) liked.findViewById(R.id.num)).getText().toString());

        // When a liked item is opened from the list and unliked, the detail screen closes at once
        // and the record is removed.
        liked.performClick();
        AZixunDetailActivity again = next(likes, AZixunDetailActivity.class);
        assertEquals("13", text(again, R.id.likeNum));
        click(again, R.id.likeNum);
        assertTrue(again.isFinishing());
        idle();
        assertTrue(LitePal.findAll(NewsBean.class).isEmpty());
        // Position 0 still exists after removal, but it now holds the empty view, which has no
        // title.
        assertTrue("empty view shown", list.getLayoutManager().findViewByPosition(0).findViewById(R.id.title) == null);
    }

    @Test
    public void moreOpensMatchTab() {
        MainActivity main = home();
        // The "more" button switches to tab 1 and marks it selected, just as tapping the tab does.
        click(main, R.id.more01);
        assertTrue(shown(main, MainTeamFragment.class));
        assertFalse(shown(main, AMainIndexFragment.class));
        assertTrue(((ViewGroup) main.getTabLayout()).getChildAt(1).isSelected());
        tab(main, 0);
        assertTrue(shown(main, AMainIndexFragment.class));
    }

    @Test
    public void collectForecastOnServer() {
        MainActivity main = home();
        // Without a login, tapping the star is refused with a toast asking the user to log in.
        row(main, R.id.rvTodayForecast, 0).findViewById(R.id.collection).performClick();
        assertEquals("请您先登录！", ShadowToast.getTextOfLatestToast());

        tab(main, 2);
        click(main, R.id.login);
        LoginByPassActivity login = next(main, LoginByPassActivity.class);
        ((TextView) login.findViewById(R.id.userName)).setText("13800138000");
        ((TextView) login.findViewById(R.id.passWord)).setText("abc123");
        click(login, R.id.tvLogin);
        // Login completes asynchronously, and the login screen finishing is taken as success.
        waitFor("login", login::isFinishing);
        tab(main, 0);

        // collectOk is looked up inside the star view, so the collected marker must be a child of
        // the collection view.
        View star = row(main, R.id.rvTodayForecast, 0).findViewById(R.id.collection);
        star.performClick();
        waitFor("collected", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The server's record for this account must now hold 1001.
        assertTrue(server.user("13800138000").collects.contains(1001));
        assertEquals(View.VISIBLE, star.findViewById(R.id.collectOk).getVisibility());

        // A newly built activity must show the row as collected already, and tapping again
        // uncollects it on the server and switches to collectNo.
        MainActivity restarted = home();
        assertEquals(View.VISIBLE, row(restarted, R.id.rvTodayForecast, 0).findViewById(R.id.collectOk).getVisibility());
        row(restarted, R.id.rvTodayForecast, 0).findViewById(R.id.collection).performClick();
        waitFor("uncollected", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.user("13800138000").collects.contains(1001));
        assertEquals(View.VISIBLE, row(restarted, R.id.rvTodayForecast, 0).findViewById(R.id.collectNo).getVisibility());
    }

    @Test
    public void expiredLoginAsksToLogInAgain() {
        // Stores a token the server does not recognise, with the other login fields empty.
        CommonDataManage.saveLoginInfo("no-such-token", "", "", "13800138000", 0);
        MainActivity main = home();
        row(main, R.id.rvTodayForecast, 0).findViewById(R.id.collection).performClick();
        waitFor("expired", () -> "登录已过期，请重新登录！".equals(ShadowToast.getTextOfLatestToast()));
        next(main, LoginByPassActivity.class);
        // The latest dialog, the loading one, must also be dismissed on this error path, and the
        // server must keep no collection.
        assertFalse("loading dialog closed", ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.user("13800138000").collects.isEmpty());
    }
}
