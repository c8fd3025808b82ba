// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** The app's registration with the SDK. Placeholder ads need none: init does nothing. */
public class BDAdConfig {

    private BDAdConfig() {
    }

    public void init() {
    }

    public static class Builder {

        public Builder setAppsid(String appsid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
