/*
 * Same shape as ObjEvent but for Forecast_DaXiaoQiu.CmyBean items. It is not Serializable and is
 * fixed at construction; the list is kept by reference, so later changes to it show through.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class ObjEventDXQ {

    private List<Forecast_DaXiaoQiu.CmyBean> list;
    private int position;
    private String id;

    public ObjEventDXQ(List<Forecast_DaXiaoQiu.CmyBean> list, int position, String id) {
        this.list = list;
        this.position = position;
        this.id = id;
    }

    public List<Forecast_DaXiaoQiu.CmyBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }
}
