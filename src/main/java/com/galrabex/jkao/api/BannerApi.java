/*
 * Parameter-free request returning the rotation list path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * 顶栏广告接口
 */
public class BannerApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ROTATION_LIST;
    }
}
