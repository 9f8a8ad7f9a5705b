/*
 * Immutable row of four strings, a name followed by sheng, ping and fu, set once in the
 * constructor; they stay strings, so nothing here checks that they are numeric.
 */
package txkj.xian.com.qiubantiyu.bean;

public class Table01 {

    private String name;
    private String sheng;
    private String ping;
    private String fu;

    public Table01(String name, String sheng, String ping, String fu) {
        this.name = name;
        this.sheng = sheng;
        this.ping = ping;
        this.fu = fu;
    }

    public String getName() {
        return name;
    }

    public String getSheng() {
        return sheng;
    }

    public String getPing() {
        return ping;
    }

    public String getFu() {
        return fu;
    }
}
