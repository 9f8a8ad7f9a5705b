/*
 * Mutable data holder for a list of rows. Each row is a CmyBean with an integer bid and index, a
 * name, and four values kept as separate _s and _e fields (cdate, odds1, odds2, pk). The types
 * contain no logic: setters store the given references as they are, without copying, so a caller
 * that keeps a list passed to setCmy still shares it with this object. Until set, numeric fields
 * read as 0, and cmy and the strings read as null.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class Forecast_DaXiaoQiu {

    /**
     * Null until setCmy is called. getCmy returns the same list instance, so changes made through
     * it are visible to every holder of that list.
     */
    private List<CmyBean> cmy;

    public List<CmyBean> getCmy() {
        return cmy;
    }

    public void setCmy(List<CmyBean> cmy) {
        this.cmy = cmy;
    }

    /**
     * Has the same field set as Forecast_YaPan.CmyBean but is a separate type, so a value of one
     * cannot be assigned to the other.
     */
    public static class CmyBean {
        private int bid;
        private String cdate_e;
        private String cdate_s;
        private int index;
        private String name;
        private double odds1_e;
        private double odds1_s;
        private double odds2_e;
        private double odds2_s;
        private String pk_e;
        private String pk_s;

        public int getBid() {
            return bid;
        }

        public void setBid(int bid) {
            this.bid = bid;
        }

        public String getCdate_e() {
            return cdate_e;
        }

        public void setCdate_e(String cdate_e) {
            this.cdate_e = cdate_e;
        }

        public String getCdate_s() {
            return cdate_s;
        }

        public void setCdate_s(String cdate_s) {
            this.cdate_s = cdate_s;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getOdds1_e() {
            return odds1_e;
        }

        public void setOdds1_e(double odds1_e) {
            this.odds1_e = odds1_e;
        }

        public double getOdds1_s() {
            return odds1_s;
        }

        public void setOdds1_s(double odds1_s) {
            this.odds1_s = odds1_s;
        }

        public double getOdds2_e() {
            return odds2_e;
        }

        public void setOdds2_e(double odds2_e) {
            this.odds2_e = odds2_e;
        }

        public double getOdds2_s() {
            return odds2_s;
        }

        public void setOdds2_s(double odds2_s) {
            this.odds2_s = odds2_s;
        }

        public String getPk_e() {
            return pk_e;
        }

        public void setPk_e(String pk_e) {
            this.pk_e = pk_e;
        }

        public String getPk_s() {
            return pk_s;
        }

        public void setPk_s(String pk_s) {
            this.pk_s = pk_s;
        }
    }
}
