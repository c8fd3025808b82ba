/*
 * Builds a request for the photo/openClass path with one integer cid, and setCid chains.
 * @HttpRename pins the key to cid, so renaming the field keeps the key.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class PhotoClassCommDetailApi implements IRequestApi {

    @HttpRename("cid")
    private int cid;

    public PhotoClassCommDetailApi setCid(int cid) {
        this.cid = cid;
        return this;
    }

    @Override
    public String getApi() {
        return "photo/openClass?";
    }
}
