/*
 * Holds a ranked table as a list of rows, each with a rank, a name and eight int counters. No
 * field has a setter, so each one keeps its Java default (0 or null) unless the JSON supplies it;
 * a missing key therefore reads as 0 instead of failing.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class FenXi_BeiSaiPm {

    private List<CuprankBean> cuprank;

    public List<CuprankBean> getCuprank() {
        return cuprank;
    }

    /**
     * One table row; all numbers are ints, so a fractional JSON value in any of them makes parsing
     * fail.
     */
    public static class CuprankBean {
        private int rank;
        private String name;
        private int zcs;
        private int win;
        private int plain;
        private int lose;
        private int jq;
        private int sq;
        private int jsq;
        private int tscore;

        public int getRank() {
            return rank;
        }

        public String getName() {
            return name;
        }

        public int getZcs() {
            return zcs;
        }

        public int getWin() {
            return win;
        }

        public int getPlain() {
            return plain;
        }

        public int getLose() {
            return lose;
        }

        public int getJq() {
            return jq;
        }

        public int getSq() {
            return sq;
        }

        public int getJsq() {
            return jsq;
        }

        public int getTscore() {
            return tscore;
        }
    }
}
