/*
 * Robolectric tests that drive the app's bean screens against the inherited local test server:
 * unlocking forecasts, paying orders from the order list, balance and recharge records, WeChat
 * recharge and opening bought matches. State is arranged on the server directly, through form
 * posts carrying the static session token and through server.setBeans or payRecharge. Then screens
 * are built, tapped and polled with waitFor, and results are checked on the views and in the
 * server's orders, users and recharges. Each test calls login() first so that token and the app's
 * saved login match the account in PHONE.
 */
package txkj.xian.com.qiubantiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;
import txkj.xian.com.qiubantiyu.activity.BalanceChangeActivity;
import txkj.xian.com.qiubantiyu.activity.CZRecordActivity;
import txkj.xian.com.qiubantiyu.activity.ConfirmListActivity;
import txkj.xian.com.qiubantiyu.activity.PaySuccessActivity;
import txkj.xian.com.qiubantiyu.activity.RechargeActivity;
import txkj.xian.com.qiubantiyu.activity.Forecast02Activity;
import txkj.xian.com.qiubantiyu.activity.MyListActivity;
import txkj.xian.com.qiubantiyu.activity.MyMatch2Activity;
import txkj.xian.com.qiubantiyu.activity.MyMatchActivity;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.wxapi.WXPayEntryActivity;
import txkj.xian.com.qiubantiyu.fragment.YuCeForecast02Fragment;

/** The bean currency: unlocking forecasts, orders, balance, recharge and their records. */
public class BeanJobsTest extends AppTest {
    /**
     * Every test signs in and sets beans on this one account, so balances carry over between tests
     * unless setBeans resets them.
     */
    private static final String PHONE = "13800138000";

    /**
     * Static and shared by all tests; null means requests go without an Authorization header.
     */
    private static String token;

