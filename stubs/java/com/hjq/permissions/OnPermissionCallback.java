// Stand-in for XXPermissions (com.hjq.permissions), not served by any registry here: told which of the asked permissions are granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The granted permissions; allGranted when none of the asked ones was denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The denied permissions; doNotAskAgain when the system will no longer ask for them. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
