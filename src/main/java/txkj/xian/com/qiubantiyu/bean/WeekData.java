/*
 * Holds a list of WinBean entries, each a time string plus two ints and a double, with getters and
 * setters only. The list is null until setWin is called, and getWin returns the stored reference
 * rather than a copy.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class WeekData {
    private List<WinBean> win;

    public List<WinBean> getWin() {
        return win;
    }

    public void setWin(List<WinBean> win) {
        this.win = win;
    }

    /**
     * Nothing is derived here: sl is stored exactly as set, not computed from zh or ws.
     */
    public static class WinBean {

        private String time;
        private int zh;
        private int ws;
        private double sl;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getZh() {
            return zh;
        }

        public void setZh(int zh) {
            this.zh = zh;
        }

        public int getWs() {
            return ws;
        }

        public void setWs(int ws) {
            this.ws = ws;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }
    }
}
