// Replacement for Umeng Share (not served), a plain stand-in: the platforms the app names.
package com.umeng.socialize.bean;

/**
 * There are far fewer platforms here than in Umeng's enum.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
