// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

import android.view.View;

/** One loaded feed ad. */
public interface NativeResponse {

    String getTitle();

    /** Makes the given view the ad's: a tap on it is the ad's click, its being shown the ad's exposure. */
    void registerViewForInteraction(View view, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClick();

        void onADExposed();

        void onADExposureFailed(int errorCode);

        void onADStatusChanged();

        void onAdUnionClick();
    }
}
