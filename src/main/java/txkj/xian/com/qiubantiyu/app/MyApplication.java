/*
 * Tinker's loader starts the app here with all patch types enabled, and lifecycle calls go to
 * MyApplicationLike, which is loaded by class name along with TinkerLoader.
 */
package txkj.xian.com.qiubantiyu.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class MyApplication extends TinkerApplication {
    public MyApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL,
                "txkj.xian.com.qiubantiyu.app.MyApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
