// Stand-in for the GDT (Tencent YLH) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    /** Placeholder ads need no registration: the app id is accepted and ads load with or without it. */
    public static void init(Context context, String appId) {
    }
}
