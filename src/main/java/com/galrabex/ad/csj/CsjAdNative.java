/*
 * Loads template feed ads and renders the first one into a container supplied by the caller.
 * loadNative stores the context and container, then loadExpressAd builds the slot and issues the
 * request. On success, the first ad gets interaction and dislike listeners, plus a download
 * listener for download ads, before render is called. onRenderSuccess then moves the rendered view
 * into the container. Load and render failures reach both the NativeListener and the
 * FailedLoadListener, while AdFollowListener counts requests, responses, shows and clicks. The
 * container, context, first ad and render start time are fields that the callbacks read later.
 */
package com.galrabex.ad.csj;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.galrabex.ad.csj.config.TTAdManagerHolder;
import com.galrabex.ad.csj.dialog.DislikeDialog;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.NativeListener;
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

public class CsjAdNative {

    private static final String TAG = "CsjAdNative";

    /**
     * Returns a new object on every call, so each container load has its own ad, timer and
     * download flag.
     */
    public static CsjAdNative getInstance() {
        return new CsjAdNative();
    }

    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    private List<TTNativeExpressAd> mTTAds;
    private Context context;
    private ViewGroup mExpressContainer;
    /**
     * Set just before render so both render callbacks can log the elapsed milliseconds.
     */
    private long startTime = 0;
    private boolean mHasShowDownloadActive = false;

    /**
     * Passing a non-null mTTAds list asks for three ads and collects all of them in that list.
     * adFollowListener must be non-null, and its onAdReq is reported after the request has been
     * issued.
     */
    public void loadNative(Context context, String adCodeId, ViewGroup mExpressContainer, int screenWidthPx, int screenHeightPx, List<TTNativeExpressAd> mTTAds,final NativeListener nativeListener, final FailedLoadListener failedLoadListener ,final AdFollowListener adFollowListener) {
        this.context = context;
        this.mExpressContainer = mExpressContainer;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this.context);
        loadExpressAd(adCodeId,screenWidthPx,screenHeightPx,mTTAds,nativeListener,failedLoadListener,adFollowListener);
        adFollowListener.onAdReq();
    }


    //加载模板广告
    private void loadExpressAd(String adCodeId,int screenWidthPx,int screenHeightPx,final List<TTNativeExpressAd> mTTAds,final NativeListener nativeListener,final FailedLoadListener failedLoadListener,final AdFollowListener adFollowListener) {
        // Clears any previous ad view so it is not left showing while the new request is pending.
        mExpressContainer.removeAllViews();
        //创建AdSlot对象，封装广告请求的参数
        int screenWidthDp = PxUtils.pxToDp(context, screenWidthPx);
        int screenHeightDp = PxUtils.pxToDp(context, screenHeightPx);

        // For example, a caller list gives a count of 3 and null gives 1; either way only the
        // first returned ad is rendered.
        int adNum = mTTAds!=null?3:1; //每次加载广告的个数


        // 高度传0，由模板自适应
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setAdCount(adNum)
                .setExpressViewAcceptedSize(screenWidthDp, 0)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError：code = " + code + " message = " + message);
                mExpressContainer.removeAllViews();
                if(nativeListener!=null){
                    nativeListener.onAdFailed(code,message);
                }
                if(failedLoadListener!=null){
                    failedLoadListener.onAdFailed(code,message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns silently: no response, failure or render callback
                // reaches any listener, and the container stays cleared.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only this first ad is bound and rendered; any others exist only in the caller's
                // list.
                mTTAd = ads.get(0);
                if(mTTAds!=null){
                    mTTAds.addAll(ads);
                }
                adFollowListener.onAdRes();
                // Binding happens before render is called, so the render callbacks below are
                // already registered.
                bindAdListener(mTTAd,nativeListener,failedLoadListener,adFollowListener);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    //绑定广告交互监听
    private void bindAdListener(TTNativeExpressAd ad,final NativeListener nativeListener,final FailedLoadListener failedLoadListener,final AdFollowListener adFollowListener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                adFollowListener.onAdClick();
                if(nativeListener!=null){
                    nativeListener.onAdClicked();
                }
                Log.e(TAG, "广告被点击onAdClicked:" + type);
            }

            @Override
            public void onAdShow(View view, int type) {
                if(nativeListener!=null){
                    nativeListener.onAdShow();
                }
                adFollowListener.onAdShow();
                Log.e(TAG, "广告展示onAdShow:" + type);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if(nativeListener!=null){
                    nativeListener.onAdFailed(code,msg);
                }
                // A render failure leaves the container empty, as it was cleared when the load
                // started.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                if(failedLoadListener!=null){
                    failedLoadListener.onAdFailed(code,msg);
                }
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                Log.e(TAG,"渲染成功");
                mExpressContainer.removeAllViews();
                // An Android view can have only one parent, and addView throws if the view is
                // still attached elsewhere, so it is detached first.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                mExpressContainer.addView(view);
                // Makes the container visible again after a dislike selection may have set it to
                // GONE.
                mExpressContainer.setVisibility(View.VISIBLE);
            }
        });
        // customStyle is false here, so the SDK's default dislike dialog is used; that path needs
        // the context to be an Activity.
        bindDislike(ad, false);

        //可选，下载监听设置，仅下载类广告(交互类型4)
        if (ad.getInteractionType() != 4) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.e(TAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "点击开始下载");

                // Logs only the first active-download callback for this instance; the flag is
                // never reset.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.e(TAG, "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "下载失败，点击重新下载");

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e(TAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e(TAG, "点击安装");
            }
        });
    }

    /**
     * 设置广告的不喜欢处理
     * @param ad 模板广告
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom path returns without a dialog when the ad offers no filter words, so such ads
        // get no custom dislike option.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    Log.e(TAG,"点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    Log.e(TAG,"点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            // enforce only adds a log line; the container is cleared and hidden in both cases.
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.e(TAG,"点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                    // The container stays GONE until a later load renders an ad into it.
                    mExpressContainer.setVisibility(View.GONE);
                }
                if (enforce) {
                    Log.e(TAG, "NativeExpressActivity 模版信息流 sdk强制移除View ");
                }

            }

            @Override
            public void onCancel() {
                Log.e(TAG, "点击取消 ");
            }
        });
    }

    /**
     * Destroys only the first, rendered ad; extra ads placed in the caller's list are left to the
     * caller.
     */
    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
