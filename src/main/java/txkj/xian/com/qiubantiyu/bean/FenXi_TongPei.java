/*
 * Holds cmy as a list of lists of strings, and nothing here fixes how many strings each inner list
 * holds or checks that the rows agree in length.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class FenXi_TongPei {

    private List<List<String>> cmy;

    public List<List<String>> getCmy() {
        return cmy;
    }

    public void setCmy(List<List<String>> cmy) {
        this.cmy = cmy;
    }
}
