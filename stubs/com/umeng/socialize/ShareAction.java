// Replacement for Umeng Share (not served), a stand-in: share() hands the page to the platform's client as a plain
// send intent to its package, then reports to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(UMShareAPI.packageOf(platform))
                .putExtra(Intent.EXTRA_SUBJECT, web.title)
                .putExtra(Intent.EXTRA_TEXT, (TextUtils.isEmpty(web.description) ? "" : web.description + "\n") + web.url);
        try {
            activity.startActivity(intent);
            // Success is reported once the client app opens, not once the user has shared, and
            // onCancel is never called.
            listener.onResult(platform);
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, e);
        }
    }
}
