/*
 * Event payload holding one show flag, set in the constructor.
 */
package txkj.xian.com.qiubantiyu.event;

public class ShowZheZhao {
    private boolean show;

    public ShowZheZhao(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
