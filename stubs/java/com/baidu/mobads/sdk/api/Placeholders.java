// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
// Not an SDK class: the pieces the stand-in's ad classes share.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
    /** Error code handed over when a slot has no ad. */
    static final int NO_AD = 404;

    /** The rule for which slots fail: an ad place id that is null, blank or contains "invalid" has no ad. */
    static boolean hasNoAd(String adPlaceId) {
        return adPlaceId == null || adPlaceId.trim().isEmpty() || adPlaceId.contains("invalid");
    }

    static String noAdMessage(String adPlaceId) {
        return "无广告：广告位ID为空或无效 (" + adPlaceId + ")";
    }

    /** The placeholder ad: text (normally "广告") on a solid colour, filling its parent, at least 48dp high. */
    static TextView view(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF3E2723);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFE0B2);
        view.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** A dialog showing the placeholder (full screen, or 300dp high); back closes it. */
    static Dialog dialog(Activity activity, TextView view, boolean fullScreen) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int height = (int) (300 * activity.getResources().getDisplayMetrics().density);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : height));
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
        TextView view = view(activity, "广告");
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
