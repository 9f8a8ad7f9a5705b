/*
 * Shows a full-screen splash, waits on a countdown, then gets phone-state and storage permissions
 * before moving on to the main or guide screen. initViews stores the channel name once and starts
 * the timer. The timer's onFinish hands the activity to the generated permission dispatcher, which
 * either calls startNextActivity at once or asks the user; the answer comes back through
 * onRequestPermissionsResult. onDestroy cancels the timer so a finished activity is not asked to
 * navigate.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.utils.AppUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;

@RuntimePermissions
public class SplashActivity extends BaseActivity {

    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onPreCreate() {
        setFullScreen(true);
    }

    @Override
    public void initViews() {
        // The channel lookup runs only while the stored value is empty; after the first launch the
        // saved name is reused.
        if (TextUtils.isEmpty((String) SpUtils.getInstance().get("channelName", ""))) {
            String channelName = AppUtils.getChannelName(this);
            SpUtils.getInstance().put("channelName", channelName);
        }
        if (timer == null) {
            // The timer runs 1600 ms in total with 1000 ms ticks; the ticks do nothing, so the
            // effect is a 1.6 s delay before onFinish.
            timer = new CountDownTimer(1600, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!isFinishing()) {
                    }
                }
                @Override
                public void onFinish() {
                    SplashActivityPermissionsDispatcher.proceedWithPermissionCheck(SplashActivity.this);
                }
            };
        }
        timer.start();
    }
    @NeedsPermission(value = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void startNextActivity() {
        // A missing already_show flag defaults to true, so only a stored false sends the user to
        // GuideActivity.
        boolean isShow = (boolean) SpUtils.getInstance().get("already_show", true);
        if (isShow) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from starting the permission check after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        SplashActivityPermissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
    }
}
