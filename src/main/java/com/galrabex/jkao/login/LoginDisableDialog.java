/*
 * Shows a lazily built, non-cancelable dialog through one shared instance. Its positive button
 * wipes the stored user data and opens login, while its negative button only closes it. The dialog
 * object stays in a field between calls and is dropped again on dismiss, so the next call builds a
 * fresh one bound to the new activity.
 */
package com.galrabex.jkao.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrabex.jkao.R;
import com.galrabex.jkao.login.helper.LoginManager;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.v3.CustomDialog;

public class LoginDisableDialog {
    private CustomDialog customDialog;
    private static LoginDisableDialog loginDisableDialog;

    /**
     * Double-checked lock: the outer null test skips synchronization once the instance exists, and
     * the inner one stops two threads that both saw null from each creating one.
     */
    public static LoginDisableDialog getInstance() {
        if (loginDisableDialog == null) {
            synchronized (LoginDisableDialog.class) {
                if (loginDisableDialog == null) {
                    loginDisableDialog = new LoginDisableDialog();
                }
            }
        }

        return loginDisableDialog;
    }

    public void showLoginDisabled(AppCompatActivity activity) {
        if (null == activity) {
            return;
        }

        // Built only when no dialog is held; while one is held, repeat calls reuse it, and its
        // buttons stay bound to the activity passed when it was built.
        if (customDialog == null) {
            customDialog = CustomDialog.build(activity, R.layout.dialog_login_disable, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    TextView tvNegative = v.findViewById(R.id.tv_negative);
                    TextView tvPositive = v.findViewById(R.id.tv_positive);

                    tvNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.doDismiss();
                            }
                        }
                    });

                    tvPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the dialog first, then clears stored login data and starts
                            // login with the activity captured at build time.
                            if (customDialog != null) {
                                customDialog.doDismiss();
                            }
                            UserInfoManager.clearUserInfo();
                            LoginManager.toLogin(activity);
                        }
                    });
                }
            }).setCancelable(false);
        }

        // Re-registered on every call; clearing the field on dismiss forces the next call to
        // rebuild the dialog.
        customDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (customDialog != null) {
                    customDialog = null;
                }
            }
        });

        // isShow stops the same dialog from being shown twice; any exception from show is printed
        // and swallowed.
        try {
            if (!customDialog.isShow) {
                customDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
