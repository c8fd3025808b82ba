/*
 * Has the same File and reqData fields and chained setters as the Base64 change request, but
 * targets photo/noChangePhotoMakingBase64. Fields that are never set stay null.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class PhotoMakingBase64NoChangeApi implements IRequestApi {

    private File file;
    private String reqData;

    public PhotoMakingBase64NoChangeApi setFile(File file) {
        this.file = file;
        return this;
    }

    public PhotoMakingBase64NoChangeApi setReqData(String reqData) {
        this.reqData = reqData;
        return this;
    }

    @Override
    public String getApi() {
        return "photo/noChangePhotoMakingBase64";
    }

}
