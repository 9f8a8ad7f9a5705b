/*
 * Carries two lists, mtm of MtmBean and dtm of DtmBean, each row being a flat record of the
 * Strings sname, fname and score, many int counts and three doubles. The two row classes declare
 * the same thirty-two fields with the same types and accessors, yet they are distinct classes, so
 * a MtmBean cannot be passed where a DtmBean is expected and a change to one class's fields is not
 * carried over to the other. Accessors only store and return, and no totals or rates are computed
 * here.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class FenXi_JiFenPm {
    /**
     * getMtm returns this list reference, so elements added through it become part of this object.
     */
    private List<MtmBean> mtm;
    /**
     * Handled the same way as mtm but typed to DtmBean.
     */
    private List<DtmBean> dtm;

    public List<MtmBean> getMtm() {
        return mtm;
    }

    public void setMtm(List<MtmBean> mtm) {
        this.mtm = mtm;
    }

    public List<DtmBean> getDtm() {
        return dtm;
    }

    public void setDtm(List<DtmBean> dtm) {
        this.dtm = dtm;
    }

    /**
     * Every numeric field is a primitive int or double, so a row never yields null for them, and a
     * field never set reads as 0 or 0.0, the same as a real zero.
     */
    public static class MtmBean {

        private String sname;
        private String fname;
        /**
         * htadium is spelled as shown, and its accessors getHtadium and setHtadium carry the same
         * spelling.
         */
        private int htadium;
        private int dcount;
        /**
         * rank is an int and can be compared as a number directly, while score beside it is a
         * String and must be parsed first.
         */
        private int rank;
        private String score;
        /**
         * mainwin, mainplain and mainfail are three separate ints, and nothing here keeps their
         * sum equal to any other count such as totalcs.
         */
        private int mainwin;
        private int mainplain;
        private int mainfail;
        /**
         * dwin, dplain and dlose match the main group in type, but the last is named dlose where
         * the other group uses mainfail, so the names do not line up one-to-one.
         */
        private int dwin;
        private int dplain;
        private int dlose;
        /**
         * mainjq, mainsq, djq and dsq are four separate ints; with mainjq 12 and mainsq 7, no
         * field holds the 5 between them, so any difference must be computed by the reader.
         */
        private int mainjq;
        private int mainsq;
        private int djq;
        private int dsq;
        /**
         * mscore, mrank, dscore and drank stand apart from rank and score, and setting rank does
         * not touch mrank or drank.
         */
        private int mscore;
        private int mrank;
        private int dscore;
        private int drank;
        /**
         * clearmainnwins and cleardainwins are spelled as shown, and getClearmainnwins and
         * getCleardainwins carry the same spelling.
         */
        private int clearmainnwins;
        private int cleardainwins;
        private int cleartotal;
        /**
         * totalcs through totalsq are independent ints; a row with totalwincs 5, totalplaincs 3
         * and totallosecs 2 may carry any totalcs value, since no setter checks it against 10.
         */
        private int totalcs;
        private int totalwincs;
        private int totalplaincs;
        private int totallosecs;
        private int totaljq;
        private int totalsq;
        /**
         * The three rates are doubles that hold fractional values directly, and an unset rate
         * reads as 0.0.
         */
        private double totalwinrates;
        private double mwinrates;
        private double dwinrates;

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public int getHtadium() {
            return htadium;
        }

        public void setHtadium(int htadium) {
            this.htadium = htadium;
        }

        public int getDcount() {
            return dcount;
        }

        public void setDcount(int dcount) {
            this.dcount = dcount;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        /**
         * Returns the String as stored, possibly null, unlike the int getters, which return 0 when
         * unset.
         */
        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getMainwin() {
            return mainwin;
        }

        public void setMainwin(int mainwin) {
            this.mainwin = mainwin;
        }

        public int getMainplain() {
            return mainplain;
        }

        public void setMainplain(int mainplain) {
            this.mainplain = mainplain;
        }

        public int getMainfail() {
            return mainfail;
        }

        public void setMainfail(int mainfail) {
            this.mainfail = mainfail;
        }

        public int getDwin() {
            return dwin;
        }

        public void setDwin(int dwin) {
            this.dwin = dwin;
        }

        public int getDplain() {
            return dplain;
        }

        public void setDplain(int dplain) {
            this.dplain = dplain;
        }

        public int getDlose() {
            return dlose;
        }

        public void setDlose(int dlose) {
            this.dlose = dlose;
        }

        public int getMainjq() {
            return mainjq;
        }

        public void setMainjq(int mainjq) {
            this.mainjq = mainjq;
        }

        public int getMainsq() {
            return mainsq;
        }

        public void setMainsq(int mainsq) {
            this.mainsq = mainsq;
        }

        public int getDjq() {
            return djq;
        }

        public void setDjq(int djq) {
            this.djq = djq;
        }

        public int getDsq() {
            return dsq;
        }

        public void setDsq(int dsq) {
            this.dsq = dsq;
        }

        public int getMscore() {
            return mscore;
        }

        public void setMscore(int mscore) {
            this.mscore = mscore;
        }

        public int getMrank() {
            return mrank;
        }

        public void setMrank(int mrank) {
            this.mrank = mrank;
        }

        public int getDscore() {
            return dscore;
        }

        public void setDscore(int dscore) {
            this.dscore = dscore;
        }

        public int getDrank() {
            return drank;
        }

        public void setDrank(int drank) {
            this.drank = drank;
        }

        public int getClearmainnwins() {
            return clearmainnwins;
        }

        public void setClearmainnwins(int clearmainnwins) {
            this.clearmainnwins = clearmainnwins;
        }

        public int getCleardainwins() {
            return cleardainwins;
        }

        public void setCleardainwins(int cleardainwins) {
            this.cleardainwins = cleardainwins;
        }

        public int getCleartotal() {
            return cleartotal;
        }

        public void setCleartotal(int cleartotal) {
            this.cleartotal = cleartotal;
        }

        public int getTotalcs() {
            return totalcs;
        }

        public void setTotalcs(int totalcs) {
            this.totalcs = totalcs;
        }

        public int getTotalwincs() {
            return totalwincs;
        }

        public void setTotalwincs(int totalwincs) {
            this.totalwincs = totalwincs;
        }

        public int getTotalplaincs() {
            return totalplaincs;
        }

        public void setTotalplaincs(int totalplaincs) {
            this.totalplaincs = totalplaincs;
        }

        public int getTotallosecs() {
            return totallosecs;
        }

        public void setTotallosecs(int totallosecs) {
            this.totallosecs = totallosecs;
        }

        public int getTotaljq() {
            return totaljq;
        }

        public void setTotaljq(int totaljq) {
            this.totaljq = totaljq;
        }

        public int getTotalsq() {
            return totalsq;
        }

        public void setTotalsq(int totalsq) {
            this.totalsq = totalsq;
        }

        public double getTotalwinrates() {
            return totalwinrates;
        }

        /**
         * Stores the value as given with no rounding or range check, so 1.5 or -1 is kept as is.
         */
        public void setTotalwinrates(double totalwinrates) {
            this.totalwinrates = totalwinrates;
        }

        public double getMwinrates() {
            return mwinrates;
        }

        public void setMwinrates(double mwinrates) {
            this.mwinrates = mwinrates;
        }

        public double getDwinrates() {
            return dwinrates;
        }

        public void setDwinrates(double dwinrates) {
            this.dwinrates = dwinrates;
        }
    }

    /**
     * Declared separately from MtmBean with the same fields, so code handling both rows must be
     * written twice or copy field by field, since the two classes share no common type beyond
     * Object.
     */
    public static class DtmBean {

        private String sname;
        private String fname;
        /**
         * As in MtmBean, htadium keeps its spelling in getHtadium and setHtadium.
         */
        private int htadium;
        private int dcount;
        /**
         * As in MtmBean, rank is an int and score a String.
         */
        private int rank;
        private String score;
        private int mainwin;
        private int mainplain;
        private int mainfail;
        private int dwin;
        private int dplain;
        private int dlose;
        /**
         * mainjq, mainsq, djq and dsq are again independent ints, with no stored difference
         * between them.
         */
        private int mainjq;
        private int mainsq;
        private int djq;
        private int dsq;
        private int mscore;
        private int mrank;
        private int dscore;
        private int drank;
        /**
         * clearmainnwins and cleardainwins are spelled as in MtmBean, and keeping the two classes
         * in step means editing each by hand.
         */
        private int clearmainnwins;
        private int cleardainwins;
        private int cleartotal;
        /**
         * These totals are independent ints, as in MtmBean, so totalwincs + totalplaincs +
         * totallosecs is not forced to equal totalcs.
         */
        private int totalcs;
        private int totalwincs;
        private int totalplaincs;
        private int totallosecs;
        private int totaljq;
        private int totalsq;
        /**
         * Unset doubles read as 0.0.
         */
        private double totalwinrates;
        private double mwinrates;
        private double dwinrates;

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public int getHtadium() {
            return htadium;
        }

        public void setHtadium(int htadium) {
            this.htadium = htadium;
        }

        public int getDcount() {
            return dcount;
        }

        public void setDcount(int dcount) {
            this.dcount = dcount;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        /**
         * Returns the stored String, which may be null, whereas the int getters return 0 when
         * unset.
         */
        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getMainwin() {
            return mainwin;
        }

        public void setMainwin(int mainwin) {
            this.mainwin = mainwin;
        }

        public int getMainplain() {
            return mainplain;
        }

        public void setMainplain(int mainplain) {
            this.mainplain = mainplain;
        }

        public int getMainfail() {
            return mainfail;
        }

        public void setMainfail(int mainfail) {
            this.mainfail = mainfail;
        }

        public int getDwin() {
            return dwin;
        }

        public void setDwin(int dwin) {
            this.dwin = dwin;
        }

        public int getDplain() {
            return dplain;
        }

        public void setDplain(int dplain) {
            this.dplain = dplain;
        }

        public int getDlose() {
            return dlose;
        }

        public void setDlose(int dlose) {
            this.dlose = dlose;
        }

        public int getMainjq() {
            return mainjq;
        }

        public void setMainjq(int mainjq) {
            this.mainjq = mainjq;
        }

        public int getMainsq() {
            return mainsq;
        }

        public void setMainsq(int mainsq) {
            this.mainsq = mainsq;
        }

        public int getDjq() {
            return djq;
        }

        public void setDjq(int djq) {
            this.djq = djq;
        }

        public int getDsq() {
            return dsq;
        }

        public void setDsq(int dsq) {
            this.dsq = dsq;
        }

        public int getMscore() {
            return mscore;
        }

        public void setMscore(int mscore) {
            this.mscore = mscore;
        }

        public int getMrank() {
            return mrank;
        }

        public void setMrank(int mrank) {
            this.mrank = mrank;
        }

        public int getDscore() {
            return dscore;
        }

        public void setDscore(int dscore) {
            this.dscore = dscore;
        }

        public int getDrank() {
            return drank;
        }

        public void setDrank(int drank) {
            this.drank = drank;
        }

        public int getClearmainnwins() {
            return clearmainnwins;
        }

        public void setClearmainnwins(int clearmainnwins) {
            this.clearmainnwins = clearmainnwins;
        }

        public int getCleardainwins() {
            return cleardainwins;
        }

        public void setCleardainwins(int cleardainwins) {
            this.cleardainwins = cleardainwins;
        }

        public int getCleartotal() {
            return cleartotal;
        }

        public void setCleartotal(int cleartotal) {
            this.cleartotal = cleartotal;
        }

        public int getTotalcs() {
            return totalcs;
        }

        public void setTotalcs(int totalcs) {
            this.totalcs = totalcs;
        }

        public int getTotalwincs() {
            return totalwincs;
        }

        public void setTotalwincs(int totalwincs) {
            this.totalwincs = totalwincs;
        }

        public int getTotalplaincs() {
            return totalplaincs;
        }

        public void setTotalplaincs(int totalplaincs) {
            this.totalplaincs = totalplaincs;
        }

        public int getTotallosecs() {
            return totallosecs;
        }

        public void setTotallosecs(int totallosecs) {
            this.totallosecs = totallosecs;
        }

        public int getTotaljq() {
            return totaljq;
        }

        public void setTotaljq(int totaljq) {
            this.totaljq = totaljq;
        }

        public int getTotalsq() {
            return totalsq;
        }

        public void setTotalsq(int totalsq) {
            this.totalsq = totalsq;
        }

        public double getTotalwinrates() {
            return totalwinrates;
        }

        /**
         * Stores any double, including NaN, without a check.
         */
        public void setTotalwinrates(double totalwinrates) {
            this.totalwinrates = totalwinrates;
        }

        public double getMwinrates() {
            return mwinrates;
        }

        public void setMwinrates(double mwinrates) {
            this.mwinrates = mwinrates;
        }

        public double getDwinrates() {
            return dwinrates;
        }

        /**
         * Like every accessor in DtmBean, this setter only assigns the field.
         */
        public void setDwinrates(double dwinrates) {
            this.dwinrates = dwinrates;
        }
    }
}
