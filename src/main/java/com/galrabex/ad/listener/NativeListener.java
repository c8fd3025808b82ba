/*
 * YlhAdBanner and YlhAdNative report load, failure, exposure and click through this interface,
 * each guarded by a null check.
 */
package com.galrabex.ad.listener;

/**
 * 信息流、横幅广告回调
 */
public interface NativeListener {
    void onAdStartRequest();

    void onAdLoaded();

    void onAdFailed(int errCode, String errMsg);

    void onAdShow();

    void onAdClicked();

    void onAdDismissed();
}
