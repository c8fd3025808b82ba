/*
 * Request for an assistant report, carrying one String cid set through a chained setter.
 */
package com.galrabex.jkao.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 助教报告
 */
public class AssistantReportApi implements IRequestApi {
    /**
     * The key stays cid even if the field is renamed.
     */
    @HttpRename("cid")
    private String cid;

    public AssistantReportApi setCid(String cid) {
        this.cid = cid;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ASSISTANT_REPORT;
    }
}
