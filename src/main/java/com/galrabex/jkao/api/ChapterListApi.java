/*
 * Paged chapter list request filtered by course and vehicle type, built through four chained
 * setters.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 章节列表接口
 */
public class ChapterListApi implements IRequestApi {


    /**
     * Only the paging fields carry HttpRename; kmType and carType are sent under their field
     * names, so renaming those two fields changes their keys.
     */
    @HttpRename("pageNum")
    private int pageNum;
    @HttpRename("pageSize")
    private int pageSize;
    private int kmType;
    private String carType;


    public ChapterListApi setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public ChapterListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    public ChapterListApi setKmType(int kmType) {
        this.kmType = kmType;
        return this;
    }

    public ChapterListApi setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    @Override
    public String getApi() {
        return HttpConstants.DRIVING_CHAPTER_LIST;
    }
}
