// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

import adplaceholder.Placeholders;

/** A banner: a view the app puts into its layout; it loads as soon as it has a listener. */
public class AdView extends FrameLayout {

    private final String adPlaceId;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
    }

    /**
     * Starts the load. On the main thread: onAdFailed where the slot has no ad (see
     * {@link Placeholders#noAd}); else the placeholder fills this view, onAdReady, and onAdShow
     * if this view is in a layout. A tap on it gives onAdClick.
     */
    public void setListener(AdViewListener listener) {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("百度", getContext(), adPlaceId);
            if (noAd != null) {
                listener.onAdFailed(noAd);
                return;
            }
            TextView view = Placeholders.view(getContext(), "广告");
            view.setOnClickListener(v -> listener.onAdClick(new JSONObject()));
            removeAllViews();
            addView(view);
            listener.onAdReady(this);
            if (getParent() != null) {
                listener.onAdShow(new JSONObject());
            }
        });
    }
}
