// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: downloads a URL into a file through EasyConfig's OkHttpClient, reporting start, percent progress, completion or error, and end on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest {

    private final LifecycleOwner mOwner;
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;
    private Call mCall;

    public DownloadRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        final Handler main = new Handler(Looper.getMainLooper());
        final File file = mFile;
        final OnDownloadListener listener = mListener;
        HttpUrl url = mUrl == null ? null : HttpUrl.parse(mUrl);
        if (url == null) {
            post(main, null, () -> {
                listener.onError(file, new HttpException("Invalid URL: " + mUrl));
                listener.onEnd(file);
            });
            return;
        }
        Request.Builder builder = new Request.Builder().url(url).method(mMethod.name(), null);
        for (Map.Entry<String, String> header : EasyConfig.getInstance().getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final Call call = EasyConfig.getInstance().getClient().newCall(builder.build());
        mCall = call;
        BaseRequest.onMain(main, () -> listener.onStart(file));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(main, call, file, listener, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                Exception error = null;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new HttpException("HTTP " + response.code() + " " + response.message());
                    }
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int reported = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0 && (int) (done * 100 / total) != reported) {
                                final int progress = (int) (done * 100 / total);
                                reported = progress;
                                post(main, call, () -> listener.onProgress(file, progress));
                            }
                        }
                    }
                } catch (Exception e) {
                    error = e;
                }
                finish(main, call, file, listener, error);
            }
        });
    }

    /** Stops the download; the listener then gets onError and onEnd. */
    public void stop() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public void cancel() {
        stop();
    }

    private void finish(Handler main, Call call, File file, OnDownloadListener listener, Exception error) {
        post(main, call, () -> {
            if (error != null) {
                listener.onError(file, error);
            } else {
                listener.onComplete(file);
            }
            listener.onEnd(file);
        });
    }

    /** Runs on the main thread unless the owner has been destroyed by then (the call is cancelled instead). */
    private void post(Handler main, Call call, Runnable runnable) {
        main.post(() -> {
            if (BaseRequest.isDestroyed(mOwner)) {
                if (call != null) {
                    call.cancel();
                }
                return;
            }
            runnable.run();
        });
    }
}
