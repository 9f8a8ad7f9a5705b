/*
 * Holds a list of Integer values named res beside a list of HistoryBean records. Each HistoryBean
 * mixes primitive fields, which read as 0 or 0.0 when never set, with boxed Integer and Double
 * fields, which stay null until set, and with Strings. Every accessor only stores or returns a
 * field.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class FenXi_HistoryJZ {

    /**
     * Elements are boxed Integers, so the list may hold a null element, and unboxing such an
     * element into an int throws NullPointerException.
     */
    private List<Integer> res;
    private List<HistoryBean> history;

    public List<Integer> getRes() {
        return res;
    }

    public void setRes(List<Integer> res) {
        this.res = res;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    /**
     * id, jq and sq are int and owin, odraw and olose are double, so these six can never be null,
     * while every other field may be.
     */
    public static class HistoryBean{

        private String sname;
        private String mname;
        private String dname;
        /**
         * id is an int, so a record whose id was never set reports 0, which cannot be told apart
         * from a stored 0.
         */
        private int id;
        private int jq;
        private int sq;
        private String mdate;
        /**
         * Primitive doubles, so an unset value reads as 0.0.
         */
        private double owin;
        private double odraw;
        private double olose;
        /**
         * bid is an Integer rather than an int: it stays null until set, and an assignment such as
         * int b = getBid() then throws NullPointerException.
         */
        private Integer bid;
        private String name;
        /**
         * The max_ and d_max_ odds fields are boxed Doubles that may be null; for example
         * getMax_odds1() + 1 throws NullPointerException when unset, while getOwin() + 1 gives
         * 1.0.
         */
        private Double max_odds1;
        /**
         * max_disc and d_max_disc are Strings kept beside the numeric odds pairs, and nothing here
         * links or validates them.
         */
        private String max_disc;
        private Double max_odds2;
        private Double d_max_odds1;
        private String d_max_disc;
        private Double d_max_odds2;
        private String yamain;
        private String dxmain;
        /**
         * end is a String like yamain and dxmain, and its setter does no conversion.
         */
        private String end;

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getJq() {
            return jq;
        }

        public void setJq(int jq) {
            this.jq = jq;
        }

        public int getSq() {
            return sq;
        }

        public void setSq(int sq) {
            this.sq = sq;
        }

        public String getMdate() {
            return mdate;
        }

        public void setMdate(String mdate) {
            this.mdate = mdate;
        }

        public double getOwin() {
            return owin;
        }

        public void setOwin(double owin) {
            this.owin = owin;
        }

        public double getOdraw() {
            return odraw;
        }

        public void setOdraw(double odraw) {
            this.odraw = odraw;
        }

        public double getOlose() {
            return olose;
        }

        public void setOlose(double olose) {
            this.olose = olose;
        }

        public Integer getBid() {
            return bid;
        }

        public void setBid(Integer bid) {
            this.bid = bid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getMax_odds1() {
            return max_odds1;
        }

        public void setMax_odds1(Double max_odds1) {
            this.max_odds1 = max_odds1;
        }

        public String getMax_disc() {
            return max_disc;
        }

        public void setMax_disc(String max_disc) {
            this.max_disc = max_disc;
        }

        public Double getMax_odds2() {
            return max_odds2;
        }

        public void setMax_odds2(Double max_odds2) {
            this.max_odds2 = max_odds2;
        }

        public Double getD_max_odds1() {
            return d_max_odds1;
        }

        public void setD_max_odds1(Double d_max_odds1) {
            this.d_max_odds1 = d_max_odds1;
        }

        public String getD_max_disc() {
            return d_max_disc;
        }

        public void setD_max_disc(String d_max_disc) {
            this.d_max_disc = d_max_disc;
        }

        public Double getD_max_odds2() {
            return d_max_odds2;
        }

        public void setD_max_odds2(Double d_max_odds2) {
            this.d_max_odds2 = d_max_odds2;
        }

        public String getYamain() {
            return yamain;
        }

        public void setYamain(String yamain) {
            this.yamain = yamain;
        }

        public String getDxmain() {
            return dxmain;
        }

        public void setDxmain(String dxmain) {
            this.dxmain = dxmain;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
