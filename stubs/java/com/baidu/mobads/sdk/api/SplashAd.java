// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import adplaceholder.Placeholders;

public class SplashAd {

    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private TextView view;
    private Runnable dismiss;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /**
     * On the main thread: onAdFailed where the slot has no ad (see {@link Placeholders#noAd});
     * else onADLoaded, the placeholder goes into the container, onAdPresent, and TICK_MS later
     * onAdDismissed. A tap on it gives onAdClick.
     */
    public void loadAndShow(ViewGroup container) {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("百度", context, adPlaceId);
            if (noAd != null) {
                listener.onAdFailed(noAd);
                return;
            }
            listener.onADLoaded();
            view = Placeholders.view(context, "广告");
            view.setOnClickListener(v -> listener.onAdClick());
            container.removeAllViews();
            container.addView(view);
            listener.onAdPresent();
            dismiss = listener::onAdDismissed;
            Placeholders.MAIN.postDelayed(dismiss, Placeholders.TICK_MS);
        });
    }

    /** Stops a pending dismissal and takes the placeholder out of its container. */
    public void destroy() {
        if (dismiss != null) {
            Placeholders.MAIN.removeCallbacks(dismiss);
        }
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
