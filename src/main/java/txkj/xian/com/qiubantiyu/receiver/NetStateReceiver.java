package txkj.xian.com.qiubantiyu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.utils.NetWorkUtils;

/**
 * Tells the current screen (BaseActivity.currentNetEventListener) the new network type, -1 for
 * none.
 */
public class NetStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && BaseActivity.currentNetEventListener != null) {
            BaseActivity.currentNetEventListener.onNetEvent(NetWorkUtils.getNetworkType(context));
        }
    }
}
