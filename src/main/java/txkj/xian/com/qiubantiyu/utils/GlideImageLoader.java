/*
 * Adapts Glide to the banner library's ImageLoader: displayImage receives each banner item and
 * forwards it to loadImage, which shows a placeholder while loading and an error drawable if
 * loading fails.
 */
package txkj.xian.com.qiubantiyu.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

import txkj.xian.com.qiubantiyu.R;

/**
 * @Description 功能描述:图片加载器
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The cast assumes the banner hands over an ImageView; any other View type throws
        // ClassCastException here.
        loadImage(context, path, (ImageView) imageView);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    public void loadImage(Context context, Object path, ImageView imageView) {
        // DiskCacheStrategy.NONE skips the disk cache, so each load fetches from the source again
        // unless Glide's memory cache still holds the image.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_image).error(R.drawable.error_image).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(path)
                .apply(options)
                .into(imageView);
    }
}
