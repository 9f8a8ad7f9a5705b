/*
 * Event payload pairing a Forecast_YaPan.CmyBean list with a position and an id string, all set
 * once; the list reference is kept, not copied.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class ObjEventYP {

    private List<Forecast_YaPan.CmyBean> list;
    private int position;
    private String id;

    public ObjEventYP(List<Forecast_YaPan.CmyBean> list, int position, String id) {
        this.list = list;
        this.position = position;
        this.id = id;
    }

    public List<Forecast_YaPan.CmyBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }
}
