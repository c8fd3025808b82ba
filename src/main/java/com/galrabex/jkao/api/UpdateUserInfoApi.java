/*
 * Final request object with no fields that names the user/updateUser path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public final class UpdateUserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/updateUser?";
    }
}
