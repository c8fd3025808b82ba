// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adplaceholder.Placeholders;

/** A full-screen video ad; the "video" is a placeholder that plays for a short tick. */
public class TTFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Placeholder ads download nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** onAdShow, then onVideoComplete and onAdClose (see {@link Placeholders#playVideo}). */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        FullScreenVideoAdInteractionListener l = listener;
        Placeholders.playVideo(activity, l::onAdShow, l::onAdVideoBarClick, l::onVideoComplete,
                l::onSkippedVideo, l::onAdClose);
    }
}
