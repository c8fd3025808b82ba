/*
 * Requests a rewarded video through the ad SDK and passes SDK events on to the app's listeners.
 * loadRewardVideo stores the context and template flag and creates a loader, then loadAd builds
 * the slot and sends the request; everything after that runs in SDK callbacks. When the ad object
 * arrives, it gets three listeners: one for the first play, one for the play-again round and one
 * for downloads. When the cached callback that carries the ad fires, the video is shown at once on
 * the stored context, which must be an Activity. adFollowListener receives request, response, show
 * and click tracking events and is called without null checks.
 */
package com.galrabex.ad.csj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.galrabex.ad.csj.config.TTAdManagerHolder;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.RewardVideoListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Fields are written by loadRewardVideo and by the SDK callbacks of the latest request on this
 * instance, so one instance holds the state of one load at a time.
 */
public class CsjAdRewardVideo {

    private static final String TAG = "CsjAdRewardVideo";

    private Context context;

    private TTAdNative mTTAdNative;

    private TTRewardVideoAd mttRewardVideoAd;
    private boolean mIsExpress = false; //是否请求模板广告
    /**
     * Set false when the ad object arrives and true when either cached callback fires; this class
     * never shows the video based on it.
     */
    private boolean mIsLoaded = false; //视频是否加载完成
    /**
     * Makes the "downloading" hint log only on the first progress callback, until onIdle resets
     * it.
     */
    private boolean mHasShowDownloadActive = false;
    private String mHorizontalCodeId;
    private String mVerticalCodeId;

    /**
     * Each call builds a fresh instance; synchronized does not turn this into a shared object, so
     * separate loads do not share fields.
     */
    public static synchronized CsjAdRewardVideo getInstance() {
        return new CsjAdRewardVideo();
    }

    /**
     * @param rewardVideoListener 接收广告请求和广告展示结果回调
     * @param failedLoadListener  接收广告请求失败回调
     * @param adFollowListener    接收后台监播
     */
    public void loadRewardVideo(Context context, boolean isExpress,
                                String codeId, RewardVideoListener rewardVideoListener,
                                FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        // Must be an Activity, because onRewardVideoCached casts it for showRewardVideoAd; any
        // other Context would throw ClassCastException there.
        this.context = context;
        this.mIsExpress = isExpress;
        // A new loader is created on every load, bound to the context just stored.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this.context);
        loadAd(codeId, rewardVideoListener, failedLoadListener, adFollowListener);
    }

