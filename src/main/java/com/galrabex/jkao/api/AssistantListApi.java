/*
 * Paged request for the assistant data list; the two chained setters fill page number and size.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 助教数据列表接口
 */
public class AssistantListApi implements IRequestApi {
    /**
     * The names given to HttpRename match the field names, so the parameter keys stay pageNum and
     * pageSize even if the fields are renamed.
     */
    @HttpRename("pageNum")
    private int pageNum;
    @HttpRename("pageSize")
    private int pageSize;

    public AssistantListApi setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public AssistantListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ASSISTANT;
    }
}
