/*
 * Holds an int flag and either a single string or two strings, chosen by the constructor used.
 */
package txkj.xian.com.qiubantiyu.event;

public class MatchFilterEventWc {
    private int flag;
    private String str;
    private String rq;
    private String dxq;

    /**
     * rq and dxq keep their default null with this constructor.
     */
    public MatchFilterEventWc(int flag, String str) {
        this.flag = flag;
        this.str = str;
    }

    /**
     * str keeps its default null here, so getStr returns null for such objects.
     */
    public MatchFilterEventWc(int flag, String rq, String dxq) {
        this.flag = flag;
        this.rq = rq;
        this.dxq = dxq;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public String getDxq() {
        return dxq;
    }

    public void setDxq(String dxq) {
        this.dxq = dxq;
    }
}
