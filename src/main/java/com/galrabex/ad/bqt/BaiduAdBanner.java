/*
 * Places a Baidu banner AdView into a caller-supplied container and forwards the SDK's banner
 * events to three caller listeners. loadNative stores the context and container in fields and
 * clears the container; bindBannerView then reads those fields, so it depends on loadNative
 * running first. Show and click go to both nativeListener and adFollowListener. A failure goes to
 * nativeListener and failedLoadListener with code -1, and close goes only to nativeListener.
 */
package com.galrabex.ad.bqt;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.lib_base.LogUtils;

import org.json.JSONObject;

public class BaiduAdBanner {
    private static final String TAG = "BaiduAdBanner";

    private ViewGroup bannerContainer;
    private Context mContext;

    /**
     * Each call returns a fresh object, so callers share no state; synchronized only serializes
     * construction.
     */
    public synchronized static BaiduAdBanner getInstance() {
        return new BaiduAdBanner();
    }

    /**
     * viewGroup and all three listeners are dereferenced without null checks, so each must be
     * non-null.
     */
    public void loadNative(Context context, String slotId, ViewGroup viewGroup, int width, int height, NativeListener nativeListener, FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        this.mContext = context;
        this.bannerContainer = viewGroup;
        // Clearing first means repeated loads into the same container leave only the newest
        // banner.
        viewGroup.removeAllViews();
        bindBannerView(slotId, width,height, nativeListener, failedLoadListener, adFollowListener);
    }

    private void bindBannerView(String slotId, int width, int height,NativeListener nativeListener, FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        AdView adView = new AdView(mContext, slotId);
        // The request is reported before the listener is attached and before the view is added.
        adFollowListener.onAdReq();//广告请求

        adView.setListener(new AdViewListener() {
            @Override
            public void onAdSwitch() {
                LogUtils.d(TAG, "onAdSwitch");
            }

            @Override
            public void onAdShow(JSONObject jsonObject) {
                //广告展示
                LogUtils.d(TAG, "onAdShow " + jsonObject.toString());
                nativeListener.onAdShow();
                adFollowListener.onAdShow();
            }

            @Override
            public void onAdReady(AdView adView) {
                //资源就绪
                LogUtils.d(TAG, "onAdReady " + adView );
                // Resource readiness reaches only adFollowListener; nativeListener hears nothing
                // until onAdShow.
                adFollowListener.onAdRes();
            }

            @Override
            public void onAdFailed(String reason) {
                //广告请求失败
                LogUtils.d(TAG, "onAdFailed " + reason);
                // The SDK supplies only a reason string, so -1 stands as the code.
                nativeListener.onAdFailed(-1, reason);
                failedLoadListener.onAdFailed(-1, reason);
            }

            @Override
            public void onAdClick(JSONObject jsonObject) {
                //点击事件
                LogUtils.d(TAG, "onAdClick ");
                nativeListener.onAdClicked();
                adFollowListener.onAdClick();
            }

            @Override
            public void onAdClose(JSONObject jsonObject) {
                //当广告关闭后 回调
                LogUtils.d(TAG, "onAdClose");
                // Closing is not reported to adFollowListener.
                nativeListener.onAdDismissed();
            }
        });

        // Width and height go straight into the layout params, so constants such as MATCH_PARENT
        // work as well as pixel sizes.
        bannerContainer.addView(adView, new ViewGroup.LayoutParams(width, height));
    }
}
