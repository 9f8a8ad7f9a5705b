/*
 * Carries a list of WinrateBean entries, each holding two strings, mzl and sname, and the outer
 * getter and setter pass that list reference through unchanged.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class BigDataTenMatch {


    private List<WinrateBean> winrate;

    public List<WinrateBean> getWinrate() {
        return winrate;
    }

    public void setWinrate(List<WinrateBean> winrate) {
        this.winrate = winrate;
    }

    public static class WinrateBean {

        /**
         * mzl is a String, so any caller that wants a number must parse it and handle text that
         * does not parse.
         */
        private String mzl;
        private String sname;

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getMzl() {
            return mzl;
        }

        public void setMzl(String mzl) {
            this.mzl = mzl;
        }
    }
}
