// Stand-in for Umeng share (com.umeng.socialize), a sign-in service that can't be had here: every sign-in reports a cancel.
package com.umeng.socialize.bean;

/**
 * The sign-in platforms the app offers.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
