/*
 * Holds fixed credential strings used by other classes: the message secret, vendor push channel
 * ids and keys, verification auth info and the app key.
 */
package com.galrabex.umeng.helper;

public class UmConstants {

    public static final String MESSAGE_SECRET="YOUR_MESSAGE_SECRET";

    /**
     * Vendor-specific app id and key pairs.
     */
    public static final String MI_ID="YOUR_MI_APP_ID";
    public static final String MI_KEY="YOUR_MI_APP_KEY";
    public static final String OPPO_KEY ="YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET="YOUR_OPPO_APP_SECRET";

    //认证用的
    public static final String AUTH_SDK_INFO="YOUR_AUTH_SDK_INFO";

    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";

}
