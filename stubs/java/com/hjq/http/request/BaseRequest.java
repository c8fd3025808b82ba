// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: the part GET and POST share: URL from server + api path, headers from EasyConfig, the call through EasyConfig's OkHttpClient, the answer parsed with Gson into the callback's type and handed over on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final Gson GSON = new Gson();

    private final LifecycleOwner mOwner;
    private String mServer = "";
    private String mPath = "";
    private IRequestApi mApi;

    protected BaseRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public R server(String host) {
        mServer = host == null ? "" : host;
        return self();
    }

    public R api(IRequestApi api) {
        mApi = api;
        mPath = api == null || api.getApi() == null ? "" : api.getApi();
        return self();
    }

    public R api(String path) {
        mApi = null;
        mPath = path == null ? "" : path;
        return self();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /** The method and body for the given URL (GET adds the parameters to it). */
    protected abstract Request.Builder build(HttpUrl url);

    /** The api object's non-static fields that are not null, named by @HttpRename or the field name. */
    protected Map<String, String> params() {
        Map<String, String> params = new LinkedHashMap<>();
        if (mApi == null) {
            return params;
        }
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = mApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(mApi);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value == null) {
                    continue;
                }
                HttpRename rename = field.getAnnotation(HttpRename.class);
                params.put(rename != null ? rename.value() : field.getName(), String.valueOf(value));
            }
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        final OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        final Handler main = new Handler(Looper.getMainLooper());
        if (isDestroyed(mOwner)) {
            return;
        }
        String address = mServer + mPath;
        if (address.endsWith("?")) {
            address = address.substring(0, address.length() - 1);
        }
        HttpUrl url = HttpUrl.parse(address);
        if (url == null) {
            final HttpException error = new HttpException("Invalid URL: " + address);
            onMain(main, () -> callback.onFail(error));
            return;
        }
        Request.Builder builder = build(url);
        for (Map.Entry<String, String> header : EasyConfig.getInstance().getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final Call call = EasyConfig.getInstance().getClient().newCall(builder.build());
        // The answer is parsed with the private Gson instance into the type resultType finds, and
        // kept as raw text for String. EasyHttp itself hands the response to the IRequestHandler
        // set on EasyConfig, which this stub does not have.
        final Type type = resultType(listener);
        onMain(main, () -> callback.onStart(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(main, call, callback, null, new HttpException(String.valueOf(e.getMessage()), e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                Object result = null;
                HttpException error = null;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        error = new HttpException("HTTP " + response.code() + " " + response.message());
                    } else {
                        String text = body == null ? "" : body.string();
                        result = type == String.class ? text : GSON.fromJson(text, type);
                    }
                } catch (IOException | RuntimeException e) {
                    error = new HttpException(String.valueOf(e.getMessage()), e);
                }
                deliver(main, call, callback, result, error);
            }
        });
    }

    private void deliver(Handler main, final Call call, final OnHttpListener<Object> callback,
                         final Object result, final HttpException error) {
        main.post(() -> {
            // The owner's lifecycle is checked only when the request starts and again when the
            // answer is delivered. A call that is still running is therefore cancelled only at
            // delivery, unlike EasyHttp, which observes the lifecycle and cancels its calls as
            // soon as the owner is destroyed.
            if (isDestroyed(mOwner)) {
                call.cancel();
                return;
            }
            if (error != null) {
                callback.onFail(error);
            } else {
                callback.onSucceed(result);
            }
            callback.onEnd(call);
        });
    }

    static boolean isDestroyed(LifecycleOwner owner) {
        return owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    static void onMain(Handler main, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }

    /**
     * T of the listener: the first concrete type argument given to a generic superclass or interface
     * of type OnHttpListener (e.g. new HttpCallback<Foo>(...){} gives Foo); String if there is none.
     */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> candidates = new ArrayList<>();
            candidates.add(c.getGenericSuperclass());
            for (Type t : c.getGenericInterfaces()) {
                candidates.add(t);
            }
            for (Type t : candidates) {
                if (t instanceof ParameterizedType
                        && OnHttpListener.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof Class || arg instanceof ParameterizedType || arg instanceof GenericArrayType) {
                        return arg;
                    }
                }
            }
        }
        return String.class;
    }
}
