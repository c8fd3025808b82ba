/*
 * Parameter-free request returning the one-coupon path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class OneCouponApi implements IRequestApi {
    @Override
    public String getApi() {
        return HttpConstants.PHOTO_ONE_COUPON;
    }
}
