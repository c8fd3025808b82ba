// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    /** Interaction type of every placeholder: a landing-page ad (4 would be a download ad). */
    static final int PLACEHOLDER_INTERACTION = 2;

    /** The scene a video ad is shown in. */
    public enum RitScenes {
        GAME_GIFT_BONUS,
        CUSTOMIZE_SCENES
    }
}
