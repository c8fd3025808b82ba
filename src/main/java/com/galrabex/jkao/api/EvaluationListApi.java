/*
 * Parameter-free request returning the evaluation list path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

public class EvaluationListApi implements IRequestApi {
    @Override
    public String getApi() {
        return HttpConstants.DRIVING_EVALUATION_LIST;
    }
}
