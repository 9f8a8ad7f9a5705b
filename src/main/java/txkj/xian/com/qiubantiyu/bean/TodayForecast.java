/*
 * Wraps a list of BasicBean rows, each a flat record of ints, Strings and three Object fields with
 * getters and setters and no other logic. BasicBean is Serializable, so a single row can go
 * through Java serialization. The outer TodayForecast does not implement Serializable, so the
 * wrapper itself cannot. The basic list stays null until setBasic is called.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.io.Serializable;
import java.util.List;

public class TodayForecast {


    /**
     * Null until setBasic runs; getBasic hands back this same reference, so edits made through it
     * change the bean.
     */
    private List<BasicBean> basic;

    public List<BasicBean> getBasic() {
        return basic;
    }

    public void setBasic(List<BasicBean> basic) {
        this.basic = basic;
    }

    /**
     * Implementing Serializable lets a row pass through ObjectOutputStream. With no
     * serialVersionUID declared, the runtime derives one from the class layout, so adding or
     * removing fields makes previously serialized rows fail to read back.
     */
    public static class BasicBean implements Serializable {

        private int id;
        /**
         * Stored as a plain int; no range is checked, and it reads 0 when never set.
         */
        private int color;
        private String pk;
        private String rounds;
        /**
         * rank1 and rank2 are Strings, so ordering them numerically needs a parse first; compared
         * as strings, "10" sorts before "9".
         */
        private String rank1;
        private String rank2;
        private int jq;
        private int sq;
        private int bjq;
        private int bsq;
        private String mdate;
        private int mycard;
        private int mrcard;
        private int dycard;
        private int drcard;
        private String lsname;
        private int status;
        /**
         * These three fields are Object, so serializing a row throws NotSerializableException if
         * any of them holds a value whose class is not Serializable; a String or a boxed number is
         * fine.
         */
        private Object owin;
        private Object ohome;
        private Object obig;
        /**
         * Kept as Strings with no parsing; a value never set stays null.
         */
        private String buy_ou;
        private String buy_ya;
        private String buy_dx;
        private String mname;
        private String dname;
        private int colle;

        /**
         * int fields here default to 0 when never set, so 0 for lsid or level means either a real
         * zero or a value not provided.
         */
        private int lsid;
        private String desc;
        private String dlog;
        private String mlog;
        private int level;

        /**
         * Both are raw strings; nothing here checks their format, so callers must parse before
         * comparing them as times.
         */
        private String time;
        private String servertime;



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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getLsid() {
            return lsid;
        }

        public void setLsid(int lsid) {
            this.lsid = lsid;
        }


        public String getMlog() {
            return mlog;
        }

        public void setMlog(String mlog) {
            this.mlog = mlog;
        }

        public String getDlog() {
            return dlog;
        }

        public void setDlog(String dlog) {
            this.dlog = dlog;
        }

        public String getLsname() {
            return lsname;
        }

        public void setLsname(String lsname) {
            this.lsname = lsname;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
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

        public int getColle() {
            return colle;
        }

        public void setColle(int colle) {
            this.colle = colle;
        }




        public String getBuy_ou() {
            return buy_ou;
        }

        public void setBuy_ou(String buy_ou) {
            this.buy_ou = buy_ou;
        }

        public String getBuy_ya() {
            return buy_ya;
        }

        public void setBuy_ya(String buy_ya) {
            this.buy_ya = buy_ya;
        }

        public String getBuy_dx() {
            return buy_dx;
        }

        public void setBuy_dx(String buy_dx) {
            this.buy_dx = buy_dx;
        }

        /**
         * Returns the Object as stored; a caller expecting a number must check instanceof first,
         * since the value may be a String, a Number or null depending on what was set.
         */
        public Object getOwin() {
            return owin;
        }

        public void setOwin(Object owin) {
            this.owin = owin;
        }

        public Object getOhome() {
            return ohome;
        }

        public void setOhome(Object ohome) {
            this.ohome = ohome;
        }

        public Object getObig() {
            return obig;
        }

        public void setObig(Object obig) {
            this.obig = obig;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public String getRounds() {
            return rounds;
        }

        public void setRounds(String rounds) {
            this.rounds = rounds;
        }

        public String getRank1() {
            return rank1;
        }

        public void setRank1(String rank1) {
            this.rank1 = rank1;
        }

        public String getRank2() {
            return rank2;
        }

        public void setRank2(String rank2) {
            this.rank2 = rank2;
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
    }
}
