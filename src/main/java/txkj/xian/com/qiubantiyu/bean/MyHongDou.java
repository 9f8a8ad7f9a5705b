/*
 * Carries a single int, bean; an absent key reads 0.
 */
package txkj.xian.com.qiubantiyu.bean;

public class MyHongDou {

    private int bean;

    public int getBean() {
        return bean;
    }
}
