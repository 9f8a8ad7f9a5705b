/*
 * Holds a nested data tree with no logic of its own. The top object keeps two ints, a String and
 * two nested holders: JcBean, which wraps one String, and YaBean, which groups a RatesBean, a
 * TipsBean, an int price and a list of ResultBean rows. Each setter stores the reference it is
 * given, so nested objects and lists are shared with the caller rather than copied. Any nested
 * part that was never set reads back as null, so callers walking the tree must check each level.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class GetForecast_YP {

    private int give;
    private JcBean jc;
    private String isview;
    /**
     * Starts at -1 rather than Java's default 0, so an instance whose setter never ran reports -1
     * and can be told apart from an explicit 0.
     */
    private int winorlose = -1;
    private YaBean ya;

    public int getGive() {
        return give;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public JcBean getJc() {
        return jc;
    }

    public void setJc(JcBean jc) {
        this.jc = jc;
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

    public YaBean getYa() {
        return ya;
    }

    public void setYa(YaBean ya) {
        this.ya = ya;
    }

    public static class JcBean {

        private String res;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }
    }

    /**
     * Groups the remaining parts of the tree; rates, tips and result stay null and price stays 0
     * until their setters run.
     */
    public static class YaBean {

        private RatesBean rates;
        private TipsBean tips;
        private int price;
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

        /**
         * Mixes doubles (ohome, oguest), ints (id, mid, ghome, gguest) and a String pk. Unset
         * numbers read as 0 or 0.0, which cannot be told apart from a stored zero.
         */
        public static class RatesBean {

            private double ohome;
            private int id;
            private int ghome;
            private String pk;
            private int mid;
            private int gguest;
            private double oguest;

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

            public double getOhome() {
                return ohome;
            }

            public void setOhome(double ohome) {
                this.ohome = ohome;
            }

            public String getPk() {
                return pk;
            }

            public void setPk(String pk) {
                this.pk = pk;
            }

            public double getOguest() {
                return oguest;
            }

            public void setOguest(double oguest) {
                this.oguest = oguest;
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
        }

        public static class TipsBean {

            private int concern;
            private String odds;
            /**
             * Elements are typed only as Object, so every read needs a cast that is checked at run
             * time; casting to the wrong type throws ClassCastException.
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
         * Holds three lists of different element types; nothing here ties their lengths together,
         * so indexing one list by another's size needs a bounds check.
         */
        public static class ResultBean {

            /**
             * Elements are boxed Integers that may be null, and unboxing a null element into an
             * int throws NullPointerException.
             */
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
}
