/*
 * Holds a list of ImzsBean entries, each two doubles around a disc String plus a cdate String,
 * with getters and setters only. The list is null until setImzs runs. cdate is kept as raw text,
 * so any ordering of entries must parse it or rely on the order in which the list was set.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class YaPanChange {

    private List<ImzsBean> imzs;

    public List<ImzsBean> getImzs() {
        return imzs;
    }

    public void setImzs(List<ImzsBean> imzs) {
        this.imzs = imzs;
    }

    public static class ImzsBean {

        private double odds1;
        private String disc;
        private double odds2;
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
