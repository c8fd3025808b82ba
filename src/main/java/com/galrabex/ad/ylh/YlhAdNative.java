/*
 * Requests Youlianghui template native ads and shows the first one in the container. When the
 * caller passes a views list, three ads are requested and every returned view is appended to it.
 * Otherwise a single ad is requested. SDK callbacks go to the page listener, the failure listener
 * and the follow reporter.
 */
package com.galrabex.ad.ylh;

import android.content.Context;
import android.view.ViewGroup;

import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.lib_base.LogUtils;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * @desc: 优量汇-信息流（模板渲染）广告封装类，第一条广告放入 container
 */
public class YlhAdNative {
    private static final String TAG = "YlhAdNative";

    public static YlhAdNative getInstance() {
        return new YlhAdNative();
    }

    /**
     * views 不为空时请求 3 条并全部加入 views（由调用方释放），为空时请求 1 条。广告宽度随 container，高度自适应
     */
    public void loadNative(Context context, String posId, ViewGroup container, int width, int height,
                           List<NativeExpressADView> views, NativeListener nativeListener,
                           FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtils.d(TAG, "onADLoaded: " + (list != null ? list.size() : null));
                // A null or empty list returns at once: no response is reported, neither listener
                // is called, and the container keeps its old content.
                if (list == null || list.isEmpty()) {
                    return;
                }
                adFollowListener.onAdRes();
                if (views != null) {
                    // Every returned view, including the one shown, goes into views; a later load
                    // appends rather than replaces.
                    views.addAll(list);
                }
                if (nativeListener != null) {
                    nativeListener.onAdLoaded();
                }
                // Only the first view is displayed; when three are requested, the other two are
                // kept only in views.
                NativeExpressADView adView = list.get(0);
                container.removeAllViews();
                container.addView(adView);
                // render runs after the view is attached to the container.
                adView.render();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.d(TAG, "onNoAD code = " + adError.getErrorCode() + "  msg = " + adError.getErrorMsg());
                // Clears the container so no old ad stays visible after a failure.
                container.removeAllViews();
                if (nativeListener != null) {
                    nativeListener.onAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                }
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                LogUtils.d(TAG, "onADExposure");
                adFollowListener.onAdShow();
                if (nativeListener != null) {
                    nativeListener.onAdShow();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                LogUtils.d(TAG, "onADClicked");
                adFollowListener.onAdClick();
                if (nativeListener != null) {
                    nativeListener.onAdClicked();
                }
            }
        });
        adFollowListener.onAdReq();
        // Requests 3 ads when views is given and 1 otherwise; onAdReq is reported just before.
        nativeExpressAD.loadAD(views != null ? 3 : 1);
    }
}
