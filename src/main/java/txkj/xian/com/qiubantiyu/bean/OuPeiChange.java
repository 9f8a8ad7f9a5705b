/*
 * Holds a list of ImzsBean rows, each with four doubles and one String. Getters and setters apply
 * no checks, and the list stays null until set.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class OuPeiChange {


    private List<ImzsBean> imzs;

    public List<ImzsBean> getImzs() {
        return imzs;
    }

    public void setImzs(List<ImzsBean> imzs) {
        this.imzs = imzs;
    }

    /**
     * Holds one row; unset doubles read 0.0 and cdate reads null.
     */
    public static class ImzsBean {

        private double owin;
        private double odraw;
        private double olose;
        private double retratio;
        private String cdate;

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

        public double getRetratio() {
            return retratio;
        }

        public void setRetratio(double retratio) {
            this.retratio = retratio;
        }

        public String getCdate() {
            return cdate;
        }

        public void setCdate(String cdate) {
            this.cdate = cdate;
        }

    }
}
