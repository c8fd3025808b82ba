package com.galrabex.jkao.city.Utils;

/**
 * Holds the int request code GETCITY, which equals 1.
 */
public class RequestCodeInfo {
    public static final int GETCITY = 0x000001;
}
