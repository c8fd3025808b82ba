/*
 * Maps each sign-in choice to the Umeng SHARE_MEDIA value that UmengClient.login passes to the
 * share API.
 */
package com.galrabex.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in platforms and their Umeng counterparts.
 */
public enum Platform {
    QQ(SHARE_MEDIA.QQ),
    WECHAT(SHARE_MEDIA.WEIXIN);

    private final SHARE_MEDIA mThirdParty;

    Platform(SHARE_MEDIA thirdParty) {
        mThirdParty = thirdParty;
    }

    public SHARE_MEDIA getThirdParty() {
        return mThirdParty;
    }
}
