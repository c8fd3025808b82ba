// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import adplaceholder.Placeholders;

/** An interstitial: loaded with loadAD, shown in a dialog over the Activity with show. */
public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /** On the main thread: onNoAD where the position has no ad, else onADReceive. */
    public void loadAD() {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("广点通", activity, posId);
            if (noAd != null) {
                listener.onNoAD(new AdError(Placeholders.NO_AD, noAd));
                return;
            }
            loaded = true;
            listener.onADReceive();
        });
    }

    /** Shows once: onADExposure at once, a tap gives onADClicked, closing (back) gives onADClosed. */
    public void show() {
        if (!loaded || activity.isFinishing()) {
            return;
        }
        loaded = false;
        TextView view = Placeholders.view(activity, "广告");
        view.setOnClickListener(v -> listener.onADClicked());
        Dialog dialog = Placeholders.dialog(activity, view, false);
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
        listener.onADExposure();
    }
}
