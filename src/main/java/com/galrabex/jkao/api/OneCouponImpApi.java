/*
 * Request for the one-coupon-imp path, carrying one order string.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class OneCouponImpApi implements IRequestApi {
    /**
     * The key stays order even if the field is renamed.
     */
    @HttpRename("order")
    private String order;

    public OneCouponImpApi setOrder(String order) {
        this.order = order;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.PHOTO_ONE_COUPON_IMP;
    }
}
