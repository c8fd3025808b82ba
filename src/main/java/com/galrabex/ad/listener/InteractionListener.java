/*
 * YlhAdInteraction calls onAdLoaded just before showing the ad, and onAdDismissed when it closes.
 */
package com.galrabex.ad.listener;

/**
 * 插屏广告回调
 */
public interface InteractionListener {
    void onAdFailed(int errCode, String errMsg);

    void onAdLoaded();

    void onAdExposure();

    void onAdClicked();

    void onAdDismissed();
}
