/*
 * Mutable result holder that combines a DxBean (with its tips, rates and result rows), a JcBean
 * carrying one string, and three top-level values: give, isview and winorlose. Getters and setters
 * only store and return references, so nested objects and lists are shared with whoever set them.
 * winorlose starts at -1 rather than 0, so a reader can tell an object whose winorlose was never
 * set from one explicitly set to 0. give starts at 0, and dx, jc and isview start null.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class GetForecast_DXQ {

    private DxBean dx;
    private int give;
    private String isview;
    /**
     * The -1 survives only when no setter overwrites it; for example, an object populated without
     * a setWinorlose call returns -1 from getWinorlose.
     */
    private int winorlose = -1;
    private JcBean jc;

    public JcBean getJc() {
        return jc;
    }

    public void setJc(JcBean jc) {
        this.jc = jc;
    }

    public int getGive() {
        return give;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public String getIsview() {
        return isview;
    }

    public void setIsview(String isview) {
        this.isview = isview;
    }

    public int getWinorlose() {
        return winorlose;
    }
    public void setWinorlose(int winorlose) {
        this.winorlose = winorlose;
    }

    public DxBean getDx() {
        return dx;
    }

    public void setDx(DxBean dx) {
        this.dx = dx;
    }

    /**
     * Groups a price, tips, rates and a list of result rows. Each part may be null until set, so
     * readers must check every level before going deeper.
     */
    public static class DxBean {
        private int price;
        private TipsBean tips;
        private RatesBean rates;
        private List<ResultBean> result;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public RatesBean getRates() {
            return rates;
        }

        public void setRates(RatesBean rates) {
            this.rates = rates;
        }

        public TipsBean getTips() {
            return tips;
        }

        public void setTips(TipsBean tips) {
            this.tips = tips;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class TipsBean {
            private String odds;
            private int concern;
            /**
             * Each inner list holds Object elements of unspecified type, so a reader must cast
             * every element to the type it expects. The seeq in GetForecast_SPF is a flat
             * List<Integer> instead.
             */
            private List<List<Object>> seeq;

            public List<List<Object>> getSeeq() {
                return seeq;
            }

            public void setSeeq(List<List<Object>> seeq) {
                this.seeq = seeq;
            }

            public String getOdds() {
                return odds;
            }

            public void setOdds(String odds) {
                this.odds = odds;
            }

            public int getConcern() {
                return concern;
            }

            public void setConcern(int concern) {
                this.concern = concern;
            }

        }

        /**
         * Holds two identifiers, a string pk, a pair of doubles (obig, osmall) and a pair of ints
         * (gbig, gsmall). The pairs are independent fields, and nothing here keeps them consistent
         * with each other.
         */
        public static class RatesBean {
            private int id;
            private int mid;
            private String pk;
            private double obig;
            private double osmall;
            private int gbig;
            private int gsmall;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMid() {
                return mid;
            }

            public void setMid(int mid) {
                this.mid = mid;
            }

            public double getObig() {
                return obig;
            }

            public void setObig(double obig) {
                this.obig = obig;
            }

            public String getPk() {
                return pk;
            }

            public void setPk(String pk) {
                this.pk = pk;
            }

            public double getOsmall() {
                return osmall;
            }

            public void setOsmall(double osmall) {
                this.osmall = osmall;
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

        /**
         * line holds doubles and chance holds integers, but nothing here makes their lengths
         * equal, so check each size before indexing across them. match is a list of untyped lists.
         */
        public static class ResultBean {
            private List<Integer> chance;
            private List<Double> line;
            private List<List<Object>> match;

            public List<Double> getLine() {
                return line;
            }

            public void setLine(List<Double> line) {
                this.line = line;
            }

            public List<Integer> getChance() {
                return chance;
            }

            public void setChance(List<Integer> chance) {
                this.chance = chance;
            }

            public List<List<Object>> getMatch() {
                return match;
            }

            public void setMatch(List<List<Object>> match) {
                this.match = match;
            }
        }
    }

    /**
     * Carries a single string res. It is null until setRes is called, and the whole JcBean is null
     * while jc is unset.
     */
    public static class JcBean {
        private String res;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }
    }
}
