/*
 * Request for the city list, with one search string set through a chained setter.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class CityListApi implements IRequestApi {
    /**
     * The key stays searchCityName even if the field is renamed.
     */
    @HttpRename("searchCityName")
    private String searchCityName;

    public CityListApi setSearchCityName(String searchCityName) {
        this.searchCityName = searchCityName;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_CITY_LIST;
    }
}
