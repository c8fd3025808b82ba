/*
 * Loads a splash ad with a 3 second timeout, puts its view into a container the caller supplies,
 * and passes SDK events on to a SplashListener and a tracking listener. loadSplash records the
 * request settings, sets the support flag on the shared SplashClickEyeManager, builds a slot and
 * requests the ad. onSplashAdLoad then sets up the click-eye listener and manager data, attaches
 * the view, and sets interaction callbacks plus, for one interaction type, a download listener.
 * The inner SplashClickEyeListener starts the manager's animation, reports its end back to the ad,
 * and finishes the Activity when the SDK signals the animation has finished. The context must be
 * an Activity.
 */
package com.galrabex.ad.csj;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.galrabex.ad.csj.config.TTAdManagerHolder;
import com.galrabex.ad.csj.utils.SplashClickEyeManager;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.SplashListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.SoftReference;

public class CsjAdSplash {

    private static final String TAG = "CsjAdSplash";

    private Context context;

    /**
     * Milliseconds, passed as the last argument of loadSplashAd. If nothing arrives within 3000
     * ms, onTimeout reports code 0.
     */
    private final int AD_TIME_OUT = 3000;
    private boolean mIsExpress;
    private TTSplashAd mSplashAd;
    private FrameLayout mSplashContainer;
    private boolean mIsHalfSize = false;
    private boolean mIsSplashClickEye = false;

    private SplashClickEyeListener mSplashClickEyeListener;
    private SplashClickEyeManager mSplashClickEyeManager;

    /**
     * Each call returns a new instance. startClickEye therefore works only on the instance that
     * ran loadSplash.
     */
    public static synchronized CsjAdSplash getInstance() {
        return new CsjAdSplash();
    }

    /**
     * @param context
     * @param codeId
     * @param mIsExpress        是否请求模板广告
     * @param mIsSplashClickEye
     * @param mSplashContainer
     * @param failedLoadListener
     */
    public void loadSplash(Context context, String codeId,
                           boolean mIsExpress,
                           boolean mIsSplashClickEye,
                           FrameLayout mSplashContainer,
                           SplashListener splashListener,
                           FailedLoadListener failedLoadListener, AdFollowListener adFollowListener) {
        this.context = context;
        this.mIsExpress = mIsExpress;
        this.mIsSplashClickEye = mIsSplashClickEye;
        this.mSplashContainer = mSplashContainer;
        // Written to the shared manager before the request, so SplashClickEyeListener can read it
        // later. The SDK can overwrite it through isSupportSplashClickEye.
        SplashClickEyeManager.getInstance(context).setSupportSplashClickEye(this.mIsSplashClickEye);
        //step2:创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(this.context);
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot;
        // Both branches ask for 1080 by 1920: template slots as an accepted float view size,
        // normal slots as an int image size.
        if (this.mIsExpress) {
            adSlot = new AdSlot.Builder().setCodeId(codeId)
                    .setExpressViewAcceptedSize(1080.0F, 1920.0F)
                    .build();
        } else {
            adSlot = new AdSlot.Builder().setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        // Both fire before loadSplashAd, so they are counted even when the request later fails or
        // times out.
        adFollowListener.onAdReq();
        splashListener.onAdStartRequest();
        //step5:请求广告，adSlot, 请求结果的监听器, 超时时间
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors and timeouts reach only failedLoadListener; splashListener gets no
                // dismiss call in those cases.
                Log.d(TAG, String.valueOf(message));
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(code, message);
                }
            }

