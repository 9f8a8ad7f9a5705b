/*
 * Carries one MyList.OrderBean reference, given through the constructor or setOrder.
 */
package txkj.xian.com.qiubantiyu.event;

import txkj.xian.com.qiubantiyu.bean.MyList;

public class ListStateChange {
    /**
     * Null when the no-argument constructor is used, until setOrder assigns it.
     */
    private MyList.OrderBean order;

    public ListStateChange() {
    }

    public ListStateChange(MyList.OrderBean order) {
        this.order = order;
    }

    public MyList.OrderBean getOrder() {
        return order;
    }

    public void setOrder(MyList.OrderBean order) {
        this.order = order;
    }
}
