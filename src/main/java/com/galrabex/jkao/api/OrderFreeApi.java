/*
 * Request sending one order string to the VIP free-order path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class OrderFreeApi implements IRequestApi {
    /**
     * Same key and field shape as OneCouponImpApi.
     */
    @HttpRename("order")
    private String order;

    public OrderFreeApi setOrder(String order) {
        this.order = order;
        return this;
    }

    @Override
    public String getApi() {
        return HttpConstants.PHOTO_VIP_ORDER_FREE;
    }
}
