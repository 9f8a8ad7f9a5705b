/*
 * Holds an int count beside a list of order rows. Each row mixes fields with the order_ prefix,
 * ids, int counters and several name, date and text strings. No field has a setter, so values come
 * only from the parsed data, and a missing key leaves 0 or null.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class MyList {

    /**
     * Read separately from the list, so it need not equal order.size(); code that needs the total
     * as sent reads this instead of counting the list.
     */
    private int count;
    private List<OrderBean> order;

    public int getCount() {
        return count;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public static class OrderBean {
        private String order_no;
        /**
         * An int while the other order_ fields are strings, so a fractional value here makes
         * parsing fail.
         */
        private int order_payment;
        private String order_style;
        /**
         * A string kept apart from the int status below; both are read independently and nothing
         * here keeps them consistent.
         */
        private String orderstatus;
        private String order_time;
        private String order_forecast;
        /**
         * rid and lsid are plain ints; nothing links them to lsname or the other strings.
         */
        private int rid;
        private int lsid;
        private int status;
        private int jq;
        private int sq;
        private String mname;
        private String dname;
        private String mdate;
        private String mlog;
        private String dlog;
        private String rounds;
        private String lsname;

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_payment() {
            return order_payment;
        }

        public String getOrder_style() {
            return order_style;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getOrder_forecast() {
            return order_forecast;
        }

        public int getRid() {
            return rid;
        }

        public int getLsid() {
            return lsid;
        }

        public int getStatus() {
            return status;
        }

        public int getJq() {
            return jq;
        }

        public int getSq() {
            return sq;
        }

        public String getMname() {
            return mname;
        }

        public String getDname() {
            return dname;
        }

        public String getMdate() {
            return mdate;
        }

        public String getMlog() {
            return mlog;
        }

        public String getDlog() {
            return dlog;
        }

        public String getRounds() {
            return rounds;
        }

        public String getLsname() {
            return lsname;
        }
    }
}
