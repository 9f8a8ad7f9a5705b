/*
 * Exercises the match tab: the live and finished lists, their filter screens, pushed live scores
 * and locally stored collections. The tall 2000dp screen keeps every row of these short lists
 * among the RecyclerView's children, which rows() and row() scan directly. rows() flattens the
 * visible rows into "home state score|" entries, so most asserts check the order and content of a
 * whole list in one string. Collections are read back from the coll_ids entry in SpUtils as an id
 * list in which each id ends with a comma.
 */
package txkj.xian.com.qiubantiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import txkj.xian.com.qiubantiyu.activity.Forecast02Activity;
import txkj.xian.com.qiubantiyu.activity.JSShaiXuanActivity;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.activity.MyCollectionActivity;
import txkj.xian.com.qiubantiyu.activity.WCShaiXuanActivity;
import txkj.xian.com.qiubantiyu.fragment.MainTeamFragment;
import txkj.xian.com.qiubantiyu.utils.SpUtils;

/** Match tab: live and finished lists, filters, live push, local collections (J08-J11, J26, B2, B5). */
@Config(qualifiers = "w400dp-h2000dp")
public class MatchListJobsTest extends AppTest {

    /**
     * Unlike the home test's bounded idle, this runs only the main-looper tasks already due and
     * does not advance the clock, so delayed work stays pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks tab 1 directly, without waiting for home content; the match fragment can then be
     * found by its class-name tag.
     */
    private static MainActivity openMatchTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.getTabLayout()).getChildAt(1).performClick();
        idle();
        return main;
    }

    private static MainTeamFragment team(MainActivity main) {
        return (MainTeamFragment) main.getSupportFragmentManager().findFragmentByTag(MainTeamFragment.class.getName());
    }

    /** Page 0 即时 or 1 完场; the 完场 page is chosen through its segment tab. */
    private static RecyclerView page(MainActivity main, int page) {
        MainTeamFragment team = team(main);
        // Page 0 is the default page. Page 1 is selected through its tab before its list is read.
        if (page == 1) {
            ((ViewGroup) team.getTabs()).getChildAt(1).performClick();
            idle();
        }
        // Child fragments are taken by their index in the child manager's list, and this index is
        // expected to match the page number.
        return team.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.rvShow);
    }

    /**
     * Idles first so that pending binds have landed. For example, a row with 曼城, 30' and 1:0 adds
     * "曼城 30' 1:0|": a space after the team and the state, and "|" after the score.
     */
    private static String rows(RecyclerView list) {
        idle();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Children without a team01 view, such as headers or empty views, are skipped.
            if (row.findViewById(R.id.team01) == null) continue;
            for (int id : new int[]{R.id.team01, R.id.state, R.id.bifen}) {
                sb.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.bifen ? "|" : " ");
            }
        }
        return sb.toString();
    }

    private static View row(RecyclerView list, String home) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView team = row.findViewById(R.id.team01);
            // contentEquals compares the CharSequence directly, so the match does not depend on
            // the TextView holding a String.
            if (team != null && home.contentEquals(team.getText())) return row;
        }
        // The failure message includes the current rows to show what the list actually held.
        throw new AssertionError("no row " + home + " in " + rows(list));
    }

    private static void tapStar(RecyclerView list, String home) {
        row(list, home).findViewById(R.id.collection).performClick();
        idle();
    }

    private static View filterPage(Activity filter, int page) {
        return ((FragmentActivity) filter).getSupportFragmentManager().getFragments().get(page).getView();
    }

    private static void tapGrid(View page, int gridId, int position) {
        GridView grid = page.findViewById(gridId);
        // The position also serves as the item id. The child at that position must already be laid
        // out in the grid.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    private static String coll() {
        return (String) SpUtils.getInstance().get("coll_ids", "");
    }

    @Test
    public void liveListShowsTodayAndFollowsPushedScores() {
        RecyclerView live = page(openMatchTab(), 0);
        // The expected order puts running matches first, then those not started (未), then finished
        // ones (完).
        waitFor("live rows with running minutes", () -> rows(live).contains("曼城 30' 1:0|"));
        assertEquals("皇马 55' 1:1|曼城 30' 1:0|拜仁 未 vs|国米 未 vs|上港 完 2:1|", rows(live));
        assertEquals("1", ((TextView) row(live, "曼城").findViewById(R.id.yellow01)).getText().toString());
        assertEquals(View.VISIBLE, row(live, "皇马").findViewById(R.id.red02).getVisibility());

        server.setScore(1004, 1, 1, 0);
        // After the push, 国米 shows as started and moves above 拜仁. After the second push, 皇马 turns
        // finished 2:1 and joins the finished rows.
        waitFor("kick-off pushed", () -> rows(live).contains("国米 0' 1:0|"));
        assertEquals("皇马 55' 1:1|曼城 30' 1:0|国米 0' 1:0|拜仁 未 vs|上港 完 2:1|", rows(live));
        server.setScore(1002, 4, 2, 1);
        waitFor("full time pushed", () -> rows(live).equals("曼城 30' 1:0|国米 0' 1:0|拜仁 未 vs|皇马 完 2:1|上港 完 2:1|"));
    }

    @Test
    public void finishedListByDateAndOddsFilter() {
        MainActivity main = openMatchTab();
        RecyclerView finished = page(main, 1);
        waitFor("yesterday's finished matches", () -> rows(finished).length() > 0);
        assertEquals("切尔西 完 2:2|马竞 完 1:0|勒沃库森 完 0:1|", rows(finished));
        RecyclerView dates = team(main).getView().findViewById(R.id.timeSelect);

        // The waitFor labels name the dates: adapter position 97 is three days ago, 98 is a day
        // with no matches (the list becomes GONE), and 99 is yesterday.
        dates.findViewHolderForAdapterPosition(97).itemView.performClick();
        waitFor("three days ago", () -> rows(finished).equals("尤文 完 3:1|"));
        dates.findViewHolderForAdapterPosition(98).itemView.performClick();
        waitFor("a day without matches", () -> finished.getVisibility() == View.GONE);
        dates.findViewHolderForAdapterPosition(99).itemView.performClick();
        waitFor("yesterday again", () -> rows(finished).startsWith("切尔西"));

        team(main).getShaiXuanWc().performClick();
        WCShaiXuanActivity filter = next(main, WCShaiXuanActivity.class);
        View odds = filterPage(filter, 1);
        // Clearing every odds option and then picking grid item 2 saves "2|" under
        // matchSelect_yp_wc. The finished list narrows to one row.
        odds.findViewById(R.id.allNotSelect).performClick();
        tapGrid(odds, R.id.gvListRQ, 2);
        odds.findViewById(R.id.tvOk).performClick();
        idle();
        assertTrue(filter.isFinishing());
        assertEquals("2|", SpUtils.getInstance().get("matchSelect_yp_wc", ""));
        assertEquals("勒沃库森 完 0:1|", rows(finished));

        // Two dates are tapped in quick succession, and only the answer for the last one may end
        // up in the list.
        dates.findViewHolderForAdapterPosition(97).itemView.performClick();
        // The next frame lays the dates out again before the first answer is handled.
        dates.measure(View.MeasureSpec.makeMeasureSpec(dates.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dates.getHeight(), View.MeasureSpec.EXACTLY));
        dates.layout(dates.getLeft(), dates.getTop(), dates.getRight(), dates.getBottom());
        dates.findViewHolderForAdapterPosition(99).itemView.performClick();
        waitFor("only the date tapped last", () -> rows(finished).startsWith("切尔西"));
        // The full three-row list for position 99 confirms that the earlier answer for 97 did not
        // replace it.
        assertEquals("切尔西 完 2:2|马竞 完 1:0|勒沃库森 完 0:1|", rows(finished));
    }

    @Test
    public void liveLeagueFilterRefusesEmptySelection() {
        MainActivity main = openMatchTab();
        RecyclerView live = page(main, 0);
        waitFor("live rows", () -> rows(live).contains("上港"));
        team(main).getShaiXuanJs().performClick();
        JSShaiXuanActivity filter = next(main, JSShaiXuanActivity.class);
        View leagues = filterPage(filter, 0);
        // The count view reads (5) before any change.
        assertEquals("(5)", ((TextView) leagues.findViewById(R.id.num)).getText().toString());

        // Confirming with nothing selected is refused with a toast. The filter screen stays open
        // and nothing is saved under matchSelect_js.
        leagues.findViewById(R.id.allNotSelect).performClick();
        leagues.findViewById(R.id.rlOk).performClick();
        assertEquals("没有符合条件的比赛", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        assertEquals("", SpUtils.getInstance().get("matchSelect_js", ""));

        // Picking grid item 0 and confirming closes the filter, leaving only 曼城 in the live list.
        tapGrid(leagues, R.id.gvList, 0);
        leagues.findViewById(R.id.rlOk).performClick();
        idle();
        assertTrue(filter.isFinishing());
        assertEquals("曼城 30' 1:0|", rows(live));
    }

    @Test
    public void collectFromRowsAndMatchPageThenMyCollection() {
        MainActivity main = openMatchTab();
        RecyclerView live = page(main, 0);
        waitFor("live rows", () -> rows(live).contains("曼城"));
        tapStar(live, "曼城");
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(live, "曼城").findViewById(R.id.collectOk).getVisibility());
        RecyclerView finished = page(main, 1);
        waitFor("finished rows", () -> rows(finished).contains("切尔西"));
        tapStar(finished, "切尔西");
        // Ids are appended in tap order, and each one ends with a comma.
        assertEquals("1001,1011,", coll());

        ((ViewGroup) main.getTabLayout()).getChildAt(2).performClick();
        idle();
        click(main, R.id.mycoll);
        MyCollectionActivity mine = next(main, MyCollectionActivity.class);
        RecyclerView list = mine.findViewById(R.id.rvShow);
        assertEquals("曼城 30' 1:0|切尔西 完 2:2|", rows(list));
        // Unstarring in my collection removes both the row and its id at once.
        tapStar(list, "切尔西");
        assertEquals("曼城 30' 1:0|", rows(list));
        assertEquals("1001,", coll());

        row(list, "曼城").performClick();
        Forecast02Activity match = next(mine, Forecast02Activity.class);
        // Toggling the star on the match page updates coll_ids and the collection list still open
        // beneath it. Collecting again brings back collectOk on the live row, so every screen
        // follows the same stored state.
        click(match, R.id.llCollect);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("", coll());
        assertEquals("", rows(list));
        click(match, R.id.llCollect);
        assertEquals("1001,", coll());
        assertEquals("曼城 30' 1:0|", rows(list));
        assertEquals(View.VISIBLE, row(live, "曼城").findViewById(R.id.collectOk).getVisibility());
    }
}
