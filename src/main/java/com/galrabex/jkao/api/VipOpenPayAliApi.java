/*
 * Request for driving/aliVipPay holding one sid string. @HttpRename fixes its key, and the value
 * stays null unless setSid is called.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class VipOpenPayAliApi implements IRequestApi {

    @HttpRename("sid")
    private String sid;

    public VipOpenPayAliApi setSid(String sid) {
        this.sid = sid;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/aliVipPay?";
    }
}
