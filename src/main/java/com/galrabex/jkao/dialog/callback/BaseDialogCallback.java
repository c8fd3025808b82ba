/*
 * A two-method callback that lets a dialog report a positive or a negative choice back to its
 * caller.
 */
package com.galrabex.jkao.dialog.callback;

public interface BaseDialogCallback {
    void onPositive();

    void onNegative();
}
