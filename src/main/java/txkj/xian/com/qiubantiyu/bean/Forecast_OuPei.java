/*
 * Mutable holder for a list of CmyBean rows. Each row carries an integer bid and index, a name, a
 * change_time string, three nested lists of doubles and one flat list of doubles. No method
 * computes anything: getters return the stored references and setters store the given ones without
 * copying.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class Forecast_OuPei {

    private List<CmyBean> cmy;

    public List<CmyBean> getCmy() {
        return cmy;
    }

    public void setCmy(List<CmyBean> cmy) {
        this.cmy = cmy;
    }

    /**
     * Only the row type is Serializable, not the outer class, and serializing a row succeeds only
     * when the list objects stored in it are serializable too. No serialVersionUID is declared, so
     * adding, removing or retyping fields changes the default identifier and stops rows serialized
     * before the change from being read.
     */
    public static class CmyBean implements java.io.Serializable {
        private int bid;
        private int index;
        private String name;
        private String change_time;
        private List<List<Double>> odds;
        private List<List<Double>> jsgl;
        private List<List<Double>> jskl;
        private List<Double> retra;

        public int getBid() {
            return bid;
        }

        public void setBid(int bid) {
            this.bid = bid;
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

        public String getChange_time() {
            return change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        public List<List<Double>> getJsgl() {
            return jsgl;
        }

        public void setJsgl(List<List<Double>> jsgl) {
            this.jsgl = jsgl;
        }

        public List<List<Double>> getJskl() {
            return jskl;
        }

        public void setJskl(List<List<Double>> jskl) {
            this.jskl = jskl;
        }

        public List<List<Double>> getOdds() {
            return odds;
        }

        public void setOdds(List<List<Double>> odds) {
            this.odds = odds;
        }

        public List<Double> getRetra() {
            return retra;
        }

        public void setRetra(List<Double> retra) {
            this.retra = retra;
        }
    }
}
