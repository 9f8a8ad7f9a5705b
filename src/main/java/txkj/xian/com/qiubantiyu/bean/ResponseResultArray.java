/*
 * Envelope whose data is a list of T, with no code or msg fields.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class ResponseResultArray<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
