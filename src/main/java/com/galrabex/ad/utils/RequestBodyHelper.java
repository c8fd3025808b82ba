/*
 * Turns a parameter map into a JSON string with JsonUtil and wraps it in an OkHttp request body
 * typed as UTF-8 JSON.
 */
package com.galrabex.ad.utils;

import com.galrabex.lib_base.JsonUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyHelper {

    public static RequestBody getJson(HashMap<String, Object> params){
        String content = JsonUtil.map2Json(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }
}
