/*
 * Request that carries a File for the user image change path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class ChangeImageApi implements IRequestApi {
    /**
     * The field holds the File reference as passed, with no null check, so the file must still
     * exist when the request runs.
     */
    private File headimg;

    public ChangeImageApi setHeadImg(File headimg) {
        this.headimg = headimg;
        return this;
    }

    @Override
    public String getApi() {
        return HttpConstants.USER_CHANGE_IMAGE;
    }
}
