/*
 * Starts the one-key phone login of the UMVerify SDK and relays its token results. sdkInit stores
 * the helper in a static field, sets the auth info, has BaseUIConfig configure the auth page for
 * the given type, then requests a login token with a 5000 ms timeout. quitLoginPage closes the
 * page through that same stored helper. Results reach the caller through
 * OneKeyLoginListenerWrapper, which holds the caller's listener only softly.
 */
package com.galrabex.umeng.login;

import android.content.Context;

import com.galrabex.umeng.config.BaseUIConfig;
import com.galrabex.umeng.config.CustomXmlConfig;
import com.galrabex.umeng.helper.UmConstants;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.lang.ref.SoftReference;

public final class UmengOneKeyLogin {

    private static final String TAG = "UmengOneKeyLogin";
    /**
     * Set by sdkInit and read by quitLoginPage; null until sdkInit first runs, and replaced on
     * each later call.
     */
    private static UMVerifyHelper mPhoneNumberAuthHelper;

    /**
     * 初始化 友盟秒验
     */
    public static void sdkInit(
            Context context,
            String type,
            OneKeyLoginListenerWrapper listener,
            CustomXmlConfig.OnclickListenerWrapper onclickListenerWrapper) {

        //初始化，传入context及token结果监听
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(context, listener);
        //设置鉴权密钥信息
        mPhoneNumberAuthHelper.setAuthSDKInfo(UmConstants.AUTH_SDK_INFO);

        // Runs before getLoginToken, because that call pulls the page up.
        BaseUIConfig.init(context,mPhoneNumberAuthHelper,type).configAuthPage(onclickListenerWrapper);
        //拉起授权页获取登录token，超时5000毫秒
        mPhoneNumberAuthHelper.getLoginToken(context, 5000);
    }

    /**
     * 关闭授权页
     */
    public static void quitLoginPage(){
        // Covers a call made before any sdkInit, while the helper is still null.
        if(null != mPhoneNumberAuthHelper){
            mPhoneNumberAuthHelper.quitLoginPage();
        }
    }

    /**
     * Once the soft reference is cleared, get() returns null and each callback is silently
     * skipped.
     */
    public static final class OneKeyLoginListenerWrapper extends SoftReference<OnOneKeyLoginListener> implements UMTokenResultListener{
        public OneKeyLoginListenerWrapper(OnOneKeyLoginListener listener){
            super(listener);
        }
        @Override
        public void onTokenSuccess(String ret) {
            if(null != get()){
                get().onTokenSuccess(ret);
            }
        }
        @Override
        public void onTokenFailed(String ret) {
            if(null != get()){
                get().onTokenFailed(ret);
            }
        }
    }

    public interface OnOneKeyLoginListener{
        void onTokenSuccess(String ret);

        /**
         * Default no-op, so callers need only implement onTokenSuccess.
         */
        default void onTokenFailed(String ret){
        }
    }
}
