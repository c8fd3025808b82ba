/*
 * The Ylh wrappers call it after the page's own listener, with the SDK error code and message.
 */
package com.galrabex.ad.listener;

/**
 * 广告加载失败回调：平台封装类在请求、渲染或视频失败时调用，AdManage 据此加载补位广告
 */
public interface FailedLoadListener {
    void onAdFailed(int errCode, String errMsg);
}
