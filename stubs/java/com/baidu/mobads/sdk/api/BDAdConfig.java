// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adplaceholder.Placeholders;

/** The app's registration with the SDK; before its init, every load fails ("未初始化"). */
public class BDAdConfig {

    private final Context context;

    private BDAdConfig(Context context) {
        this.context = context;
    }

    public void init() {
        Placeholders.start("百度", context);
    }

    public static class Builder {

        public Builder setAppsid(String appsid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context);
        }
    }
}
