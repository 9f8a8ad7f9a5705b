/*
 * Wraps one LiveBean reference, set through the constructor or setLiveBean.
 */
package txkj.xian.com.qiubantiyu.event;

import txkj.xian.com.qiubantiyu.bean.LiveBean;

public class CancelColl {
    /**
     * Stays null when the no-argument constructor is used, until setLiveBean assigns it.
     */
    private LiveBean liveBean;

    public CancelColl() {
    }

    public CancelColl(LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public LiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(LiveBean liveBean) {
        this.liveBean = liveBean;
    }
}
