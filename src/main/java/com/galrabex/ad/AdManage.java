/*
 * Fetches an ad placement's serving plan from a remote config endpoint, loads the ad through one
 * of three loader families, and reports the ad's life-cycle events back to the server. Each public
 * show method posts device and app details. On a successful reply it passes the returned DataBean
 * to a load method, which hands the primary platform type, code id and fill entry to a dispense
 * method. That method picks a loader by dspType and retries once with the fill entry if the loader
 * reports failure. Its AdFollowListener posts encrypted req, res, show and click reports. All
 * state lives in parameters and closures.
 */
package com.galrabex.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.galrabex.ad.bean.AdConfigBean;
import com.galrabex.ad.bqt.BaiduAdBanner;
import com.galrabex.ad.bqt.BaiduAdInterstitial;
import com.galrabex.ad.bqt.BaiduAdNative;
import com.galrabex.ad.bqt.BaiduAdRewardVideo;
import com.galrabex.ad.bqt.BaiduAdSplash;
import com.galrabex.ad.bqt.BaiduManager;
import com.galrabex.ad.csj.CsjAdBanner;
import com.galrabex.ad.csj.CsjAdInteraction;
import com.galrabex.ad.csj.CsjAdNative;
import com.galrabex.ad.csj.CsjAdRewardVideo;
import com.galrabex.ad.csj.CsjAdSplash;
import com.galrabex.ad.csj.config.TTAdManagerHolder;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.FailedLoadListener;
import com.galrabex.ad.listener.InteractionListener;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.ad.listener.RewardVideoListener;
import com.galrabex.ad.listener.SplashListener;
import com.galrabex.ad.utils.AdAppConfig;
import com.galrabex.ad.utils.AdDESUtil;
import com.galrabex.lib_base.JsonUtil;
import com.galrabex.ad.utils.RequestBodyHelper;
import com.galrabex.ad.ylh.YlhAdBanner;
import com.galrabex.ad.ylh.YlhAdInteraction;
import com.galrabex.ad.ylh.YlhAdNative;
import com.galrabex.ad.ylh.YlhAdRewardVideo;
import com.galrabex.ad.ylh.YlhAdSplashV;
import com.galrabex.lib_base.LogUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Static-only entry point with no fields besides the log tag. Nothing is cached between calls, so
 * every show call makes its own config request, and every loader attempt builds fresh listeners.
 * Nothing here records whether init ran, and the show methods do not check it.
 */
public class AdManage {

    /**
     * Tag for most LogUtils and Log output in this class. The device-info dumps in the
     * interstitial, native, reward and banner paths log under the literal tag "111" instead.
     */
    private static final String TAG = "AdManage";

    /**
     * 初始化各平台的APPID
     */
    public static void init(Application context, String packName, String csjAppId, String gdsAppId, String bdqAppId){
        // With no Application, nothing is initialised and no error is logged.
        if (context == null) {
            return;
        }
        // The package name is checked before any SDK. An empty or "null" value therefore skips all
        // three initialisations, not just the one that receives the package name.
        if (isEmpty(packName)) {
            Log.e(TAG, "包名为空，初始化失败");
            return;
        }
        // Each SDK starts only when its own id passes isEmpty, so a caller may enable any subset.
        // For example, passing "null" as gdsAppId leaves GDTAdSdk uninitialised while the other
        // two still start.
        if (!isEmpty(csjAppId)) {
            TTAdManagerHolder.init(context, csjAppId, packName);//初始化穿山甲sdk
        }
        if (!isEmpty(gdsAppId)) {
            GDTAdSdk.init(context, gdsAppId);//初始化广点通sdk
        }
        if (!isEmpty(bdqAppId)) {
            BaiduManager.initSdk(context, bdqAppId);//初始化百度sdk
        }
    }

