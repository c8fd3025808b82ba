/*
 * Request object with no fields that names the driving/vipConfig path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class VipSetConfigApi implements IRequestApi {
    @Override
    public String getApi() {
        return "driving/vipConfig";
    }
}
