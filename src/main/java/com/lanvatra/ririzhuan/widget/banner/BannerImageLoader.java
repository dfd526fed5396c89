package com.lanvatra.ririzhuan.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Draws a banner page with Glide when the page's item is an image url. Screens whose banner
 * holds beans override displayImage.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof String) {
            com.lanvatra.ririzhuan.widget.image.ImageLoader.loadBanner(context, (String) path, imageView);
        }
    }
}
