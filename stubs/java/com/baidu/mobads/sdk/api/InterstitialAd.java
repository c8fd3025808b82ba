// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import adplaceholder.Placeholders;

/** An interstitial: loaded with loadAd, shown in a dialog over the Activity with showAd. */
public class InterstitialAd {

    private final Context context;
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** On the main thread: onAdFailed where the slot has no ad, else onAdReady. */
    public void loadAd() {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("百度", context, adPlaceId);
            if (noAd != null) {
                listener.onAdFailed(noAd);
                return;
            }
            ready = true;
            listener.onAdReady();
        });
    }

    /** Shows once: onAdPresent at once, a tap gives onAdClick, closing (back) gives onAdDismissed. */
    public void showAd() {
        if (!ready || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        ready = false;
        TextView view = Placeholders.view(context, "广告");
        view.setOnClickListener(v -> listener.onAdClick(this));
        Dialog dialog = Placeholders.dialog((Activity) context, view, false);
        dialog.setOnDismissListener(d -> listener.onAdDismissed());
        dialog.show();
        listener.onAdPresent();
    }
}
