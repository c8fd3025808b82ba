/*
 * Has the same single sid field and chained setter as the Ali pay request, but targets
 * driving/vipPay.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class VipOpenPayWxApi implements IRequestApi {

    @HttpRename("sid")
    private String sid;

    public VipOpenPayWxApi setSid(String sid) {
        this.sid = sid;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/vipPay?";
    }
}
