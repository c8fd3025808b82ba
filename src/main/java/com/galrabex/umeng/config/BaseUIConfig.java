package com.galrabex.umeng.config;

import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

/**
 * Sets up the one-key sign-in page of a helper, for login or for binding a phone.
 */
public abstract class BaseUIConfig {

    protected final Context mContext;
    protected final UMVerifyHelper mAuthHelper;
    /** LoginConstants.TYPE_LOGIN or TYPE_BIND. */
    protected final String mType;

    protected BaseUIConfig(Context context, UMVerifyHelper authHelper, String type) {
        mContext = context;
        mAuthHelper = authHelper;
        mType = type;
    }

    public static BaseUIConfig init(Context context, UMVerifyHelper authHelper, String type) {
        return new CustomXmlConfig(context, authHelper, type);
    }

    /**
     * @param listener told when the user picks QQ or WeChat on the page instead
     */
    public abstract void configAuthPage(CustomXmlConfig.OnclickListenerWrapper listener);
}
