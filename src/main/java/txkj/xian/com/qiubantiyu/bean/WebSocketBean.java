/*
 * LitePal row holding ints mid and status plus three strings. With getters only, its fields are
 * filled by reflection, for example when LitePal loads a stored row.
 */
package txkj.xian.com.qiubantiyu.bean;

import org.litepal.crud.LitePalSupport;

public class WebSocketBean extends LitePalSupport {

    private int mid;
    private int status;
    private String minfo;
    private String dinfo;
    private String cdate;

    public int getMid() {
        return mid;
    }

    public int getStatus() {
        return status;
    }

    public String getMinfo() {
        return minfo;
    }

    public String getDinfo() {
        return dinfo;
    }

    public String getCdate() {
        return cdate;
    }
}
