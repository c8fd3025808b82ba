/*
 * Loads one template interstitial through the ad SDK and shows it over the Activity passed in.
 * loadInteractionAd sizes the slot from the screen width and requests one ad. When the ad arrives
 * it binds the interaction, dislike and download listeners, records the load time and calls showAd
 * to render. onRenderSuccess then displays the ad with showInteractionExpressAd. Load and render
 * failures reach interactionListener and failedLoadListener, and adFollowListener receives
 * request, response, click and show events.
 */
package com.galrabex.ad.csj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.galrabex.ad.csj.config.TTAdManagerHolder;
import com.galrabex.ad.csj.dialog.DislikeDialog;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.InteractionListener;
import com.galrabex.lib_base.PxUtils;
import com.galrabex.lib_base.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class CsjAdInteraction {

    private static final String TAG = "CsjAdInteraction";

    private TTAdNative mTTAdNative;
    private Context context;
    /**
     * Ad from the latest load; showAd renders it and onDestroy releases it.
     */
    private TTNativeExpressAd mTTAd;
    private Dialog mAdDialog;
    /**
     * Set to the load time in milliseconds when an ad arrives.
     */
    private long startTime = 0;
    /**
     * Set by the first download-active callback and never reset, so that log appears at most once
     * per instance.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Returns a new object on each call, so each caller holds its own ad and flags.
     */
    public static synchronized CsjAdInteraction getInstance() {
        return new CsjAdInteraction();
    }

    public void loadInteractionAd(Context context, String codeId, final InteractionListener interactionListener
            , final FailedLoadListener failedLoadListener, final AdFollowListener adFollowListener) {
        // Stored because onRenderSuccess and the dislike callback later cast it to Activity, so it
        // must be an Activity.
        this.context = context;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        // The width is the screen width in dp minus 30, and the height is fixed at 300. For
        // example, a screen that converts to 360 gives an accepted size of 330 by 300.
        int screenWidth = PxUtils.pxToDp(context, ScreenUtils.getScreenWidth(context)) - 30;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(screenWidth, 300)
                .build();
        // adFollowListener is used without null checks throughout, so it must be supplied.
        adFollowListener.onAdReq();//广告请求
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (interactionListener != null) {
                    interactionListener.onAdFailed(code, message);
                }
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns silently: no response event, no failure callback and
                // nothing rendered.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // Binding comes before showAd so that the render callbacks reach the listener that
                // triggers the actual display.
                bindAdListener(mTTAd, interactionListener, failedLoadListener, adFollowListener);
                startTime = System.currentTimeMillis();
                Log.e(TAG, "穿山甲-插屏广告-请求成功" + codeId);
                adFollowListener.onAdRes();
                // showAd only starts rendering; the ad appears later, when onRenderSuccess fires.
                showAd();
            }
        });
    }


    /**
     * Logs instead of rendering when no ad has been loaded yet.
     */
    private void showAd() {
        if (mTTAd != null) {
            //调用render,开始渲染广告
            mTTAd.render();
        } else {
            Log.e(TAG, "穿山甲-插屏广告-请先加载广告");
        }
    }

    private void bindAdListener(TTNativeExpressAd ad, InteractionListener interactionListener,
                                final FailedLoadListener failedLoadListener, final AdFollowListener adFollowListener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

            @Override
            public void onAdDismiss() {
                Log.e(TAG, "穿山甲-插屏广告-onAdDismiss");
                // interactionListener is called here without the null check used in onError, so it
                // must be non-null once an ad loads.
                interactionListener.onAdDismissed();
            }

            @Override
            public void onAdClicked(View view, int type) {
                adFollowListener.onAdClick();//广告点击
                Log.e(TAG, "穿山甲-插屏广告-onAdClicked");
                interactionListener.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e(TAG, "穿山甲-插屏广告-广告展示");
                interactionListener.onAdExposure();
                adFollowListener.onAdShow();//广告曝光
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, "穿山甲-插屏广告-onRenderFail   code = " + code + "  msg = " + msg);
                interactionListener.onAdFailed(code, msg);
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(code, msg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(TAG, "穿山甲-插屏广告-渲染成功");
                // Display needs an Activity, so the stored context is cast here, and a
                // non-Activity context throws ClassCastException.
                mTTAd.showInteractionExpressAd((Activity) context);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            return;
        }
        //下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.e(TAG, "穿山甲-插屏广告-点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active-download callback logs; repeated progress updates skip the
                // message.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.e(TAG, "穿山甲-插屏广告-下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "穿山甲-插屏广告-下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "穿山甲-插屏广告-下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e(TAG, "穿山甲-插屏广告-安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e(TAG, "穿山甲-插屏广告-点击安装");
            }
        });
    }


    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The caller passes false, so the SDK dislike callback path below is taken instead of
        // DislikeDialog.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // With no filter words, no dialog is built and the method returns without setting any
            // dislike handling.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    Log.e(TAG, "穿山甲-插屏广告-点击 " + filterWord.getName());
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.e(TAG, "穿山甲-插屏广告-点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Selecting a reason only shows a thank-you toast; unlike the banner, there is no
                // container to clear.
                Toast.makeText(context, "\t\t\t\t\t\t\t感谢您的反馈!\t\t\t\t\t\t\n我们将为您带来更优质的广告体验", Toast.LENGTH_SHORT).show();
                if (enforce) {
                    Log.e(TAG, "穿山甲-插屏广告-InteractionExpressActivity 模版插屏，穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "穿山甲-插屏广告-点击取消");
            }

            @Override
            public void onShow() {

            }

        });
    }

    /**
     * Destroys only the ad from the latest load; the field keeps its reference afterwards.
     */
    public void onDestroy() {
        if (mTTAd != null) {//释放资源
            mTTAd.destroy();
        }
    }
}
