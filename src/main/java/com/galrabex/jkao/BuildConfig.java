package com.galrabex.jkao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.galrabex.jkao";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "jkao08";
    public static final int VERSION_CODE = 106;
    public static final String VERSION_NAME = "1.0.6";
}
