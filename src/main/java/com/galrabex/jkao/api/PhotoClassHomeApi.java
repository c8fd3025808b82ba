/*
 * Request object with no fields that names the photo/homeLargeclass path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class PhotoClassHomeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "photo/homeLargeclass";
    }
}
