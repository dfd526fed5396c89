package com.lanvatra.ririzhuan.widget.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into ImageViews with Glide. A request for a finishing or destroyed Activity is
 * dropped (Glide refuses those).
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * Loads a drawable resource.
     */
    public static void load(Context context, Integer resId, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(resId).into(imageView);
        }
    }

    /**
     * The placeholder shows while loading and stays when the url is empty or fails.
     */
    public static void load(Context context, String url, int placeholder, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                    .into(imageView);
        }
    }

    /**
     * Banner pictures fill their view, cropped to it.
     */
    public static void loadBanner(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }

    /**
     * Avatars are cut to a circle.
     */
    public static void loadHeadPortrait(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).circleCrop().into(imageView);
        }
    }

    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
