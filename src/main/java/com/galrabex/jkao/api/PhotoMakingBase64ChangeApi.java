/*
 * Request object for the photo/changePhotoMakingBase64 path that holds a File and a reqData
 * string. Both setters return this, so they chain before the object is passed to the HTTP library.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class PhotoMakingBase64ChangeApi implements IRequestApi {

    private File file;
    private String reqData;

    public PhotoMakingBase64ChangeApi setFile(File file) {
        this.file = file;
        return this;
    }

    public PhotoMakingBase64ChangeApi setReqData(String reqData) {
        this.reqData = reqData;
        return this;
    }

    @Override
    public String getApi() {
        return "photo/changePhotoMakingBase64";
    }
}
