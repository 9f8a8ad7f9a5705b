/*
 * Exercises screens of the older layout by building each activity directly, or by hosting a
 * fragment inside MainActivity with inMain. Each test checks what a screen shows and which
 * activity its clicks start. The list, shows, login, buy and host helpers come from BeanJobsTest.
 * Lists are measured and laid out before rows are read, because rowText here takes laid-out
 * children by index. Where the next screen matters, it is built from the intent the previous one
 * started, so the extras carry over as they would on a device.
 */
package txkj.xian.com.qiubantiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static txkj.xian.com.qiubantiyu.BeanJobsTest.list;
import static txkj.xian.com.qiubantiyu.BeanJobsTest.shows;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import com.github.mikephil.charting.data.LineData;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import txkj.xian.com.qiubantiyu.activity.AIShaiXuanActivity;
import txkj.xian.com.qiubantiyu.activity.AIShaiXuanJCActivity;
import txkj.xian.com.qiubantiyu.activity.BalanceChangeActivity;
import txkj.xian.com.qiubantiyu.activity.BigDataActivity;
import txkj.xian.com.qiubantiyu.activity.BuyActivity;
import txkj.xian.com.qiubantiyu.activity.ManyQuestionActivity;
import txkj.xian.com.qiubantiyu.activity.TestActivity;
import txkj.xian.com.qiubantiyu.activity.TinkerTestActivity;
import txkj.xian.com.qiubantiyu.activity.CZRecordActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.MyListActivity;
import txkj.xian.com.qiubantiyu.activity.MyMatch2Activity;
import txkj.xian.com.qiubantiyu.activity.RechargeActivity;
import txkj.xian.com.qiubantiyu.activity.ChartActivity;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.activity.WeekSelectDetailActivity;
import txkj.xian.com.qiubantiyu.fragment.MainIndexFragment;
import txkj.xian.com.qiubantiyu.fragment.MainMeFragment;
import txkj.xian.com.qiubantiyu.fragment.MainTeamFragment;
import txkj.xian.com.qiubantiyu.fragment.MainYuceFragment2;
import txkj.xian.com.qiubantiyu.fragment.YuCeForecastFragment_DXQ;
import txkj.xian.com.qiubantiyu.fragment.YuCeForecastFragment_SPF;

/** Screens of the older layout that nothing in the first commit's navigation opens. */
public class OldScreensTest extends AppTest {

    /** The old tabs were MainActivity's pages: their fragments cast their activity to it. */
    static MainActivity inMain(Fragment fragment) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists by the time
        // callers use getView.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return main;
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        // Child index equals adapter position only while the list is unscrolled with row 0 at the
        // top, which is how every caller lays it out.
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * The first week row passes its date to the weekly-picks screen. Its first pick must read
     * home, score, away for one of five fixture matches; which of them comes first is not pinned
     * down. Page 1 of the pager then loads hit rates, and tabYP switches them.
     */
    @Test
    public void j36BigDataWeeklyPicksAndHitRates() {
        BigDataActivity bigData = Robolectric.buildActivity(BigDataActivity.class).setup().get();
        RecyclerView weeks = list(bigData, R.id.rvShow);
        String date = rowText(weeks, 0, R.id.tvDate);
        assertTrue(weeks.getChildAt(0).performClick());
        Intent detail = shadowOf(bigData).getNextStartedActivity();
        assertEquals(date, detail.getStringExtra("date"));
        WeekSelectDetailActivity picks = Robolectric.buildActivity(WeekSelectDetailActivity.class, detail).setup().get();
        RecyclerView rows = list(picks, R.id.rvShow);
        String row = rowText(rows, 0, R.id.team01) + " " + rowText(rows, 0, R.id.bifen) + " " + rowText(rows, 0, R.id.team02);
        boolean homeFirst = false;
        for (int id : new int[]{1005, 1011, 1012, 1013, 1021}) {
            homeFirst |= row.equals(server.match(id).mname + " " + server.match(id).jq + ":" + server.match(id).sq + " " + server.match(id).dname);
        }
        assertTrue(row, homeFirst);

        ((ViewPager) bigData.findViewById(R.id.vpShow)).setCurrentItem(1);
        // The ViewPager's second page holds the hit-rate fragment, at index 1 among the activity's
        // fragments.
        View ten = ((Fragment) bigData.getSupportFragmentManager().getFragments().get(1)).getView();
        RecyclerView rates = ten.findViewById(R.id.rvShow);
        waitFor("hit rates", () -> rates.getAdapter() != null && rates.getAdapter().getItemCount() > 0);
        assertTrue(ten.findViewById(R.id.tabYP).performClick());
        waitFor("handicap hit rates", () -> rates.getAdapter() != null && rates.getAdapter().getItemCount() > 0);
    }

