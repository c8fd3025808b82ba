/*
 * Request for photo/homeClass carrying one integer cid, which is 0 until setCid is called.
 * @HttpRename keeps the key as cid even if the field is renamed.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class PhotoClassHomeDetailApi implements IRequestApi {
    @HttpRename("cid")
    private int cid;

    public PhotoClassHomeDetailApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    @Override
    public String getApi() {
        return "photo/homeClass?";
    }
}
