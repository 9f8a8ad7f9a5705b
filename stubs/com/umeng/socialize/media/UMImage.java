// Replacement for Umeng Share (not served), a plain stand-in: a share thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * It keeps neither argument.
 */
public class UMImage {
    public UMImage(Context context, String imageUrl) {
    }

    public UMImage(Context context, int imageRes) {
    }
}
