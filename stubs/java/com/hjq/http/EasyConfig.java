// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: the one shared configuration, the OkHttpClient every request goes through and the headers sent with every request.
package com.hjq.http;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    private EasyConfig(OkHttpClient client) {
        mClient = client != null ? client : new OkHttpClient();
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    /** Makes this the shared configuration. */
    public void into() {
        sConfig = this;
    }

    /** The shared configuration; a plain OkHttpClient one if into() has not been called yet. */
    public static EasyConfig getInstance() {
        if (sConfig == null) {
            synchronized (EasyConfig.class) {
                if (sConfig == null) {
                    sConfig = new EasyConfig(null);
                }
            }
        }
        return sConfig;
    }

    /** Adds or replaces a header sent with every later request; a null name or value is ignored. */
    public EasyConfig addHeader(String name, String value) {
        if (name != null && value != null) {
            synchronized (mHeaders) {
                mHeaders.put(name, value);
            }
        }
        return this;
    }

    /** A copy of the current headers. */
    public Map<String, String> getHeaders() {
        synchronized (mHeaders) {
            return new LinkedHashMap<>(mHeaders);
        }
    }

    public OkHttpClient getClient() {
        return mClient;
    }
}
