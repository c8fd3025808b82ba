/*
 * Parameter-free request returning the user city-car path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class CityCarSwitchApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpConstants.DRIVING_USER_CITY_CAR;
    }
}
