/*
 * One-click login request with no fields.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 一键登录接口
 */
public final class OneKeyLoginApi implements IRequestApi {


    @Override
    public String getApi() {
        return HttpConstants.USER_LOGIN_IN_ONE_CLICK;
    }
}
