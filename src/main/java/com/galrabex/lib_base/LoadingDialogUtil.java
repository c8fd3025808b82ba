/*
 * Keeps at most one loading dialog, held in a singleton's field. showLoadingDialog first closes
 * any previous dialog, then builds a rounded white box with a spinner and the message in code and
 * shows it. closeLoadingDialog dismisses whichever dialog is held.
 */
package com.galrabex.lib_base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One loading dialog at a time: a spinner and a message.
 */
public class LoadingDialogUtil {

    private static final LoadingDialogUtil INSTANCE = new LoadingDialogUtil();

    private Dialog mDialog;

    public static LoadingDialogUtil getInstance() {
        return INSTANCE;
    }

    public void showLoadingDialog(Context context, String message) {
        // Closing first means a second show replaces the first dialog instead of leaving it on
        // screen with no reference to it.
        closeLoadingDialog();
        // A finishing activity cannot show a window, so no dialog is made; mDialog is already null
        // from the close above.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        int pad = PxUtils.dpToPx(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(PxUtils.dpToPx(context, 8));
        content.setBackground(bg);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.parseColor("#333333"));
        text.setTextSize(15);
        text.setPadding(pad, 0, 0, 0);
        content.addView(text);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            // The window's own background is made transparent so only the rounded box shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Only taps outside are ignored; the back key still cancels, since cancelable is left at
        // its default.
        dialog.setCanceledOnTouchOutside(false);
        mDialog = dialog;
        dialog.show();
    }

    public void closeLoadingDialog() {
        Dialog dialog = mDialog;
        // The field is cleared before dismissing, so a dismiss that fails does not leave a stale
        // dialog held.
        mDialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The owning activity's window is already gone.
        }
    }
}
