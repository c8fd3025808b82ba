// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import adplaceholder.Placeholders;

import java.util.HashMap;

/** A reward video; the "video" is a placeholder that plays for a short tick and then rewards. */
public class RewardVideoAD {

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /** On the main thread: onError where the position has no ad, else onADLoad and onVideoCached. */
    public void loadAD() {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("广点通", context, posId);
            if (noAd != null) {
                listener.onError(new AdError(Placeholders.NO_AD, noAd));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /**
     * Plays once, in the Activity the ad was made with: onADShow, onADExpose, then at the end
     * onVideoComplete, onReward and onADClose (closed early with back: onADClose only).
     */
    public void showAD() {
        if (!loaded || !(context instanceof Activity)) {
            return;
        }
        loaded = false;
        Placeholders.playVideo((Activity) context, () -> {
            listener.onADShow();
            listener.onADExpose();
        }, listener::onADClick, () -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
        }, () -> {
        }, listener::onADClose);
    }

    /** 0: a video ad. */
    public int getRewardAdType() {
        return 0;
    }

    /** -1: the placeholder carries no price. */
    public int getECPM() {
        return -1;
    }

    /** Empty: the placeholder carries no price level. */
    public String getECPMLevel() {
        return "";
    }

    /** The placeholder's play time in ms. */
    public int getVideoDuration() {
        return (int) Placeholders.TICK_MS;
    }

    /** Placeholder ads download nothing, so the listener is never asked. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }
}