            @Override
            public void onTimeout() {
                if (failedLoadListener != null) {
                    failedLoadListener.onAdFailed(0, "开屏广告加载超时");
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Called before the null check, so a null ad still counts as loaded and tracked,
                // and then returns with no dismiss.
                splashListener.onAdLoaded();
                adFollowListener.onAdRes();
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                mSplashAd = ad;
                View splashView = ad.getSplashView();
                // Runs before the view is attached, and does nothing when the ad has no splash
                // view.
                initSplashClickEyeData(CsjAdSplash.this.context, mSplashAd, splashView);

                //把SplashView 添加到ViewGroup中
                if (splashView != null && CsjAdSplash.this.mSplashContainer != null
                        && !((Activity) CsjAdSplash.this.context).isFinishing()) {
                    CsjAdSplash.this.mSplashContainer.setVisibility(View.VISIBLE);
                    CsjAdSplash.this.mSplashContainer.removeAllViews();
                    CsjAdSplash.this.mSplashContainer.addView(splashView);
                } else {
                    splashListener.onAdDismissed();
                }
                // Skip and time-over both end in onAdDismissed. A click is reported but does not
                // dismiss.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        splashListener.onAdClicked();
                        adFollowListener.onAdClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        splashListener.onAdExposure();
                        adFollowListener.onAdShow();
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        splashListener.onAdDismissed();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        splashListener.onAdDismissed();
                    }
                });
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                Log.d(TAG, "下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d(TAG, "下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d(TAG, "安装完成...");
                        }

                        @Override
                        public void onIdle() {

                        }
                    });
                }
            }

        }, AD_TIME_OUT);
    }

    /**
     * Needs both the ad and its view. It casts the context to Activity and gives the manager the
     * ad, the splash view and the window's decor view.
     */
    private void initSplashClickEyeData(Context context, TTSplashAd splashAd, View view) {
        if (splashAd != null && view != null) {
            Activity activity = (Activity) context;
            mSplashClickEyeListener = new SplashClickEyeListener(activity, splashAd, mSplashContainer, mIsSplashClickEye);
            splashAd.setSplashClickEyeListener(mSplashClickEyeListener);
            mSplashClickEyeManager = SplashClickEyeManager.getInstance(context);
            mSplashClickEyeManager.setSplashInfo(context, splashAd, view, activity.getWindow().getDecorView());
        }
    }

    private static void showToast(Context context, String msg) {

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Tells the loaded ad that its click-eye animation has finished. Does nothing before an ad has
     * loaded.
     */
    public void startClickEye() {
        if (mSplashAd != null) {
            mSplashAd.splashClickEyeAnimationFinish();
        }
    }

    /**
     * Keeps the Activity only through a SoftReference, so a collected Activity makes both finish
     * and animation return early. mIsFromSplashClickEye is the caller's flag at load time.
     */
    public class SplashClickEyeListener implements ISplashClickEyeListener {

        private SoftReference<Activity> mActivity;
        private TTSplashAd mSplashAd;
        private View mSplashContainer;
        private boolean mIsFromSplashClickEye = false;

        public SplashClickEyeListener(Activity activity, TTSplashAd splashAd, View splashContainer, boolean isFromSplashClickEye) {
            mActivity = new SoftReference<>(activity);
            mSplashAd = splashAd;
            mSplashContainer = splashContainer;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {

            if (mIsFromSplashClickEye) {
                startSplashAnimationStart();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {

            // Uses the outer instance's context. The Activity finishes only if both the caller's
            // flag and the manager's current support flag are true, and the manager's static
            // splash data is cleared every time.
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance(context);
            boolean isSupportSplashClickEye = splashClickEyeManager.isSupportSplashClickEye();

            if (mIsFromSplashClickEye && isSupportSplashClickEye) {
                finishActivity();
            }

            splashClickEyeManager.clearSplashStaticData();
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            // Records the SDK's answer in the manager and always returns false.
            SplashClickEyeManager.getInstance(context).setSupportSplashClickEye(isSupport);
            return false;
        }

        private void finishActivity() {
            if (mActivity.get() == null) return;
            mActivity.get().finish();
        }

        private void startSplashAnimationStart() {
            // If the Activity, ad or container is missing, no animation starts.
            if (mActivity.get() == null || mSplashAd == null || mSplashContainer == null) return;

            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance(context);

            ViewGroup contentView = mActivity.get().findViewById(android.R.id.content);

            // The Activity's content view is passed for both view arguments. When the animation
            // ends, the ad is told it finished, the same way startClickEye does.
            splashClickEyeManager.startSplashClickEyeAnimation(mSplashContainer, contentView, contentView, new SplashClickEyeManager.AnimationCallBack() {
                @Override
                public void animationStart(int animationTime) {

                }

                @Override
                public void animationEnd() {
                    if (mSplashAd != null) {
                        mSplashAd.splashClickEyeAnimationFinish();
                    }
                }
            });
        }
    }
}
