/*
 * Downloads a URL with OkHttp's asynchronous queue into a directory under external storage and
 * reports through OnDownloadListener. download builds the request and returns at once; the
 * callback makes the directory if needed, streams the body to a file named by the current time,
 * reports progress after each read, then reports success with the file or failure. One
 * OkHttpClient is shared through a single lazily created instance, and listener methods are called
 * on the thread OkHttp runs the callback on.
 */
package com.galrabex.jkao.utils;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static final String TAG = "DownloadUtil";
    /**
     * Created on the first get() call and reused afterwards.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载连接
     * @param saveDir  储存下载文件的SDCard目录
     * @param listener 下载监听
     */
    public void download(final Activity activity, final String url, final String saveDir, final OnDownloadListener listener) {

        try {
            // A URL not starting with "http" returns without any listener call, so the caller gets
            // no result; "https" also passes this check.
            if (!url.startsWith("http")) return;
            Request request = new Request.Builder().url(url).build();
            //异步请求
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Called when the request fails to complete, for example when there is no
                    // connection or the call is cancelled.
                    listener.onDownloadFailed();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    // 储存下载文件的目录
                    String savePath = isExistDir(saveDir);
                    try {
                        is = response.body().byteStream();
                        // 服务器返回错误状态（如404、500）时不保存错误页
                        if (!response.isSuccessful()) {
                            listener.onDownloadFailed();
                            return;
                        }
                        // contentLength is -1 when the server sends no length.
                        long total = response.body().contentLength();
                        File file = new File(savePath, getNameFromUrl(url));
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // The float math keeps the division from truncating: 1024 of 4096
                            // bytes gives 25, where long division would give 0 until the end.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                        fos.flush();
                        // 下载完成
                        listener.onDownloadSuccess(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onDownloadFailed();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while building the request, such as Request.Builder rejecting a
            // malformed URL.
            e.printStackTrace();
            listener.onDownloadFailed();
        }

    }

    /**
     * @param saveDir
     * @return
     * @throws IOException 判断下载目录是否存在
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        if (!downloadFile.exists()) {
            // mkdir makes only the last directory level, so the parent of saveDir must already
            // exist.
            downloadFile.mkdir();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    /**
     * @param url
     * @return 以当前时间戳生成的文件名
     */
    public static String getNameFromUrl(String url) {
        // The name is the current time in milliseconds plus ".png".
        return System.currentTimeMillis() + ".png";
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
