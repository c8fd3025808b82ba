/*
 * Wraps Glide loads that skip the memory cache, center-crop without animation, and show a
 * thumbnail at half size first. Requests are bound to the application instance from BaseApp, not
 * the passed context, so they follow the application's lifecycle rather than an activity's. The
 * context is only checked for null or used to read the screen size. preLoadPaperImage fetches an
 * image at screen size ahead of time and keeps the decoded resource in the disk cache.
 */
package com.galrabex.jkao.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.galrabex.jkao.app.BaseApp;
import com.galrabex.lib_base.ScreenUtils;

public class GlideUtils {
    public static void loadImage(Context context, ImageView target, String url) {
        if (context != null && target != null) {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)// 跳过内存缓存
                    .override(target.getWidth(), target.getHeight())
                    .centerCrop()
                    .dontAnimate()
                    .dontTransform();

            Glide.with(BaseApp.getAppInstance()).load(url)
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(target);

        }
    }
    public static void loadPaperImage(Context context, ImageView target, String url, RequestListener<Drawable> listener) {
        if (context != null && target != null) {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(true)// 跳过内存缓存
                    .override(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context))
                    .centerCrop()
                    .dontAnimate()
                    .dontTransform();

            Glide.with(BaseApp.getAppInstance()).load(url)
                    .thumbnail(0.5f)
                    .apply(options)
                    .addListener(listener)
                    .into(target);

        }
    }

    public static void preLoadPaperImage(Context context, String url) {
        // Only a null context is refused here; the url is passed to Glide unchecked.
        if (context == null) return;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE); // 缓存解码后的资源

        Glide.with(BaseApp.getAppInstance()).load(url)
                .apply(options)
                .preload(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context));

    }

}
