/*
 * Gson model of one subject entry: an int id, the name, image and external-link strings, and int
 * codes for subject type, page type, status, car type and sort order. The getters and setters only
 * read and write fields.
 */
package com.galrabex.jkao.bean;

import com.google.gson.annotations.SerializedName;

public class SubjectDataDetailBean {


    //专题ID
    @SerializedName("id")
    private int id;
    //专栏名称
    @SerializedName("subjectName")
    private String subjectName;
    //专栏图片
    @SerializedName("subjectImg")
    private String subjectImg;
    //外链跳转
    @SerializedName("subjectClick")
    private String subjectClick;
    /**
     * 专题分类
     */
    @SerializedName("subjectType")
    private int subjectType;

    /**
     * 专题种类
     */
    @SerializedName("pageType")
    private int pageType;

    /**
     * 专栏状态
     */
    @SerializedName("subjectStatus")
    private int subjectStatus;

    /**
     * 车辆类型
     */
    @SerializedName("carType")
    private int carType;

    /**
     * 排序规则
     */
    @SerializedName("subjectSort")
    private int subjectSort;

    /**
     * Only stored here; this class never sorts, so callers order entries by this value themselves.
     */
    public int getSubjectSort() {
        return subjectSort;
    }

    public void setSubjectSort(int subjectSort) {
        this.subjectSort = subjectSort;
    }

    /**
     * A plain int with no check here against Constants.CAR_KM_TYPE_1 or CAR_KM_TYPE_4.
     */
    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getSubjectStatus() {
        return subjectStatus;
    }

    public void setSubjectStatus(int subjectStatus) {
        this.subjectStatus = subjectStatus;
    }

    public String getSubjectClick() {
        return subjectClick;
    }

    public void setSubjectClick(String subjectClick) {
        this.subjectClick = subjectClick;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    /**
     * A missing id key reads as 0, which cannot be told apart from a real id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }



}
