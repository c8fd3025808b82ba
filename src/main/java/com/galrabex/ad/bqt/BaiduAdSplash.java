/*
 * Loads and shows a Baidu splash ad in the given FrameLayout, forwards its events, and releases
 * the SDK object when the ad ends. requestSplashAd builds fixed request parameters, reports the
 * request, creates SplashAd with an interaction listener and calls loadAndShow. mSplashAd is
 * shared between the request and the callbacks. releaseSplash destroys it and clears it on
 * dismissal or landing-page close, and the null field then blocks a second dismissal report. All
 * three listeners are optional.
 */
package com.galrabex.ad.bqt;

import android.content.Context;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.SplashListener;
import com.galrabex.lib_base.LogUtils;

public class BaiduAdSplash {
    private static final String TAG = "BaiDuAdSplash";

    private SplashAd mSplashAd;

    /**
     * Each call yields a new object, so each splash request owns its own mSplashAd.
     */
    public synchronized static BaiduAdSplash getInstance() {
        return new BaiduAdSplash();
    }

    public void requestSplashAd(Context context, String slotId, FrameLayout viewGroup, SplashListener splashListener, FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        // The requested size is fixed at 360 by 640 whatever the container's size. Extras are
        // passed as strings because addExtra takes string values.
        final RequestParameters requestParameters = new RequestParameters.Builder()
                .setHeight(640)
                .setWidth(360)
                .addExtra("timeout","4200")
                .addExtra("fetchAd", "false") // false: 请求开屏广告
                .addExtra("displayDownloadInfo", "true") // 展示广告信息栏
                .addExtra("use_dialog_frame", "true")// 使用dialog方式开屏
                .addExtra("region_click", "true") // 支持半屏开屏
                .build();
        if (adFollowListener != null) {
            adFollowListener.onAdReq();
        }
        // The field is assigned before loadAndShow so that the callbacks can read and release it.
        mSplashAd = new SplashAd(context, slotId, requestParameters, new SplashInteractionListener() {
            @Override
            public void onAdPresent() {
                // 广告成功展示
                if (adFollowListener != null) {
                    adFollowListener.onAdShow();
                }
                LogUtils.d(TAG, "onAdPresent  广告成功展示");
                if (splashListener != null) {
                    splashListener.onAdExposure();
                }
            }

            @Override
            public void onAdDismissed() {
                LogUtils.d(TAG, "onAdDismissed  广告关闭");
                if (splashListener != null) {
                    splashListener.onAdDismissed();
                }
                // The caller is notified before the SDK object is destroyed and the field cleared.
                releaseSplash();
            }

            @Override
            public void onADLoaded() {
                if (adFollowListener != null) {
                    // Readiness is reported to adFollowListener before splashListener, matching
                    // the order used for show and click.
                    adFollowListener.onAdRes();
                }
                LogUtils.d(TAG, "onADLoaded  广告请求成功");
                if (splashListener != null) {
                    splashListener.onAdLoaded();
                }
            }

            // Load failure reaches failedLoadListener, which decides what the caller hears;
            // without one, splashListener is told of the failure.
            @Override
            public void onAdFailed(String errorMsg) {
                LogUtils.d(TAG, "onAdFailed  广告加载失败");
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(-1, errorMsg);
                } else if (splashListener != null) {
                    splashListener.onAdFailed(-1, errorMsg);
                }
            }

            @Override
            public void onAdClick() {
                if (adFollowListener != null) {
                    adFollowListener.onAdClick();
                }
                LogUtils.d(TAG, "onAdClick  广告被点击");
                if (splashListener != null) {
                    splashListener.onAdClicked();
                }
            }

            // Cache success and failure are ignored; only load, show, click and close events are
            // forwarded.
            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            // Closing the landing page is also reported as a dismissal and releases the ad, unless
            // onAdDismissed already did both.
            @Override
            public void onLpClosed() {
                LogUtils.d(TAG, "onLpClosed  广告落地页关闭");
                if (splashListener != null && mSplashAd != null) {
                    splashListener.onAdDismissed();
                }
                releaseSplash();
            }
        });
        // The same call both loads and displays into viewGroup, so there is no separate show step.
        mSplashAd.loadAndShow(viewGroup);
    }

    /**
     * Safe to call repeatedly, because after the first call the null check makes it do nothing.
     */
    private void releaseSplash() {
        if (mSplashAd != null) {
            mSplashAd.destroy();
            mSplashAd = null;
        }
    }
}
