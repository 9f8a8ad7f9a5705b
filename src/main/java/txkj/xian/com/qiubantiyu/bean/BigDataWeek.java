/*
 * Holds a response list whose entries each carry a text string and a date string.
 */
package txkj.xian.com.qiubantiyu.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BigDataWeek {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The JSON key is the Java keyword abstract, so the field takes another name and this
         * annotation maps the key onto it.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String date;

        public String getAbstractX() {
            return abstractX;
        }

        public String getDate() {
            return date;
        }
    }
}