    /** 开屏广告
     * @param adId 执行ID
     * @param deviceId 设备号
     * @param provinceId 地区号
     * @param splashContainer 开屏广告容器
     * @param splashListener 开屏回调
     */
    public static void showSplashAd(Context context, String adId, String deviceId, String provinceId, FrameLayout splashContainer, SplashListener splashListener){
        // A null context returns before anything else, and splashListener gets no callback at all.
        if (context == null) {
            return;
        }
        // Debug dump of the same device and app values that are sent below, plus the requested
        // adId.
        LogUtils.d(TAG,
                "设备厂商 = " + Build.BRAND + "-" + Build.MODEL
                        + "\n设备系统版本号：" + Build.VERSION.RELEASE
                        + "\n获取当前应用的渠道："+ AdAppConfig.getChiannl(context)
                        + "\n获取当前应用的包名："+ AdAppConfig.getPackName(context)
                        + "\n获取当前应用的版本："+ AdAppConfig.getVersionName(context)
                        + "\n获取当前MAC地址：" + AdAppConfig.getMacAddress()
                        + "\n获取当前adId："+adId);
        // Request body for the config lookup. The keys are the field names posted to the server.
        // deImei is filled from AdAppConfig.getMacAddress, and the channel goes under
        // "appChannel".
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("adId",adId);//执行ID
        paramMap.put("make", Build.BRAND + "-" + Build.MODEL);//设备厂商
        paramMap.put("deVersion",Build.VERSION.RELEASE);//设备系统版本号
        paramMap.put("deviceId",deviceId);//设备号
        paramMap.put("deImei",AdAppConfig.getMacAddress());//MAC地址
        paramMap.put("provinceId",provinceId);//地区号
        paramMap.put("appPkg", AdAppConfig.getPackName(context));//获取当前应用的包名
        paramMap.put("appChannel", AdAppConfig.getChiannl(context));//获取当前应用的渠道
        paramMap.put("appVersion",AdAppConfig.getVersionName(context));//获取当前应用的版本号
        // context is cast to LifecycleOwner here and to OnHttpListener below, so it must implement
        // both. Otherwise the cast throws ClassCastException before any request is sent.
        EasyHttp.post((LifecycleOwner) context)
                .server("http://203.0.113.10:8090/ad/adConfig")
                .api("")
                .body(RequestBodyHelper.getJson(paramMap))
                .request(new HttpCallback<AdConfigBean>((OnHttpListener) context) {
                    // Because this override does not call super, the base HttpCallback start
                    // handling is skipped for this request.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(AdConfigBean data) {
                        // A null parsed reply reaches the listener as code -1 with a parse-error
                        // message, so the caller always hears about it.
                        if (data == null) {
                            splashListener.onAdFailed(-1,"解析异常");
                            LogUtils.d(TAG, "解析异常");
                            return;
                        }
                        boolean success = data.isSuccess();
                        String code = data.getCode();
                        // Both the success flag and the string code "200" are required. A reply
                        // with success true but code "500", or with code "200" but success false,
                        // takes the else branch as a failure.
                        if (success && TextUtils.equals(code, "200")) {
                            AdConfigBean.DataBean bean = data.getData();
                            loadSplashAd(context, splashContainer, bean, splashListener);
                        } else {
                            // The server's string code becomes the listener's int code through
                            // Integer.parseInt. A numeric code such as "403" arrives as 403, while
                            // a non-numeric code throws NumberFormatException inside this
                            // callback.
                            splashListener.onAdFailed(Integer.parseInt(data.getCode()),data.getMessage());
                            LogUtils.d(TAG, "异常   code:" + data.getCode() + "  msg:" + data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Transport errors are forwarded as code -1 with the exception message,
                        // after the base class has handled the failure.
                        super.onFail(e);
                        splashListener.onAdFailed(-1,e.getMessage());
                    }
                });
    }

    /** 开屏广告策略：先加载首位广告，失败后加载补位广告
     */
    private static void loadSplashAd(Context context, FrameLayout splashContainer, AdConfigBean.DataBean bean, SplashListener splashListener) {
        // This guard and the bean check below end the flow silently, with no listener callback.
        // One case is a "200" reply that carries no data object.
        if (context == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        // The top-level DataBean fields describe the first attempt. fillData, when present,
        // describes a single backup attempt.
        int dspType = bean.getDspType();//首位广告平台类型
        String dspId = bean.getDspId();//首位广告ID
        String adId = bean.getAdId();//首位广告执行id
        AdConfigBean.DataBean.FillDataBean fillData = bean.getFillData();//补位广告
        // adId is passed separately from dspId so that both attempts report under the same adId.
        dispenseSplashAdPlatform(context,dspType,dspId, adId, fillData, splashContainer, splashListener);
    }

    //开屏广告的策略加载， 失败后去加载补量的广告
    private static void dispenseSplashAdPlatform(Context context, int dspType, String mCodeId, String adId, AdConfigBean.DataBean.FillDataBean fillData, FrameLayout splashContainer, SplashListener splashListener) {
        // The fallback path re-enters this method, so this guard also covers the second attempt.
        if (context == null) {
            return;
        }
        // Loaders call this when an attempt fails. Depending on the fillData captured for this
        // attempt, it either gives up or makes one fallback attempt.
        FailedLoadListener failedLoadListener = new FailedLoadListener() {
            @Override
            public void onAdFailed(int errCode, String errMsg) {
                // fillData is null both when the config had no fill entry and during the fallback
                // attempt itself. Reaching here ends the chain, and the splash listener gets the
                // last loader's error code and message.
                if (fillData == null) {
                    if (splashListener != null) {
                        splashListener.onAdFailed(errCode,errMsg);
                    }
                    LogUtils.d(TAG, "策略加载完成: code" + errCode + "  msg:" + errMsg);
                } else {
                    String dspId = fillData.getDspId();//次位广告ID
                    int dspType = fillData.getDspType();//次位广告平台类型

                    // A fill entry without a dspId cannot be loaded, so the error from the failed
                    // attempt is passed on instead.
                    if (TextUtils.isEmpty(dspId)){
                        if (splashListener != null) {
                            splashListener.onAdFailed(errCode,errMsg);
                        }
                        LogUtils.d(TAG, "策略加载异常: dspId" + dspId + "  dspType:" + dspType);
                        return;
                    }
                    // Passing null as fillData caps the chain at two attempts. Example: primary
                    // dspType 3 fails, and the fill entry has dspType 2, so the splash loads
                    // through YlhAdSplashV. If that also fails, the new listener sees a null
                    // fillData and reports the error to splashListener.
                    dispenseSplashAdPlatform(context,dspType, dspId, adId, null, splashContainer, splashListener);//次位广告
                }
            }
        };

        // Reporting hooks for this attempt. Each captures mCodeId, so events from a fallback
        // attempt are reported under the fill entry's dspId, while adId stays unchanged.
        AdFollowListener adFollowListener = new AdFollowListener() {
            @Override
            public void onAdReq() {
                req(context,adId,mCodeId);
            }

            @Override
            public void onAdRes() {
                res(context,adId,mCodeId);
            }

            @Override
            public void onAdShow() {
                show(context,adId,mCodeId);
            }

            @Override
            public void onAdClick() {
                click(context,adId,mCodeId);
            }
        };

        // Selects the loader family by dspType: 1 uses BaiduAdSplash, 2 uses YlhAdSplashV, 3 uses
        // CsjAdSplash. A value that matches no case loads nothing, and neither failedLoadListener
        // nor splashListener is called.
        switch (dspType) {                                                                //广告平台类型 `dspType`
            case 1:                                                                        //  1 百度
                BaiduAdSplash.getInstance().requestSplashAd(context,mCodeId,splashContainer,splashListener,failedLoadListener,adFollowListener);
                break;
            case 2:                                                                        //  2 广点通
                YlhAdSplashV.getInstance().loadSplash(context, mCodeId, splashContainer, splashListener, failedLoadListener, adFollowListener);
                break;
            case 3:                                                                        //  3 穿山甲
                CsjAdSplash.getInstance().loadSplash(context,mCodeId,true,true,splashContainer,splashListener,failedLoadListener,adFollowListener);
                break;
            case 4:
                if (context instanceof Activity) {
                } else {
                }

                break;
        }
    }

    /**
     * 插屏广告
     */
    public static void showInterstitialAd(Context context, String adId, String deviceId, String provinceId, InteractionListener interactionListener) {
        // As on the splash path, a null context returns without any callback.
        if (context == null) {
            return;
        }
        // Same device-info dump as the splash path, minus adId, logged at error level under tag
        // "111".
        Log.e("111",
                "设备厂商 = " + Build.BRAND + "-" + Build.MODEL
                        + "\n设备系统版本号：" + Build.VERSION.RELEASE
                        + "\n获取当前应用的渠道："+ AdAppConfig.getChiannl(context)
                        + "\n获取当前应用的包名："+ AdAppConfig.getPackName(context)
                        + "\n获取当前应用的版本："+ AdAppConfig.getVersionName(context)
                        + "\n获取当前MAC地址：" + AdAppConfig.getMacAddress());
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("adId",adId);//执行ID
        paramMap.put("make", Build.BRAND + "-" + Build.MODEL);//设备厂商
        paramMap.put("deVersion",Build.VERSION.RELEASE);//设备系统版本号
        paramMap.put("deviceId",deviceId);//设备号
        paramMap.put("deImei",AdAppConfig.getMacAddress());//MAC地址
        paramMap.put("provinceId",provinceId);//地区号
        paramMap.put("appPkg", AdAppConfig.getPackName(context));//获取当前应用的包名
        paramMap.put("appChannel", AdAppConfig.getChiannl(context));//获取当前应用的渠道
        paramMap.put("appVersion",AdAppConfig.getVersionName(context));//获取当前应用的版本号
        // Same config request as showSplashAd; only the follow-up loader and listener differ. A
        // change to the request format has to be repeated in all five show methods.
        EasyHttp.post((LifecycleOwner) context)
                .server("http://203.0.113.10:8090/ad/adConfig")
                .api("")
                .body(RequestBodyHelper.getJson(paramMap))
                .request(new HttpCallback<AdConfigBean>((OnHttpListener) context) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(AdConfigBean data) {
                        if (data == null) {
                            LogUtils.d(TAG, "解析异常");
                            return;
                        }
                        boolean success = data.isSuccess();
                        String code = data.getCode();
                        // Same acceptance rule as the splash path: the success flag must be true
                        // and the code must equal "200".
                        if (success && TextUtils.equals(code, "200")) {
                            AdConfigBean.DataBean bean = data.getData();
                            // The interaction listener rides along unchanged to whichever loader
                            // ends up serving the ad.
                            loadInterstitialAd(context, bean, interactionListener);
                        } else {
                            // Non-success replies reach interactionListener with the parsed server
                            // code, so the numeric-code rule from the splash path applies here
                            // too.
                            interactionListener.onAdFailed(Integer.parseInt(data.getCode()), data.getMessage());
                            LogUtils.d(TAG, "异常   code:" + data.getCode() + "  msg:" + data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Transport failures are reported as code -1 with the exception's message.
                        interactionListener.onAdFailed(-1, e.getMessage());
                        LogUtils.d(TAG, "异常    msg:" + e.getMessage());
                    }
                });
    }

    /**
     * Unpacks the interstitial plan; a null context or bean stops the flow without a callback.
     */
    private static void loadInterstitialAd(Context context, AdConfigBean.DataBean bean, InteractionListener interactionListener) {
        if (context == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        int dspType = bean.getDspType();//首位广告平台类型
        String dspId = bean.getDspId();//首位广告ID
        String adId = bean.getAdId();//首位广告执行id
        AdConfigBean.DataBean.FillDataBean fillData = bean.getFillData();//补位广告
        // The fill entry travels with the first attempt so that its failure listener can start the
        // fallback.
        dispenseInterstitialAdPlatform(context,dspType, dspId, adId, fillData, interactionListener);
    }

    //插屏广告的策略加载， 失败后去加载补量的广告
    private static void dispenseInterstitialAdPlatform(Context context, int dspType, String mCodeId, String adId, AdConfigBean.DataBean.FillDataBean fillData, InteractionListener interactionListener) {
        // Re-entered by the fallback attempt, so the guard covers both attempts.
        if (context == null) {
            return;
        }
        // Same fallback decision as the splash version. When the chain ends (no fill entry, an
        // empty fill dspId, or a failed fallback), this listener only logs the error.
        FailedLoadListener failedLoadListener = new FailedLoadListener() {
            @Override
            public void onAdFailed(int errCode, String errMsg) {
                if (fillData == null) {
                    LogUtils.d(TAG, "策略加载完成: code" + errCode + "  msg:" + errMsg);
                } else {
                    String dspId = fillData.getDspId();//次位广告ID
                    int dspType = fillData.getDspType();//次位广告平台类型

                    if (TextUtils.isEmpty(dspId)){
                        LogUtils.d(TAG, "策略加载异常: dspId" + dspId + "  dspType:" + dspType);
                        return;
                    }
                    // Recursing with null fillData limits interstitials to two attempts as well.
                    // The second attempt keeps the same adId and interactionListener.
                    dispenseInterstitialAdPlatform(context,dspType, dspId, adId, null, interactionListener);//次位广告
                }
            }
        };

        // Same reporting hooks as the splash path, bound to this attempt's code id.
        AdFollowListener adFollowListener = new AdFollowListener() {
            @Override
            public void onAdReq() {
                req(context,adId,mCodeId);
            }

            @Override
            public void onAdRes() {
                res(context,adId,mCodeId);
            }

            @Override
            public void onAdShow() {
                show(context,adId,mCodeId);
            }

            @Override
            public void onAdClick() {
                click(context,adId,mCodeId);
            }
        };
        // Platform mapping matches the splash switch: 1, 2 and 3 pick the three interstitial
        // loaders, and other values load nothing.
        switch (dspType) {//广告平台类型 `dspType`
            case 1:  //  1 百度
                BaiduAdInterstitial.getInstance().requestInterstitialAd(context,mCodeId,interactionListener,failedLoadListener,adFollowListener);
                break;
            case 2:  //  2 广点通
                YlhAdInteraction.getInstance().loadInteractionAd(context, mCodeId, interactionListener, failedLoadListener, adFollowListener);
                break;
            case 3:  //  3 穿山甲
                CsjAdInteraction.getInstance().loadInteractionAd(context,mCodeId,interactionListener,failedLoadListener,adFollowListener);
                break;
            case 4:
                if (context instanceof Activity) {
                } else {
                }

                break;
        }
    }

    /** 信息流广告
     * @param context  上下文
     * @param mTTNativeExpressAds  穿山甲模板渲染
     * @param mNativeExpressADViews  广点通模板渲染
     * @param nativeAdContainer 广告容器
     * @param nativeListener 回调
     */
    public static void showNativeAd(Context context, String adId, String deviceId, String provinceId, List<TTNativeExpressAd> mTTNativeExpressAds, List<NativeExpressADView> mNativeExpressADViews, ViewGroup nativeAdContainer, int width, int height, NativeListener nativeListener) {
        // A null context returns with no callback to nativeListener.
        if (context == null) {
            return;
        }
        Log.e("111",
                "设备厂商 = " + Build.BRAND + "-" + Build.MODEL
                        + "\n设备系统版本号：" + Build.VERSION.RELEASE
                        + "\n获取当前应用的渠道："+ AdAppConfig.getChiannl(context)
                        + "\n获取当前应用的包名："+ AdAppConfig.getPackName(context)
                        + "\n获取当前应用的版本："+ AdAppConfig.getVersionName(context)
                        + "\n获取当前MAC地址：" + AdAppConfig.getMacAddress());
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("adId",adId);//执行ID
        paramMap.put("make", Build.BRAND + "-" + Build.MODEL);//设备厂商
        paramMap.put("deVersion",Build.VERSION.RELEASE);//设备系统版本号
        paramMap.put("deviceId",deviceId);//设备号
        paramMap.put("deImei",AdAppConfig.getMacAddress());//MAC地址
        paramMap.put("provinceId",provinceId);//地区号
        paramMap.put("appPkg", AdAppConfig.getPackName(context));//获取当前应用的包名
        paramMap.put("appChannel", AdAppConfig.getChiannl(context));//获取当前应用的渠道
        paramMap.put("appVersion",AdAppConfig.getVersionName(context));//获取当前应用的版本号
        // Same config request and casts as the other show methods.
        EasyHttp.post((LifecycleOwner) context)
                .server("http://203.0.113.10:8090/ad/adConfig")
                .api("")
                .body(RequestBodyHelper.getJson(paramMap))
                .request(new HttpCallback<AdConfigBean>((OnHttpListener) context) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(AdConfigBean data) {
                        if (data == null) {
                            LogUtils.d(TAG, "解析异常");
                            return;
                        }
                        boolean success = data.isSuccess();
                        String code = data.getCode();
                        // Only a true success flag together with code "200" continues to loading.
                        if (success && TextUtils.equals(code, "200")) {
                            AdConfigBean.DataBean bean = data.getData();
                            // The container, width, height and both caller-owned lists pass
                            // through unchanged to the dispense step.
                            loadNativeAd(context, bean, nativeAdContainer, width, height, mTTNativeExpressAds, mNativeExpressADViews, nativeListener);
                        } else {
                            // Server-side refusals reach nativeListener with the parsed numeric
                            // code.
                            nativeListener.onAdFailed(Integer.parseInt(data.getCode()), data.getMessage());
                            LogUtils.d(TAG, "异常   code:" + data.getCode() + "  msg:" + data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        nativeListener.onAdFailed(-1, e.getMessage());
                        LogUtils.d(TAG, "异常    msg:" + e.getMessage());
                    }
                });
    }

    /**
     * Unpacks the native plan; a null context or bean stops with no callback.
     */
    private static void loadNativeAd(Context context, AdConfigBean.DataBean bean, ViewGroup nativeAdContainer, int width, int height,List<TTNativeExpressAd> mTTNativeExpressAds, List<NativeExpressADView> mNativeExpressADViews, NativeListener nativeListener) {
        if (context == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        int dspType = bean.getDspType();//首位广告平台类型
        String dspId = bean.getDspId();//首位广告ID
        String adId = bean.getAdId();//首位广告执行id
        AdConfigBean.DataBean.FillDataBean fillData = bean.getFillData();//补位广告
        dispenseNativeAdPlatform(context,dspType, dspId, adId, fillData, nativeAdContainer, width, height,mTTNativeExpressAds,mNativeExpressADViews, nativeListener);
    }


    //信息流广告的策略加载， 失败后去加载补量的广告
    private static void dispenseNativeAdPlatform(Context context, int dspType, String mCodeId, String adId, AdConfigBean.DataBean.FillDataBean fillData, ViewGroup nativeAdContainer, int width, int height,List<TTNativeExpressAd> mTTNativeExpressAds, List<NativeExpressADView> mNativeExpressADViews, NativeListener nativeListener) {
        // Also reached by the fallback call, which keeps the same container, size and lists.
        if (context == null) {
            return;
        }
        // Decides between ending the chain and one fallback attempt, exactly as in the
        // interstitial path.
        FailedLoadListener failedLoadListener = new FailedLoadListener() {
            @Override
            public void onAdFailed(int errCode, String errMsg) {
                if (fillData == null) {
                    LogUtils.d(TAG, "策略加载完成: code" + errCode + "  msg:" + errMsg);
                } else {
                    String dspId = fillData.getDspId();//次位广告ID
                    int dspType = fillData.getDspType();//次位广告平台类型

                    if (TextUtils.isEmpty(dspId)){
                        LogUtils.d(TAG, "策略加载异常: dspId" + dspId + "  dspType:" + dspType);
                        return;
                    }
                    // The fallback reuses the same container, width, height and list references,
                    // so a second attempt renders into the same place.
                    dispenseNativeAdPlatform(context,dspType, dspId, adId, null, nativeAdContainer, width, height,mTTNativeExpressAds,mNativeExpressADViews, nativeListener);//次位广告
                }
            }
        };

        // Reporting hooks capture this attempt's mCodeId, so a fallback is reported under the fill
        // dspId.
        AdFollowListener adFollowListener = new AdFollowListener() {
            @Override
            public void onAdReq() {
                req(context,adId,mCodeId);
            }

            @Override
            public void onAdRes() {
                res(context,adId,mCodeId);
            }

            @Override
            public void onAdShow() {
                show(context,adId,mCodeId);
            }

            @Override
            public void onAdClick() {
                click(context,adId,mCodeId);
            }
        };

        // Each loader gets only the list of its own type: YlhAdNative receives
        // mNativeExpressADViews, CsjAdNative receives mTTNativeExpressAds, and BaiduAdNative
        // receives neither. A dspType outside the listed cases loads nothing.
        switch (dspType) {//广告平台类型 `dspType`
            case 1:  //  1 百度
                BaiduAdNative.getInstance().requestFeedAd(context,mCodeId,nativeAdContainer,width,height,nativeListener,failedLoadListener,adFollowListener);
                break;
            case 2:  //  2 广点通
                // failedLoadListener 失败的回调，adFollowListener 上报的回调
                YlhAdNative.getInstance().loadNative(context, mCodeId, nativeAdContainer, width, height, mNativeExpressADViews, nativeListener, failedLoadListener, adFollowListener);
                break;
            case 3:  //  3 穿山甲
                CsjAdNative.getInstance().loadNative(context,mCodeId,nativeAdContainer,width,height, mTTNativeExpressAds, nativeListener,failedLoadListener,adFollowListener);
                break;
            case 4:
                if (context instanceof Activity) {
                } else {
                }

                break;
        }
    }

    /**
     * 激励视频
     * @param context 上下文
     * @param isExpress 是否模板渲染
     */
    public static void showRewardVideoAd(Context context, boolean isExpress, String adId, String deviceId, String provinceId, RewardVideoListener rewardVideoListener) {
        // A null context returns with no callback to rewardVideoListener.
        if (context == null) {
            return;
        }
        Log.e("111",
                "设备厂商 = " + Build.BRAND + "-" + Build.MODEL
                        + "\n设备系统版本号：" + Build.VERSION.RELEASE
                        + "\n获取当前应用的渠道："+ AdAppConfig.getChiannl(context)
                        + "\n获取当前应用的包名："+ AdAppConfig.getPackName(context)
                        + "\n获取当前应用的版本："+ AdAppConfig.getVersionName(context)
                        + "\n获取当前MAC地址：" + AdAppConfig.getMacAddress());
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("adId",adId);//执行ID
        paramMap.put("make", Build.BRAND + "-" + Build.MODEL);//设备厂商
        paramMap.put("deVersion",Build.VERSION.RELEASE);//设备系统版本号
        paramMap.put("deviceId",deviceId);//设备号
        paramMap.put("deImei",AdAppConfig.getMacAddress());//MAC地址
        paramMap.put("provinceId",provinceId);//地区号
        paramMap.put("appPkg", AdAppConfig.getPackName(context));//获取当前应用的包名
        paramMap.put("appChannel", AdAppConfig.getChiannl(context));//获取当前应用的渠道
        paramMap.put("appVersion",AdAppConfig.getVersionName(context));//获取当前应用的版本号
        // Same config request and casts as the other show methods.
        EasyHttp.post((LifecycleOwner) context)
                .server("http://203.0.113.10:8090/ad/adConfig")
                .api("")
                .body(RequestBodyHelper.getJson(paramMap))
                .request(new HttpCallback<AdConfigBean>((OnHttpListener) context) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(AdConfigBean data) {
                        if (data == null) {
                            LogUtils.d(TAG, "解析异常");
                            return;
                        }
                        boolean success = data.isSuccess();
                        String code = data.getCode();
                        // Acceptance needs both the success flag and code "200".
                        if (success && TextUtils.equals(code, "200")) {
                            AdConfigBean.DataBean bean = data.getData();
                            // isExpress is carried through both attempts, but only the
                            // CsjAdRewardVideo loader reads it.
                            loadRewardVideoAd(context,isExpress, bean, rewardVideoListener);
                        } else {
                            // Server refusals reach rewardVideoListener with the parsed numeric
                            // code.
                            rewardVideoListener.onAdFailed(Integer.parseInt(data.getCode()), data.getMessage());
                            LogUtils.d(TAG, "异常   code:" + data.getCode() + "  msg:" + data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        rewardVideoListener.onAdFailed(-1, e.getMessage());
                        LogUtils.d(TAG, "异常    msg:" + e.getMessage());
                    }
                });
    }

    /**
     * Unpacks the reward-video plan; a null context or bean stops without a callback.
     */
    private static void loadRewardVideoAd(Context context, boolean isExpress, AdConfigBean.DataBean bean, RewardVideoListener rewardVideoListener) {
        if (context == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        int dspType = bean.getDspType();//首位广告平台类型
        String dspId = bean.getDspId();//首位广告ID
        String adId = bean.getAdId();//首位广告执行id
        AdConfigBean.DataBean.FillDataBean fillData = bean.getFillData();//补位广告
        dispenseRewardVideoAdPlatform(context,isExpress, dspType, dspId, adId, fillData, rewardVideoListener);
    }

    //激励视频的策略加载， 失败后去加载补量的广告
    private static void dispenseRewardVideoAdPlatform(Context context, boolean isExpress, int dspType, String mCodeId, String adId, AdConfigBean.DataBean.FillDataBean fillData, RewardVideoListener rewardVideoListener) {
        // Guard shared by the first attempt and the fallback.
        if (context == null) {
            return;
        }
        // Same two-attempt fallback rule as the other ad types; the end of the chain is only
        // logged here.
        FailedLoadListener failedLoadListener = new FailedLoadListener() {
            @Override
            public void onAdFailed(int errCode, String errMsg) {
                if (fillData == null) {
                    LogUtils.d(TAG, "策略加载完成: code" + errCode + "  msg:" + errMsg);
                } else {
                    String dspId = fillData.getDspId();//次位广告ID
                    int dspType = fillData.getDspType();//次位广告平台类型

                    if (TextUtils.isEmpty(dspId)){
                        LogUtils.d(TAG, "策略加载异常: dspId" + dspId + "  dspType:" + dspType);
                        return;
                    }
                    // The fallback keeps isExpress, adId and the same listener, and passes null as
                    // fillData to stop further retries.
                    dispenseRewardVideoAdPlatform(context,isExpress, dspType, dspId, adId, null, rewardVideoListener);//次位广告
                }
            }
        };

        // Reporting hooks bound to this attempt's code id.
        AdFollowListener adFollowListener = new AdFollowListener() {
            @Override
            public void onAdReq() {
                req(context,adId,mCodeId);
            }

            @Override
            public void onAdRes() {
                res(context,adId,mCodeId);
            }

            @Override
            public void onAdShow() {
                show(context,adId,mCodeId);
            }

            @Override
            public void onAdClick() {
                click(context,adId,mCodeId);
            }
        };
        // 1, 2 and 3 pick the Baidu, Ylh and Csj reward loaders; any other value loads nothing.
        switch (dspType) {//广告平台类型 `dspType`
            case 1:  //  1 百度
                BaiduAdRewardVideo.getInstance().requestRewardVideoAd(context,mCodeId,rewardVideoListener,failedLoadListener,adFollowListener);
                break;
            case 2:  //  2 广点通
                YlhAdRewardVideo.getInstance().loadRewardVideo(context, mCodeId, rewardVideoListener, failedLoadListener, adFollowListener);
                break;
            case 3:  //  3 穿山甲
                CsjAdRewardVideo.getInstance().loadRewardVideo(context,isExpress,mCodeId,rewardVideoListener,failedLoadListener,adFollowListener);
                break;
            case 4:
                if (context instanceof Activity) {
                } else {
                }

                break;
        }
    }

    /**
     * 横幅广告
     */
    public static void showBannerAd(Context context, String adId, String deviceId, String provinceId, ViewGroup bannerAdContainer, int width, int height, NativeListener nativeListener) {
        // A null context returns with no callback.
        if (context == null) {
            return;
        }
        Log.e("111",
                "设备厂商 = " + Build.BRAND + "-" + Build.MODEL
                        + "\n设备系统版本号：" + Build.VERSION.RELEASE
                        + "\n获取当前应用的渠道："+ AdAppConfig.getChiannl(context)
                        + "\n获取当前应用的包名："+ AdAppConfig.getPackName(context)
                        + "\n获取当前应用的版本："+ AdAppConfig.getVersionName(context)
                        + "\n获取当前MAC地址：" + AdAppConfig.getMacAddress());
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("adId",adId);//执行ID
        paramMap.put("make", Build.BRAND + "-" + Build.MODEL);//设备厂商
        paramMap.put("deVersion",Build.VERSION.RELEASE);//设备系统版本号
        paramMap.put("deviceId",deviceId);//设备号
        paramMap.put("deImei",AdAppConfig.getMacAddress());//MAC地址
        paramMap.put("provinceId",provinceId);//地区号
        paramMap.put("appPkg", AdAppConfig.getPackName(context));//获取当前应用的包名
        paramMap.put("appChannel", AdAppConfig.getChiannl(context));//获取当前应用的渠道
        paramMap.put("appVersion",AdAppConfig.getVersionName(context));//获取当前应用的版本号
        // Same config request and casts as the other show methods.
        EasyHttp.post((LifecycleOwner) context)
                .server("http://203.0.113.10:8090/ad/adConfig")
                .api("")
                .body(RequestBodyHelper.getJson(paramMap))
                .request(new HttpCallback<AdConfigBean>((OnHttpListener) context) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(AdConfigBean data) {
                        if (data == null) {
                            LogUtils.d(TAG, "解析异常");
                            return;
                        }
                        boolean success = data.isSuccess();
                        String code = data.getCode();
                        // Acceptance needs both the success flag and code "200".
                        if (success && TextUtils.equals(code, "200")) {
                            AdConfigBean.DataBean bean = data.getData();
                            // Banner ads reuse NativeListener for their callbacks. Like the native
                            // path, they take width and height, but no ad lists.
                            loadBannerAd(context, bean, bannerAdContainer, width, height, nativeListener);
                        } else {
                            // Server refusals reach nativeListener with the parsed numeric code.
                            nativeListener.onAdFailed(Integer.parseInt(data.getCode()), data.getMessage());
                            LogUtils.d(TAG, "异常   code:" + data.getCode() + "  msg:" + data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        nativeListener.onAdFailed(-1, e.getMessage());
                        LogUtils.d(TAG, "异常    msg:" + e.getMessage());
                    }
                });
    }

    /**
     * Unpacks the banner plan; a null context or bean stops without a callback.
     */
    private static void loadBannerAd(Context context, AdConfigBean.DataBean bean, ViewGroup bannerAdContainer, int width, int height, NativeListener nativeListener) {
        if (context == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        int dspType = bean.getDspType();//首位广告平台类型
        String dspId = bean.getDspId();//首位广告ID
        String adId = bean.getAdId();//首位广告执行id
        AdConfigBean.DataBean.FillDataBean fillData = bean.getFillData();//补位广告
        dispenseBannerAdPlatform(context,dspType, dspId, adId, fillData, bannerAdContainer, width, height, nativeListener);
    }


    //横幅广告的策略加载， 失败后去加载补量的广告
    private static void dispenseBannerAdPlatform(Context context, int dspType, String mCodeId, String adId, AdConfigBean.DataBean.FillDataBean fillData, ViewGroup bannerAdContainer, int width, int height, NativeListener nativeListener) {
        // Guard shared by the first attempt and the fallback.
        if (context == null) {
            return;
        }
        // Same two-attempt fallback rule; an empty fill dspId or a failed fallback is only logged.
        FailedLoadListener failedLoadListener = new FailedLoadListener() {
            @Override
            public void onAdFailed(int errCode, String errMsg) {
                if (fillData == null) {
                    LogUtils.d(TAG, "策略加载完成: code" + errCode + "  msg:" + errMsg);
                } else {
                    String dspId = fillData.getDspId();//次位广告ID
                    int dspType = fillData.getDspType();//次位广告平台类型

                    if (TextUtils.isEmpty(dspId)){
                        LogUtils.d(TAG, "策略加载异常: dspId" + dspId + "  dspType:" + dspType);
                        return;
                    }
                    // The fallback reuses the same container and size, with null fillData to end
                    // the chain.
                    dispenseBannerAdPlatform(context,dspType, dspId, adId, null, bannerAdContainer, width, height, nativeListener);//次位广告
                }
            }
        };

        // Reporting hooks bound to this attempt's code id.
        AdFollowListener adFollowListener = new AdFollowListener() {
            @Override
            public void onAdReq() {
                req(context,adId,mCodeId);
            }

            @Override
            public void onAdRes() {
                res(context,adId,mCodeId);
            }

            @Override
            public void onAdShow() {
                show(context,adId,mCodeId);
            }

            @Override
            public void onAdClick() {
                click(context,adId,mCodeId);
            }
        };

        // The banner switch has only the three platform cases, so any other dspType loads nothing.
        // All three banner loaders are entered through a method named loadNative.
        switch (dspType) {//广告平台类型 `dspType`
            case 1:  //  1 百度
                BaiduAdBanner.getInstance().loadNative(context, mCodeId, bannerAdContainer, width, height, nativeListener, failedLoadListener, adFollowListener);
                break;
            case 2:  //  2 广点通
                YlhAdBanner.getInstance().loadNative(context, mCodeId, bannerAdContainer, width, height, nativeListener, failedLoadListener, adFollowListener);
                break;
            case 3:  //  3 穿山甲
                CsjAdBanner.getInstance().loadNative(context, mCodeId, bannerAdContainer, width, height, nativeListener, failedLoadListener, adFollowListener);
                break;
        }
    }

    /**
     * Besides null and zero length, this treats the literal text "null" as empty. So "" and "null"
     * both count as empty, while " " (length 1) does not.
     */
    private static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0 || str.equals("null");
    }

    /**
     * Posts a request report, called from AdFollowListener.onAdReq. Like res, show and click, it
     * is fire-and-forget: results are only logged, and nothing flows back into the ad loading.
     */
    private static void req(Context context, String adId, String dspId) {
        if (context == null) {
            return;
        }
        // Report payload. The channel goes under "channel" here, while the config request uses
        // "appChannel".
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("adId", adId);//执行ID
        paramMap.put("appPkg", AdAppConfig.getPackName(context));//获取当前应用的包名
        paramMap.put("channel", AdAppConfig.getChiannl(context));//获取当前应用的渠道
        paramMap.put("appVersion", AdAppConfig.getVersionName(context));//获取当前应用的版本号
        // Timestamp in epoch milliseconds, taken when the event fires rather than when the post
        // completes.
        paramMap.put("currentTime", System.currentTimeMillis());//获取当前时间戳
        paramMap.put("dspId", dspId);//广告ID

        // The map is serialised to JSON first, and that JSON string is what gets encrypted.
        String json = JsonUtil.map2Json(paramMap);
        Log.i(TAG, "请求上报参数：" + json);

        // If encryption throws, the stack trace is printed and reqData stays null; the post below
        // still goes out with that null value.
        String reqData = null;
        try {
            reqData = AdDESUtil.encrypt(json);//加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The server receives a single field wrapping the encrypted text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqData", reqData);//加密后的数据
        // Same LifecycleOwner and OnHttpListener casts as the config request, so the context given
        // to a show method must satisfy them for reporting too.
        EasyHttp.post((LifecycleOwner) context)
                .server("http://203.0.113.10:8090/follow/req")
                .api("")
                .body(RequestBodyHelper.getJson(map))
                .request(new HttpCallback<AdConfigBean>((OnHttpListener) context) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(AdConfigBean data) {
                        if (data == null) {
                            LogUtils.d(TAG, "解析异常");
                            return;
                        }
                        boolean success = data.isSuccess();
                        String code = data.getCode();
                        // A report counts as accepted only with the success flag and code "200";
                        // either outcome is just logged.
                        if (success && TextUtils.equals(code, "200")) {
                            LogUtils.d(TAG, "请求上报成功");
                        } else {
                            LogUtils.d(TAG, "请求上报异常   code:" + data.getCode() + "  msg:" + data.getMessage());
                        }
                    }

                    // Report failures end after the base-class handling, and the ad flow is not
                    // affected.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    /**
     * Response report, triggered by onAdRes. The payload and encryption match req; only the log
     * label and endpoint differ.
     */
    private static void res(Context context, String adId, String dspId) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("adId", adId);//执行ID
        paramMap.put("appPkg", AdAppConfig.getPackName(context));//获取当前应用的包名
        paramMap.put("channel", AdAppConfig.getChiannl(context));//获取当前应用的渠道
        paramMap.put("appVersion", AdAppConfig.getVersionName(context));//获取当前应用的版本号
        paramMap.put("currentTime", System.currentTimeMillis());//获取当前时间戳
        paramMap.put("dspId", dspId);//广告ID

        String json = JsonUtil.map2Json(paramMap);
        Log.i(TAG, "返回上报参数：" + json);
        // Same null-on-failure behaviour as req: a failed encryption leaves resData null.
        String resData = null;
        try {
            resData = AdDESUtil.encrypt(json);//加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> map = new HashMap<>();
        // The encrypted text goes under the key "reqData" here as well, so every report endpoint
        // reads the same field name.
        map.put("reqData", resData);//加密后的数据
        // Posted with the same context casts as the other requests.
        EasyHttp.post((LifecycleOwner) context)
                .server("http://203.0.113.10:8090/follow/res")
                .api("")
                .body(RequestBodyHelper.getJson(map))
                .request(new HttpCallback<AdConfigBean>((OnHttpListener) context) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(AdConfigBean data) {
                        if (data == null) {
                            LogUtils.d(TAG, "解析异常");
                            return;
                        }
                        boolean success = data.isSuccess();
                        String code = data.getCode();
                        // Accepted only with a true success flag and code "200"; either way the
                        // result is only logged.
                        if (success && TextUtils.equals(code, "200")) {
                            LogUtils.d(TAG, "返回上报成功");
                        } else {
                            LogUtils.d(TAG, "返回上报异常   code:" + data.getCode() + "  msg:" + data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    /**
     * Impression report, triggered by onAdShow. It carries the same payload as req and is posted
     * to the show endpoint.
     */
    private static void show(Context context, String adId, String dspId) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("adId", adId);//执行ID
        paramMap.put("appPkg", AdAppConfig.getPackName(context));//获取当前应用的包名
        paramMap.put("channel", AdAppConfig.getChiannl(context));//获取当前应用的渠道
        paramMap.put("appVersion", AdAppConfig.getVersionName(context));//获取当前应用的版本号
        paramMap.put("currentTime", System.currentTimeMillis());//获取当前时间戳
        paramMap.put("dspId", dspId);//广告ID

        String json = JsonUtil.map2Json(paramMap);
        Log.i(TAG, "展示上报参数：" + json);
        // A failed encryption leaves showData null, and the post still goes out.
        String showData = null;
        try {
            showData = AdDESUtil.encrypt(json);//加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> map = new HashMap<>();
        // Wrapped under "reqData" like every other report.
        map.put("reqData", showData);//加密后的数据
        EasyHttp.post((LifecycleOwner) context)
                .server("http://203.0.113.10:8090/follow/show")
                .api("")
                .body(RequestBodyHelper.getJson(map))
                .request(new HttpCallback<AdConfigBean>((OnHttpListener) context) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(AdConfigBean data) {
                        if (data == null) {
                            LogUtils.d(TAG, "解析异常");
                            return;
                        }
                        boolean success = data.isSuccess();
                        String code = data.getCode();
                        // Same acceptance rule as the other reports, with log-only results.
                        if (success && TextUtils.equals(code, "200")) {
                            LogUtils.d(TAG, "展示上报成功");
                        } else {
                            LogUtils.d(TAG, "展示上报异常   code:" + data.getCode() + "  msg:" + data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    /**
     * Click report, triggered by onAdClick. It carries the same payload and encryption as the
     * other three reports.
     */
    private static void click(Context context, String adId, String dspId) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("adId", adId);//执行ID
        paramMap.put("appPkg", AdAppConfig.getPackName(context));//获取当前应用的包名
        paramMap.put("channel", AdAppConfig.getChiannl(context));//获取当前应用的渠道
        paramMap.put("appVersion", AdAppConfig.getVersionName(context));//获取当前应用的版本号
        paramMap.put("currentTime", System.currentTimeMillis());//获取当前时间戳
        paramMap.put("dspId", dspId);//广告ID

        String json = JsonUtil.map2Json(paramMap);
        Log.i(TAG, "点击上报参数：" + json);
        // A failed encryption leaves clickData null, and the post still goes out.
        String clickData = null;
        try {
            clickData = AdDESUtil.encrypt(json);//加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, Object> map = new HashMap<>();
        // Wrapped under "reqData" like the other reports.
        map.put("reqData", clickData);//加密后的数据
        EasyHttp.post((LifecycleOwner) context)
                .server("http://203.0.113.10:8090/follow/click")
                .api("")
                .body(RequestBodyHelper.getJson(map))
                .request(new HttpCallback<AdConfigBean>((OnHttpListener) context) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(AdConfigBean data) {
                        if (data == null) {
                            LogUtils.d(TAG, "解析异常");
                            return;
                        }
                        boolean success = data.isSuccess();
                        String code = data.getCode();
                        // Same acceptance rule as the other reports; the outcome is only logged.
                        if (success && TextUtils.equals(code, "200")) {
                            LogUtils.d(TAG, "点击上报成功");
                        } else {
                            LogUtils.d(TAG, "点击上报异常   code:" + data.getCode() + "  msg:" + data.getMessage());
                        }
                    }

                    // Failures end after the base-class handling; the click has already been
                    // delivered by the loader regardless.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

}
