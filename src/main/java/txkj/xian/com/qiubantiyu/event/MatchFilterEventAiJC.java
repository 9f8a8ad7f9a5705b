/*
 * Event payload holding one string, set at construction and read through getStr.
 */
package txkj.xian.com.qiubantiyu.event;

public class MatchFilterEventAiJC {
    private String str;

    public MatchFilterEventAiJC(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
