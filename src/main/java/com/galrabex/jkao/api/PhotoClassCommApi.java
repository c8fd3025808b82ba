/*
 * Parameter-free request returning the open large-class path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * @Description 政务大纲专项
 */
public class PhotoClassCommApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpConstants.PHOTO_OPEN_LARGE_CLASS;
    }
}
