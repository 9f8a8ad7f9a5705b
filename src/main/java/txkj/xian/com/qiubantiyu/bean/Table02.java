/*
 * Mutable table model with a name and a bid, rows as lists of untyped objects, and three lists of
 * doubles. Every field stays null or 0 until its setter runs.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class Table02 {

    private String name;
    private int bid;
    /**
     * Each inner list is one row of mixed Object values, so callers must cast each cell; the
     * getter returns this same list, not a copy.
     */
    private List<List<Object>> list;
    private List<Double> totalWline;
    private List<Double> totalDline;
    private List<Double> totalLline;

    /**
     * name and bid have setters but no getters in this class, so they are only written.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public List<List<Object>> getList() {
        return list;
    }

    public void setList(List<List<Object>> list) {
        this.list = list;
    }

    public List<Double> getTotalWline() {
        return totalWline;
    }

    public void setTotalWline(List<Double> totalWline) {
        this.totalWline = totalWline;
    }

    public List<Double> getTotalDline() {
        return totalDline;
    }

    public void setTotalDline(List<Double> totalDline) {
        this.totalDline = totalDline;
    }

    public List<Double> getTotalLline() {
        return totalLline;
    }

    public void setTotalLline(List<Double> totalLline) {
        this.totalLline = totalLline;
    }
}
