/*
 * Relays connectivity-change broadcasts to the single listener held in
 * BaseActivity.currentNetEventListener, passing NetWorkUtils.getNetworkType, which is -1 when
 * nothing is connected. Other actions, or the lack of a listener, are ignored.
 */
package txkj.xian.com.qiubantiyu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.utils.NetWorkUtils;

public class NetStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && BaseActivity.currentNetEventListener != null) {
            BaseActivity.currentNetEventListener.onNetEvent(NetWorkUtils.getNetworkType(context));
        }
    }
}
