/*
 * Wraps a list of LiveBean entries under the key live.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class Match {

    private List<LiveBean> live;

    public List<LiveBean> getLive() {
        return live;
    }
}
