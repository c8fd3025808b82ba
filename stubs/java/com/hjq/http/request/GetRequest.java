// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: a GET request; the api object's fields go into the query.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Request.Builder build(HttpUrl url) {
        HttpUrl.Builder query = url.newBuilder();
        for (Map.Entry<String, String> param : params().entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(query.build()).get();
    }
}
