// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import adplaceholder.Placeholders;

/** A reward video; the "video" is a placeholder that plays for a short tick and then rewards. */
public class RewardVideoAd {

    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean ready;
    private boolean completed;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);
    }

    /** On the main thread: onAdFailed where the slot has no ad, else onAdLoaded and onVideoDownloadSuccess. */
    public void load() {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("百度", context, adPlaceId);
            if (noAd != null) {
                listener.onAdFailed(noAd);
                return;
            }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /** True from the load until the ad is shown. */
    public boolean isReady() {
        return ready;
    }

    /**
     * Plays once, in the Activity the ad was made with: onAdShow, then at the end playCompletion,
     * onRewardVerify(true) and onAdClose(1); closed early with back: onAdSkip and onAdClose, no reward.
     */
    public void show() {
        if (!ready || !(context instanceof Activity)) {
            return;
        }
        ready = false;
        Placeholders.playVideo((Activity) context, listener::onAdShow, listener::onAdClick, () -> {
            completed = true;
            listener.playCompletion();
            listener.onRewardVerify(true);
        }, () -> listener.onAdSkip(0f), () -> listener.onAdClose(completed ? 1f : 0f));
    }
}
