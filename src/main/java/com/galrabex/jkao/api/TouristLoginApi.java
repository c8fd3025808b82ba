/*
 * Final request object with no fields whose getApi returns the user/touristOneClickLogin path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 游客登录接口
 */
public final class TouristLoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/touristOneClickLogin?";
    }
}
