/*
 * One purchasable item with an id, a string price and two int amounts, plus a selection flag for
 * the list.
 */
package txkj.xian.com.qiubantiyu.bean;

public class Recharge {

    private int id;
    private String prod_price;
    private int prod_num;
    private int prod_give;
    /**
     * transient makes Gson skip this flag in both directions, so it is false after every parse and
     * never written to JSON.
     */
    private transient boolean isChecked;

    public int getId() {
        return id;
    }

    public String getProd_price() {
        return prod_price;
    }

    public int getProd_num() {
        return prod_num;
    }

    public int getProd_give() {
        return prod_give;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
