// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

/** What the SDK may read of the device. Placeholder ads read nothing, so the settings change nothing. */
public class MobadsPermissionSettings {

    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
