/*
 * Methods marked with android.webkit.JavascriptInterface can be called by page scripts through the
 * "action" bridge. They show toasts, close the host activity, return the user token and package
 * name, decrypt strings, and start or stop one APK download at a time. downLoadApk,
 * stopDownLoadApk and the download callbacks share isLoadingApp and mDownloadRequest. Download
 * progress goes back to the page by loading a javascript: url that calls a function named by the
 * page with a JSON string. A finished download then opens the system installer.
 */
package com.galrabex.jkao.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;

import com.galrabex.jkao.R;
import com.galrabex.jkao.aop.Permissions;
import com.galrabex.ad.utils.AdDESUtil;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.lib_base.JsonUtil;
import com.galrabex.lib_base.PackageUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.request.DownloadRequest;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * js与android交互类
 */
public class JavascriptInterface {
    private static final String TAG = "JavascriptInterface";
    /**
     * Kept after start so stopDownLoadApk can stop and cancel it later.
     */
    private DownloadRequest mDownloadRequest;
    /**
     * Allows one download at a time; it is set when a download starts and cleared on complete,
     * error, end or stop.
     */
    private boolean isLoadingApp;
    private Context mContext;
    private WebView mWebView;

    public JavascriptInterface(Context context, WebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }


    @android.webkit.JavascriptInterface
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * mContext is cast to Activity, so a context that is not an Activity throws here.
     */
    @android.webkit.JavascriptInterface
    public void finishActivity() {
        if (null != mContext) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * 获取用户token   信息
     */
    @android.webkit.JavascriptInterface
    public String getUserToken() {
        return UserInfoManager.getUserToken();
    }

    @android.webkit.JavascriptInterface
    public String getPackName() {
        return PackageUtils.getPackName(mContext);
    }

    /**
     * 解密数据，失败时返回 null
     */
    @android.webkit.JavascriptInterface
    public String decryptData(String data) {
        String decryptData = null;
        try {
            decryptData = AdDESUtil.decrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptData;
    }

    /**
     * 下载APK
     */
    @android.webkit.JavascriptInterface
    public void downLoadApk(String appUrl, String appName, String appPkg, String taskId, String callBackName) {
        // A second call during a download is refused with a toast only, and the page's callback is
        // not called.
        if (isLoadingApp) {
          ToastUtils.show("当前有正在进行中的任务，请稍后再试~");
            return;
        }

        // The prefix check accepts both http and https urls, and rejects null, empty and other
        // schemes.
        if (TextUtils.isEmpty(appUrl) || !appUrl.startsWith("http")) {
            ToastUtils.show("下载链接异常，请联系客服~");
            return;
        }

        /** APK 文件地址 **/
        File appFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), (mContext.getString(R.string.app_name) + "_v" + appName + ".apk").replace(File.separator, "_"));


        // Set only after both checks pass. The target file above is app_name + "_v" + appName +
        // ".apk" in the public Downloads folder with each "/" turned into "_", e.g. app_name Foo
        // and appName 2/1 give Foo_v2_1.apk.
        isLoadingApp = true;

        // mContext is cast to LifecycleOwner, so this needs an activity that implements it.
        mDownloadRequest = EasyHttp.download((LifecycleOwner) mContext)
                .method(HttpMethod.GET)
                .file(appFile)
                .url(appUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        // The status field is "1" for progress, "2" for complete and "3" for
                        // error. For example, progress 40 turns into
                        // callBackName('{..."progress":"40","status":"1"...}'), and the key order
                        // follows the HashMap.
                        Map<String, String> appInfo = new HashMap<>();
                        appInfo.put("progress", progress + "");
                        appInfo.put("appName", appName);
                        appInfo.put("appUrl", appUrl);
                        appInfo.put("appPkg", appPkg);
                        appInfo.put("taskId", taskId);
                        appInfo.put("status", "1");
                        String jsonData = JsonUtil.map2Json(appInfo);

                        if (null != mWebView) {
                            mWebView.loadUrl("javascript:" + callBackName + "(\'" + jsonData + "\')");
                        }
                    }

                    @Override
                    public void onComplete(File file) {
                        // Cleared before reporting and installing, so a new download can start
                        // even if the installer fails to open.
                        isLoadingApp = false;

                        Map<String, String> appInfo = new HashMap<>();
                        appInfo.put("progress", 100 + "");
                        appInfo.put("appName", appName);
                        appInfo.put("appUrl", appUrl);
                        appInfo.put("appPkg", appPkg);
                        appInfo.put("taskId", taskId);
                        appInfo.put("status", "2");
                        String jsonData = JsonUtil.map2Json(appInfo);
                        if (null != mWebView) {
                            mWebView.loadUrl("javascript:" + callBackName + "(\'" + jsonData + "\')");
                        }

                        //安装APK
                        installApk(file);
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        isLoadingApp = false;

                        // The partial file is deleted, and the page gets progress "0" with status
                        // "3".
                        file.delete();

                        Map<String, String> appInfo = new HashMap<>();
                        appInfo.put("progress", 0 + "");
                        appInfo.put("appName", appName);
                        appInfo.put("appUrl", appUrl);
                        appInfo.put("appPkg", appPkg);
                        appInfo.put("taskId", taskId);
                        appInfo.put("status", "3");
                        String jsonData = JsonUtil.map2Json(appInfo);
                        if (null != mWebView) {
                            mWebView.loadUrl("javascript:" + callBackName + "(\'" + jsonData + "\')");
                        }
                    }

                    @Override
                    public void onEnd(File file) {
                        // Clears the flag again on every end path.
                        isLoadingApp = false;
                    }
                });
        mDownloadRequest.start();

    }

    /**
     * 停止下载APK
     */
    @android.webkit.JavascriptInterface
    public void stopDownLoadApk(String data) {
        // Acts only while a download is running, so stopping after completion or a second stop
        // does nothing.
        if (null != mDownloadRequest) {
            if (isLoadingApp) {
                isLoadingApp = false;
                mDownloadRequest.stop();
                mDownloadRequest.cancel();
            }
        }
    }

    /**
     * 安装APK
     */
    @Permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
    private void installApk(File appFile) {
        try {
            mContext.startActivity(getInstallIntent(appFile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @android.webkit.JavascriptInterface
    public void loadLuckyViewVideoAd(String data) {

    }

    /**
     * 获取安装意图
     */
    private Intent getInstallIntent(File file) {
        // From Android N on, a file Uri cannot be passed to another app, so a FileProvider content
        // Uri under authority packageName + ".fileProvider" is used with read and write grants;
        // older versions use the file Uri directly.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //对目标应用临时授权该Uri所代表的文件
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // The APK MIME type lets the system package installer handle the intent, and NEW_TASK
        // starts it in its own task.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

}
