package com.galrabex.ad.ylh.utils;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * 优量汇下载类广告的下载确认
 */
public class DownloadConfirmHelper {

    /** false：用 SDK 自带的下载确认，不设自定义确认 */
    public static boolean USE_CUSTOM_DIALOG = false;

    /** USE_CUSTOM_DIALOG 为 true 时交给广告的自定义下载确认 */
    public static DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
    };
}
