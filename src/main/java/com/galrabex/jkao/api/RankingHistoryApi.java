/*
 * Paged request for driving/rankingHistoryList: kmType and carType choose the list, and pageNum
 * and pageSize choose the slice. The setters chain and store values without range checks.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Description: 历史排行榜接口
 */
public class RankingHistoryApi implements IRequestApi {
    private int kmType;
    private String carType;
    /**
     * Both paging fields stay 0 unless their setters are called.
     */
    private int pageNum;
    private int pageSize;

    public RankingHistoryApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public RankingHistoryApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public RankingHistoryApi setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public RankingHistoryApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "driving/rankingHistoryList?";
    }
}
