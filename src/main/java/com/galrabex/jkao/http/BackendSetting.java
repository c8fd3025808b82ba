package com.galrabex.jkao.http;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The backend setting: when the Java system property {@code jkao.backend} holds a base URL
 * (e.g. {@code http://127.0.0.1:8765}), every request of a client built through {@link #apply}
 * goes to that base URL, with scheme, host and port replaced and path and query kept, whatever
 * host or IP address the code named. Unset, the code's own hosts stand. All such clients share one
 * dispatcher, so the app's calls (downloads included) can be awaited together.
 */
public final class BackendSetting {

    public static final String PROPERTY = "jkao.backend";

    private static final Dispatcher DISPATCHER = new Dispatcher();

    private BackendSetting() {
    }

    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        return builder.dispatcher(DISPATCHER).addInterceptor(chain -> {
            HttpUrl base = backend();
            if (base == null) {
                return chain.proceed(chain.request());
            }
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        });
    }

    /** The base URL of the setting, or null when it is unset or not a URL. */
    private static HttpUrl backend() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.trim().isEmpty() ? null : HttpUrl.parse(value.trim());
    }
}
