/*
 * Splash ad callbacks run from request through load or failure, exposure, click and dismissal,
 * plus two zoom-out events.
 */
package com.galrabex.ad.listener;

/**
 * 开屏广告回调
 */
public interface SplashListener {
    void onAdStartRequest();

    void onAdLoaded();

    void onAdFailed(int errCode, String errMsg);

    void onAdDismissed();

    void onAdExposure();

    void onAdClicked();

    void onZoomOutPlayFinish();

    void onZoomOut();
}
