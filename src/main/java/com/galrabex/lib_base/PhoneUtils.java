package com.galrabex.lib_base;

public class PhoneUtils {

    /**
     * Masks the middle four digits of an 11-digit number: 13812345678 gives 138****5678.
     * Anything else is returned unchanged.
     */
    public static String mobileEncrypt(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