    /** Calls the server as the app does (form post, the session's token), for setting up state. */
    static JsonObject post(String path, String form) throws Exception {
        // With setDoOutput(true) and a written body, HttpURLConnection sends a POST. The form
        // string must already be URL-encoded by the caller.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setDoOutput(true);
        // Skipped when token is null, which is what lets login's own request go out
        // unauthenticated.
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The response is only read after the body stream is closed. An error status makes
        // getInputStream throw, so a failed setup call fails the test.
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Signs in on the server as the login screen does and keeps the session the app's way. */
    static void login() throws Exception {
        // Cleared so the login request never carries the previous test's token.
        token = null;
        JsonObject data = post("/user/login", "username=" + PHONE + "&password=abc123").getAsJsonObject("data");
        token = data.get("token").getAsString();
        // Stores the server's token and total_num in the app's own session store, so screens built
        // later load as this user.
        CommonDataManage.saveLoginInfo(token, "", "", PHONE, data.get("total_num").getAsInt());
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up as soon as
        // this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the button of the latest dialog at the given position (dialogs here may show no words). */
    static void dialogButton(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("dialog shown", dialog != null && dialog.isShowing());
        // Relies on the dialog's layout: the content frame's first child is the dialog root, and
        // its last child is the group holding the buttons. An index of 1 therefore taps that
        // group's second child.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        assertTrue(buttons.getChildAt(index).performClick());
        // Runs work the click posted to the main looper, such as requests started or activities
        // opened, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one and opens that one. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // A one-element array lets the lambda hand the started intent back out.
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so polling stops at the first
        // started activity and the caller must not read it again.
        waitFor(type.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // Builds the target with the started intent so its extras reach the new screen.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        waitFor("rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // An unattached RecyclerView creates no child views. Measuring and laying it out in a
        // fixed 480 by 4000 box makes the first rows available to getChildAt.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /** Whether a shown text view in the tree reads the text. */
    static boolean shows(View view, String text) {
        // Hidden views end the search for their whole subtree, and only an exact text match
        // counts.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static int paidOrders(int rid, String rule) {
        int n = 0;
        // Unpaid orders for the same match and rule are ignored.
        for (AppServer.Order o : server.orders()) if (o.rid == rid && o.rule.equals(rule) && o.paid) n++;
        return n;
    }

    @Test
    public void j34UnlockForecastThroughConfirmPage() throws Exception {
        login();
        // With 0 beans the locked forecast shows the 18-bean price and a zero balance.
        server.setBeans(PHONE, 0);
        String date = server.match(1003).mdate;
        FragmentActivity page = host(YuCeForecast02Fragment.newInstance(1003, 0, date, "拜仁", "多特"));
        View spf = page.findViewById(R.id.jieSuo).getRootView();
        waitFor("locked forecast with balance", () -> text(spf, R.id.tishi02).equals("余额:0红豆"));
        assertEquals("18红豆", text(spf, R.id.hongdou01));

        click(page, R.id.jieSuo);
        Intent confirm = shadowOf(page).getNextStartedActivity();
        assertEquals(ConfirmListActivity.class.getName(), confirm.getComponent().getClassName());
        ConfirmListActivity few = Robolectric.buildActivity(ConfirmListActivity.class, confirm).setup().get();
        waitFor("balance", () -> text(few, R.id.yue).equals("0"));
        click(few, R.id.tvConfirm);
        // Confirming with a balance below the price opens recharge instead of paying, marked
        // fromWhere 1, and no order is paid.
        Intent recharge = shadowOf(few).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(1, recharge.getIntExtra("fromWhere", 0));
        assertEquals(0, paidOrders(1003, "spf"));

        server.setBeans(PHONE, 30);
        // The same confirm intent is reused to build a fresh page, so it reloads the balance the
        // server now holds.
        ConfirmListActivity enough = Robolectric.buildActivity(ConfirmListActivity.class, confirm).setup().get();
        waitFor("balance", () -> text(enough, R.id.yue).equals("30"));
        click(enough, R.id.tvConfirm);
        dialogButton(1);
        PaySuccessActivity done = opened(enough, PaySuccessActivity.class);
        assertEquals(1, paidOrders(1003, "spf"));
        assertEquals("18红豆", text(done, R.id.price));
        // 30 beans minus the 18-bean price leaves 12.
        assertEquals(12, server.user(PHONE).beans);
        waitFor("forecast unlocked", () -> spf.findViewById(R.id.content).getVisibility() == View.VISIBLE);

        // A second purchase of the same forecast is refused by the server, so the paying dialog
        // closes and the paid count stays at 1.
        server.setBeans(PHONE, 30);
        ConfirmListActivity again = Robolectric.buildActivity(ConfirmListActivity.class, confirm).setup().get();
        waitFor("balance", () -> text(again, R.id.yue).equals("30"));
        click(again, R.id.tvConfirm);
        dialogButton(1);
        waitFor("paying dialog closed once the order is refused", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, paidOrders(1003, "spf"));
    }

    @Test
    public void j34TooFewBeansLeadsToRechargeAndPaidOrderUnlocks() throws Exception {
        login();
        server.setBeans(PHONE, 0);
        // With noConfirm set, tapping unlock skips the confirm page and pays from the forecast tab
        // itself.
        SpUtils.getInstance().put("noConfirm", true);
        YuCeForecast02Fragment tabs = YuCeForecast02Fragment.newInstance(1003, 0, server.match(1003).mdate, "拜仁", "多特");
        FragmentActivity page = host(tabs);
        click(page, R.id.tabYP);
        // After the tap on tabYP, the child fragment at index 1 is the one whose view is checked.
        Fragment yp = tabs.getChildFragmentManager().getFragments().get(1);
        View view = yp.getView();
        waitFor("balance", () -> text(view, R.id.tishi02).equals("余额:0红豆"));
        assertTrue(view.findViewById(R.id.jieSuo).performClick());
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null);
        dialogButton(1);
        Intent recharge = shadowOf(page).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // From the tab, recharge is opened with fromWhere 2 instead of 1.
        assertEquals(2, recharge.getIntExtra("fromWhere", 0));
        assertEquals(0, paidOrders(1003, "yp"));
        assertEquals(View.GONE, view.findViewById(R.id.content).getVisibility());

        // 12 beans is exactly the price here, so the unlock succeeds and leaves 0.
        server.setBeans(PHONE, 12);
        assertTrue(view.findViewById(R.id.jieSuo).performClick());
        waitFor("forecast unlocked", () -> view.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals(1, paidOrders(1003, "yp"));
        assertEquals(0, server.user(PHONE).beans);
        // Counts yp orders for the match whether paid or not. Exactly one must exist after both
        // taps.
        int orders = 0;
        for (AppServer.Order o : server.orders()) if (o.rid == 1003 && o.rule.equals("yp")) orders++;
        assertEquals(1, orders);
    }

    @Test
    public void j38PayAnUnpaidOrderFromMyOrders() throws Exception {
        login();
        // Creates an unpaid order directly, so the list shows it with the "去支付" action.
        String orderNo = post("/Order/addOrder", "rid=1004&rule=spf").getAsJsonObject("data").get("order_no").getAsString();
        server.setBeans(PHONE, 20);
        MyListActivity orders = Robolectric.buildActivity(MyListActivity.class).setup().get();
        RecyclerView rows = list(orders, R.id.rvShow);
        View row = rows.getChildAt(0);
        assertEquals(orderNo, ((TextView) row.findViewById(R.id.orderNo)).getText().toString());
        assertEquals("去支付", ((TextView) row.findViewById(R.id.state)).getText().toString());
        ((ViewPager) orders.findViewById(R.id.vpShow)).setCurrentItem(1);
        View unpaid = orders.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView unpaidRows = unpaid.findViewById(R.id.rvShow);
        waitFor("待支付", () -> unpaidRows.getAdapter() != null && unpaidRows.getAdapter().getItemCount() > 0);
        assertTrue(row.findViewById(R.id.state).performClick());
        dialogButton(1);
        PaySuccessActivity done = opened(orders, PaySuccessActivity.class);
        // A payment started from the order list opens the success page with tvList hidden.
        assertEquals(View.GONE, done.findViewById(R.id.tvList).getVisibility());
        // 20 beans minus the 18-bean price leaves 2.
        assertEquals(2, server.user(PHONE).beans);
        assertEquals(1, paidOrders(1004, "spf"));
        waitFor("待支付 reloaded", () -> shows(unpaid, "暂无待支付订单"));
        // Reloading replaces the row views, so the list is laid out again on every poll before the
        // first row is read.
        waitFor("全部 reloaded", () -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 4000);
            return rows.getChildCount() > 0 && "已支付".equals(((TextView) rows.getChildAt(0).findViewById(R.id.state)).getText().toString());
        });
    }

    @Test
    public void j39BalanceRecordsWithTypeMenu() throws Exception {
        login();
        server.setBeans(PHONE, 12);
        // 12 beans paid for a dxq order gives a consumption record of -12 with a balance of 0.
        String orderNo = post("/Order/addOrder", "rid=1004&rule=dxq").getAsJsonObject("data").get("order_no").getAsString();
        post("/Orderpay/payment", "order_no=" + orderNo);
        BalanceChangeActivity records = Robolectric.buildActivity(BalanceChangeActivity.class).setup().get();
        View row = list(records, R.id.rvShow).getChildAt(0);
        assertEquals("消费", ((TextView) row.findViewById(R.id.tvType)).getText().toString());
        assertEquals("-12", ((TextView) row.findViewById(R.id.tvNum)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.yue)).getText().toString());
        assertEquals("国米", ((TextView) row.findViewById(R.id.tvInfo01)).getText().toString());

        click(records, R.id.ivMore);
        ListView menu = shadowOf(records.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // Menu position 4 filters to refund records, and there are none.
        menu.performItemClick(null, 4, 4);
        waitFor("no refunds", () -> shows(records.getWindow().getDecorView(), "暂无红豆退还记录"));
        click(records, R.id.ivMore);
        // Picking the same type again leaves no dialog showing.
        menu.performItemClick(null, 4, 4);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j41RechargeWithWeChatAddsNoBeansUntilPaid() throws Exception {
        login();
        server.setBeans(PHONE, 5);
        int before = server.recharges().size();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView options = list(recharge, R.id.rvRecharge);
        // The first option is preselected at 6, and tapping the second changes the price to 30.
        assertEquals("6", text(recharge, R.id.price));
        assertTrue(options.getChildAt(1).performClick());
        assertEquals("30", text(recharge, R.id.price));

        click(recharge, R.id.tvBuy);
        // Alipay only shows a toast and creates no recharge order on the server.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvPayAli).performClick());
        assertEquals("支付宝", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.recharges().size());

        click(recharge, R.id.tvBuy);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvPayWx).performClick());
        waitFor("recharge order", () -> server.recharges().size() == before + 1);
        AppServer.RechargeOrder order = server.recharges().get(before);
        // The app keeps the WeChat order number under rechargeOrderNo, and the WeChat result
        // screen later checks it against the server.
        waitFor("order kept", () -> order.orderNo.equals(SpUtils.getInstance().get("rechargeOrderNo", "")));
        assertEquals(300, order.product.get("prod_num").getAsInt());
        // Creating the recharge adds nothing; beans stay at 5 until the server marks the order
        // paid.
        assertEquals(5, server.user(PHONE).beans);

        WXPayEntryActivity unpaid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        unpaid.onResp(payResult(0));
        // errCode 0 while the server still has the order unpaid gives a "processing" toast and no
        // beans.
        waitFor("processing", () -> "订单处理中...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, server.user(PHONE).beans);

        server.payRecharge(order.orderNo);
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        paid.onResp(payResult(0));
        waitFor("paid", () -> text(paid, R.id.num).equals("300"));
        // Once paid, the result screen shows the 300 beans bought and the cached balance reads
        // 325.
        assertEquals(325, CommonDataManage.getHongdou());
        click(paid, R.id.tvComplete);
        // Completing finishes both the result screen and the recharge screen that started the
        // flow.
        assertTrue(paid.isFinishing() && recharge.isFinishing());

        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // errCode -2 shows a cancel toast and finishes the screen without checking the server.
        cancelled.onResp(payResult(-2));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
    }

    static PayResp payResult(int errCode) {
        // Only errCode is set; the tests read nothing else from the response.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void j42RechargeRecords() throws Exception {
        login();
        JsonObject order = post("/AppPay/payorder", "id=3&pay_type=wx");
        // Recharge id 3 is paid and id 1 is left unpaid. The later, unpaid one lists first at 6,
        // and the paid one second at 68.
        server.payRecharge(order.get("order_no").getAsString());
        post("/AppPay/payorder", "id=1&pay_type=wx");
        CZRecordActivity records = Robolectric.buildActivity(CZRecordActivity.class).setup().get();
        RecyclerView rows = list(records, R.id.recycleView);
        assertEquals("6", ((TextView) rows.getChildAt(0).findViewById(R.id.tvNum)).getText().toString());
        assertEquals("未支付", ((TextView) rows.getChildAt(0).findViewById(R.id.tvState)).getText().toString());
        assertEquals("68", ((TextView) rows.getChildAt(1).findViewById(R.id.tvNum)).getText().toString());
        assertEquals("成功", ((TextView) rows.getChildAt(1).findViewById(R.id.tvState)).getText().toString());
    }

    static void buy(int rid, String rule) throws Exception {
        // The balance is reset to 100 before every purchase, so each buy is affordable no matter
        // what was spent before.
        server.setBeans(PHONE, 100);
        String orderNo = post("/Order/addOrder", "rid=" + rid + "&rule=" + rule).getAsJsonObject("data").get("order_no").getAsString();
        post("/Orderpay/payment", "order_no=" + orderNo);
    }

    @Test
    public void j40MyMatchesOpenTheMatchPage() throws Exception {
        login();
        buy(1001, "yp");
        buy(1003, "dxq");
        MyMatch2Activity mine = Robolectric.buildActivity(MyMatch2Activity.class).setup().get();
        // The first row is the match bought last, 1003 dxq, and its intent carries the id as a
        // string along with the rule as type.
        assertTrue(list(mine, R.id.vpShow).getChildAt(0).performClick());
        Intent page = shadowOf(mine).getNextStartedActivity();
        assertEquals("1003", page.getStringExtra("id"));
        assertEquals("dxq", page.getStringExtra("type"));
        Forecast02Activity match = Robolectric.buildActivity(Forecast02Activity.class, page).setup().get();
        assertEquals("拜仁", text(match, R.id.name1));

        MyMatchActivity tabs = Robolectric.buildActivity(MyMatchActivity.class).setup().get();
        assertTrue(list(tabs, R.id.rvShow).getChildAt(0).performClick());
        page = shadowOf(tabs).getNextStartedActivity();
        // The tabbed my-matches list passes status "0", and the opened page shows the second
        // team's name.
        assertEquals("0", page.getStringExtra("status"));
        assertEquals("多特", text(Robolectric.buildActivity(Forecast02Activity.class, page).setup().get(), R.id.name2));
    }
}
