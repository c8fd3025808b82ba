package com.galrabex.jkao.bean;

/**
 * Response of driving/userCityCarInfo and driving/userCityCar.
 */
public class CityCarBean {

    private boolean success;
    private String message;
    private DataBean data;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** All text, stored as MMKV strings. An empty carType asks the user to choose one. */
    public static class DataBean {
        private String carType;
        private String cityName;
        private String cityId;
        private String errorBookStatus;

        public String getCarType() {
            return carType;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getErrorBookStatus() {
            return errorBookStatus;
        }
    }
}
