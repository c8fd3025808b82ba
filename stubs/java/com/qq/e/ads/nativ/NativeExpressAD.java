// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import adplaceholder.Placeholders;

import java.util.ArrayList;
import java.util.List;

/** Loads template feed ads, each a {@link NativeExpressADView}. */
public class NativeExpressAD {

    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError adError);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);
    }

    /** On the main thread: onNoAD where the position has no ad, else onADLoaded with count views. */
    public void loadAD(int count) {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("广点通", context, posId);
            if (noAd != null) {
                listener.onNoAD(new AdError(Placeholders.NO_AD, noAd));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(context, listener));
            }
            listener.onADLoaded(views);
        });
    }
}
