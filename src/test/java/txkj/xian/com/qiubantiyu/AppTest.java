/*
 * Base class for the app tests: each test class gets one AppServer, started before its first test
 * and stopped after its last. The server's URL is put in the app.server system property before any
 * activity is built. The EventBus default instance is cleared after every test and after the
 * class. Subclasses use waitFor to poll the main looper, next to open the activity that was just
 * started, and text and click for single views.
 */
package txkj.xian.com.qiubantiyu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.AppServer;
import txkj.xian.com.qiubantiyu.activity.MainActivity;

/** Starts the replacement server and points the app at it (system property app.server). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by all tests of the class, so server-side changes carry from one test to the next.
     */
    protected static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and port() reports the one actually bound.
        server = new AppServer(0).logTo("target/server.log").start();
        System.setProperty("app.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        // push threads of this class's app starts see the closed channel and post on the bus
        Thread.sleep(500);
        dropDefaultBus();
    }

    /** The app installs the default EventBus at start; each test starts the app again in the same class loader. */
    @After
    public void dropBus() throws Exception {
        dropDefaultBus();
    }

    private static void dropDefaultBus() throws Exception {
        // Nulls the private static field through reflection, so the next EventBus.getDefault()
        // creates a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds: answers arrive from OkHttp's threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A 10-second limit. The condition is checked before each round, so a condition that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Each round runs the main looper's pending work and then sleeps 10 ms, so background
            // threads can post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the home tab's forecasts (placeholder rows until they arrive) and news. */
    protected static void waitForHome(MainActivity main) {
        RecyclerView forecasts = main.findViewById(R.id.rvTodayForecast);
        RecyclerView news = main.findViewById(R.id.rvYesterdayShow);
        // The forecasts list must hold a BaseQuickAdapter with rows; the news list may have any
        // adapter with rows.
        waitFor("forecasts and news from the server", () -> forecasts.getAdapter() instanceof BaseQuickAdapter
                && forecasts.getAdapter().getItemCount() > 0 && news.getAdapter() != null
                && news.getAdapter().getItemCount() > 0);
    }

    /** Opens the activity the given one started next, as the platform would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so a second call returns the activity
        // started after it.
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to start", sent != null
                && type.getName().equals(sent.getComponent().getClassName()));
        // the platform hands the new activity copies of the extras
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Unlike press in the tests, this does not require the view to be enabled. It only asserts
        // that a click listener ran.
        assertTrue("view to click", view != null && view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
