/*
 * Mutable result holder built around an OuBean, which groups a price, tips, a rates record and a
 * list of result rows, alongside the top-level give, isview and winorlose. Its structure parallels
 * GetForecast_DXQ without the jc part. Its tips seeq is a flat List<Integer>, and its rates and
 * result rows carry three values each (owin, odraw, olose; wline, dline, lline) where
 * GetForecast_DXQ carries two. All methods are plain accessors that store references without
 * copying. winorlose begins at -1, so getWinorlose returns -1 when it was never set, while the
 * other ints start at 0 and the object fields at null.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class GetForecast_SPF {

    private OuBean ou;
    private int give;
    private String isview;
    /**
     * -1 marks a value that was never set; any setWinorlose call, including one with 0, replaces
     * it.
     */
    private int winorlose = -1;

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

    public OuBean getOu() {
        return ou;
    }

    public void setOu(OuBean ou) {
        this.ou = ou;
    }

    /**
     * tips, rates and result are each null until set, and result may also be empty, so readers
     * should check both before taking the first row.
     */
    public static class OuBean {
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

        public TipsBean getTips() {
            return tips;
        }

        public void setTips(TipsBean tips) {
            this.tips = tips;
        }

        public RatesBean getRates() {
            return rates;
        }

        public void setRates(RatesBean rates) {
            this.rates = rates;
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
             * A flat list of integers, unlike the list of untyped lists used by seeq in
             * GetForecast_DXQ, so code that reads both types cannot share one reading path.
             */
            private List<Integer> seeq;

            public List<Integer> getSeeq() {
                return seeq;
            }

            public void setSeeq(List<Integer> seeq) {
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
         * Stores two identifiers, three doubles, three matching ints (gwin, gdraw, glose), and
         * firstsel and secondsel. None of these is derived from another, so updating one value
         * leaves its counterparts unchanged.
         */
        public static class RatesBean {
            private int id;
            private int mid;
            private double owin;
            private double odraw;
            private double olose;
            private int gwin;
            private int gdraw;
            private int glose;
            private int firstsel;
            private int secondsel;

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

            public int getFirstsel() {
                return firstsel;
            }

            public void setFirstsel(int firstsel) {
                this.firstsel = firstsel;
            }

            public int getSecondsel() {
                return secondsel;
            }

            public void setSecondsel(int secondsel) {
                this.secondsel = secondsel;
            }
        }

        /**
         * One row per bid and name, with three separate double lists, an integer chance list and a
         * list of untyped match lists. List lengths are not tied together here, so check each size
         * before indexing across them.
         */
        public static class ResultBean {
            private int bid;
            private String name;
            private List<Double> wline;
            private List<Double> dline;
            private List<Double> lline;
            private List<Integer> chance;
            /**
             * The inner lists hold Object values, so the reader must cast each element.
             */
            private List<List<Object>> match;

            public int getBid() {
                return bid;
            }

            public void setBid(int bid) {
                this.bid = bid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<Double> getWline() {
                return wline;
            }

            public void setWline(List<Double> wline) {
                this.wline = wline;
            }

            public List<Double> getDline() {
                return dline;
            }

            public void setDline(List<Double> dline) {
                this.dline = dline;
            }

            public List<Double> getLline() {
                return lline;
            }

            public void setLline(List<Double> lline) {
                this.lline = lline;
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
}
