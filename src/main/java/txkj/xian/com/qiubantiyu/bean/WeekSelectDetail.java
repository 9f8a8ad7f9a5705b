/*
 * Wraps a list of ListBean rows, each a flat record of ids, names, strings and int counters with
 * getters and setters only. Many values, such as owin, odraw and olose, are kept as Strings while
 * the g-prefixed fields are ints, so any arithmetic that mixes them needs a parse first. Nothing
 * is validated or derived, and the list stays null until setList runs.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class WeekSelectDetail {

    /**
     * getList returns this reference directly, so changes made through it alter the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * No equals is declared, so two rows with the same id are distinct to List.contains and
     * similar lookups.
     */
    public static class ListBean {

        /**
         * id, rid and mid are ints that default to 0 when never set, so 0 also stands for a
         * missing value.
         */
        private int id;
        private int rid;
        private int mid;
        private String match;
        private String mname;
        private String dname;
        /**
         * propa, mdate and adtime are stored unparsed. Sorting them as strings orders by
         * character, so values of different widths can sort unexpectedly, e.g. "9" after "10".
         */
        private String propa;
        private String mdate;
        private String adtime;
        private int jq;
        private int sq;
        /**
         * ouwin is an int, unlike the String owin just below, so the two cannot be compared
         * without converting one of them.
         */
        private int ouwin;
        /**
         * These o-prefixed values are Strings, so "1.85" and "1.850" are unequal under equals even
         * though their numbers match; parse them before comparing.
         */
        private String owin;
        private String odraw;
        private String olose;
        private String ohome;
        private String pk;
        private String oguest;
        private String obig;
        /**
         * dpk is stored separately from pk; setting one leaves the other unchanged.
         */
        private String dpk;
        private String osmall;
        /**
         * The g-prefixed counters are primitive ints, so an unset one reads as 0 and can never be
         * null.
         */
        private int gwin;
        private int gdraw;
        private int glose;
        private int ghome;
        private int gguest;
        private int gbig;
        private int gsmall;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getMatch() {
            return match;
        }

        public void setMatch(String match) {
            this.match = match;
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

        public String getPropa() {
            return propa;
        }

        public void setPropa(String propa) {
            this.propa = propa;
        }

        public String getMdate() {
            return mdate;
        }

        public void setMdate(String mdate) {
            this.mdate = mdate;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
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

        public int getOuwin() {
            return ouwin;
        }

        public void setOuwin(int ouwin) {
            this.ouwin = ouwin;
        }

        public String getOwin() {
            return owin;
        }

        public void setOwin(String owin) {
            this.owin = owin;
        }

        public String getOdraw() {
            return odraw;
        }

        public void setOdraw(String odraw) {
            this.odraw = odraw;
        }

        public String getOlose() {
            return olose;
        }

        public void setOlose(String olose) {
            this.olose = olose;
        }

        public String getOhome() {
            return ohome;
        }

        public void setOhome(String ohome) {
            this.ohome = ohome;
        }

        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public String getOguest() {
            return oguest;
        }

        public void setOguest(String oguest) {
            this.oguest = oguest;
        }

        public String getObig() {
            return obig;
        }

        public void setObig(String obig) {
            this.obig = obig;
        }

        public String getDpk() {
            return dpk;
        }

        public void setDpk(String dpk) {
            this.dpk = dpk;
        }

        public String getOsmall() {
            return osmall;
        }

        public void setOsmall(String osmall) {
            this.osmall = osmall;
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

        public int getGhome() {
            return ghome;
        }

        public void setGhome(int ghome) {
            this.ghome = ghome;
        }

        public int getGguest() {
            return gguest;
        }

        public void setGguest(int gguest) {
            this.gguest = gguest;
        }

        public int getGbig() {
            return gbig;
        }

        public void setGbig(int gbig) {
            this.gbig = gbig;
        }

        public int getGsmall() {
            return gsmall;
        }

        public void setGsmall(int gsmall) {
            this.gsmall = gsmall;
        }
    }
}
