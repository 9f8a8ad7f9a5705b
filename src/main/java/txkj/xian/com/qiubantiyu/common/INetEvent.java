package txkj.xian.com.qiubantiyu.common;

public interface INetEvent {
    /**
     * @param netState ConnectivityManager.TYPE_* of the connected network, or -1 for none
     */
    void onNetEvent(int netState);
}
