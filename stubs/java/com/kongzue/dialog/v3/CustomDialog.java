// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), not served by any registry here.
package com.kongzue.dialog.v3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.interfaces.OnDismissListener;

/**
 * A dialog showing a layout of the caller's: the layout is inflated, handed to OnBindView, and
 * shown in an AppCompat dialog over the activity.
 */
public class CustomDialog {
    /** True from show until the dialog is dismissed. */
    public boolean isShow;
    private final AppCompatActivity activity;
    private final int layoutResId;
    private final OnBindView onBindView;
    private AppCompatDialog dialog;
    private boolean fullScreen;
    private boolean cancelable = true;
    private OnDismissListener onDismissListener;

    private CustomDialog(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        this.activity = activity;
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
    }

    /** Builds the dialog without showing it; {@link #show()} shows it. */
    public static CustomDialog build(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(activity, layoutResId, onBindView);
    }

    public static CustomDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = build(activity, layoutResId, onBindView);
        customDialog.show();
        return customDialog;
    }

    public void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog == null) {
            dialog = new AppCompatDialog(activity);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(dialog.getContext()).inflate(layoutResId, new FrameLayout(dialog.getContext()), false);
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> {
                isShow = false;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            });
            if (onBindView != null) {
                onBindView.onBind(this, view);
            }
        }
        isShow = true;
        dialog.show();
        applySettings();
    }

    private void applySettings() {
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (fullScreen && window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** true stretches the dialog over the whole screen. */
    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        applySettings();
        return this;
    }

    /** false keeps the dialog up on back and on taps outside it. */
    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        applySettings();
        return this;
    }

    public CustomDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }
}
