/*
 * Holds two lists, one of LiveBean rows and one of BuyratesBean entries. There is no logic beyond
 * getters and setters, apart from BuyratesBean's equals. Because that equals compares by id alone,
 * lookups such as contains, indexOf or remove on the buyrates list match entries by id. Nothing
 * here validates, copies or orders the data, and both lists stay null until their setters are
 * called.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

/**
 * Neither list is initialised, so a freshly built Team_Live returns null from both getters until
 * the matching setter runs; callers must null-check before iterating.
 */
public class Team_Live {

    private List<LiveBean> live;
    /**
     * BuyratesBean overrides equals, so List.contains, indexOf and remove on this list compare by
     * id, not by object identity.
     */
    private List<BuyratesBean> buyrates;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean's contents.
     */
    public List<BuyratesBean> getBuyrates() {
        return buyrates;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getBuyrates.
     */
    public void setBuyrates(List<BuyratesBean> buyrates) {
        this.buyrates = buyrates;
    }

    public List<LiveBean> getLive() {
        return live;
    }

    public void setLive(List<LiveBean> live) {
        this.live = live;
    }

    /**
     * A single flat row of String, int, double and Object fields. It declares no equals, so two
     * rows with the same id are still different objects to List.contains.
     */
    public static class LiveBean {

        /**
         * Both values are kept as raw strings with no parsing or format check, so any comparison
         * or arithmetic on them must parse first.
         */
        private String servertime;
        private String time;
        /**
         * int and double fields default to 0 when never set and String fields to null, so a 0 here
         * cannot be told apart from a missing value.
         */
        private int colle;
        private double owin;
        /**
         * Typed as Object, unlike the double fields around it, so it holds whatever was set,
         * including null; readers must check its runtime type before casting.
         */
        private Object gguest;
        private double gbig;
        private int id;
        private String rounds;
        private int status;
        private int jq;
        private int sq;
        private int bjq;
        private int bsq;
        private String mdate;
        private int mycard;
        private int mrcard;
        private int dycard;
        private int drcard;
        private String sname;
        private int bgcolor;
        private String mname;
        private String dname;
        private int isok;

        /**
         * odds1, disc and odds2 form one group of two doubles around a String; the d_ fields below
         * repeat the same shape with separate values.
         */
        private double odds1;
        private String disc;
        private double odds2;

        /**
         * Same types as odds1, disc and odds2 but stored independently, so setting one group never
         * touches the other.
         */
        private double d_odds1;
        private String d_disc;
        private double d_odds2;

        public String getServertime() {
            return servertime;
        }

        public void setServertime(String servertime) {
            this.servertime = servertime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getColle() {
            return colle;
        }

        public void setColle(int colle) {
            this.colle = colle;
        }

        public double getOwin() {
            return owin;
        }

        public void setOwin(double owin) {
            this.owin = owin;
        }

        public Object getGguest() {
            return gguest;
        }

        public void setGguest(Object gguest) {
            this.gguest = gguest;
        }

        public double getGbig() {
            return gbig;
        }

        public void setGbig(double gbig) {
            this.gbig = gbig;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRounds() {
            return rounds;
        }

        public void setRounds(String rounds) {
            this.rounds = rounds;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public int getBjq() {
            return bjq;
        }

        public void setBjq(int bjq) {
            this.bjq = bjq;
        }

        public int getBsq() {
            return bsq;
        }

        public void setBsq(int bsq) {
            this.bsq = bsq;
        }

        public String getMdate() {
            return mdate;
        }

        public void setMdate(String mdate) {
            this.mdate = mdate;
        }

        public int getMycard() {
            return mycard;
        }

        public void setMycard(int mycard) {
            this.mycard = mycard;
        }

        public int getMrcard() {
            return mrcard;
        }

        public void setMrcard(int mrcard) {
            this.mrcard = mrcard;
        }

        public int getDycard() {
            return dycard;
        }

        public void setDycard(int dycard) {
            this.dycard = dycard;
        }

        public int getDrcard() {
            return drcard;
        }

        public void setDrcard(int drcard) {
            this.drcard = drcard;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public int getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(int bgcolor) {
            this.bgcolor = bgcolor;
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

        public int getIsok() {
            return isok;
        }

        public void setIsok(int isok) {
            this.isok = isok;
        }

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

        public double getD_odds1() {
            return d_odds1;
        }

        public void setD_odds1(double d_odds1) {
            this.d_odds1 = d_odds1;
        }

        public String getD_disc() {
            return d_disc;
        }

        public void setD_disc(String d_disc) {
            this.d_disc = d_disc;
        }

        public double getD_odds2() {
            return d_odds2;
        }

        public void setD_odds2(double d_odds2) {
            this.d_odds2 = d_odds2;
        }
    }

    /**
     * Carries only an int id, which defaults to 0 if never set, so any two entries whose ids were
     * never set compare equal to each other.
     */
    public static class BuyratesBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Equality depends only on id: ids 7 and 7 give true, 7 and 8 give false, whatever else
         * the objects hold.
         */
        @Override
        public boolean equals(Object o) {
            int otherId;
            // instanceof is false for null and for every other type, so those inputs fall through
            // to return false without a NullPointerException.
            if (o instanceof BuyratesBean) {
                BuyratesBean buyratesBean = (BuyratesBean) o;
                otherId = buyratesBean.getId();
                return id == otherId;

            }
        return false;
        }
    }
}
