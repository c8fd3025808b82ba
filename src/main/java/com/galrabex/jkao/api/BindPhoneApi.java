/*
 * Request for binding a phone number; it declares no fields.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 绑定手机号接口
 */
public final class BindPhoneApi implements IRequestApi {


    @Override
    public String getApi() {
        return HttpConstants.USER_BIND_PHONE;
    }
}
