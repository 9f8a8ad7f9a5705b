/*
 * Starts the app from its launcher activity and renders the resulting home screen into
 * target/start.png on a 360×640 dp screen, using native graphics so the picture holds real pixels.
 * The splash activity asks for two permissions, and the test grants them and delivers the result
 * itself. It then follows the splash activity to MainActivity, waits for the home tab's data from
 * the server, and lets image loading settle before drawing.
 */
package txkj.xian.com.qiubantiyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.activity.SplashActivity;

/** README's start: the launcher, both permissions granted, the splash, then the home tab from the server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStartTest extends AppTest {

    @Test
    public void launcherOpensHomeTabFilledFromServer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper's clock by 1.7 s so that delayed posts up to then run, including the
        // permission request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The grant is recorded on the application shadow so later permission checks pass, and the
        // result callback is then called directly, as the system would after the dialog.
        shadowOf(splash.getApplication()).grantPermissions(asked);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(2, asked.length);

        MainActivity main = next(splash, MainActivity.class);
        waitForHome(main);
        // Glide decodes the banner image on its own threads
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View screen = main.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
