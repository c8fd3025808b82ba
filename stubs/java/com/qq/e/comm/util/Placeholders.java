// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
// Not an SDK class: the pieces the stand-in's ad classes share.
package com.qq.e.comm.util;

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

public final class Placeholders {

    /** Callbacks come on the main thread, never inside the load call itself. */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a splash stays up and a placeholder "video" plays. */
    public static final long TICK_MS = 1000;
    /** Error code of the AdError handed over when a slot has no ad. */
    public static final int NO_AD = 404;

    /** The rule for which slots fail: a position id that is null, blank or contains "invalid" has no ad. */
    public static boolean hasNoAd(String posId) {
        return posId == null || posId.trim().isEmpty() || posId.contains("invalid");
    }

    public static AdError noAd(String posId) {
        return new AdError(NO_AD, "无广告：广告位ID为空或无效 (" + posId + ")");
    }

    /** The placeholder ad: "广告" on a solid colour, filling its parent, at least 48dp high. */
    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF1565C0);
        view.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** A dialog showing the placeholder (full screen, or 300dp high); back closes it. */
    public static Dialog dialog(Activity activity, TextView view, boolean fullScreen) {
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
     * TICK_MS later onComplete and the dialog closes. Closing gives onClose, early or not.
     */
    public static void playVideo(Activity activity, Runnable onShow, Runnable onClick, Runnable onComplete,
                                 Runnable onClose) {
        TextView view = view(activity);
        Dialog dialog = dialog(activity, view, true);
        Runnable end = () -> {
            onComplete.run();
            dialog.dismiss();
        };
        view.setOnClickListener(v -> onClick.run());
        dialog.setOnDismissListener(d -> {
            MAIN.removeCallbacks(end);
            onClose.run();
        });
        dialog.show();
        onShow.run();
        MAIN.postDelayed(end, TICK_MS);
    }

    private Placeholders() {
    }
}
