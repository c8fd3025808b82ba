// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
// Not an SDK class: the pieces the stand-in's ad classes share.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

final class Placeholders {

    /** Callbacks come on the main thread, never inside the load call itself. */
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a splash stays up and a placeholder "video" plays. */
    static final long TICK_MS = 1000;
    /** Error code handed to onError when a slot has no ad. */
    static final int NO_AD = 404;
    /** Interaction type of every placeholder: a landing-page ad (4 would be a download ad). */
    static final int INTERACTION_TYPE = 2;

    /** The rule for which slots fail: a code id that is null, blank or contains "invalid" has no ad. */
    static boolean hasNoAd(String codeId) {
        return codeId == null || codeId.trim().isEmpty() || codeId.contains("invalid");
    }

    static String noAdMessage(String codeId) {
        return "无广告：代码位ID为空或无效 (" + codeId + ")";
    }

    /** The placeholder ad: "广告" on a solid colour, widthDp/heightDp of 0 or less mean match/wrap. */
    static TextView view(Context context, float widthDp, float heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF455A64);
        view.setMinHeight((int) (48 * density));
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? (int) (widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                heightDp > 0 ? (int) (heightDp * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** A dialog showing the placeholder (full screen, or at the view's own size); back closes it. */
    static Dialog dialog(Activity activity, TextView view, boolean fullScreen) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, fullScreen ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT) : view.getLayoutParams());
        if (fullScreen && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    /**
     * Plays a placeholder "video" in a full-screen dialog: onShow at once, a tap gives onClick,
     * TICK_MS later onComplete and the dialog closes. Closing gives onClose, after onSkipped where
     * back closed it before the end.
     */
    static void playVideo(Activity activity, Runnable onShow, Runnable onClick, Runnable onComplete,
                          Runnable onSkipped, Runnable onClose) {
        TextView view = view(activity, 0, 0);
        Dialog dialog = dialog(activity, view, true);
        boolean[] completed = {false};
        Runnable end = () -> {
            completed[0] = true;
            onComplete.run();
            dialog.dismiss();
        };
        view.setOnClickListener(v -> onClick.run());
        dialog.setOnDismissListener(d -> {
            MAIN.removeCallbacks(end);
            if (!completed[0]) {
                onSkipped.run();
            }
            onClose.run();
        });
        dialog.show();
        onShow.run();
        MAIN.postDelayed(end, TICK_MS);
    }

    private Placeholders() {
    }
}
