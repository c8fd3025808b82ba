/*
 * Loads a Youlianghui interstitial and shows it as soon as it arrives. The SDK object is kept in a
 * field because the receive callback needs it to call show. Load, failure, exposure, click and
 * close events go to the page listener, the failure listener and the follow reporter as each
 * applies.
 */
package com.galrabex.ad.ylh;

import android.app.Activity;
import android.content.Context;

import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.InteractionListener;
import com.galrabex.lib_base.LogUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * @desc: 优量汇-插屏广告封装类，加载完成后立即展示
 */
public class YlhAdInteraction {
    private static final String TAG = "YlhAdInteraction";
    /**
     * Assigned before loadAD runs, so it is set by the time onADReceive fires; each load replaces
     * it.
     */
    private UnifiedInterstitialAD mInterstitialAD;

    public static YlhAdInteraction getInstance() {
        return new YlhAdInteraction();
    }

    /**
     * context 须为 Activity
     */
    public void loadInteractionAd(Context context, String posId, InteractionListener interactionListener,
                                  FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        // context is cast to Activity, so another Context type throws here.
        mInterstitialAD = new UnifiedInterstitialAD((Activity) context, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.d(TAG, "onADReceive");
                adFollowListener.onAdRes();
                if (interactionListener != null) {
                    interactionListener.onAdLoaded();
                }
                // Called right after onAdLoaded, so the page hears of the load before the ad
                // appears.
                mInterstitialAD.show();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.d(TAG, "onNoAD code = " + adError.getErrorCode() + "  msg = " + adError.getErrorMsg());
                if (interactionListener != null) {
                    interactionListener.onAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                }
                // Runs after interactionListener, with the same error code and message.
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.d(TAG, "onADExposure");
                adFollowListener.onAdShow();
                if (interactionListener != null) {
                    interactionListener.onAdExposure();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.d(TAG, "onADClicked");
                adFollowListener.onAdClick();
                if (interactionListener != null) {
                    interactionListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                // Close reaches only the page listener; no follow event is reported for it.
                LogUtils.d(TAG, "onADClosed");
                if (interactionListener != null) {
                    interactionListener.onAdDismissed();
                }
            }
        });
        // adFollowListener is called without a null check, so it is required; the request is
        // reported before loading starts.
        adFollowListener.onAdReq();
        mInterstitialAD.loadAD();
    }
}
