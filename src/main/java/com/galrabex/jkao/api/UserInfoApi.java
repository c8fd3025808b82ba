/*
 * Final request object with no fields that names the user/userInfo path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public final class UserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/userInfo";
    }
}