    private void loadAd(String codeId, RewardVideoListener rewardVideoListener,
                        FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = null;
        // Template slots also declare an accepted size of 500 by 500; normal slots send only the
        // code id.
        if (mIsExpress) {
            // 模板广告请求参数
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500, 500) // 模板广告期望的大小
                    .build();
        } else {
            // 普通广告请求参数
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }
        //step5:请求广告
        adFollowListener.onAdReq();
        // The result arrives asynchronously. The anonymous listeners capture the method
        // parameters, so later callbacks always report to the listeners of this request.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "穿山甲-激励视频广告-请求失败Callback --> onError: " + code + ", " + String.valueOf(message));
                // One failure reaches both listeners when both are given, so a caller that passes
                // both gets two onAdFailed calls for a single error.
                if (rewardVideoListener != null) {
                    rewardVideoListener.onAdFailed(code, message);
                }
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(code, message);
                }
            }

            //视频广告素材加载到
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "穿山甲-激励视频广告-Callback --> onRewardVideoAdLoad");
                // The response is tracked before the ad is stored. mIsLoaded goes back to false
                // because the video is not cached yet.
                adFollowListener.onAdRes();
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                // First-play listener. On show, the app listener is told before tracking; on
                // click, tracking comes first.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "穿山甲-激励视频广告-Callback --> rewardVideoAd show");
                        if (rewardVideoListener != null) {
                            rewardVideoListener.onAdShow();
                        }
                        adFollowListener.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "穿山甲-激励视频广告-Callback --> rewardVideoAd bar click");
                        adFollowListener.onAdClick();
                        if (rewardVideoListener != null) {
                            rewardVideoListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "穿山甲-激励视频广告-Callback --> rewardVideoAd close");
                        if (rewardVideoListener != null) {
                            rewardVideoListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "穿山甲-激励视频广告-Callback --> rewardVideoAd complete");
                        if (rewardVideoListener != null) {
                            rewardVideoListener.onAdVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "穿山甲-激励视频广告-Callback --> rewardVideoAd error");
                        // Playback errors go only to failedLoadListener, with the fixed code -1,
                        // and never to rewardVideoListener.
                        if (failedLoadListener != null) {
                            failedLoadListener.onAdFailed(-1, "onVideoError");
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Example log text: "verify:true amount:10 name:coin errorCode:0
                        // errorMsg:null".
                        StringBuilder sb = new StringBuilder();
                        sb.append("verify:").append(rewardVerify).append(" amount:").append(rewardAmount).append(" name:").append(rewardName).append(" errorCode:").append(errorCode).append(" errorMsg:").append(errorMsg);
                        Log.e(TAG, "穿山甲-激励视频广告-Callback --> " + sb.toString());
                        // rewardAmount is only logged. onAdRewardVerify fires only when
                        // verification passed.
                        if (rewardVideoListener != null && rewardVerify) {
                            rewardVideoListener.onAdRewardVerify();
                        }
                    }

                    // Ignored, so the app's reward signal comes only from onRewardVerify.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "穿山甲-激励视频广告-Callback --> rewardVideoAd has onSkippedVideo");
                        if (rewardVideoListener != null) {
                            rewardVideoListener.onSkippedVideo();
                        }
                    }
                });
                // Play-again listener with the same forwarding and "rewardPlayAgain" log tags. A
                // replay can call onAdShow, onAdRewardVerify and onAdClose again on the same app
                // listener. Here tracking is told of a show before the app listener.
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "穿山甲-激励视频广告-Callback --> rewardPlayAgain show");
                        adFollowListener.onAdShow();
                        if (rewardVideoListener != null) {
                            rewardVideoListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "穿山甲-激励视频广告-Callback --> rewardPlayAgain bar click");
                        if (rewardVideoListener != null) {
                            rewardVideoListener.onAdClicked();
                        }
                        adFollowListener.onAdClick();
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "穿山甲-激励视频广告-Callback --> rewardPlayAgain close");
                        if (rewardVideoListener != null) {
                            rewardVideoListener.onAdClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "穿山甲-激励视频广告-Callback --> rewardPlayAgain complete");
                        if (rewardVideoListener != null) {
                            rewardVideoListener.onAdVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "穿山甲-激励视频广告-Callback --> rewardPlayAgain error");
                        if (failedLoadListener != null) {
                            failedLoadListener.onAdFailed(-1, "onVideoError");
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("rewardPlayAgain verify:").append(rewardVerify).append(" amount:").append(rewardAmount).append(" name:").append(rewardName).append(" errorCode:").append(errorCode).append(" errorMsg:").append(errorMsg);
                        Log.e(TAG, "穿山甲-激励视频广告-Callback --> " + sb.toString());
                        if (rewardVideoListener != null && rewardVerify) {
                            rewardVideoListener.onAdRewardVerify();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "穿山甲-激励视频广告-Callback --> rewardPlayAgain has onSkippedVideo");
                        if (rewardVideoListener != null) {
                            rewardVideoListener.onSkippedVideo();
                        }
                    }
                });
                // Download events are only logged. The only state they touch is
                // mHasShowDownloadActive.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "穿山甲-激励视频广告-onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        // If progress arrives three times, all three get the detailed log above,
                        // but the pause hint logs only once until onIdle.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.d(TAG, "穿山甲-激励视频广告-下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "穿山甲-激励视频广告-下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG, "穿山甲-激励视频广告-下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d(TAG, "穿山甲-激励视频广告-下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d(TAG, "穿山甲-激励视频广告-安装完成，点击下载区域打开");
                    }
                });
            }

            // 视频缓存完成后直接展示
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // This overload marks the ad as loaded and shows it immediately under the custom
                // scene label "scenes_test", without calling onAdVideoCached. The caller cannot
                // choose when it appears.
                Log.e(TAG, "穿山甲-激励视频广告-Callback --> onRewardVideoCached");
                mIsLoaded = true;
                ad.showRewardVideoAd((Activity) CsjAdRewardVideo.this.context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }


            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "穿山甲-激励视频广告-Callback --> onRewardVideoCached");
                // This overload only marks the ad as loaded and notifies onAdVideoCached; it shows
                // nothing.
                mIsLoaded = true;
                if (rewardVideoListener != null) {
                    rewardVideoListener.onAdVideoCached();
                }
            }
        });
    }
}
