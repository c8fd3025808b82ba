/*
 * Holds an int set through setSpecld and an image File. Unlike its neighbours, getApi takes no
 * constant from HttpConstants.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class GetImgApi implements IRequestApi {
    private int specId;
    private File file;

    public GetImgApi setSpecld(int specId) {
        this.specId = specId;
        return this;
    }

    public GetImgApi setImage(File file) {
        this.file = file;
        return this;
    }


    @Override
    public String getApi() {
        return "";
    }
}
