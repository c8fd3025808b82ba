/*
 * Loads a Baidu rewarded video and plays it as soon as it loads, relaying playback, reward and
 * cache events. requestRewardVideoAd passes the event listener and a true flag to the
 * RewardVideoAd constructor, starts the load, then reports the request. onAdLoaded calls show on
 * the stored mRewardVideoAd. listener and failedLoadListener are null-checked, while
 * adFollowListener must be non-null. Close, skip and completion are forwarded without the SDK's
 * numeric arguments.
 */
package com.galrabex.ad.bqt;

import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.RewardVideoListener;
import com.galrabex.lib_base.LogUtils;

public class BaiduAdRewardVideo {
    private static final String TAG = "BaiduAdRewardVideo";

    private RewardVideoAd mRewardVideoAd;

    /**
     * A new object is returned each call, so concurrent requests do not overwrite each other's
     * mRewardVideoAd.
     */
    public synchronized static BaiduAdRewardVideo getInstance() {
        return new BaiduAdRewardVideo();
    }

    /**
     * 请求激励视频广告，加载完成后立即播放
     */
    public void requestRewardVideoAd(Context context, String slotId, RewardVideoListener
            listener, FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        // The listener is handed over at construction, so it is in place before load starts.
        mRewardVideoAd = new RewardVideoAd(context, slotId,
                new RewardVideoAd.RewardVideoAdListener() {

                    @Override
                    public void onAdShow() {
                        adFollowListener.onAdShow();
                        LogUtils.d(TAG, "onAdShow");
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        adFollowListener.onAdClick();
                        LogUtils.d(TAG, "onAdClick");
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose(float playScale) {
                        LogUtils.d(TAG, "onAdClose" + playScale);
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        LogUtils.d(TAG, "onAdFailed" + reason);
                        if (listener != null) {
                            listener.onAdFailed(-1, reason);
                        }
                        if (failedLoadListener != null) {
                            failedLoadListener.onAdFailed(-1, reason);
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        // The reward is forwarded only when the SDK reports true; a false
                        // verification produces no callback at all.
                        if (rewardVerify && listener != null) {
                            listener.onAdRewardVerify();
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        adFollowListener.onAdRes();
                        LogUtils.d(TAG, "onAdLoaded");
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        // show is called on load without waiting for onVideoDownloadSuccess, so
                        // playback does not depend on the cache event.
                        mRewardVideoAd.show();
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        // isReady is logged here so the cache state can be compared with the
                        // earlier show call.
                        LogUtils.d(TAG, "onVideoDownloadSuccess,isReady=" + mRewardVideoAd.isReady());
                        if (listener != null) {
                            listener.onAdVideoCached();
                        }
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        // A cache failure is reported twice: once as a cache event to listener and
                        // once as a load failure, with code -1, to failedLoadListener.
                        LogUtils.d(TAG, "onVideoDownloadFailed");
                        if (listener != null) {
                            listener.onAdVideoCachedFailed();
                        }
                        if (failedLoadListener != null) {
                            failedLoadListener.onAdFailed(-1, "onVideoDownloadFailed");
                        }
                    }

                    @Override
                    public void playCompletion() {
                        LogUtils.d(TAG, "playCompletion");
                        // 激励视频播放完毕
                        if (listener != null) {
                            listener.onAdVideoComplete();
                        }
                    }

                    @Override
                    public void onAdSkip(float percent) {
                        // 激励视频播放时点击跳过按钮回调接口
                        LogUtils.d(TAG, "onSkip: " + percent);
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                    }

                }, true);

        // 激励视频广告加载
        mRewardVideoAd.load();
        // The request is reported after load() begins, the reverse of the other ad classes in this
        // package.
        adFollowListener.onAdReq();
    }


}
