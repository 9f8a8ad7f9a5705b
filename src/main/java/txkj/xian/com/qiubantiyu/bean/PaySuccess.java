/*
 * Holds ints bean and price plus a res string, read through getters only.
 */
package txkj.xian.com.qiubantiyu.bean;

public class PaySuccess {

    private int bean;
    private int price;
    private String res;

    public int getBean() {
        return bean;
    }

    public int getPrice() {
        return price;
    }

    public String getRes() {
        return res;
    }
}
