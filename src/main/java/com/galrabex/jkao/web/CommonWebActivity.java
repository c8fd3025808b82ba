/*
 * Shows a web page passed in by intent extras in a WebView with a progress bar, an optional title
 * bar and an optional banner ad. initView reads the extras through initParams, then installs the
 * page clients, the settings and a JavaScript bridge named "action". initData then loads the
 * stored url, so it has to run after initView or url is still null and nothing loads. Links on the
 * same host as the starting url stay in this view, and links to any other host open outside the
 * app. Both the on-screen back button and the hardware back key step back through page history
 * before the activity closes.
 */
package com.galrabex.jkao.web;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.ad.AdIdUtils;
import com.galrabex.ad.AdManage;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.jkao.R;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.lib_base.LogUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;

public class CommonWebActivity extends BaseActivity {
    private static final String TAG = "CommonWebActivity";
    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;

    /**
     * url is the starting page, and its host decides which links stay in-app; title fills the
     * title bar; hasHead equal to "0" hides the title bar, and any other value, null included,
     * shows it.
     */
    private String url, title,hasHead;



    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initView() {
        // Runs first so url, title and the title bar state are set before the clients below can
        // read url.
        initParams();

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);

        // Constants.isShow controls both this container's visibility and whether initData requests
        // the banner ad.
        banner_container.setVisibility(Constants.isShow?View.VISIBLE:View.GONE);

        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtils.d(TAG, "newProcess: " + newProgress);
                if (progress != null) {
                    // Only 100 hides the bar; any lower value shows it again and moves it, e.g. 30
                    // shows the bar at 30 and a later 100 hides it.
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                    } else {
                        if (progress.getVisibility() == View.GONE) {
                            progress.setVisibility(View.VISIBLE);
                        }
                        progress.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

        });

        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d(TAG, "shouldOverrideUrlLoading   url: " + url);
                // 别的站点的页面交给浏览器打开，不在带js交互接口的webview中加载
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(CommonWebActivity.this.url).getHost())) {
                    // If no app can handle the link, the exception is caught and printed, and the
                    // link is dropped.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true stops the WebView from also loading the external link itself.
                    return true;
                }
                // 在当前的webview中跳转到新的url
                view.loadUrl(url);
                // The page was already loaded by hand above, so returning true keeps the WebView
                // from loading it a second time.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.d(TAG, "onReceivedError: ");
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });

        // These settings apply to every page this view loads, including pages reached through
        // same-host links.
        WebSettings webSettings = web_view.getSettings();
        // 设置与Js交互的权限以及存储路径
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setDisplayZoomControls(false); // 不显示webView缩放按钮
        // Pages and resources are fetched from the network rather than from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false); // 不允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        //解决不能加载http图片，http脚本等仍不加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // JavascriptInterface casts this context to Activity and LifecycleOwner, so it has to be
        // this activity; the WebView is passed so download callbacks can call back into the page.
        web_view.addJavascriptInterface(new JavascriptInterface(mContext, web_view), "action");
    }

    private void initParams() {
        Intent intent = getIntent();
        // With no intent, all three fields stay null, so the title bar stays visible and initData
        // returns before loading anything.
        if (null == intent) {
            return;
        }
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        hasHead = intent.getStringExtra("hasHead");

        if (null != tv_title) {
            tv_title.setText(title);
        }


        // Only the exact string "0" hides the bar; "1", "", a missing extra or any other value
        // shows it.
        if (TextUtils.equals(hasHead,"0")) {
            layout_title.setVisibility(View.GONE);
        }else{
            layout_title.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        setTextMarquee(tv_title);

        // A missing or empty url also skips the banner ad, because this return comes before
        // loadBannerAd.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (null != web_view) {
            web_view.loadUrl(url);
        }

        if(Constants.isShow){
            loadBannerAd();
        }

    }

    /**
     * Marquee scrolling only runs on a single-line view that is selected and focusable, so all of
     * these flags are set together; a null view is ignored.
     */
    public void setTextMarquee(TextView tv) {
        if (null != tv) {
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
        }
    }

    /**
     * Goes back one page while history exists, and closes the activity once on the first page.
     */
    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        if (null != web_view && web_view.canGoBack()) {
            web_view.goBack();
        }else{
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; when there is no history, the default handling
        // runs and the activity closes.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (null != web_view && web_view.canGoBack()) {
                web_view.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // The WebView is stopped, emptied of history and cache, and destroyed; nulling the field
        // makes the null checks in the back handlers and progress callback skip it afterwards.
        super.onDestroy();
        if (null != web_view) {
            web_view.stopLoading();
            web_view.clearHistory();
            web_view.clearCache(true);
            web_view.destroy();
            web_view = null;
        }
    }



    /**
     * 加载广告
     */
    private void loadBannerAd(){
        // The ad needs the container's measured size, so the request waits for the first layout
        // pass instead of running right away.
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so later layout passes do not request the ad again.
                banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                com.galrabex.jkao.utils.LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                com.galrabex.jkao.utils.LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());


                // The container's measured width and height in pixels are passed as the ad size,
                // and the ad is placed into that container; every listener callback is empty, so a
                // failed ad leaves the container blank.
                AdManage.showBannerAd(mContext, AdIdUtils.getAdId(mContext,AdIdUtils.banner_01), DeviceIdUtils.getAndroidIdMd5(mContext), "", banner_container,  banner_container.getMeasuredWidth(), banner_container.getMeasuredHeight(), new NativeListener() {
                    @Override
                    public void onAdStartRequest() {

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {

                    }

                    @Override
                    public void onAdFailed(int error_code, String error_msg) {

                    }
                });

            }
        });
    }


}
