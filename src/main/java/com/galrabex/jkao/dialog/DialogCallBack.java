/*
 * Carries a dialog's two choices; CommonDialogManager calls it after dismissing.
 */
package com.galrabex.jkao.dialog;

public interface DialogCallBack {
    void onPositive();

    void onNegative();
}
