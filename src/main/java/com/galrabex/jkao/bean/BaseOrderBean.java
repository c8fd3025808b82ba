/*
 * Gson-mapped order record in which every field is a String, including the pay amount and pay
 * time, and getters and setters are the only methods. Because it implements Serializable,
 * instances can be placed in a Bundle or Intent extra as a Serializable value.
 */
package com.galrabex.jkao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseOrderBean implements Serializable {

    /**
     * Each SerializedName value, drivingPayStauts included, is the exact JSON key Gson matches.
     * Changing one makes Gson skip that key and leave the field null.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("userKey")
    private String userKey;
    @SerializedName("drivingOrder")
    private String drivingOrder;
    @SerializedName("drivingOrderName")
    private String drivingOrderName;
    @SerializedName("drivingPayType")
    private String drivingPayType;
    @SerializedName("drivingPayMoney")
    private String drivingPayMoney;
    //支付状态
    @SerializedName("drivingPayStauts")
    private String drivingPayStauts;
    @SerializedName("drivingPayTime")
    private String drivingPayTime;
    @SerializedName("vipType")
    private String vipType;
    @SerializedName("vipTypeName")
    private String vipTypeName;
    @SerializedName("appChannel")
    private String appChannel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getDrivingOrder() {
        return drivingOrder;
    }

    public void setDrivingOrder(String drivingOrder) {
        this.drivingOrder = drivingOrder;
    }

    public String getDrivingOrderName() {
        return drivingOrderName;
    }

    public void setDrivingOrderName(String drivingOrderName) {
        this.drivingOrderName = drivingOrderName;
    }

    public String getDrivingPayType() {
        return drivingPayType;
    }

    public void setDrivingPayType(String drivingPayType) {
        this.drivingPayType = drivingPayType;
    }

    /**
     * The amount stays as the raw JSON string; any numeric parsing or rounding is left to callers.
     */
    public String getDrivingPayMoney() {
        return drivingPayMoney;
    }

    public void setDrivingPayMoney(String drivingPayMoney) {
        this.drivingPayMoney = drivingPayMoney;
    }

    public String getDrivingPayStauts() {
        return drivingPayStauts;
    }

    public void setDrivingPayStauts(String drivingPayStauts) {
        this.drivingPayStauts = drivingPayStauts;
    }

    /**
     * Kept as the raw string, with no date parsing or format check in this class.
     */
    public String getDrivingPayTime() {
        return drivingPayTime;
    }

    public void setDrivingPayTime(String drivingPayTime) {
        this.drivingPayTime = drivingPayTime;
    }

    /**
     * Declared to return Object, so callers need a cast to use the stored String value.
     */
    public Object getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getVipTypeName() {
        return vipTypeName;
    }

    public void setVipTypeName(String vipTypeName) {
        this.vipTypeName = vipTypeName;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

}
