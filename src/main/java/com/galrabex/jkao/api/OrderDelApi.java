/*
 * Request that sends one order id string to the driving order delete path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class OrderDelApi implements IRequestApi {
    /**
     * The key stays id even if the field is renamed.
     */
    @HttpRename("id")
    private String id;

    public OrderDelApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ORDER_DEL;
    }
}
