package com.galrabex.jkao.bean;

/**
 * A city; cityId is the telephone area code, e.g. "010".
 */
public class BaseCityBean {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
