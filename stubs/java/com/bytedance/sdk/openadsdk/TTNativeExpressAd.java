// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeDialogAbstract;

import java.util.Arrays;
import java.util.List;

import adplaceholder.Placeholders;

/**
 * A template (banner, feed or interstitial) ad: its view is the placeholder with a "关闭" mark that
 * opens the dislike menu (the app's own dialog where it set one).
 */
public class TTNativeExpressAd {

    private static final List<FilterWord> DISLIKE_REASONS = Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("看过了"));

    private final FrameLayout view;
    private final float widthDp;
    private final float heightDp;
    private final boolean interstitial;
    private ExpressAdInteractionListener listener;
    private Dialog dialog;
    private boolean destroyed;
    private TTDislikeDialogAbstract dislikeDialog;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, float widthDp, float heightDp, boolean interstitial) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.interstitial = interstitial;
        view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDp > 0
                ? (int) (heightDp * context.getResources().getDisplayMetrics().density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView ad = Placeholders.view(context, "广告");
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(view, TTAdConstant.PLACEHOLDER_INTERACTION);
            }
        });
        view.addView(ad);
        TextView close = Placeholders.view(context, "关闭");
        close.setTextSize(12);
        close.setMinHeight(0);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> dislike());
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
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
        return TTAdConstant.PLACEHOLDER_INTERACTION;
    }

    /** Placeholder ads download nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The reasons the dislike menu offers; no "why this ad" prompt. */
    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(DISLIKE_REASONS, null);
    }

    /** The app's own dislike dialog, opened by "关闭" instead of the SDK's menu. */
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    /** The SDK's dislike menu, shown over the activity: a reason picked gives onSelected, back gives onCancel. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    private void dislike() {
        if (dislikeDialog != null) {
            dislikeDialog.show();
            return;
        }
        if (dislikeCallback == null || dislikeActivity.isFinishing()) {
            return;
        }
        Dialog menu = new Dialog(dislikeActivity);
        LinearLayout rows = new LinearLayout(dislikeActivity);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < DISLIKE_REASONS.size(); i++) {
            int position = i;
            TextView row = new TextView(dislikeActivity);
            row.setText(DISLIKE_REASONS.get(i).getName());
            row.setTextSize(16);
            row.setPadding(48, 32, 48, 32);
            row.setOnClickListener(v -> {
                menu.dismiss();
                dislikeCallback.onSelected(position, DISLIKE_REASONS.get(position).getName(), false);
            });
            rows.addView(row);
        }
        menu.setContentView(rows);
        menu.setOnCancelListener(d -> dislikeCallback.onCancel());
        menu.show();
        dislikeCallback.onShow();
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
                listener.onAdShow(view, TTAdConstant.PLACEHOLDER_INTERACTION);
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
            listener.onAdShow(view, TTAdConstant.PLACEHOLDER_INTERACTION);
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
