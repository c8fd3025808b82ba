package com.galrabex.jkao.bean;

import java.util.List;

/**
 * Response of driving/cityList, also the shape of the asset city.json.
 */
public class CityListBean {

    private boolean success;
    private List<BaseCityBean> data;

    public boolean getSuccess() {
        return success;
    }

    public List<BaseCityBean> getData() {
        return data;
    }
}
