/*
 * Requests a Baidu feed ad and renders the first returned item in a styled FeedNativeView inside
 * the caller's container. requestFeedAd builds a BaiduNativeManager and a size-bearing
 * RequestParameters, reports the request and calls loadFeedAd. Its listener passes a non-empty
 * result to showFeedAd, which builds and styles the view and registers the container for click and
 * exposure events. No-fill and load failures reach both nativeListener and failedLoadListener with
 * the SDK's status code. nativeListener and failedLoadListener are null-checked, while
 * adFollowListener is not.
 */
package com.galrabex.ad.bqt;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.StyleParams;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.galrabex.ad.R;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.lib_base.LogUtils;

import java.util.List;

public class BaiduAdNative {
    private static final String TAG = "BaiduAdNative";

    private BaiduNativeManager mBaiduNativeManager;

    /**
     * Every call creates a new object, so each request holds its own manager.
     */
    public synchronized static BaiduAdNative getInstance() {
        return new BaiduAdNative();
    }

    public void requestFeedAd(Context context, String slotId, ViewGroup viewGroup, int width, int height, NativeListener nativeListener, FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        // The manager gets the application context, while showFeedAd uses the caller's context for
        // the view and its resources.
        mBaiduNativeManager = new BaiduNativeManager(context.getApplicationContext(),
                slotId);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setWidth(width)
                .setHeight(height)
                .build();
        adFollowListener.onAdReq();
        // Only the first item is rendered. For example, a list of three responses shows
        // list.get(0) and drops the other two.
        mBaiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.d(TAG, "onNativeLoad:" + (list != null ? list.size() : null));
                // With a null or empty list, no view is added and onAdRes is skipped.
                if (list != null && list.size() > 0) {
                    adFollowListener.onAdRes();
                    showFeedAd(context, viewGroup, list.get(0), nativeListener, adFollowListener);
                }
                // This runs whether or not an ad was shown, so the caller can hear "loaded" with
                // nothing on screen. When there is an ad, the view is already added by this point.
                if (nativeListener != null) {
                    nativeListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int statusCode, String message) {
                LogUtils.d(TAG, "onNoAd reason:" + message);
                if (nativeListener != null) {
                    nativeListener.onAdFailed(statusCode, message);
                }
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(statusCode, message);
                }
            }

            @Override
            public void onNativeFail(int statusCode, String message) {
                LogUtils.d(TAG, "onLoadFail reason:" + message + "errorCode:" + statusCode);
                if (nativeListener != null) {
                    nativeListener.onAdFailed(statusCode, message);
                }
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(statusCode, message);
                }
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            // A video download failure reaches only failedLoadListener, with -1 and a fixed
            // message; nativeListener is not told.
            @Override
            public void onVideoDownloadFailed() {
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(-1, "onVideoDownloadFailed");
                }
            }

            // Closing the landing page is reported to the caller as a dismissal.
            @Override
            public void onLpClosed() {
                LogUtils.d(TAG, "onLpClosed.");
                if (nativeListener != null) {
                    nativeListener.onAdDismissed();
                }
            }
        });

    }

    private void showFeedAd(Context context, final ViewGroup viewGroup, final NativeResponse ad, final
    NativeListener nativeListener, final AdFollowListener adFollowListener) {
        final FeedNativeView feedNativeView = new FeedNativeView(context);
        if (feedNativeView.getParent() != null) {
            ((ViewGroup) feedNativeView.getParent()).removeView(feedNativeView);
        }
        // setAdData takes XAdNativeResponse, so a response of any other NativeResponse type would
        // throw ClassCastException here.
        feedNativeView.setAdData(((XAdNativeResponse) ad));
        // Colours and the image background come from this module's resources, so restyling means
        // editing those resource entries or these builder calls.
        feedNativeView.changeViewLayoutParams(new StyleParams.Builder()
                .setTitleFontColor(context.getResources().getColor(R.color.blue)) // 标题字体颜色
                .setTitleFontSizeSp(16) // 标题字体大小
                .setTitleFontTypeFace(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD_ITALIC)) //标
                // 题字体样式
                .setImageBackground(
                        context.getResources().getDrawable(R.drawable.no_ad_icon)) // 素材图片的背景图
                .setBrandLeftDp(0) // 商标的位置
                .setBrandFontColor(context.getResources().getColor(R.color.red)) // 商标字体颜色
                .setBrandFontTypeFace(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD_ITALIC)) // 商
                // 标字体样式
                .setShowActionButton(false) // 不展示操作按钮
                .setDislikeRightDp(100) // 关闭按钮的位置
                .setDislikeTopDp(0) // 关闭按钮的位置
                .build());
        // The container is not cleared first, so repeated requests into the same container add
        // views alongside earlier ones.
        viewGroup.addView(feedNativeView);
        // The whole container, not only feedNativeView, is passed as the interaction view for
        // click and exposure tracking.
        ad.registerViewForInteraction(viewGroup, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                adFollowListener.onAdClick();
                LogUtils.d(TAG, "onAdClick:" + ad.getTitle());
                if (nativeListener != null) {
                    nativeListener.onAdClicked();
                }
            }

            @Override
            public void onADExposed() {
                adFollowListener.onAdShow();
                LogUtils.d(TAG, "onADExposed:" + ad.getTitle());
                if (nativeListener != null) {
                    nativeListener.onAdShow();
                }
            }

            // Only nativeListener is told, with the SDK's code and an empty message;
            // failedLoadListener and adFollowListener are not.
            @Override
            public void onADExposureFailed(int errorCode) {
                LogUtils.d(TAG, "onADExposureFailed: " + errorCode);
                if (nativeListener != null) {
                    nativeListener.onAdFailed(errorCode, "");
                }
            }

            @Override
            public void onADStatusChanged() {
                LogUtils.d(TAG, "onADStatusChanged:");
            }

            // Union clicks are only logged and are not counted as clicks for either listener.
            @Override
            public void onAdUnionClick() {
                LogUtils.d(TAG, "onADUnionClick");
            }
        });
    }
}
