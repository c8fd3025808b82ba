// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeDialogAbstract;

import java.util.Collections;

/** A template (banner, feed or interstitial) ad: its view is a placeholder of the slot's size. */
public class TTNativeExpressAd {

    private final TextView view;
    private final float widthDp;
    private final float heightDp;
    private final boolean interstitial;
    private ExpressAdInteractionListener listener;
    private Dialog dialog;
    private boolean destroyed;

    TTNativeExpressAd(Context context, float widthDp, float heightDp, boolean interstitial) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.interstitial = interstitial;
        view = Placeholders.view(context, widthDp, heightDp);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, Placeholders.INTERACTION_TYPE);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** For interstitials: adds the close of the dialog. */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** One placeholder, nothing to rotate. */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public int getInteractionType() {
        return Placeholders.INTERACTION_TYPE;
    }

    /** Placeholder ads download nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Placeholder ads offer no dislike reasons. */
    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(Collections.emptyList(), null);
    }

    /** The placeholder has no dislike button, so neither the dialog nor the callback is ever opened. */
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /**
     * onRenderSuccess hands the view over; a banner or feed ad then counts as shown (onAdShow) if
     * the app has put the view into a container. Interstitials are shown by showInteractionExpressAd.
     */
    public void render() {
        Placeholders.MAIN.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            listener.onRenderSuccess(view, widthDp, heightDp);
            if (!interstitial && view.getParent() != null) {
                listener.onAdShow(view, Placeholders.INTERACTION_TYPE);
            }
        });
    }

    /** Shows the interstitial in a dialog: onAdShow at once, onAdDismiss when it is closed. */
    public void showInteractionExpressAd(Activity activity) {
        if (destroyed || activity.isFinishing() || view.getParent() != null) {
            return;
        }
        dialog = Placeholders.dialog(activity, view, false);
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdShow(view, Placeholders.INTERACTION_TYPE);
        }
    }

    public void destroy() {
        destroyed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
