/*
 * Lists banner entries, each an image address and a jump address kept as plain strings, with
 * nothing here checking their form.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class HomeBanner {

    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public static class BannerBean {
        private String imgUrl;
        private String jumpUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
