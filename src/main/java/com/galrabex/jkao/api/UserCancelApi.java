/*
 * Request for user/userCancel carrying one integer under the key fixed by @HttpRename. The value
 * is 0 until setType is called.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public final class UserCancelApi implements IRequestApi {

    @HttpRename("type")
    private int type;

    public UserCancelApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "user/userCancel";
    }
}
