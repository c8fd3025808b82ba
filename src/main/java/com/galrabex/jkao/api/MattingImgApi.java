/*
 * Matting request carrying a File and a reqData string, both set through chained setters.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class MattingImgApi implements IRequestApi {

    /**
     * Either field stays null if its setter is skipped.
     */
    private String reqData;
    private File file;

    public MattingImgApi setFile(File file) {
        this.file = file;
        return this;
    }



    public MattingImgApi setReqData(String reqData) {
        this.reqData = reqData;
        return this;
    }

    @Override
    public String getApi() {
        return HttpConstants.PHOTO_MATTING_IMG;
    }
}
