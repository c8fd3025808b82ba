/*
 * Request for the photo/changePhotoMaking path carrying a File and a reqData string. Each setter
 * stores its value and returns this for chaining.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class PhotoMakingChangeApi implements IRequestApi {

    private File file;
    private String reqData;

    public PhotoMakingChangeApi setFile(File file) {
        this.file = file;
        return this;
    }

    public PhotoMakingChangeApi setReqData(String reqData) {
        this.reqData = reqData;
        return this;
    }

    @Override
    public String getApi() {
        return "photo/changePhotoMaking";
    }
}
