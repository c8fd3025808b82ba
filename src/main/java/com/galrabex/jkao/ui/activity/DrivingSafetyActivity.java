/*
 * Shows a fixed safety-information screen with a title, a back button and a banner area that
 * appears only when Constants.isShow is set. DrivingSafetyActivity_ViewBinding binds the views and
 * forwards back clicks. initView styles the status bar, sets the title and toggles the banner
 * area. Under the same flag, initData waits for the area's first layout before requesting an ad
 * sized to it.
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

public class DrivingSafetyActivity extends BaseActivity {
    private static final String TAG = "DrivingSafetyActivity";

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Acts as the ad's parent and as its size source, so its dimensions are meaningful only after
     * a layout pass.
     */
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_driving_safety;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);

        // Using GONE means the hidden slot leaves no blank gap on screen.
        banner_container.setVisibility(Constants.isShow?View.VISIBLE: View.GONE);
        tv_title.setText("安全驾驶");
    }

    @OnClick({R.id.layout_back})
    public void onViewClicked(View view) {
        // Only layout_back reaches this method through the binding, so the switch has no other
        // case to handle.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // Shares the flag with initView, so an ad is requested only for a visible container,
        // provided the flag stays the same between the two calls.
        if (Constants.isShow) {
            loadBannerAd();
        }
    }

    //加载banner广告位
    private void loadBannerAd() {
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Unregistering first ensures this body runs once; otherwise every later
                    // relayout would start another banner request.
                    @Override
                    public void onGlobalLayout() {
                        // 监听布局树的改变。由于在这之前，activity的UI树已经构建完成，则可以从UI树上面获取各控件的宽度和高度，所以在这里创建的时候，可以拿出上面的大小参数。
                        banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        LogUtils.d(TAG,"banner_container.getMeasuredWidth(): "+banner_container.getMeasuredWidth());
                        LogUtils.d(TAG,"banner_container.getMeasuredHeight(): "+banner_container.getMeasuredHeight());
                        // The measured size is taken after layout, so the banner matches the
                        // container's real width and height instead of zero.
                        AdManage.showBannerAd(mContext, AdIdUtils.getAdId(mContext,AdIdUtils.banner_01), DeviceIdUtils.getAndroidIdMd5(mContext), "",
                                banner_container, banner_container.getMeasuredWidth(), banner_container.getMeasuredHeight(), new NativeListener() {
                                    @Override
                                    public void onAdStartRequest() {
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }

                                    @Override
                                    public void onAdFailed(int errorCode, String msg) {
                                    }

                                    @Override
                                    public void onAdDismissed() {
                                    }

                                    @Override
                                    public void onAdShow() {
                                    }

                                    @Override
                                    public void onAdClicked() {
                                    }
                                });
                    }
                });

    }
}
