/*
 * Loads one template banner through the ad SDK into a container the caller supplies, and passes
 * its events on. loadNative stores the context and container, creates the native loader and hands
 * off to loadExpressAd, which requests one ad. When that ad arrives, the previous one is
 * destroyed, bindAdListener attaches listeners and dislike handling, and render starts;
 * onRenderSuccess then places the view in the container. Load and render failures go to the two
 * optional failure listeners, while request, response, click and show events go to
 * adFollowListener. The container is emptied at request time, on a load error, on dislike and
 * before a rendered view is added.
 */
package com.galrabex.ad.csj;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galrabex.ad.csj.config.TTAdManagerHolder;
import com.galrabex.ad.csj.dialog.DislikeDialog;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.lib_base.LogUtils;
import com.galrabex.lib_base.PxUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class CsjAdBanner {

    private static final String TAG = "CsjAdBanner";
    /**
     * A new loader is created on each loadNative call from the shared manager holder.
     */
    private TTAdNative mTTAdNative;
    private ViewGroup mExpressContainer;
    /**
     * Holds the current ad so that a later load or onDestroy can destroy it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set by the first download-active callback and never cleared, so that message is logged at
     * most once per instance.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Used for unit conversion and the dislike dialog, and cast to Activity for the dislike
     * callback, so it must be an Activity.
     */
    private Context mContext;

    /**
     * Builds a fresh object on every call, so fields such as mTTAd belong to each caller's own
     * object and are not shared.
     */
    public static synchronized CsjAdBanner getInstance() {
        return new CsjAdBanner();
    }

    /**
     * 加载Banner广告
     */
    public void loadNative(Context context, String codeId, ViewGroup container
            , int width, int height, NativeListener nativeListener
            , FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        // Both fields must be set before loadExpressAd runs, because it reads mContext and
        // mExpressContainer.
        mContext = context;
        mExpressContainer = container;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        loadExpressAd(codeId, width, height, nativeListener, failedLoadListener, adFollowListener);
    }

    /*加载模板Banner广告*/
    private void loadExpressAd(String codeId, int width, int height
            , NativeListener nativeListener, FailedLoadListener failedLoadListener
            , AdFollowListener adFollowListener) {
        // Clears any earlier banner, so the container stays empty until the new ad renders.
        mExpressContainer.removeAllViews();
        // Width and height arrive in pixels and are converted through PxUtils.pxToDp, because the
        // slot's accepted size is given in dp.
        int adWidth = PxUtils.pxToDp(mContext, width);
        int adHeight = PxUtils.pxToDp(mContext, height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .build();
        // adFollowListener is called without a null check here and in every callback, so callers
        // must pass one.
        adFollowListener.onAdReq();//广告请求
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d(TAG, "load error : " + code + ", " + message);
                mExpressContainer.removeAllViews();
                if (nativeListener != null) {
                    nativeListener.onAdFailed(code, message);
                }
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns without notifying any listener, so neither onAdRes nor a
                // failure callback fires and the container stays empty.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                adFollowListener.onAdRes();
                // Destroys the ad from an earlier load on this same instance before the field is
                // overwritten.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                // The slot asks for one ad, so only the first entry is used.
                mTTAd = ads.get(0);
                // Passes 30000, that is 30 * 1000 milliseconds, as the rotation interval.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render so that the render success and failure
                // callbacks are delivered to them.
                bindAdListener(mTTAd, nativeListener, failedLoadListener, adFollowListener);
                if (mTTAd != null) {
                    //调用render,开始渲染广告
                    mTTAd.render();
                }
            }
        });
    }

    /*广告的内部状态监听器*/
    private void bindAdListener(TTNativeExpressAd ad
            , NativeListener nativeListener, FailedLoadListener failedLoadListener
            , AdFollowListener adFollowListener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                adFollowListener.onAdClick();//广告点击
                if (nativeListener != null) {
                    nativeListener.onAdClicked();
                }
                LogUtils.d(TAG, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                if (nativeListener != null) {
                    nativeListener.onAdShow();
                }
                adFollowListener.onAdShow();//广告曝光
                LogUtils.d(TAG, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failures are reported the same way as load errors in onError, but the
                // container is not cleared here.
                LogUtils.d(TAG, "onRenderFail  msg: " + msg + " code: " + code);
                if (nativeListener != null) {
                    nativeListener.onAdFailed(code, msg);
                }
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(code, msg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.d(TAG, "渲染成功");
                // Removing existing children first leaves the rendered view as the container's
                // only child.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            // Ads of any other interaction type return here, so the download listener is attached
            // only for type 4.
            return;
        }
        //下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.d(TAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active-download callback logs; later progress updates skip the
                // message.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    LogUtils.d(TAG, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.d(TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.d(TAG, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.d(TAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.d(TAG, "点击安装");
            }
        });
    }

    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式，true:样式自定义使用 {@link DislikeDialog}
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // Both callers pass false, so the SDK dislike callback below is used rather than
        // DislikeDialog.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // With no filter words, no dialog is built and the method returns without setting any
            // dislike handling.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    LogUtils.d(TAG, "点击 " + filterWord.getName());
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    LogUtils.d(TAG, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        // The cast throws ClassCastException if mContext is not an Activity.
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                LogUtils.d(TAG, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                // enforce only adds a log line; the container has already been cleared above in
                // either case.
                if (enforce) {
                    LogUtils.d(TAG, "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                LogUtils.d(TAG, "点击取消 ");
            }

            @Override
            public void onShow() {
            }

        });
    }

    public void onDestroy() {
        // Releases the ad from the latest load; the field keeps its reference afterwards.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
