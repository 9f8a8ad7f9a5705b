/*
 * Holds a paged-looking result made of two int counters and a list of ReBean rows. Each ReBean is
 * a flat holder of many Strings and ints plus one Integer, with getters and setters that apply no
 * checks and copy nothing. The list and every String stay null until set, and every int reads 0
 * until set.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class MyMatch {

    /**
     * The two counters are independent ints; nothing here checks them against the size of the
     * list.
     */
    private int countnum;
    private int totalnum;
    private List<ReBean> re;

    public int getCountnum() {
        return countnum;
    }

    public void setCountnum(int countnum) {
        this.countnum = countnum;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public List<ReBean> getRe() {
        return re;
    }

    public void setRe(List<ReBean> re) {
        this.re = re;
    }

    /**
     * Holds one row of the list. Several values that look numeric (ghome, gguest, gbig, gsmall)
     * are kept as Strings, while gwin, gdraw, glose, jq, sq, status, order_status and isreturn are
     * ints, so callers doing arithmetic must parse the String values first.
     */
    public static class ReBean {

        private String mdate;
        private int id;
        private int lsid;
        private String lsname;
        private String mlog;
        private String dlog;
        private String rounds;
        private String mname;
        private String dname;
        private int status;
        private int jq;
        private int sq;
        private String order_forecast;
        private String order_style;
        private int order_status;
        private int gwin;
        private int gdraw;
        private int glose;
        /**
         * These four are Strings here and may be null or non-numeric, so parsing them can throw
         * NumberFormatException.
         */
        private String ghome;
        private String gguest;
        private String gbig;
        private String gsmall;
        private String firstsel;
        private String secondsel;
        /**
         * An int that reads 0 when unset; a stored 0 cannot be told apart from a missing value.
         */
        private int isreturn;
        /**
         * The only boxed field in the row, so unlike the int fields it can hold null.
         */
        private Integer isaim;
        private String mtshort;
        private String dtshort;

        public String getMtshort() {
            return mtshort;
        }

        public void setMtshort(String mtshort) {
            this.mtshort = mtshort;
        }

        public String getDtshort() {
            return dtshort;
        }

        public void setDtshort(String dtshort) {
            this.dtshort = dtshort;
        }

        public int getIsreturn() {
            return isreturn;
        }

        public void setIsreturn(int isreturn) {
            this.isreturn = isreturn;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLsid() {
            return lsid;
        }

        public void setLsid(int lsid) {
            this.lsid = lsid;
        }

        public String getLsname() {
            return lsname;
        }

        public void setLsname(String lsname) {
            this.lsname = lsname;
        }

        public String getMlog() {
            return mlog;
        }

        public void setMlog(String mlog) {
            this.mlog = mlog;
        }

        public String getDlog() {
            return dlog;
        }

        public void setDlog(String dlog) {
            this.dlog = dlog;
        }

        public String getRounds() {
            return rounds;
        }

        public void setRounds(String rounds) {
            this.rounds = rounds;
        }

        public String getMdate() {
            return mdate;
        }

        public void setMdate(String mdate) {
            this.mdate = mdate;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getOrder_forecast() {
            return order_forecast;
        }

        public void setOrder_forecast(String order_forecast) {
            this.order_forecast = order_forecast;
        }

        public String getOrder_style() {
            return order_style;
        }

        public void setOrder_style(String order_style) {
            this.order_style = order_style;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        /**
         * May return null; assigning the result straight to an int unboxes it and throws
         * NullPointerException when the value is missing.
         */
        public Integer getIsaim() {
            return isaim;
        }

        public void setIsaim(Integer isaim) {
            this.isaim = isaim;
        }




        public int getGwin() {
            return gwin;
        }

        public void setGwin(int gwin) {
            this.gwin = gwin;
        }

        public int getGdraw() {
            return gdraw;
        }

        public void setGdraw(int gdraw) {
            this.gdraw = gdraw;
        }

        public int getGlose() {
            return glose;
        }

        public void setGlose(int glose) {
            this.glose = glose;
        }

        public String getGhome() {
            return ghome;
        }

        public void setGhome(String ghome) {
            this.ghome = ghome;
        }

        public String getGguest() {
            return gguest;
        }

        public void setGguest(String gguest) {
            this.gguest = gguest;
        }

        public String getGbig() {
            return gbig;
        }

        public void setGbig(String gbig) {
            this.gbig = gbig;
        }

        public String getGsmall() {
            return gsmall;
        }

        public void setGsmall(String gsmall) {
            this.gsmall = gsmall;
        }

        public String getFirstsel() {
            return firstsel;
        }

        public void setFirstsel(String firstsel) {
            this.firstsel = firstsel;
        }

        public String getSecondsel() {
            return secondsel;
        }

        public void setSecondsel(String secondsel) {
            this.secondsel = secondsel;
        }
    }
}
