// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

/** The splash's shrink-to-corner ("click eye") hooks. */
public interface ISplashClickEyeListener {
    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();

    boolean isSupportSplashClickEye(boolean isSupport);
}
