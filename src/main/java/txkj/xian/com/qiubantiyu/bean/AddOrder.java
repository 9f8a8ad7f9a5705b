/*
 * Holds two values, an int bean and a String order_no, each read and written through a plain
 * getter and setter.
 */
package txkj.xian.com.qiubantiyu.bean;

public class AddOrder {
    private int bean;
    private String order_no;

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
