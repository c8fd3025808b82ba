/*
 * Paged request for the order list.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class OrderListApi implements IRequestApi {
    /**
     * The keys stay pageNum and pageSize; both are sent as 0 until their setters run.
     */
    @HttpRename("pageNum")
    private int pageNum;
    @HttpRename("pageSize")
    private int pageSize;

    public OrderListApi setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public OrderListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ORDER_LIST;
    }
}
