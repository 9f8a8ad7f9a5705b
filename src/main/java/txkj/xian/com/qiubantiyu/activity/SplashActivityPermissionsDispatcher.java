/*
 * Runs startNextActivity on a SplashActivity only once both listed permissions are held. When they
 * are not held, it requests them under code 0 and re-checks the grant results on the reply; if any
 * grant is refused, nothing further happens and the splash stays.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  private static final int REQUEST_CODE = 0;

  private static final String[] PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE","android.permission.WRITE_EXTERNAL_STORAGE"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void proceedWithPermissionCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
      target.startNextActivity();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
    }
  }

  static void onPermissionResult(SplashActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startNextActivity();
        }
        break;
      default:
        break;
    }
  }
}
