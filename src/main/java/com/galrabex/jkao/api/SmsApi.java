/*
 * Final request object with no fields that names the user/sendCode path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 验证码获取接口
 */
public final class SmsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/sendCode?";
    }
}
