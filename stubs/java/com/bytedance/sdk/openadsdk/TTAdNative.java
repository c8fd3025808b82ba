// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adplaceholder.Placeholders;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads placeholder ads. Every answer comes on the main thread after the load call returns: onError
 * (code 404) where the code id has no ad (see {@link Placeholders#noAd}), else the ad(s).
 */
public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /** The placeholder is there at once, so the timeout never runs out (onTimeout is not called). */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMs) {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("穿山甲", context, adSlot.codeId);
            if (noAd != null) {
                listener.onError(Placeholders.NO_AD, noAd);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, false);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, false);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, true);
    }

    private void loadExpress(AdSlot adSlot, NativeExpressAdListener listener, boolean interstitial) {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("穿山甲", context, adSlot.codeId);
            if (noAd != null) {
                listener.onError(Placeholders.NO_AD, noAd);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < adSlot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, adSlot.widthDp, adSlot.heightDp, interstitial));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** Loaded, then cached at once (both cached callbacks, the plain one first). */
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("穿山甲", context, adSlot.codeId);
            if (noAd != null) {
                listener.onError(Placeholders.NO_AD, noAd);
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /** Loaded, then cached at once (both cached callbacks, the plain one first). */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("穿山甲", context, adSlot.codeId);
            if (noAd != null) {
                listener.onError(Placeholders.NO_AD, noAd);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }
}
