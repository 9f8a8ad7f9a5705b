/*
 * Wraps a list of SloganBean rows, each a flat record of Strings and ints with getters and setters
 * and no other logic. The list is null until setSlogan runs, and getSlogan returns the same
 * reference, so edits made through it change the bean.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class YesterdayForecast {

    /**
     * This list field and the String field inside SloganBean share the name slogan but are
     * unrelated: one is this list, the other a per-row string.
     */
    private List<SloganBean> slogan;

    public List<SloganBean> getSlogan() {
        return slogan;
    }

    public void setSlogan(List<SloganBean> slogan) {
        this.slogan = slogan;
    }

    /**
     * Declares no equals, so rows are compared by identity, and every field is set independently
     * with no cross-field checks.
     */
    public static class SloganBean {

        /**
         * Declared apart from the other fields but treated the same: an int that reads 0 when
         * never set.
         */
        private int rid;

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        private String slogan;
        /**
         * per is a String, so any arithmetic on it needs a parse first; a non-numeric value would
         * make Integer.parseInt or Double.parseDouble throw NumberFormatException.
         */
        private String per;
        private String sname;
        private String mname;
        private String dname;
        private String mdate;
        /**
         * lsid, jq, sq and status are ints that default to 0 when unset, so 0 doubles as the
         * missing value.
         */
        private int lsid;
        private int jq;
        private int sq;
        private int status;
        private String rounds;
        private String lsname;
        private String mlog;
        private String dlog;

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getPer() {
            return per;
        }

        public void setPer(String per) {
            this.per = per;
        }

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

        public String getMdate() {
            return mdate;
        }

        public void setMdate(String mdate) {
            this.mdate = mdate;
        }

        public int getLsid() {
            return lsid;
        }

        public void setLsid(int lsid) {
            this.lsid = lsid;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRounds() {
            return rounds;
        }

        public void setRounds(String rounds) {
            this.rounds = rounds;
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
    }
}
