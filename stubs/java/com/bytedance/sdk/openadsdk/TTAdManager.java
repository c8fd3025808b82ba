// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    /** A loader bound to the context its ads will show in (an Activity for splash and dialogs). */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
