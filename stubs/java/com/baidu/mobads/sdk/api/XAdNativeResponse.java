// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

import android.view.View;

import adplaceholder.Placeholders;

/** The placeholder feed ad: its title is "广告"; it counts as exposed once its view is in a layout. */
public class XAdNativeResponse implements NativeResponse {

    XAdNativeResponse() {
    }

    @Override
    public String getTitle() {
        return "广告";
    }

    @Override
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClick());
        Placeholders.MAIN.post(() -> {
            if (view.getParent() != null) {
                listener.onADExposed();
            }
        });
    }
}
