/*
 * Holds a list of records, each with a date string, three name strings, two int counts, an end
 * string, a double y_disc and a yamain string.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class FenXi_JinQiZhanJi {

    private List<RecentBean> recent;

    public List<RecentBean> getRecent() {
        return recent;
    }

    public static class RecentBean {
        private String mdate;
        private String sname;
        private String mname;
        private String dname;
        private int jq;
        private int sq;
        /**
         * A string kept as sent, not derived from jq and sq.
         */
        private String end;
        /**
         * The only double here, so a fraction such as 0.25 survives parsing; a missing key reads
         * as 0.0.
         */
        private double y_disc;
        private String yamain;

        public String getMdate() {
            return mdate;
        }

        public String getSname() {
            return sname;
        }

        public String getMname() {
            return mname;
        }

        public String getDname() {
            return dname;
        }

        public int getJq() {
            return jq;
        }

        public int getSq() {
            return sq;
        }

        public String getEnd() {
            return end;
        }

        public double getY_disc() {
            return y_disc;
        }

        public String getYamain() {
            return yamain;
        }
    }
}
