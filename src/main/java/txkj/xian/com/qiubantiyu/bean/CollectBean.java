/*
 * LitePal row holding an int collid and an info string; extending LitePalSupport gives it save,
 * update and delete through the ORM.
 */
package txkj.xian.com.qiubantiyu.bean;

import org.litepal.crud.LitePalSupport;

public class CollectBean extends LitePalSupport {

    /**
     * Has a setter but no getter, so it is only written before saving.
     */
    private int collid;
    private String info;

    public void setCollid(int collid) {
        this.collid = collid;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
