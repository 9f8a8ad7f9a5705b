/*
 * Holds a list of entries, each with one int newVersionCode that reads 0 when its key is absent.
 */
package txkj.xian.com.qiubantiyu.bean;

import java.util.List;

public class VersionInfo {

    private List<VersionBean> version;

    public List<VersionBean> getVersion() {
        return version;
    }

    public static class VersionBean {
        private int newVersionCode;

        public int getNewVersionCode() {
            return newVersionCode;
        }
    }
}
