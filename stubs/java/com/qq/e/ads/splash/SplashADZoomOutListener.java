// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.ads.splash;

/** A splash that may shrink into a corner of the next screen. The placeholder never zooms out. */
public interface SplashADZoomOutListener extends SplashADListener {
    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
