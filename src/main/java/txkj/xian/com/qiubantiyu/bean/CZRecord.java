/*
 * Holds an int count beside a list of records, each keeping its price, status and time as strings.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class CZRecord {

    /**
     * Read separately from the record list, so it is not taken from record.size() and need not
     * equal it.
     */
    private int count;
    private List<RecordBean> record;

    public int getCount() {
        return count;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {
        private String pay_price;
        private String pay_status;
        private String pay_time;

        public String getPay_price() {
            return pay_price;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getPay_time() {
            return pay_time;
        }
    }
}
