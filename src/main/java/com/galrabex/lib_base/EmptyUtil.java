package com.galrabex.lib_base;

public class EmptyUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
