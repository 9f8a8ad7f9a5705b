/*
 * Holds the fields of one result record: two Strings and five ints, each with a plain getter and
 * setter and no validation.
 */
package txkj.xian.com.qiubantiyu.bean;

public class PayResultServer {

    private String orderno;
    private int prod_num;
    /**
     * The prices are ints, so they carry no fractional part. Unset fields read 0, which cannot be
     * told apart from a real zero.
     */
    private int prodprice;
    private int payprice;
    private int pay_status;
    private String pay_time;
    private int bean;

    public int getBean() {
        return bean;
    }

    public void setBean(int bean) {
        this.bean = bean;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getProd_num() {
        return prod_num;
    }

    public void setProd_num(int prod_num) {
        this.prod_num = prod_num;
    }

    public int getProdprice() {
        return prodprice;
    }

    public void setProdprice(int prodprice) {
        this.prodprice = prodprice;
    }

    public int getPayprice() {
        return payprice;
    }

    public void setPayprice(int payprice) {
        this.payprice = payprice;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
}
