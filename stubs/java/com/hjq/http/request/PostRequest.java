// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: a POST request; sends the given body, or else the api object's fields as a form.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PostRequest extends BaseRequest<PostRequest> {

    private RequestBody mBody;

    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    public PostRequest body(RequestBody body) {
        mBody = body;
        return this;
    }

    @Override
    protected Request.Builder build(HttpUrl url) {
        RequestBody body = mBody;
        if (body == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params().entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
