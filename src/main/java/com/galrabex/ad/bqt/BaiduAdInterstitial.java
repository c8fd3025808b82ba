/*
 * Loads a Baidu interstitial ad and shows it as soon as it is ready, relaying its lifecycle to the
 * caller. requestInterstitialAd builds the ad into mInterstitialAd, attaches the listener, reports
 * the request and starts loading. onAdReady then calls showAd on that field. listener and
 * failedLoadListener are null-checked and optional, while adFollowListener is used unchecked and
 * must be non-null.
 */
package com.galrabex.ad.bqt;

import android.content.Context;

import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.InteractionListener;
import com.galrabex.lib_base.LogUtils;

public class BaiduAdInterstitial {
    private static final String TAG = "BaiduAdInterstitial";
    private InterstitialAd mInterstitialAd;

    /**
     * A new object is returned on every call, so each request gets its own mInterstitialAd.
     */
    public synchronized static BaiduAdInterstitial getInstance() {
        return new BaiduAdInterstitial();
    }

    /**
     * 请求插屏广告，加载完成后立即展示
     */
    public void requestInterstitialAd(Context context, String slotId, InteractionListener listener, FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        // Kept in a field so the anonymous listener can reach it in onAdReady.
        mInterstitialAd = new InterstitialAd(context, slotId);
        mInterstitialAd.setListener(new InterstitialAdListener() {

            @Override
            public void onAdReady() {
                adFollowListener.onAdRes();
                LogUtils.d("InterstitialAd", "onAdReady");
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // Display follows readiness directly, so the caller cannot hold a loaded ad for
                // later.
                mInterstitialAd.showAd();
            }

            @Override
            public void onAdPresent() {
                adFollowListener.onAdShow();
                LogUtils.d("InterstitialAd", "onAdPresent");
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            @Override
            public void onAdClick(InterstitialAd ad) {
                adFollowListener.onAdClick();
                LogUtils.d("InterstitialAd", "onAdClick");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                LogUtils.d("InterstitialAd", "onAdDismissed");
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // Failures are not reported to adFollowListener, and -1 replaces the missing SDK
                // error code.
                LogUtils.d("InterstitialAd", "onAdFailed");
                if (listener != null) {
                    listener.onAdFailed(-1, reason);
                }
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(-1, reason);
                }
            }
        });
        // The listener is attached before loadAd so that callbacks produced by the load have a
        // target.
        adFollowListener.onAdReq();
        mInterstitialAd.loadAd();
    }
}
