// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import adplaceholder.Placeholders;

public class SplashAD {

    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * On the main thread: onNoAD where the position has no ad (see {@link Placeholders#noAd});
     * else onADLoaded, the placeholder goes into the container, onADPresent, onADExposure, one
     * onADTick, and TICK_MS later onADDismissed. A tap on it gives onADClicked.
     */
    public void fetchAndShowIn(ViewGroup container) {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("广点通", activity, posId);
            if (noAd != null) {
                listener.onNoAD(new AdError(Placeholders.NO_AD, noAd));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            TextView view = Placeholders.view(activity, "广告");
            view.setOnClickListener(v -> listener.onADClicked());
            container.removeAllViews();
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(Placeholders.TICK_MS);
            Placeholders.MAIN.postDelayed(listener::onADDismissed, Placeholders.TICK_MS);
        });
    }
}
