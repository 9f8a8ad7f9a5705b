/*
 * Event payload carrying a type string that is fixed at construction.
 */
package txkj.xian.com.qiubantiyu.event;

public class AlreadyBuy {
    private String type;

    public AlreadyBuy(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
