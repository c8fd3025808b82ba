/*
 * Covers a rewarded video from load through caching, showing, exposure, click, completion or skip
 * and the reward, to close.
 */
package com.galrabex.ad.listener;

/**
 * 激励视频回调
 */
public interface RewardVideoListener {
    void onAdFailed(int errCode, String errMsg);

    void onAdLoaded();

    void onAdVideoCached();

    void onAdVideoCachedFailed();

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdVideoComplete();

    /** 获得奖励 */
    void onAdRewardVerify();

    void onSkippedVideo();

    void onAdClose();
}
