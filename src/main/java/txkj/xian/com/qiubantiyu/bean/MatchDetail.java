/*
 * Wraps one list of String lists behind a getter and setter; the list stays null until set.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class MatchDetail {


    private List<List<String>> match;

    public List<List<String>> getMatch() {
        return match;
    }

    public void setMatch(List<List<String>> match) {
        this.match = match;
    }
}
