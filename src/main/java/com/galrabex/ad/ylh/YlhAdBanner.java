/*
 * Wraps the Youlianghui banner SDK. loadNative creates a banner view, puts it in the container and
 * starts loading. It then forwards the SDK's no-ad, receive, exposure and click callbacks to the
 * page listener, the failure listener and the follow reporter. Each getInstance call returns a new
 * object with no state.
 */
package com.galrabex.ad.ylh;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.lib_base.LogUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * @desc: 优量汇-横幅广告封装类
 */
public class YlhAdBanner {
    private static final String TAG = "YlhAdBanner";

    public static YlhAdBanner getInstance() {
        return new YlhAdBanner();
    }

    /**
     * 加载横幅广告并放入 container；context 须为 Activity。width、height 为像素，height 为 0 时高度自适应
     */
    public void loadNative(Context context, String posId, ViewGroup container, int width, int height,
                           NativeListener nativeListener, FailedLoadListener failedLoadListener,
                           AdFollowListener adFollowListener) {
        // context is cast to Activity, so any other Context type throws ClassCastException here.
        UnifiedBannerView bannerView = new UnifiedBannerView((Activity) context, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.d(TAG, "onNoAD code = " + adError.getErrorCode() + "  msg = " + adError.getErrorMsg());
                // Removes the failed banner so the container is empty before the listeners run.
                // nativeListener is told first, then failedLoadListener.
                container.removeAllViews();
                if (nativeListener != null) {
                    nativeListener.onAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                }
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                LogUtils.d(TAG, "onADReceive");
                // adFollowListener has no null check here or in the other callbacks, so callers
                // must pass one.
                adFollowListener.onAdRes();
                if (nativeListener != null) {
                    nativeListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.d(TAG, "onADExposure");
                adFollowListener.onAdShow();
                if (nativeListener != null) {
                    nativeListener.onAdShow();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.d(TAG, "onADClicked");
                adFollowListener.onAdClick();
                if (nativeListener != null) {
                    nativeListener.onAdClicked();
                }
            }
        });
        // The banner goes in before it loads and replaces whatever the container held. Width is
        // always MATCH_PARENT: height 150 gives a 150 px view, and height 0 gives WRAP_CONTENT.
        container.removeAllViews();
        container.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        // Reported before loadAD, so the request event comes before any response event.
        adFollowListener.onAdReq();
        bannerView.loadAD();
    }
}
