// Stand-in for the Baidu Mobads ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adplaceholder.Placeholders;

/** Loads feed ads for one slot. */
public class BaiduNativeManager {

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNoAd(int statusCode, String message);

        void onNativeFail(int statusCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /** On the main thread: onNoAd where the slot has no ad (see {@link Placeholders#noAd}), else onNativeLoad with one ad. */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        Placeholders.MAIN.post(() -> {
            String noAd = Placeholders.noAd("百度", context, adPlaceId);
            if (noAd != null) {
                listener.onNoAd(Placeholders.NO_AD, noAd);
            } else {
                listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse()));
            }
        });
    }
}
