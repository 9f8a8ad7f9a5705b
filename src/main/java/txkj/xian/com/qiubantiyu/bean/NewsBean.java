/*
 * A news item that is both a LitePal row and Serializable, so one object can be saved locally and
 * also put into an Intent or Bundle. Only zanNum and zanid have setters.
 */
package txkj.xian.com.qiubantiyu.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

public class NewsBean extends LitePalSupport implements Serializable {

    private int id;
    private String title;
    private String content;
    private String imgAddr;
    private String adtime;
    private String remarks;
    private int zanNum;
    private int zanid;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgAddr() {
        return imgAddr;
    }

    public String getAdtime() {
        return adtime;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getZanNum() {
        return zanNum;
    }

    /**
     * Changes only the in-memory value; the stored row changes only after the object is saved or
     * updated again.
     */
    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public void setZanid(int zanid) {
        this.zanid = zanid;
    }
}
