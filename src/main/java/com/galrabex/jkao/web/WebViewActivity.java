/*
 * Shows one of four fixed documents, chosen by the int extra "type": 1 privacy policy, 2 user
 * agreement, 3 account cancellation, 4 VIP subscription notice. PrivacyUtils supplies each url and
 * the matching title is set. Any other type, including a missing extra (0), leaves the title
 * unchanged and loads nothing. Every link opens inside the same view. The back key and the back
 * button step back through history before the activity closes.
 */
package com.galrabex.jkao.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.galrabex.umeng.utils.PrivacyUtils;

/**
 * 加载页面
 */
public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";

    @BindView(R.id.tv_title)
    TextView titleToolbar;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.progress)
    ProgressBar progress;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);

        // Defaults to 0 when the extra is missing, and no branch below handles 0.
        int type = getIntent().getIntExtra("type", 0);

        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtils.d(TAG, "newProcess: " + newProgress);
                if (progress != null) {
                    // Same rule as the other web screen: 100 hides the bar, and any lower value
                    // shows it and sets the progress.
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
                if (null != web_view) {
                    web_view.loadUrl(url);
                }
                return true;
            }
        });


        WebSettings webSettings = web_view.getSettings();
        //==========设置浏览器支持JavaScript脚本==========//
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        //==========设置界面支持缩放==========//
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);

        webSettings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小


        // A WebView keeps only the last client set, so this one handles navigation, and it loads
        // every link, whatever its host, in this view.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (null != web_view) {
                    web_view.loadUrl(url);
                }
                return true;
            }
        });


        // Each branch sets the title and loads the url from PrivacyUtils for that type.
        if (type == 1) {
            //隐私协议
            titleToolbar.setText("隐私协议");
            String url_privacy = PrivacyUtils.getUrlPrivacy(mContext);
            web_view.loadUrl(url_privacy);
        } else if (type == 2) {
            //用户协议
            String url_agreement = PrivacyUtils.getUrlUserAgreement(mContext);
            titleToolbar.setText("用户协议");
            web_view.loadUrl(url_agreement);
        } else if (type == 3) {
            //注销协议
            String url_dno = PrivacyUtils.getUrlDestroyAccount(mContext);
            titleToolbar.setText("注销协议");
            web_view.loadUrl(url_dno);
        } else if (type == 4) {
            //VIP订阅须知
            String url_gnsm = PrivacyUtils.getUrlShareGNSM(mContext);
            titleToolbar.setText("VIP订阅须知");
            web_view.loadUrl(url_gnsm);
        }
    }

    @Override
    public void onBackPressed() {
        // web_view is not null-checked here, since this runs before onDestroy nulls it.
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Nothing to do here; all setup and loading happen in initView.
     */
    @Override
    protected void initData() {

    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        // Same as the back key: one page back while history exists, otherwise the activity closes.
        if (null != web_view && web_view.canGoBack()) {
            web_view.goBack();
        }else{
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the WebView; the nulled field makes the null checks in onViewClicked and the
        // progress callback skip it.
        super.onDestroy();
        if (null != web_view) {
            web_view.stopLoading();
            web_view.clearHistory();
            web_view.clearCache(true);
            web_view.destroy();
            web_view = null;
        }
    }
}