    /**
     * Filters the forecast list by one league and expects the count the filter screen was given
     * for that league.
     */
    @Test
    public void j33ForecastListFilteredByLeague() {
        MainYuceFragment2 yuce = new MainYuceFragment2();
        MainActivity page = inMain(yuce);
        View all = yuce.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = all.findViewById(R.id.rvShow);
        waitFor("forecasts", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0
                && page.findViewById(R.id.shaiXuan_all).getVisibility() == View.VISIBLE);
        int before = rows.getAdapter().getItemCount();
        assertTrue(page.findViewById(R.id.shaiXuan_all).performClick());
        Intent filter = shadowOf(page).getNextStartedActivity();
        // The "nums" extra carries a count per league; entry 0 is the expected list size once only
        // league 0 is kept.
        int first = filter.getIntegerArrayListExtra("nums").get(0);
        AIShaiXuanActivity leagues = Robolectric.buildActivity(AIShaiXuanActivity.class, filter).setup().get();
        // Deselecting everything and confirming gives the "none selected" toast and does not close
        // the screen.
        assertTrue(leagues.findViewById(R.id.allNotSelect).performClick());
        assertTrue(leagues.findViewById(R.id.rlOk).performClick());
        assertEquals("无选中项", ShadowToast.getTextOfLatestToast());
        GridView grid = leagues.findViewById(R.id.gvList);
        // performItemClick with a null view still runs the grid's click listener, selecting league
        // 0.
        grid.performItemClick(null, 0, 0);
        assertTrue(leagues.findViewById(R.id.rlOk).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(leagues.isFinishing());
        assertEquals(first, rows.getAdapter().getItemCount());
        assertTrue(first < before);
    }

    /**
     * The competition tab starts with 2 forecasts and a count of "(2)" on its filter screen.
     * Keeping only league 1 leaves 1 row named after that league. Opening the filter again reports
     * "(1)", so the choice persists into a new instance.
     */
    @Test
    public void j33CompetitionTabListsRecommendedMatchesAndKeepsItsFilter() {
        MainYuceFragment2 yuce = new MainYuceFragment2();
        MainActivity page = inMain(yuce);
        assertTrue(((ViewGroup) page.findViewById(R.id.tab)).getChildAt(1).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = yuce.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rvShow);
        waitFor("competition forecasts", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(page.findViewById(R.id.shaiXuan_jc).performClick());
        Intent filter = shadowOf(page).getNextStartedActivity();
        AIShaiXuanJCActivity leagues = Robolectric.buildActivity(AIShaiXuanJCActivity.class, filter).setup().get();
        assertEquals("(2)", ((TextView) leagues.findViewById(R.id.num)).getText().toString());
        assertTrue(leagues.findViewById(R.id.allNotSelect).performClick());
        ((GridView) leagues.findViewById(R.id.gvList)).performItemClick(null, 1, 1);
        assertTrue(leagues.findViewById(R.id.rlOk).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs, and layout then gives the list a 480x800 frame
        // so row 0 is bound before rowText reads it.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // Entry 1 of the "list" extra holds the league before a "|"; the row name must equal that
        // part minus its last character.
        String league = filter.getStringArrayListExtra("list").get(1).split("\\|")[0];
        assertEquals(league.substring(0, league.length() - 1), rowText(rows, 0, R.id.name));
        AIShaiXuanJCActivity again = Robolectric.buildActivity(AIShaiXuanJCActivity.class, filter).setup().get();
        assertEquals("(1)", ((TextView) again.findViewById(R.id.num)).getText().toString());
    }

    /**
     * After logging in and unlocking match 1001, clicking the first similar-odds row of the SPF
     * table starts a chart with flag 0 that draws 6 lines. The over/under table's row starts one
     * with flag 2 that draws 2 lines.
     */
    @Test
    public void j35TrendChartFromAnUnlockedForecast() throws Exception {
        BeanJobsTest.login();
        BeanJobsTest.buy(1001, "spf");
        FragmentActivity page = BeanJobsTest.host(YuCeForecastFragment_SPF.newInstance("1001", server.match(1001).mdate, "曼城", "利物浦"));
        RecyclerView similar = page.findViewById(R.id.tableContent02);
        waitFor("unlocked tables", () -> similar.getAdapter() != null && similar.getAdapter().getItemCount() > 0);
        similar.measure(0, 0);
        similar.layout(0, 0, 480, 2000);
        assertTrue(similar.getChildAt(0).performClick());
        Intent chart = shadowOf(page).getNextStartedActivity();
        assertEquals(0, chart.getIntExtra("flag", -1));
        ChartActivity lines = Robolectric.buildActivity(ChartActivity.class, chart).setup().get();
        // lineData is private and read by reflection, so renaming that field breaks both chart
        // checks.
        Field data = ChartActivity.class.getDeclaredField("lineData");
        data.setAccessible(true);
        assertEquals(6, ((LineData) data.get(lines)).getDataSets().size());

        BeanJobsTest.buy(1001, "dxq");
        FragmentActivity dxq = BeanJobsTest.host(YuCeForecastFragment_DXQ.newInstance("1001", server.match(1001).mdate, "曼城", "利物浦"));
        RecyclerView overUnder = dxq.findViewById(R.id.tableContent02);
        waitFor("unlocked over/under", () -> overUnder.getAdapter() != null && overUnder.getAdapter().getItemCount() > 0);
        overUnder.measure(0, 0);
        overUnder.layout(0, 0, 480, 2000);
        assertTrue(overUnder.getChildAt(0).performClick());
        Intent dxqChart = shadowOf(dxq).getNextStartedActivity();
        assertEquals(2, dxqChart.getIntExtra("flag", -1));
        assertEquals(2, ((LineData) data.get(Robolectric.buildActivity(ChartActivity.class, dxqChart).setup().get())).getDataSets().size());
    }

    /**
     * Logged out, the first menu row leads to the password login screen. Logged in with 42 beans
     * set on the server, the page shows 42, the first four rows open four account screens in
     * order, and recharge is started with fromWhere 0.
     */
    @Test
    public void j37OldMePageShowsBeansAndOpensAccountScreens() throws Exception {
        MainMeFragment loggedOut = new MainMeFragment();
        MainActivity first = inMain(loggedOut);
        RecyclerView menu0 = loggedOut.getView().findViewById(R.id.rvMeItem);
        menu0.measure(0, 0);
        menu0.layout(0, 0, 480, 800);
        assertTrue(menu0.getChildAt(0).performClick());
        assertEquals(LoginByPassActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        BeanJobsTest.login();
        // Sets the balance for the account login() signs in with, so the page has a known value to
        // wait for.
        server.setBeans("13800138000", 42);
        MainMeFragment me = new MainMeFragment();
        MainActivity main = inMain(me);
        View page = me.getView();
        waitFor("balance", () -> "42".equals(((TextView) page.findViewById(R.id.hdNum)).getText().toString()));
        RecyclerView menu = page.findViewById(R.id.rvMeItem);
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 800);
        Class<?>[] screens = {MyListActivity.class, BalanceChangeActivity.class, MyMatch2Activity.class, CZRecordActivity.class};
        for (int i = 0; i < screens.length; i++) {
            assertTrue(menu.getChildAt(i).performClick());
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(page.findViewById(R.id.recharge).performClick());
        Intent recharge = shadowOf(main).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(0, recharge.getIntExtra("fromWhere", -1));
    }

    /**
     * Waits until the list has a BaseQuickAdapter with at least one item, then lays it out 480x800
     * so getChildAt returns bound rows.
     */
    private static RecyclerView rows(View page, int id) {
        RecyclerView rv = page.findViewById(id);
        waitFor("rows", () -> rv.getAdapter() instanceof BaseQuickAdapter && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /**
     * The old home page fills its three lists. Top entry 1 opens the big-data screen, and top
     * entry 0 switches MainActivity to a visible MainTeamFragment.
     */
    @Test
    public void j32OldHomePage() {
        MainIndexFragment home = new MainIndexFragment();
        MainActivity main = inMain(home);
        View page = home.getView();
        rows(page, R.id.rvYesterdayShow);
        rows(page, R.id.rvTodayForecast);
        RecyclerView rates = rows(page, R.id.rvWeekData);
        assertTrue(rates.getChildAt(0).findViewById(R.id.tvNum) != null);
        // rows is called again for each click so the top list is re-waited and laid out afresh
        // after the previous click.
        assertTrue(rows(page, R.id.recycleViewTop).getChildAt(1).performClick());
        assertEquals(BigDataActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rows(page, R.id.recycleViewTop).getChildAt(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        boolean matches = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) matches |= f instanceof MainTeamFragment && f.isVisible();
        assertTrue(matches);
    }

    /**
     * The test activity swaps its "000" content for "002" when tab 2 is picked. The channel text
     * starts with "default". The buy screen's confirm starts no activity, and the questions
     * screen's back button finishes it.
     */
    @Test
    public void j43TestAndStubScreensShowWhatTheyHold() {
        TestActivity tabs = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(shows(tabs.getWindow().getDecorView(), "000"));
        assertTrue(((ViewGroup) tabs.findViewById(R.id.tl_commen)).getChildAt(2).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(tabs.getWindow().getDecorView(), "002"));
        assertTrue(!shows(tabs.getWindow().getDecorView(), "000"));

        TinkerTestActivity tinker = Robolectric.buildActivity(TinkerTestActivity.class).setup().get();
        assertTrue(((TextView) tinker.findViewById(R.id.tvChannel)).getText().toString().startsWith("default"));

        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        assertEquals("确认订单", ((TextView) buy.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(buy.findViewById(R.id.okBuy).performClick());
        // Null here means the confirm click started no activity.
        assertEquals(null, shadowOf(buy).getNextStartedActivity());

        ManyQuestionActivity questions = Robolectric.buildActivity(ManyQuestionActivity.class).setup().get();
        assertEquals("常见问题", ((TextView) questions.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(questions.findViewById(R.id.ivBack).performClick());
        assertTrue(questions.isFinishing());
    }
}
