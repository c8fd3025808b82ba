/*
 * Maps each legal or info page to its web address for callers that need to open it. All four
 * getters share one shape: a null context returns the address directly, and otherwise the
 * app_privacy_agreement_type string resource is read and compared with "1". Inside each getter
 * every path returns the same address, so neither the context nor the resource value changes the
 * result.
 */
package com.galrabex.umeng.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galrabex.umeng.R;

public class PrivacyUtils {
    /**
     * 获取隐私政策地址
     */
    public static String getUrlPrivacy(Context context) {
        // A null context short-circuits before getString, which needs a live Context to resolve
        // resources.
        if (context == null) {
            return "http://agreements.example/appxy/jkkt_ysxy.html";
        } else {
            String appPrivacyAgreementType = context.getString(R.string.app_privacy_agreement_type);
            // TextUtils.equals compares content and tolerates null, so any type other than exactly
            // "1" takes the else branch.
            if (TextUtils.equals(appPrivacyAgreementType, "1")) {
                return "http://agreements.example/appxy/jkkt_ysxy.html";
            } else {
                return "http://agreements.example/appxy/jkkt_ysxy.html";
            }
        }
    }

    /**
     * 获取用户协议地址
     */
    public static String getUrlUserAgreement(Context context) {
        // Same null shortcut and type check as getUrlPrivacy, yielding the user agreement address.
        if (context == null) {
            return "http://agreements.example/appxy/jkkt_yhxy.html";
        } else {
            String appPrivacyAgreementType = context.getString(R.string.app_privacy_agreement_type);
            if (TextUtils.equals(appPrivacyAgreementType, "1")) {
                return "http://agreements.example/appxy/jkkt_yhxy.html";
            } else {
                return "http://agreements.example/appxy/jkkt_yhxy.html";
            }
        }
    }


    /**
     * 获取注销协议地址
     */
    public static String getUrlDestroyAccount(Context context) {
        // Mirrors the pattern above for the account-cancellation agreement address.
        if (context == null) {
            return "http://agreements.example/appxy/jkkt_user_zxxy.html";
        } else {
            String appPrivacyAgreementType = context.getString(R.string.app_privacy_agreement_type);
            if (TextUtils.equals(appPrivacyAgreementType, "1")) {
                return "http://agreements.example/appxy/jkkt_user_zxxy.html";
            } else {
                return "http://agreements.example/appxy/jkkt_user_zxxy.html";
            }
        }
    }

    /**
     * 获取分享说明页地址
     */
    public static String getUrlShareGNSM(Context context) {
        // Mirrors the pattern above for the sharing-description page address.
        if (context == null) {
            return "http://agreements.example/appxy/jkkt_hyxy.html";
        } else {
            String appPrivacyAgreementType = context.getString(R.string.app_privacy_agreement_type);
            if (TextUtils.equals(appPrivacyAgreementType, "1")) {
                return "http://agreements.example/appxy/jkkt_hyxy.html";
            } else {
                return "http://agreements.example/appxy/jkkt_hyxy.html";
            }
        }
    }

}
