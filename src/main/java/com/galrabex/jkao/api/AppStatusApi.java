/*
 * Parameter-free request whose getApi returns the app status path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 判断APP是否可用接口
 */
public final class AppStatusApi implements IRequestApi {

    @Override
    public String getApi() {
        return HttpConstants.APP_STATUS;
    }
}
