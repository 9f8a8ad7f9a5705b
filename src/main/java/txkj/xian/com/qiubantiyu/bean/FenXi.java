/*
 * Groups three lists of rows, SaiQianBei, JiFenPM and JiaoZhan, into one FenXi object that is
 * built with all three at once. Each row type is a static nested class holding only strings,
 * except JiaoZhan, which also holds its own list of JZ rows beside five strings tv1 to tv5. No
 * values are computed or checked anywhere: constructors and setters store what they are given and
 * getters return it, so any formatting or parsing of the strings falls to the calling code.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class FenXi {

    /**
     * Each of the three lists is kept by reference and may be null if null was passed to the
     * constructor or a setter.
     */
    private List<SaiQianBei> qian;
    private List<JiFenPM> jifen;
    private List<JiaoZhan> jiaozhan;

    /**
     * FenXi has no no-arg constructor, so Java code must supply all three lists here, and each
     * list is kept as passed, so later changes to a caller's list show through the getters.
     */
    public FenXi(List<SaiQianBei> qian, List<JiFenPM> jifen, List<JiaoZhan> jiaozhan) {
        this.qian = qian;
        this.jifen = jifen;
        this.jiaozhan = jiaozhan;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the result
     * changes this FenXi.
     */
    public List<SaiQianBei> getQian() {
        return qian;
    }

    /**
     * Replaces the whole list reference, and the list held before is no longer referenced by this
     * FenXi but is not cleared.
     */
    public void setQian(List<SaiQianBei> qian) {
        this.qian = qian;
    }

    public List<JiFenPM> getJifen() {
        return jifen;
    }

    public void setJifen(List<JiFenPM> jifen) {
        this.jifen = jifen;
    }

    public List<JiaoZhan> getJiaozhan() {
        return jiaozhan;
    }

    public void setJiaozhan(List<JiaoZhan> jiaozhan) {
        this.jiaozhan = jiaozhan;
    }

    /**
     * Every field is a String, so callers get text and must parse any value they want to use as a
     * number.
     */
    public static class SaiQianBei {

        private String no;
        private String name;
        private String sai;
        private String spf;
        private String js;
        private String jing;
        private String jifen;

        /**
         * Leaves all seven fields null, to be filled one by one through the setters.
         */
        public SaiQianBei() {
        }

        /**
         * The seven arguments are assigned in declaration order, no, name, sai, spf, js, jing,
         * jifen, and because all are Strings, two swapped arguments at a call site still compile.
         */
        public SaiQianBei(String no, String name, String sai, String spf, String js, String jing, String jifen) {
            this.no = no;
            this.name = name;
            this.sai = sai;
            this.spf = spf;
            this.js = js;
            this.jing = jing;
            this.jifen = jifen;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSai() {
            return sai;
        }

        public void setSai(String sai) {
            this.sai = sai;
        }

        public String getSpf() {
            return spf;
        }

        public void setSpf(String spf) {
            this.spf = spf;
        }

        public String getJs() {
            return js;
        }

        public void setJs(String js) {
            this.js = js;
        }

        public String getJing() {
            return jing;
        }

        public void setJing(String jing) {
            this.jing = jing;
        }

        /**
         * This jifen is a String field of one row, separate from the FenXi field jifen, which is
         * the list of JiFenPM rows.
         */
        public String getJifen() {
            return jifen;
        }

        public void setJifen(String jifen) {
            this.jifen = jifen;
        }
    }

    /**
     * Unlike the other row classes, JiFenPM offers only the eight-argument constructor, so a bare
     * instance cannot be created with new and filled in later.
     */
    public static class JiFenPM {

        private String paiming;
        private String sai;
        private String spf;
        private String ds;
        private String jing;
        private String defen;
        private String paiming2;
        private String shenglv;

        /**
         * Argument order is paiming, sai, spf, ds, jing, defen, paiming2, shenglv, and since all
         * are Strings the compiler does not catch a mix-up between two of them.
         */
        public JiFenPM(String paiming, String sai, String spf, String ds, String jing, String defen, String paiming2, String shenglv) {
            this.paiming = paiming;
            this.sai = sai;
            this.spf = spf;
            this.ds = ds;
            this.jing = jing;
            this.defen = defen;
            this.paiming2 = paiming2;
            this.shenglv = shenglv;
        }

        public String getPaiming() {
            return paiming;
        }

        public void setPaiming(String paiming) {
            this.paiming = paiming;
        }

        public String getSai() {
            return sai;
        }

        public void setSai(String sai) {
            this.sai = sai;
        }

        public String getSpf() {
            return spf;
        }

        public void setSpf(String spf) {
            this.spf = spf;
        }

        public String getDs() {
            return ds;
        }

        public void setDs(String ds) {
            this.ds = ds;
        }

        public String getJing() {
            return jing;
        }

        public void setJing(String jing) {
            this.jing = jing;
        }

        public String getDefen() {
            return defen;
        }

        public void setDefen(String defen) {
            this.defen = defen;
        }

        /**
         * paiming2 is a field apart from paiming, and setting one does not change the other.
         */
        public String getPaiming2() {
            return paiming2;
        }

        public void setPaiming2(String paiming2) {
            this.paiming2 = paiming2;
        }

        public String getShenglv() {
            return shenglv;
        }

        public void setShenglv(String shenglv) {
            this.shenglv = shenglv;
        }
    }

    /**
     * Combines a nested list of JZ rows with five loose strings tv1 through tv5, and nothing here
     * ties those strings to any element of jz.
     */
    public static class JiaoZhan {

        /**
         * Held by reference like the outer lists: getJz returns this same list and setJz replaces
         * it without copying.
         */
        private List<JZ> jz;
        private String tv1;
        private String tv2;
        private String tv3;
        private String tv4;
        private String tv5;

        public JiaoZhan() {
        }

        /**
         * Stores jz and the five strings as given; null for jz is accepted and getJz then returns
         * null, so code iterating it must check for null first.
         */
        public JiaoZhan(List<JZ> jz, String tv1, String tv2, String tv3, String tv4, String tv5) {
            this.jz = jz;
            this.tv1 = tv1;
            this.tv2 = tv2;
            this.tv3 = tv3;
            this.tv4 = tv4;
            this.tv5 = tv5;
        }

        public List<JZ> getJz() {
            return jz;
        }

        public void setJz(List<JZ> jz) {
            this.jz = jz;
        }

        public String getTv1() {
            return tv1;
        }

        public void setTv1(String tv1) {
            this.tv1 = tv1;
        }

        public String getTv2() {
            return tv2;
        }

        public void setTv2(String tv2) {
            this.tv2 = tv2;
        }

        public String getTv3() {
            return tv3;
        }

        public void setTv3(String tv3) {
            this.tv3 = tv3;
        }

        public String getTv4() {
            return tv4;
        }

        public void setTv4(String tv4) {
            this.tv4 = tv4;
        }

        public String getTv5() {
            return tv5;
        }

        public void setTv5(String tv5) {
            this.tv5 = tv5;
        }

        /**
         * Innermost row type, reached from outside as FenXi.JiaoZhan.JZ, with six fields that are
         * all Strings.
         */
        public static class JZ {

            private String team;
            private String zhu;
            private String bifen;
            private String ke;
            private String shengfu;
            private String rangqiu;

            public JZ() {
            }

            /**
             * Assigns team, zhu, bifen, ke, shengfu and rangqiu in that order, and the compiler
             * cannot catch two swapped String arguments.
             */
            public JZ(String team, String zhu, String bifen, String ke, String shengfu, String rangqiu) {
                this.team = team;
                this.zhu = zhu;
                this.bifen = bifen;
                this.ke = ke;
                this.shengfu = shengfu;
                this.rangqiu = rangqiu;
            }

            public String getTeam() {
                return team;
            }

            public void setTeam(String team) {
                this.team = team;
            }

            public String getZhu() {
                return zhu;
            }

            public void setZhu(String zhu) {
                this.zhu = zhu;
            }

            public String getBifen() {
                return bifen;
            }

            public void setBifen(String bifen) {
                this.bifen = bifen;
            }

            public String getKe() {
                return ke;
            }

            public void setKe(String ke) {
                this.ke = ke;
            }

            public String getShengfu() {
                return shengfu;
            }

            public void setShengfu(String shengfu) {
                this.shengfu = shengfu;
            }

            /**
             * Accessors of JZ only read and write the field, and no value is trimmed, validated or
             * converted.
             */
            public String getRangqiu() {
                return rangqiu;
            }

            public void setRangqiu(String rangqiu) {
                this.rangqiu = rangqiu;
            }
        }
    }
}
