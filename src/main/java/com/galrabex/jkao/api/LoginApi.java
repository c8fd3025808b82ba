package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 验证码登录接口
 */
public final class LoginApi implements IRequestApi {

    /**
     * Declares no fields: the login details go in the JSON body.
     */
    @Override
    public String getApi() {
        return HttpConstants.USER_LOGIN_BY_CODE;
    }
}
