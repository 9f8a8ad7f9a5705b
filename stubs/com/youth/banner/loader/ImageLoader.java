// Replacement for Banner 1.4 (not served): loads one banner image into the view the banner makes for it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {
    /**
     * Banner's ImageLoader types this parameter as ImageView.
     */
    public abstract void displayImage(Context context, Object path, View imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
