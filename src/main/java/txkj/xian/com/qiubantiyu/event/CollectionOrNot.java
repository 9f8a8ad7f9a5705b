/*
 * Pairs a TodayForecast.BasicBean with a boolean flag, both set in the only constructor and
 * replaceable through setters.
 */
package txkj.xian.com.qiubantiyu.event;

import txkj.xian.com.qiubantiyu.bean.TodayForecast;

public class CollectionOrNot {
    private TodayForecast.BasicBean basic;
    /**
     * Follows JavaBean boolean naming: read with isCollect() and written with setCollect, whose
     * parameter drops the "is" prefix.
     */
    private boolean isCollect;

    public CollectionOrNot(TodayForecast.BasicBean basic, boolean isCollect) {
        this.basic = basic;
        this.isCollect = isCollect;
    }

    public TodayForecast.BasicBean getBasic() {
        return basic;
    }

    public void setBasic(TodayForecast.BasicBean basic) {
        this.basic = basic;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
