// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdPresent();

    void onAdDismissed();

    void onADLoaded();

    void onAdFailed(String reason);

    void onAdClick();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();
}
