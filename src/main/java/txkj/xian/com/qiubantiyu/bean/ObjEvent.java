/*
 * Event payload carrying a list of Forecast_OuPei.CmyBean items, a position in that list and an id
 * string. It is Serializable, so every list element must be too for serialization to succeed.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.io.Serializable;
import java.util.List;

public class ObjEvent implements Serializable {

    private List<Forecast_OuPei.CmyBean> list;
    private int position;
    private String id;

    public ObjEvent(List<Forecast_OuPei.CmyBean> list, int position, String id) {
        this.list = list;
        this.position = position;
        this.id = id;
    }

    public List<Forecast_OuPei.CmyBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Unlike list and id, position can change after construction; it is not checked against the
     * list's size.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }
}
