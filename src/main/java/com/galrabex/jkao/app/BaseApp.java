/*
 * Application subclass that stores itself in a static field, installs MultiDex before any other
 * startup work, then in onCreate shows a notification and runs SDK setup only when a stored
 * boolean flag is true. getAppInstance returns null until onCreate has set the field.
 */
package com.galrabex.jkao.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.jkao.utils.NotificationUtil;
import com.galrabex.jkao.utils.SDKInitManager;
import com.galrabex.jkao.utils.SharedPreferencesUtil;

public class BaseApp extends Application {
    /**
     * 当前上下文对象
     */
    static BaseApp mAppInstance = null;

    public static synchronized BaseApp getAppInstance() {
        return mAppInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load once startup code runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppInstance = this;
        //创建后台启动通知
        NotificationUtil.showNotifiction(this);
        boolean isAgreeAgreement = SharedPreferencesUtil.getInstance(this).getBooleanSP("isAgreeAgreement");
        LogUtils.d("isAgreeAgreement", "isAgreeAgreement: " + isAgreeAgreement);
        if (isAgreeAgreement) {
            //初始化SDK
            SDKInitManager.init(this);
        }
    }
}
