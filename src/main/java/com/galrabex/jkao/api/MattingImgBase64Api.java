/*
 * Parameter-free request returning the Base64 matting path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class MattingImgBase64Api implements IRequestApi {
    @Override
    public String getApi() {
        return HttpConstants.PHOTO_MATTING_IMG_BASE64;
    }
}
