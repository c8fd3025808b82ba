/*
 * In the Ylh wrappers, onAdReq fires just before the SDK load call, and the other three fire from
 * SDK callbacks.
 */
package com.galrabex.ad.listener;

/**
 * 广告监播回调：请求、返回、展示、点击时各调用一次，AdManage 据此上报 /follow/req|res|show|click
 */
public interface AdFollowListener {
    void onAdReq();

    void onAdRes();

    void onAdShow();

    void onAdClick();
}
