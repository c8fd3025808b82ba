/*
 * Requests one full-screen video ad from the ad SDK and shows it automatically once its video is
 * cached, so a caller only calls loadInteractionFullScreenAd and later onDestroy. The load
 * callback stores the ad and attaches interaction and download listeners. Those listeners pass
 * show, click and close events to the caller's InteractionListener and AdFollowListener. Load
 * errors go to both the interaction listener and the failure listener. The stored ad is shared
 * between the load and cache callbacks and is cleared after it is shown, so each loaded ad is
 * shown at most once.
 */
package com.galrabex.ad.csj;

import android.app.Activity;
import android.content.Context;

import com.galrabex.ad.csj.config.TTAdManagerHolder;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.InteractionListener;
import com.galrabex.lib_base.LogUtils;
import com.galrabex.lib_base.PxUtils;
import com.galrabex.lib_base.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.hjq.toast.ToastUtils;

public class CsjAdInteractionFullVideo {

    private static final String TAG = "CsjAdInteractionFullVid";

    /**
     * Returns a new object on every call rather than a shared one, so each load keeps its own ad,
     * flags and context.
     */
    public static CsjAdInteractionFullVideo getInstance() {
        return new CsjAdInteractionFullVideo();
    }

    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mttFullVideoAd;
    private boolean mIsExpress = false;
    private boolean mIsLoaded = false;
    private boolean mHasShowDownloadActive = false;
    /**
     * Kept from the load call and cast to Activity when the ad is shown, so callers must pass an
     * Activity.
     */
    private Context context;

    /**
     * adFollowListener is called without a null check and must be non-null; onAdReq is reported
     * just before the SDK load is issued.
     */
    public void loadInteractionFullScreenAd(Context context, String adCodeId,final InteractionListener interactionListener, final FailedLoadListener failedLoadListener ,final AdFollowListener adFollowListener) {
        this.context = context;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);

        // 屏幕宽度(dp)两侧共留出30dp
        int screenWidthDp = PxUtils.pxToDp(context,ScreenUtils.getScreenWidth(context)) -30 ;
        // Both values are passed as the accepted express size in dp. The height is fixed at 500
        // whatever the screen, and a 360dp-wide screen gives a width of 330.
        int screenHeight = 500 ;

        float expressViewWidth = screenWidthDp;
        float expressViewHeight = screenHeight;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId) //广告位id
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();
        adFollowListener.onAdReq();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // Either listener may be null for load failures, unlike the show-time callbacks in
                // bindAdListener, which call interactionListener without a check.
                if (interactionListener != null) {
                    interactionListener.onAdFailed(code, message);
                }
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(code, message);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                // The flag is cleared for the new ad and set again only by the cache callback
                // below.
                mIsLoaded = false;
                bindAdListener(mttFullVideoAd,interactionListener,failedLoadListener,adFollowListener);
                LogUtils.e(TAG,"穿山甲-插屏广告-请求成功"+adCodeId);
                adFollowListener.onAdRes();
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                mIsLoaded = true;

                // 视频缓存完成后立即展示，展示后置空，避免重复展示
                if (mttFullVideoAd != null && mIsLoaded) {
                    // Shown with the game-gift-bonus scene and no custom scene string; the
                    // Activity cast throws ClassCastException if the load was given a non-Activity
                    // context.
                    mttFullVideoAd.showFullScreenVideoAd((Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mttFullVideoAd = null;
                } else {
                    // Reached only when no ad is stored, because the flag was set just above. For
                    // example, the ad was already shown by an earlier cache callback, or onDestroy
                    // dropped it.
                    ToastUtils.show("请先加载广告");
                }
            }
        });
    }




    /**
     * onAdShow, onAdVideoBarClick and onAdClose forward to the caller, while video completion,
     * skips and every download stage are only logged. interactionListener and adFollowListener are
     * used here without null checks.
     */
    private void bindAdListener(final TTFullScreenVideoAd ad ,final InteractionListener interactionListener,final FailedLoadListener failedLoadListener ,final AdFollowListener adFollowListener) {
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                LogUtils.d(TAG,"穿山甲-插屏广告-广告展示");
                interactionListener.onAdExposure();
                adFollowListener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                adFollowListener.onAdClick();
                LogUtils.e(TAG,"穿山甲-插屏广告-onAdClicked");
                interactionListener.onAdClicked();
            }

            @Override
            public void onAdClose() {
                LogUtils.e(TAG,"穿山甲-插屏广告-onAdDismiss");
                interactionListener.onAdDismissed();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.e(TAG,"穿山甲-插屏广告-点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Logs only the first active-download callback. The flag is per instance and never
                // reset, so later downloads through the same object stay silent.
                if (!mHasShowDownloadActive){
                    mHasShowDownloadActive = true;
                    LogUtils.e(TAG,"穿山甲-插屏广告-下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e(TAG,"穿山甲-插屏广告-下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e(TAG,"穿山甲-插屏广告-下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.e(TAG,"穿山甲-插屏广告-安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.e(TAG,"穿山甲-插屏广告-点击安装");
            }
        });
    }

    /**
     * Drops the stored reference, so a cache callback arriving afterwards takes the toast branch
     * instead of showing the ad.
     */
    public void onDestroy() {
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
    }
}
