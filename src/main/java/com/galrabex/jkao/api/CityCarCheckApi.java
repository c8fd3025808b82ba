/*
 * Parameter-free request returning the user city-car info path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class CityCarCheckApi implements IRequestApi {
    @Override
    public String getApi() {
        return HttpConstants.DRIVING_USER_CITY_CAR_INFO;
    }
}
