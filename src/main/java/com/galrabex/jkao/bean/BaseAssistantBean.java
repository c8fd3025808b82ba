/*
 * Holds one article's fields, all as text; clickNum is the only field with a setter.
 */
package com.galrabex.jkao.bean;

/**
 * One discovery article. clickNum is text the client increments after a reported click.
 */
public class BaseAssistantBean {

    private String id;
    private String consultName;
    private String consultImg;
    private String consultClick;
    private String createTime;
    /**
     * Stored as text, not a number, so a new count must be parsed and written back as a string:
     * "12" becomes "13".
     */
    private String clickNum;

    public String getId() {
        return id;
    }

    public String getConsultName() {
        return consultName;
    }

    public String getConsultImg() {
        return consultImg;
    }

    public String getConsultClick() {
        return consultClick;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getClickNum() {
        return clickNum;
    }

    /**
     * The only way the client changes the bean after parsing.
     */
    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }
}
