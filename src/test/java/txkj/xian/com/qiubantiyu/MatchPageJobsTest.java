/*
 * Drives the match page (Forecast02Activity) under Robolectric against the test server's matches
 * and checks its header, analysis tab, three odds tabs, odds-history screens, company customising
 * and share popup. Most tests open the page through matchPage, which builds the intent extras from
 * server.match(id). They then select a tab with oddsTab and read bound rows with rowText. A
 * RecyclerView has no size in this run, so layout forces a 1080-wide measure before any view
 * holder is looked up. clickRow does the same and then idles the main looper so posted work and
 * started activities settle before the next check.
 */
package txkj.xian.com.qiubantiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;
import txkj.xian.com.qiubantiyu.activity.DaXiaoQiuChangeActivity;
import txkj.xian.com.qiubantiyu.activity.DingzhiActivity;
import txkj.xian.com.qiubantiyu.activity.Forecast02Activity;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.activity.MatchDetailActivity;
import txkj.xian.com.qiubantiyu.activity.PeiLvChangeActivity;
import txkj.xian.com.qiubantiyu.activity.YaPanChangeActivity;
import txkj.xian.com.qiubantiyu.fragment.MainTeamFragment;
import txkj.xian.com.qiubantiyu.fragment.YuCeDaXiaoQiuFragment;
import txkj.xian.com.qiubantiyu.fragment.YuCeOuPeiFragment;
import txkj.xian.com.qiubantiyu.fragment.YuCeYaPanFragment;
import txkj.xian.com.qiubantiyu.utils.SpUtils;

/** Jobs J12-J19: the match page, its analysis and odds tabs, odds histories, company customising, share. */
public class MatchPageJobsTest extends AppTest {
    /**
     * League names indexed by a match's lsid and sent as the lsname extra. Slot 0 is a placeholder
     * so that ids 1 to 6 index directly; an lsid above 6 makes matchPage throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] LEAGUES = {"", "英超", "西甲", "德甲", "意甲", "中超", "足总杯"};

    /**
     * Reaches the match page from three lists: the first today-forecast row on home, the first
     * live row in the matches tab, and the first row of that tab's second (finished) sub-tab. Each
     * header must end with characters 5 through 15 of the fixture's mdate, since substring(5, 16)
     * keeps eleven characters from index 5.
     */
    @Test
    public void homeLiveAndFinishedRowsOpenTheMatchPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForHome(main);
        clickRow(main.findViewById(R.id.rvTodayForecast), 0);
        Forecast02Activity page = next(main, Forecast02Activity.class);
        assertEquals("英超 第12轮 进行中 曼城 利物浦 1:0 " + server.match(1001).mdate.substring(5, 16), header(page));
        // Lets the first page's analysis load finish before the test switches the home tab, so its
        // work is not still pending during later looper idles.
        waitFor("analysis tab", () -> text(page, R.id.tvnum101_name).equals("曼城"));

