/*
 * Holds one row of flat data about an entry: several Strings, several ints, three Integer lists
 * and a triply nested list of Objects, all exposed through getters and setters with no checks. It
 * can be built in two ways: through the no-arg constructor followed by setters, or through the
 * full constructor, which fills every field except servertime and time. It implements
 * Serializable, so instances can be written through Java object streams as long as the lists held
 * at run time are serializable too.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that id, and data written before such a change then fails to
 * deserialize.
 */
public class LiveBean implements Serializable {

    /**
     * The full constructor does not take this or time, so both stay null unless their setters are
     * called.
     */
    private String servertime;
    private String time;
    private String lsname;
    private int lscolor;
    private int lslevel;
    private String mname;
    private String dname;
    private String mrank;
    private String drank;
    private int id;
    private int lsid;
    private String rounds;
    private int status;
    private String mdate;
    /**
     * Three levels of Object lists; each innermost element needs a run-time checked cast before
     * use.
     */
    private List<List<List<Object>>> odds;
    private List<Integer> res;
    private List<Integer> score;
    private List<Integer> cards;
    private String mlog;
    private String dlog;

    /**
     * Copies each argument straight into its field. Lists are kept by reference, so later changes
     * to them through the caller show up in this object.
     */
    public LiveBean(String lsname, int lscolor, int lslevel, String mname, String dname, String mrank, String drank, int id, int lsid, String rounds, int status,
                    String mdate, List<List<List<Object>>> odds, List<Integer> res, List<Integer> score, List<Integer> cards, String mlog, String dlog) {
        this.lsname = lsname;
        this.lscolor = lscolor;
        this.lslevel = lslevel;
        this.mname = mname;
        this.dname = dname;
        this.mrank = mrank;
        this.drank = drank;
        this.id = id;
        this.lsid = lsid;
        this.rounds = rounds;
        this.status = status;
        this.mdate = mdate;
        this.odds = odds;
        this.res = res;
        this.score = score;
        this.cards = cards;
        this.mlog = mlog;
        this.dlog = dlog;
    }

    /**
     * Leaves every field at its Java default: Strings and lists null, ints 0.
     */
    public LiveBean() {
    }

    public String getMrank() {
        return mrank;
    }

    public void setMrank(String mrank) {
        this.mrank = mrank;
    }

    public String getDrank() {
        return drank;
    }

    public void setDrank(String drank) {
        this.drank = drank;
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

    public String getLsname() {
        return lsname;
    }

    public void setLsname(String lsname) {
        this.lsname = lsname;
    }

    public int getLscolor() {
        return lscolor;
    }

    public void setLscolor(int lscolor) {
        this.lscolor = lscolor;
    }

    public int getLslevel() {
        return lslevel;
    }

    public void setLslevel(int lslevel) {
        this.lslevel = lslevel;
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

    public String getMdate() {
        return mdate;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public List<List<List<Object>>> getOdds() {
        return odds;
    }

    public void setOdds(List<List<List<Object>>> odds) {
        this.odds = odds;
    }

    public List<Integer> getRes() {
        return res;
    }

    public void setRes(List<Integer> res) {
        this.res = res;
    }

    public List<Integer> getScore() {
        return score;
    }

    public void setScore(List<Integer> score) {
        this.score = score;
    }

    public List<Integer> getCards() {
        return cards;
    }

    public void setCards(List<Integer> cards) {
        this.cards = cards;
    }
}
