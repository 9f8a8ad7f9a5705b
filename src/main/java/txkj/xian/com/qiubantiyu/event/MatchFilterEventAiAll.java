/*
 * Event payload holding one string, set at construction and read through getStr.
 */
package txkj.xian.com.qiubantiyu.event;

public class MatchFilterEventAiAll {
    private String str;

    public MatchFilterEventAiAll(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
