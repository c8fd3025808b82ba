/*
 * Request object with no fields that names the driving/userVip path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class VipUserInfoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "driving/userVip";
    }
}
