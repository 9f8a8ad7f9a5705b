/*
 * Wraps one list of DingZhiBean and stores the given reference without copying it.
 */
package txkj.xian.com.qiubantiyu.event;

import java.util.List;

import txkj.xian.com.qiubantiyu.bean.DingZhiBean;

public class Dingzhi {
    /**
     * Shared with the caller, so later changes to that list show through getList.
     */
    private List<DingZhiBean> list;

    public Dingzhi(List<DingZhiBean> list) {
        this.list = list;
    }

    public List<DingZhiBean> getList() {
        return list;
    }

    public void setList(List<DingZhiBean> list) {
        this.list = list;
    }
}
