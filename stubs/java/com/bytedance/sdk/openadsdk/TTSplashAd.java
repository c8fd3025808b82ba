// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adplaceholder.Placeholders;

/** A loaded splash: a full-screen placeholder the app puts into its splash container. */
public class TTSplashAd {

    private final TextView view;
    private ISplashClickEyeListener clickEyeListener;

    TTSplashAd(Context context) {
        view = Placeholders.view(context, "广告");
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return TTAdConstant.PLACEHOLDER_INTERACTION;
    }

    /**
     * Once the view sits in a container: onAdShow, then TICK_MS later onAdTimeOver. A tap on the
     * view gives onAdClicked. (No skip button, so onAdSkip is not called.)
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClicked(v, TTAdConstant.PLACEHOLDER_INTERACTION));
        Placeholders.MAIN.post(() -> {
            if (view.getParent() == null) {
                return;
            }
            listener.onAdShow(view, TTAdConstant.PLACEHOLDER_INTERACTION);
            Placeholders.MAIN.postDelayed(listener::onAdTimeOver, Placeholders.TICK_MS);
        });
    }

    /** Placeholder ads download nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The placeholder never starts the click-eye animation itself; the app may end it. */
    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public void splashClickEyeAnimationFinish() {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeAnimationFinish();
        }
    }
}
