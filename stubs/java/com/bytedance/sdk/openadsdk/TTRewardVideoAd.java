// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import adplaceholder.Placeholders;

/** A reward video ad; the "video" is a placeholder that plays for a short tick and then rewards. */
public class TTRewardVideoAd {

    /** Whether the ad server verifies the reward; a test sets it false to play a failed verification. */
    public static boolean verifies = true;

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder offers no second play, so this listener is never called. */
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    /** Placeholder ads download nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * onAdShow, then at the end onVideoComplete, the reward (onRewardVerify, onRewardArrived, valid
     * as {@link #verifies} says) and onAdClose; closed early with back: onSkippedVideo and onAdClose, no reward.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        RewardAdInteractionListener l = listener;
        Placeholders.playVideo(activity, l::onAdShow, l::onAdVideoBarClick, () -> {
            l.onVideoComplete();
            l.onRewardVerify(verifies, 1, "", 0, "");
            l.onRewardArrived(verifies, 0, new Bundle());
        }, l::onSkippedVideo, l::onAdClose);
    }
}
