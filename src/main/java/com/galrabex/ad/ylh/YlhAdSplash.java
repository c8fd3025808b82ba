/*
 * Fetches a splash ad through the com.qq.e SDK and shows it in the given container as soon as it
 * loads. loadSplash first reports the request to AdFollowListener. fetchSplashAD then builds a
 * SplashAD and calls fetchAndShowIn. The anonymous SplashADListener forwards load, click, exposure
 * and dismiss events to SplashListener, sends load, show and click to AdFollowListener, and sends
 * failures only to FailedLoadListener.
 */
package com.galrabex.ad.ylh;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.SplashListener;
import com.galrabex.lib_base.LogUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * @desc: 优量汇-开屏广告 封装类
 */
public class YlhAdSplash {
    private static final String TAG = "YlhAdSplash";
    /**
     * Wall-clock milliseconds when the last fetch started; zero until then.
     */
    private long fetchSplashADTime = 0;
    private SplashAD splashAD;
    private Context context;

    public static YlhAdSplash getInstance() {
        // Returns a new object on each call; each one holds its own SplashAD.
        return new YlhAdSplash();
    }

    public void loadSplash(Context context, String posId, FrameLayout splashContainer,
                           SplashListener splashListener, FailedLoadListener failedLoadListener,
                           AdFollowListener adFollowListener) {
        this.context = context;

        // 调用动态代理时间统计
        if (adFollowListener != null) {
            adFollowListener.onAdReq();
        }

        // The context is cast to Activity, so loadSplash must be given an Activity or the cast
        // throws. Unlike adFollowListener, splashListener and failedLoadListener are called
        // without null checks. The last argument is a fetch delay of 0.
        this.fetchSplashAD((Activity) this.context, splashContainer, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.i(TAG, "SplashADDismissed");
                splashListener.onAdDismissed();
            }

            @Override
            public void onNoAD(AdError adError) {
                // A failed fetch reaches only failedLoadListener; splashListener gets no failure
                // callback.
                LogUtils.d(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                        adError.getErrorMsg()));
                // 调用请求失败时间统计
                failedLoadListener.onAdFailed(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                if (adFollowListener != null) {
                    adFollowListener.onAdShow();
                }
                Log.i(TAG, "SplashADPresent");
                // splashListener hears of the exposure from onADExposure alone, once per display.
            }

            @Override
            public void onADClicked() {
                if (adFollowListener != null) {
                    adFollowListener.onAdClick();
                }
                splashListener.onAdClicked();
            }

            /**
             * 倒计时回调，返回广告还将被展示的剩余时间。
             *
             * @param millisUntilFinished 剩余的时间
             */
            @Override
            public void onADTick(long millisUntilFinished) {
                // Only logged; the countdown is not passed to any listener.
                Log.i(TAG, "SplashADTick " + millisUntilFinished + "ms");
            }

            @Override
            public void onADExposure() {
                Log.i(TAG, "SplashADExposure");
                splashListener.onAdExposure();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                Log.i(TAG, "SplashADLoaded");
                // The response-timing hook fires before splashListener is told the ad loaded.
                if (adFollowListener != null) {
                    adFollowListener.onAdRes();
                }
                splashListener.onAdLoaded();
            }

        }, 0);
    }

    // 拉取开屏广告并展示在容器中
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId,
                               SplashADListener splashADListener, int fetchDelay) {
        fetchSplashADTime = System.currentTimeMillis();
        // Replaces any previous SplashAD on this object; fetchAndShowIn then loads the ad and
        // shows it in the container.
        splashAD = new SplashAD(activity, posId, splashADListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }
}
