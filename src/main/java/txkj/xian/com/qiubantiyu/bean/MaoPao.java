/*
 * Pairs a String with an int, both set through the only constructor, so no instance can be built
 * without them.
 */
package txkj.xian.com.qiubantiyu.bean;

public class MaoPao {
    private String date;
    private int lsid;

    public MaoPao(String date,int lsid){
        this.date=date;
        this.lsid=lsid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLsid() {
        return lsid;
    }

    public void setLsid(int lsid) {
        this.lsid = lsid;
    }

    @Override
    public String toString() {
        // Produces text such as MaoPao{date='d', lsid=3}; a null date prints as date='null'.
        return "MaoPao{" +
                "date='" + date + '\'' +
                ", lsid=" + lsid +
                '}';
    }
}
