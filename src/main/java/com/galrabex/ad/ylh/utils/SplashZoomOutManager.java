/*
 * Keeps one shared instance holding the zoomed-out splash ad, its view and the page root view.
 * setSplashInfo overwrites all three together.
 */
package com.galrabex.ad.ylh.utils;

import android.content.Context;
import android.view.View;

import com.qq.e.ads.splash.SplashAD;

/**
 * 开屏缩小（zoom out）：记下缩小时的开屏广告、开屏视图与页面根视图，留给下一个页面
 */
public class SplashZoomOutManager {

    private static SplashZoomOutManager sInstance;

    private SplashAD mSplashAD;
    private View mSplashView;
    private View mDecorView;

    /**
     * Creates the instance on first use; the context argument is not used.
     */
    public static synchronized SplashZoomOutManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SplashZoomOutManager();
        }
        return sInstance;
    }

    public void setSplashInfo(SplashAD splashAD, View splashView, View decorView) {
        mSplashAD = splashAD;
        mSplashView = splashView;
        mDecorView = decorView;
    }
}
