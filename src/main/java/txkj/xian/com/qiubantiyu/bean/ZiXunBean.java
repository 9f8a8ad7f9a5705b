/*
 * Wraps a list of NewsBean items under the key news.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class ZiXunBean {

    private List<NewsBean> news;

    public List<NewsBean> getNews() {
        return news;
    }
}
