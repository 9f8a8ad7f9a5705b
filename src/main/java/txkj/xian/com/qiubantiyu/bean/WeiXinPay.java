/*
 * Holds an int status, an order number and a nested set of prepay parameters named as the WeChat
 * Pay app request names them.
 */
package txkj.xian.com.qiubantiyu.bean;

import com.google.gson.annotations.SerializedName;

public class WeiXinPay {

    private int status;
    private String order_no;
    private PrepayOrderBean prepay_order;

    public int getStatus() {
        return status;
    }

    public String getOrder_no() {
        return order_no;
    }

    public PrepayOrderBean getPrepay_order() {
        return prepay_order;
    }

    /**
     * All six fields are strings passed through unchanged; timestamp stays a string as well, so it
     * keeps exactly the digits that were sent.
     */
    public static class PrepayOrderBean {
        private String noncestr;
        /**
         * package is a Java keyword, so the field is renamed and this annotation keeps the JSON
         * key.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;
        private String partnerid;
        private String prepayid;
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
