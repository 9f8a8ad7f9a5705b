/*
 * Wraps a list named imzs of ImzsBean rows, each pairing two double odds values with the strings
 * disc and cdate, all reached through plain getters and setters.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class DaXiaoQiuChange {


    private List<ImzsBean> imzs;

    public List<ImzsBean> getImzs() {
        return imzs;
    }

    public void setImzs(List<ImzsBean> imzs) {
        this.imzs = imzs;
    }

    public static class ImzsBean {

        /**
         * odds1 and odds2 are primitive doubles, so a row where they were never set reports 0.0
         * rather than null.
         */
        private double odds1;
        private String disc;
        private double odds2;
        /**
         * cdate stays a String, and nothing here parses or orders it.
         */
        private String cdate;

        public double getOdds1() {
            return odds1;
        }

        public void setOdds1(double odds1) {
            this.odds1 = odds1;
        }

        public String getDisc() {
            return disc;
        }

        public void setDisc(String disc) {
            this.disc = disc;
        }

        public double getOdds2() {
            return odds2;
        }

        public void setOdds2(double odds2) {
            this.odds2 = odds2;
        }

        public String getCdate() {
            return cdate;
        }

        public void setCdate(String cdate) {
            this.cdate = cdate;
        }
    }
}
