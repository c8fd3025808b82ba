/*
 * Parameter-free request returning the order generation path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class OrderGenerateApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpConstants.PHOTO_GENERATE_ORDER;
    }
}
