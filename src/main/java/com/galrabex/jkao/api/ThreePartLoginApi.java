/*
 * Final request object with no fields that names the user/wqlogin path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 第三方登录接口
 */
public final class ThreePartLoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/wqlogin";
    }
}
