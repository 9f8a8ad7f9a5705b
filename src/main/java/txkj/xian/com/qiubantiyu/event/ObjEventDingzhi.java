/*
 * Carries two DingZhiBean lists, all and lists, kept by reference without copying or checking
 * either.
 */
package txkj.xian.com.qiubantiyu.event;

import java.util.List;

import txkj.xian.com.qiubantiyu.bean.DingZhiBean;

public class ObjEventDingzhi {
    /**
     * Set only by the constructor or setAll; nothing here relates it to lists, so each can be
     * replaced independently.
     */
    private List<DingZhiBean> all;
    private List<DingZhiBean> lists;

    public ObjEventDingzhi(List<DingZhiBean> all, List<DingZhiBean> lists) {
        this.all = all;
        this.lists = lists;
    }

    public List<DingZhiBean> getAll() {
        return all;
    }

    public void setAll(List<DingZhiBean> all) {
        this.all = all;
    }

    public List<DingZhiBean> getLists() {
        return lists;
    }

    public void setLists(List<DingZhiBean> lists) {
        this.lists = lists;
    }
}
