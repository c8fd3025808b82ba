// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import adplaceholder.Placeholders;

/** A banner: a view the app puts into its layout, then fills with loadAD. */
public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * On the main thread: onNoAD where the position has no ad (see {@link Placeholders#noAd});
     * else the placeholder fills this view, onADReceive, and onADExposure if this view is in a
     * layout. A tap on it gives onADClicked.
     */
    public void loadAD() {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("广点通", getContext(), posId);
            if (noAd != null) {
                listener.onNoAD(new AdError(Placeholders.NO_AD, noAd));
                return;
            }
            TextView view = Placeholders.view(getContext(), "广告");
            view.setOnClickListener(v -> listener.onADClicked());
            removeAllViews();
            addView(view);
            listener.onADReceive();
            if (getParent() != null) {
                listener.onADExposure();
            }
        });
    }
}
