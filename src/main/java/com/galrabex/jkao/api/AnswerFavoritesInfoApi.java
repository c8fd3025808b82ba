package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Paged request for collected answers. Callers chain setters for course, vehicle, ctype and
 * paging, then pass the object on, and getApi supplies the path.
 */
public class AnswerFavoritesInfoApi implements IRequestApi {
    private int kmType;
    private String carType;
    private int ctype;
    /**
     * Both paging fields start at 0 when no setter is called, so set them before sending.
     */
    private int pageNum;
    private int pageSize;

    public AnswerFavoritesInfoApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public AnswerFavoritesInfoApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public AnswerFavoritesInfoApi setCtype(int ctype) {
        this.ctype = ctype;
        return this;
    }

    public AnswerFavoritesInfoApi setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public AnswerFavoritesInfoApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ANSWER_COLLECTION_INFO;
    }
}
