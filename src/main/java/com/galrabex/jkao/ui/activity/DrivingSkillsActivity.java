/*
 * Shows a fixed screen with a title and, when Constants.isShow is true, a banner ad sized to fit
 * its container. The overrides give BaseActivity the layout id, set up the views and start
 * loading. initView hides the banner container when the flag is false, and initData checks the
 * same flag, so an ad is only requested into a container that is visible. The ad request waits for
 * the first global layout so it can pass on the container's measured size. Only the back button is
 * wired, and it finishes the activity.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.view.ViewTreeObserver;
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

/**
 * 驾驶技巧
 */
public class DrivingSkillsActivity extends BaseActivity {

    /**
     * Tag for the debug lines that log the banner container's measured size.
     */
    private static final String TAG = "DrivingSkillsActivity";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;

    /**
     * Only layout_back is routed here by the binding class; any other id falls into the empty
     * default branch.
     */
    @OnClick({R.id.layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_driving_skills;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        // GONE removes the container from layout entirely, so no blank space is left when no ad
        // will be loaded.
        banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);
        tv_title.setText("驾驶技巧");
    }

    @Override
    protected void initData() {
        if (Constants.isShow) {
            loadBannerAd();
        }
    }

    /**
     * Before the first layout pass the container's measured width and height are 0, so the ad
     * request is deferred to the first global-layout callback.
     */
    private void loadBannerAd() {
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass; removing the listener first makes the
                // ad request run only once.
                banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());
                // The measured width and height become the ad size. Every listener callback is
                // empty, so no outcome of the load changes this screen.
                AdManage.showBannerAd(mContext, AdIdUtils.getAdId(mContext, AdIdUtils.banner_01), DeviceIdUtils.getAndroidIdMd5(mContext), "", banner_container, banner_container.getMeasuredWidth(), banner_container.getMeasuredHeight(), new NativeListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailed(int errCode, String errMsg) {

                    }

                    @Override
                    public void onAdStartRequest() {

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
                });
            }
        });
    }
}
