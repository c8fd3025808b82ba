/*
 * Counterpart of the change request with identical fields and chaining setters. getApi names
 * photo/noChangePhotoMaking instead, and fields that are never set stay null.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class PhotoMakingNoChangeApi implements IRequestApi {

    private File file;
    private String reqData;

    public PhotoMakingNoChangeApi setFile(File file) {
        this.file = file;
        return this;
    }

    public PhotoMakingNoChangeApi setReqData(String reqData) {
        this.reqData = reqData;
        return this;
    }

    @Override
    public String getApi() {
        return "photo/noChangePhotoMaking";
    }
}
