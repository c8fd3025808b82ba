// Not a library class: the part the three ad SDK stand-ins (Pangle com.bytedance.sdk.openadsdk, GDT com.qq.e,
// Baidu com.baidu.mobads.sdk.api; services that can't be had here) share: which slots have an ad, and the
// placeholder ad itself (a view, a dialog, a "video").
package adplaceholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class Placeholders {

    /** Callbacks come on the main thread, never inside the load call itself. */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a splash stays up and a placeholder "video" plays. */
    public static final long TICK_MS = 1000;
    /** Error code handed over when a slot has no ad. */
    public static final int NO_AD = 404;

    /** SDK name -> the app it was started for; like the real SDKs, none serves an ad before its init. */
    private static final Map<String, Context> STARTED = new HashMap<>();

    public static void start(String sdk, Context context) {
        STARTED.put(sdk, context.getApplicationContext());
    }

    /**
     * Why the slot gets no ad, or null where it gets one: the SDK was not started for this app, or
     * the slot id is null, blank or contains "invalid".
     */
    public static String noAd(String sdk, Context context, String slotId) {
        if (STARTED.get(sdk) != context.getApplicationContext()) {
            return "无广告：" + sdk + " SDK 未初始化";
        }
        if (slotId == null || slotId.trim().isEmpty() || slotId.contains("invalid")) {
            return "无广告：广告位ID为空或无效 (" + slotId + ")";
        }
        return null;
    }

    /** The placeholder ad: text (normally "广告") on a solid colour, filling its parent, at least 48dp high. */
    public static TextView view(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF455A64);
        view.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** A dialog showing the placeholder (full screen, or 300dp high); back closes it. */
    public static Dialog dialog(Activity activity, View view, boolean fullScreen) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int height = (int) (300 * activity.getResources().getDisplayMetrics().density);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : height));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Plays a placeholder "video" in a full-screen dialog: onShow at once, a tap gives onClick,
     * TICK_MS later onComplete and the dialog closes. Closing gives onClose, after onSkipped where
     * back closed it before the end.
     */
    public static void playVideo(Activity activity, Runnable onShow, Runnable onClick, Runnable onComplete,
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