        ((ViewGroup) main.getTabLayout()).getChildAt(1).performClick();
        // Tab clicks post a fragment transaction; without this idle, findFragmentByTag could
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        MainTeamFragment team = (MainTeamFragment) main.getSupportFragmentManager().findFragmentByTag(MainTeamFragment.class.getName());
        // Child fragment 0 is the live list; its adapter is set only after its load, hence the
        // wait below.
        RecyclerView live = team.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvShow);
        waitFor("live matches", () -> live.getAdapter() != null && live.getAdapter().getItemCount() > 0);
        clickRow(live, 0);
        assertEquals("西甲 第10轮 进行中 皇马 巴萨 1:1 " + server.match(1002).mdate.substring(5, 16), header(next(main, Forecast02Activity.class)));

        ((ViewGroup) team.getTabs()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The finished-list fragment is index 1 and exists only after the sub-tab click and idle
        // above.
        RecyclerView finished = team.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rvShow);
        waitFor("finished matches", () -> finished.getAdapter() != null && finished.getAdapter().getItemCount() > 0);
        clickRow(finished, 0);
        assertEquals("英超 第11轮 已完场 切尔西 热刺 2:2 " + server.match(1011).mdate.substring(5, 16), header(next(main, Forecast02Activity.class)));
    }

    /**
     * Checks the analysis tab of match 1001, then the cup ranking table of match 2003 on a second
     * page.
     */
    @Test
    public void analysisTabShowsSameOddsMeetingsAndFormAndOpensSameOddsMatches() {
        Forecast02Activity page = matchPage(1001);
        RecyclerView same = page.findViewById(R.id.rvShow00);
        // Waits on the adapter, the away name and the form label together so every block read
        // below has been bound, not just the first one to load.
        waitFor("analysis", () -> same.getAdapter() != null && text(page, R.id.tvnum102_name).equals("利物浦")
                && text(page, R.id.tvnum100_01).startsWith("近"));
        assertEquals("金盘 0 1 1", rowText(same, 0, R.id.tv01) + " " + rowText(same, 0, R.id.tv02) + " "
                + rowText(same, 0, R.id.tv03) + " " + rowText(same, 0, R.id.tv04));
        // Form is spread over four views; 3 games split 1 win, 1 draw, 1 loss, and the away side's
        // 4 games split 2, 1, 1.
        assertEquals("近3场1胜1平1负", text(page, R.id.tvnum100_01) + text(page, R.id.tvnum100_sheng)
                + text(page, R.id.tvnum100_ping) + text(page, R.id.tvnum100_fu));
        assertEquals("近4场2胜1平1负", text(page, R.id.tvnum101_01) + text(page, R.id.tvnum101_sheng)
                + text(page, R.id.tvnum101_ping) + text(page, R.id.tvnum101_fu));
        click(page, R.id.tabTZK);
        // The tabTZK filter narrows the home side's form from 3 games to 2, now 1 win, 0 draws, 1
        // loss.
        waitFor("same home and away sides only", () -> text(page, R.id.tvnum100_01).equals("近2场"));
        assertEquals("1胜0平1负", text(page, R.id.tvnum100_sheng) + text(page, R.id.tvnum100_ping) + text(page, R.id.tvnum100_fu));

        // Only the tv05 view in a same-odds row opens the detail screen. The row is already bound
        // because rowText laid out the list above.
        same.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv05).performClick();
        MatchDetailActivity detail = next(page, MatchDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        waitFor("same-odds matches", () -> rows.getAdapter() != null);
        // The detail title is the company name, followed by its 2 matching matches.
        assertEquals("金盘 2", text(detail, R.id.tvTitle) + " " + rows.getAdapter().getItemCount());

        RecyclerView cup = matchPage(2003).findViewById(R.id.rvShow01);
        waitFor("cup ranking", () -> cup.getAdapter() != null);
        // Builds both ranking rows column by column; every cell is followed by a space, which is
        // why the expected strings end in one. tv08 is read second, so column order does not
        // follow id order.
        String[] rank = {"", ""};
        for (int id : new int[]{R.id.tv01, R.id.tv08, R.id.tv02, R.id.tv03, R.id.tv04, R.id.tv05, R.id.tv06}) {
            for (int i = 0; i < 2; i++) rank[i] += rowText(cup, i, id) + " ";
        }
        assertEquals("1 利物浦 1 1/0/0 1/0 1 3 ", rank[0]);
        assertEquals("2 曼城 1 0/0/1 0/1 -1 0 ", rank[1]);
    }

    /**
     * With nothing customised, the European odds tab lists all 4 companies. The mainstream filter
     * reports itself by toast, and the "mine" tab hides the list in favour of the customise entry.
     * The all filter brings the list back unchanged.
     */
    @Test
    public void europeanOddsTabsShowAllMainstreamAndCustomCompanies() {
        View tab = oddsTab(matchPage(1001), 1, YuCeOuPeiFragment.class);
        RecyclerView rows = tab.findViewById(R.id.rvShow);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Row 1 is the second company; name, two odds, a percentage and a final value are joined
        // in display order.
        assertEquals("银河 2.03 1.88 89.56% 0.85", rowText(rows, 1, R.id.name) + " " + rowText(rows, 1, R.id.op01_01) + " "
                + rowText(rows, 1, R.id.op02_01) + " " + rowText(rows, 1, R.id.fhl02) + " " + rowText(rows, 1, R.id.kl02_01));
        tab.findViewById(R.id.tabZL).performClick();
        assertEquals("已为您筛选出前10家主流公司", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.tabMy).performClick();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.dingzhi).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
        tab.findViewById(R.id.tabAll).performClick();
        assertEquals("已为您显示全部公司", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    /**
     * Opens a company's European odds history, switches company from the side list, then checks
     * the switch survives saved-state recreation.
     */
    @Test
    public void companyRowOpensItsEuropeanOddsHistoryWhichSurvivesRecreation() {
        Forecast02Activity page = matchPage(1001);
        clickRow(oddsTab(page, 1, YuCeOuPeiFragment.class).findViewById(R.id.rvShow), 1);
        // Built from the very intent the page started, so the history screen receives the page's
        // extras for the clicked company.
        ActivityController<PeiLvChangeActivity> controller = Robolectric.buildActivity(PeiLvChangeActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        RecyclerView changes = controller.get().findViewById(R.id.recyclerView);
        waitFor("history of 银河", () -> changes.getAdapter() != null);
        // 3 history entries for the second company; row 0's sheng and fu values follow.
        assertEquals("3 1.88 3.54", changes.getAdapter().getItemCount() + " " + rowText(changes, 0, R.id.sheng) + " " + rowText(changes, 0, R.id.fu));
        ListView companies = controller.get().findViewById(R.id.listView);
        // Position 3 is the fourth company. The view comes from the adapter because the ListView
        // has not been laid out.
        companies.performItemClick(companies.getAdapter().getView(3, null, companies), 3, 3);
        waitFor("history of 北辰", () -> rowText(changes, 0, R.id.sheng).equals("2.16"));

        // Writing the saved Bundle through a Parcel and reading it back mimics a restore after
        // process death. Any value in it that cannot be parcelled fails here instead of on a
        // device.
        Bundle state = new Bundle();
        controller.saveInstanceState(state).pause().stop().destroy();
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        // Built with no intent, so only the restored state can tell the new instance to show the
        // fourth company's history (row 0 sheng 2.16).
        PeiLvChangeActivity again = Robolectric.buildActivity(PeiLvChangeActivity.class).setup(restored).get();
        RecyclerView changesAgain = again.findViewById(R.id.recyclerView);
        waitFor("history of 北辰 again", () -> changesAgain.getAdapter() != null);
        assertEquals("2.16", rowText(changesAgain, 0, R.id.sheng));
    }

    /**
     * Asian handicap tab: row 3 (北辰) shows two odds, two handicap lines and a final value; its
     * history has 2 entries.
     */
    @Test
    public void asianHandicapTabAndOneCompanysHistory() {
        Forecast02Activity page = matchPage(1001);
        RecyclerView rows = oddsTab(page, 2, YuCeYaPanFragment.class).findViewById(R.id.rvShow);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("北辰 0.930 0.970 平手 平手/半球 0.870", rowText(rows, 3, R.id.name) + " " + rowText(rows, 3, R.id.tv01) + " "
                + rowText(rows, 3, R.id.tv02) + " " + rowText(rows, 3, R.id.pk01) + " " + rowText(rows, 3, R.id.pk02) + " " + rowText(rows, 3, R.id.tv04));
        clickRow(rows, 3);
        YaPanChangeActivity history = next(page, YaPanChangeActivity.class);
        RecyclerView changes = history.findViewById(R.id.recyclerView);
        waitFor("handicap history", () -> changes.getAdapter() != null);
        assertEquals("2 0.97 平手/半球 0.87", changes.getAdapter().getItemCount() + " " + rowText(changes, 0, R.id.sheng) + " "
                + rowText(changes, 0, R.id.ping) + " " + rowText(changes, 0, R.id.fu));
    }

    /**
     * Over/under tab: row 0 (金盘) shows two odds and the line; its history has 2 entries, with row
     * 0 repeating the 0.89 and 2.5/3 values.
     */
    @Test
    public void overUnderTabAndOneCompanysHistory() {
        Forecast02Activity page = matchPage(1001);
        RecyclerView rows = oddsTab(page, 3, YuCeDaXiaoQiuFragment.class).findViewById(R.id.rvShow);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("金盘 0.92 0.89 2.5/3", rowText(rows, 0, R.id.name) + " " + rowText(rows, 0, R.id.tv01) + " "
                + rowText(rows, 0, R.id.tv02) + " " + rowText(rows, 0, R.id.disc02));
        clickRow(rows, 0);
        DaXiaoQiuChangeActivity history = next(page, DaXiaoQiuChangeActivity.class);
        RecyclerView changes = history.findViewById(R.id.recyclerView);
        waitFor("over/under history", () -> changes.getAdapter() != null);
        assertEquals("2 0.89 2.5/3", changes.getAdapter().getItemCount() + " " + rowText(changes, 0, R.id.sheng) + " "
                + rowText(changes, 0, R.id.ping));
    }

    /**
     * Customises the company list from the European odds tab. It checks that the choice is saved
     * to preferences, applied to the open tab at once, extendable later, and honoured by the
     * handicap tab of a fresh page.
     */
    @Test
    public void customisedCompaniesAreKeptAndAppliedToTheOddsTabs() {
        Forecast02Activity page = matchPage(1001);
        View ou = oddsTab(page, 1, YuCeOuPeiFragment.class);
        RecyclerView ouRows = ou.findViewById(R.id.rvShow);
        ou.findViewById(R.id.tabMy).performClick();
        ou.findViewById(R.id.dingzhi).performClick();
        DingzhiActivity dingzhi = next(page, DingzhiActivity.class);
        RecyclerView all = dingzhi.findViewById(R.id.rvAll);
        assertEquals("4 北辰", all.getAdapter().getItemCount() + " " + rowText(all, 3, R.id.tvName));
        clickRow(all, 3);
        clickRow(all, 0);
        RecyclerView selected = dingzhi.findViewById(R.id.rvSelected);
        clickRow(selected, 1);
        // Picking rows 3 then 0 moves both out of rvAll. Clicking selected row 1 (the second pick)
        // drops it again, leaving 1 selected (北辰) and 3 in rvAll (4 − 2 + 1).
        assertEquals("1 北辰 3", selected.getAdapter().getItemCount() + " " + rowText(selected, 0, R.id.tvName) + " " + all.getAdapter().getItemCount());
        click(dingzhi, R.id.tvOk);
        assertTrue(dingzhi.isFinishing());
        // The choice is stored under the "dingzhi" key as a JSON array of name and id. That saved
        // value is what the fresh page below reads.
        assertEquals("[{\"name\":\"北辰\",\"id\":4}]", SpUtils.getInstance().get("dingzhi", ""));
        // The open tab shows the saved list right after the customise screen finishes, without
        // rebuilding the page.
        assertEquals("1 北辰", ouRows.getAdapter().getItemCount() + " " + rowText(ouRows, 0, R.id.name));
        assertEquals(View.VISIBLE, ouRows.getVisibility());
        assertTrue(ou.findViewById(R.id.iconDZ).isShown());
        // Once a list is saved, the iconDZ entry appears and reopens customising.
        ou.findViewById(R.id.iconDZ).performClick();
        DingzhiActivity again = next(page, DingzhiActivity.class);
        // 北辰 is already selected, so row 0 of the reopened rvAll is 金盘. The result lists 金盘 ahead
        // of 北辰 although it was picked later.
        clickRow(again.findViewById(R.id.rvAll), 0);
        click(again, R.id.tvOk);
        assertEquals("2 金盘 北辰", ouRows.getAdapter().getItemCount() + " " + rowText(ouRows, 0, R.id.name) + " " + rowText(ouRows, 1, R.id.name));

        // A new page of the same match applies the saved two-company list to its handicap tab's
        // "mine" view.
        View ya = oddsTab(matchPage(1001), 2, YuCeYaPanFragment.class);
        ya.findViewById(R.id.tabMy).performClick();
        RecyclerView yaRows = ya.findViewById(R.id.rvShow);
        assertEquals("2 金盘", yaRows.getAdapter().getItemCount() + " " + rowText(yaRows, 0, R.id.name));
    }

    /**
     * Share with one chat app installed and the other absent. The absent one gives a not-installed
     * toast. The installed one receives a send intent with "home vs away" as subject and a page
     * link for match 1001 as text, after which a success toast shows and the popup closes.
     */
    @Test
    public void shareHandsTheMatchPageToAnInstalledWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers only this package with the shadow package manager, so the page's installed
        // check passes for it alone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Forecast02Activity page = matchPage(1001);
        click(page, R.id.share);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.qq).performClick();
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());
        popup.getContentView().findViewById(R.id.wechat).performClick();
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals("com.tencent.mm 曼城 vs 利物浦", sent.getPackage() + " " + sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://m.sportsapp.example/forecast.html?id=1001&"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!popup.isShowing());
    }

    /**
     * Match 2004 has no odds, so each odds tab must show its own empty message. Tab positions 1 to
     * 3 are used because position 0 is the analysis tab.
     */
    @Test
    public void matchWithoutOddsShowsEmptyOddsTabs() {
        Forecast02Activity page = matchPage(2004);
        assertEquals("英超 第6轮 已完场 0:2", text(page, R.id.tvTitle) + " " + text(page, R.id.state) + " "
                + text(page, R.id.bifen01) + ":" + text(page, R.id.bifen02));
        String[] empty = {"暂无欧赔指数数据", "暂无亚盘指数数据", "暂无大小球指数数据"};
        Class<?>[] tabs = {YuCeOuPeiFragment.class, YuCeYaPanFragment.class, YuCeDaXiaoQiuFragment.class};
        for (int i = 0; i < 3; i++) {
            ((ViewGroup) page.findViewById(R.id.tabLayout)).getChildAt(i + 1).performClick();
            // The empty message has no fixed view id here, so shows searches the whole fragment
            // view for visible text.
            View tab = fragmentView(page, tabs[i]);
            // Copied into a local because the waitFor lambda can capture only effectively final
            // variables, which empty[i] with a changing i is not.
            String text = empty[i];
            waitFor(text, () -> shows(tab, text));
        }
    }

    /**
     * Builds the launch intent the page reads. Numeric fields go in as strings via "" + x, flag is
     * false and type is "spf"; the league name comes from LEAGUES by lsid.
     */
    private Forecast02Activity matchPage(int id) {
        AppServer.Match m = server.match(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Forecast02Activity.class)
                .putExtra("flag", false).putExtra("id", "" + id).putExtra("lsid", "" + m.lsid).putExtra("date", m.mdate)
                .putExtra("status", "" + m.status).putExtra("mname", m.mname).putExtra("dname", m.dname)
                .putExtra("mlog", m.mlog).putExtra("dlog", m.dlog).putExtra("rounds", m.rounds)
                .putExtra("lsname", LEAGUES[m.lsid]).putExtra("jq", "" + m.jq).putExtra("sq", "" + m.sq).putExtra("type", "spf");
        return Robolectric.buildActivity(Forecast02Activity.class, intent).setup().get();
    }

    private static String header(Forecast02Activity page) {
        // Joins title, state, both names, score as "home:away" and time, with single spaces, into
        // the form the first test compares.
        return text(page, R.id.tvTitle) + " " + text(page, R.id.state) + " " + text(page, R.id.name1) + " " + text(page, R.id.name2)
                + " " + text(page, R.id.bifen01) + ":" + text(page, R.id.bifen02) + " " + text(page, R.id.time);
    }

    /**
     * Clicks the tab at position (0 is analysis), finds the fragment by class, and waits until its
     * rvShow has an adapter. Callers may therefore read item counts straight away.
     */
    private static View oddsTab(Forecast02Activity page, int position, Class<?> type) {
        ((ViewGroup) page.findViewById(R.id.tabLayout)).getChildAt(position).performClick();
        View tab = fragmentView(page, type);
        RecyclerView rows = tab.findViewById(R.id.rvShow);
        waitFor(type.getSimpleName() + " rows", () -> rows.getAdapter() != null);
        return tab;
    }

    private static View fragmentView(Forecast02Activity page, Class<?> type) {
        // Idles first so the tab click's fragment transaction is committed before the search. If
        // no fragment of the type is attached, an AssertionError names it.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Depth-first search for a TextView with exactly this text. isShown also requires every
     * ancestor to be visible, so text inside a hidden container does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        layout(list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a
        // position beyond the 4000-pixel height fails with a NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        // An exact 1080 width and a height of at most 4000 give the list room to bind every row
        // these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static void clickRow(RecyclerView list, int position) {
        layout(list);
        // performClick is false when the row has no click listener, so this assert catches rows
        // that are not clickable.
        assertTrue(list.findViewHolderForAdapterPosition(position).itemView.performClick());
        // Idles so work the click posts, such as a started activity or an adapter refresh, has run
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
