/*
 * Feedback request with no fields, returning the feedback path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 反馈接口
 */
public final class FeedbackApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpConstants.FEEDBACK;
    }
}
