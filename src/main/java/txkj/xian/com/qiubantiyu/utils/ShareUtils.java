/*
 * Shares a web link to one chosen platform through the Umeng share SDK and tells the user the
 * outcome with a toast. The title, description and thumbnail go into a UMWeb, which ShareAction
 * sends. The listener reacts only when the SDK reports back.
 */
package txkj.xian.com.qiubantiyu.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    public static void shareWeb(final Activity activity, String url, String title, String desc, String imageUrl,
                                int imageRes, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // An empty or null imageUrl falls back to the bundled drawable imageRes, so callers
        // without a remote picture still get a thumbnail.
        web.setThumb(TextUtils.isEmpty(imageUrl) ? new UMImage(activity, imageRes) : new UMImage(activity, imageUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            // Nothing is shown when sharing starts; only success, error and cancel show a toast.
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.show(activity, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.show(activity, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.show(activity, "分享取消");
            }
        }).share();
    }
}
