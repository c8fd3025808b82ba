// Stand-in for Umeng U-Verify (com.umeng.umverify), a one-key sign-in service that can't be had here: every token request fails.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One-key sign-in with the SIM's number. The carrier service is not reachable here, so the sign-in
 * page never opens and every token request reports a failure with a plain reason; callers fall
 * back to SMS sign-in.
 */
public class UMVerifyHelper {

    public static final String REASON_UNAVAILABLE = "一键登录服务不可用，请使用短信验证码登录";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UMTokenResultListener mListener;
    private final Map<String, View> mRegisteredViews = new LinkedHashMap<>();
    private String mAuthSDKInfo;
    private UMAuthUIConfig mUIConfig;

    private UMVerifyHelper(UMTokenResultListener listener) {
        mListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
        mAuthSDKInfo = info;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        mUIConfig = config;
    }

    /**
     * Adds a view of the caller's own to the sign-in page.
     */
    public void addAuthRegistViewConfig(String id, View view) {
        mRegisteredViews.put(id, view);
    }

    /**
     * Would open the sign-in page; here it reports on the main thread that no token can be had.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        mHandler.post(() -> mListener.onTokenFailed(REASON_UNAVAILABLE));
    }

    /**
     * Closes the sign-in page, which never opens here.
     */
    public void quitLoginPage() {
    }
}
