/*
 * Request for driving/practiceTopic made of a reqType selector, a count, kmType and carType. The
 * public TYPE_ constants supply reqType values 1, 2 and 3, but setReqType accepts any int.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Description: 生成练习试卷接口
 */
public class PracticeTopicApi implements IRequestApi {

    public static final int TYPE_VIP        = 1;// vip专享
    public static final int TYPE_500        = 2;
    public static final int TYPE_STRENGTHEN = 3;// 错题强化

    private int reqType;
    /**
     * count is stored as given, so zero or negative values are not rejected here.
     */
    private int    count;
    private int    kmType;
    private String carType;

    public PracticeTopicApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public PracticeTopicApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public PracticeTopicApi setCount(int count) {
        this.count = count;
        return this;
    }

    public PracticeTopicApi setReqType(int reqType) {
        this.reqType = reqType;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/practiceTopic?";
    }
}
