/*
 * Shrinks a splash ad view toward the bottom-right corner, then moves it into a container at that
 * reduced size. One shared instance also holds the current splash ad, its view and the page root.
 * setSplashInfo fills that state and clearSplashStaticData sets all three back to null. The
 * support flag is set and read on its own.
 */
package com.galrabex.ad.csj.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 开屏点睛：记下开屏广告与其视图，并把开屏视图缩小到页面右下角
 */
public class SplashClickEyeManager {

    /** 缩小动画时长（毫秒） */
    private static final int ANIMATION_TIME = 300;
    /** 缩小后的大小占原视图的比例 */
    private static final float EYE_SCALE = 0.3f;

    /**
     * Created on the first getInstance call; the context argument is never stored.
     */
    private static SplashClickEyeManager sInstance;

    private boolean mSupportSplashClickEye;
    private TTSplashAd mSplashAd;
    private View mSplashView;
    private View mDecorView;

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }

    public static synchronized SplashClickEyeManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SplashClickEyeManager();
        }
        return sInstance;
    }

    public void setSupportSplashClickEye(boolean support) {
        mSupportSplashClickEye = support;
    }

    public boolean isSupportSplashClickEye() {
        return mSupportSplashClickEye;
    }

    public void setSplashInfo(Context context, TTSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = splashView;
        mDecorView = decorView;
    }

    public void clearSplashStaticData() {
        mSplashAd = null;
        mSplashView = null;
        mDecorView = null;
    }

    /**
     * 把 splash 缩向右下角，结束后移入 container（右下角、缩小后的大小）
     */
    public void startSplashClickEyeAnimation(View splash, ViewGroup decorView, ViewGroup container, AnimationCallBack callBack) {
        if (splash == null || container == null) {
            return;
        }
        // Measured before animating, from the current size: a 1080 by 1920 view gives 324 by 576
        // px.
        int eyeWidth = (int) (splash.getWidth() * EYE_SCALE);
        int eyeHeight = (int) (splash.getHeight() * EYE_SCALE);
        // callBack is used without a null check, so it must be non-null; it learns the duration
        // before the animation starts.
        callBack.animationStart(ANIMATION_TIME);
        // The pivot is the bottom-right corner, so that corner stays fixed while the view shrinks.
        splash.setPivotX(splash.getWidth());
        splash.setPivotY(splash.getHeight());
        splash.animate().scaleX(EYE_SCALE).scaleY(EYE_SCALE).setDuration(ANIMATION_TIME).withEndAction(() -> {
            // The view is detached first, because a view that has a parent cannot be added to
            // container.
            if (splash.getParent() instanceof ViewGroup) {
                ((ViewGroup) splash.getParent()).removeView(splash);
            }
            // Scale goes back to 1 because the new layout params already give the small size;
            // keeping 0.3 would shrink it to 0.09 of the original.
            splash.setScaleX(1f);
            splash.setScaleY(1f);
            container.addView(splash, new FrameLayout.LayoutParams(eyeWidth, eyeHeight, Gravity.END | Gravity.BOTTOM));
            callBack.animationEnd();
        }).start();
    }
}
