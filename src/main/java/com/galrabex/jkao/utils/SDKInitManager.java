package com.galrabex.jkao.utils;

import android.app.Application;

import com.galrabex.ad.AdManage;
import com.galrabex.jkao.http.BackendSetting;
import com.galrabex.umeng.helper.UmConstants;
import com.galrabex.umeng.utils.ChannelUtils;
import com.hjq.http.EasyConfig;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import okhttp3.OkHttpClient;

/**
 * Starts the third-party SDKs; called only once the user has agreed to the privacy policy.
 *
 * Bugly (crash report and upgrade) is not started: its init runs shell commands on the host and
 * installs a crash handler that uploads to Bugly's servers. What the app reads from it works
 * without init: CrashReport.getDeviceID gives an id, and Beta.checkUpgrade then
 * Beta.getUpgradeInfo give no upgrade ("已经是最新版本").
 */
public class SDKInitManager {

    /** 穿山甲、广点通、百度联盟的 appid */
    private static final String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
    private static final String GDT_APP_ID = "YOUR_GDT_APP_ID";
    private static final String BAIDU_APP_ID = "YOUR_BAIDU_APP_ID";

    public static void init(Application application) {
        MMKV.initialize(application);

        //网络请求, 经 BackendSetting 可指向本机的后端
        EasyConfig.with(BackendSetting.apply(new OkHttpClient.Builder()).build()).into();

        com.hjq.toast.ToastUtils.init(application);

        //友盟统计
        String channel = ChannelUtils.getChannelId(application);
        UMConfigure.preInit(application, UmConstants.APP_KEY, channel);
        UMConfigure.submitPolicyGrantResult(application, true); //用户已同意隐私政策
        UMConfigure.init(application, UmConstants.APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, UmConstants.MESSAGE_SECRET);

        //广告
        AdManage.init(application, application.getPackageName(), CSJ_APP_ID, GDT_APP_ID, BAIDU_APP_ID);
    }
}
