/*
 * Parameter-free request returning the logout path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public final class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpConstants.USER_LOGIN_OUT;
    }
}
