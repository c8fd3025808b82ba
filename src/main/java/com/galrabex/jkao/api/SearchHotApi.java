/*
 * Request object with no fields that names the photo/redSearchFunction path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class SearchHotApi implements IRequestApi {
    @Override
    public String getApi() {
        return "photo/redSearchFunction";
    }
}
