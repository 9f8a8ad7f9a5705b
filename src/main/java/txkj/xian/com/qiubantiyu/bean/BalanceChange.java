/*
 * Holds a count and a list of balance change records, exposed only through getters. Nothing in the
 * class assigns any field.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class BalanceChange {

    private int count;
    /**
     * Stays null unless filled from outside, so callers must allow for a missing list.
     */
    private List<RecordBean> record;

    public int getCount() {
        return count;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean {
        private String change_detail;
        private int change_num;
        private String change_time;
        /**
         * A boxed Integer, unlike the int change_num, so an absent total stays null instead of
         * becoming 0.
         */
        private Integer change_total_num;
        private String mname;
        private String dname;
        private String order_style;

        public String getChange_detail() {
            return change_detail;
        }

        public int getChange_num() {
            return change_num;
        }

        public String getChange_time() {
            return change_time;
        }

        public Integer getChange_total_num() {
            return change_total_num;
        }

        public String getMname() {
            return mname;
        }

        public String getDname() {
            return dname;
        }

        public String getOrder_style() {
            return order_style;
        }
    }
}
