/*
 * Request for photo/searchFunction with one searchInfo string. @HttpRename fixes its key, and the
 * value stays null until setSearchInfo is called.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class SearchApi implements IRequestApi {

    @HttpRename("searchInfo")
    private String searchInfo;

    public SearchApi setSearchInfo(String searchInfo) {
        this.searchInfo = searchInfo;
        return this;
    }

    @Override
    public String getApi() {
        return "photo/searchFunction?";
    }
}
