/*
 * Shows a fixed informational page with a title, a back button and, when Constants.isShow is set,
 * a banner ad in banner_container. initView styles the status bar, sets the container's visibility
 * from the flag and sets the title text. initData checks the same flag before requesting the ad.
 * The ad request waits until the container has been laid out, so the ad gets the container's real
 * measured size.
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

public class DrivingAttentionActivity extends BaseActivity {
  private static final String TAG = "DrivingAttentionActivity";

  @BindView(R.id.banner_container)
  RelativeLayout banner_container;
  @BindView(R.id.tv_title)
  TextView tv_title;

  @Override
  protected void initView() {
    StatusBarUtil.transparencyBar(this);
    StatusBarUtil.setLightStatusBar(this, true, true);

    // The same flag gates initData, so when it is false the container is removed from layout with
    // GONE and no ad is ever requested into it.
    banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);

    tv_title.setText("上路注意");
  }

  /**
   * Only the back row is wired; DrivingAttentionActivity_ViewBinding attaches this method as its
   * click listener.
   */
  @OnClick({R.id.layout_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_back:
        finish();
        break;
    }
  }

  @Override
  protected void initData() {
    if (Constants.isShow)
      loadBannerAd();
  }

  private void loadBannerAd() {
    // Measured sizes are zero until the first layout pass, so the request is deferred to the first
    // global layout callback.
    banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Global layout fires on every layout pass; removing the listener on its first call limits
        // the page to a single ad request.
        banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
        LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());

        // Passes the banner slot id, an MD5 form of the device's Android id, an empty string, the
        // container, and its measured width and height in pixels. For example, a 1080×150
        // container yields a request sized 1080 by 150.
        AdManage.showBannerAd(mContext, AdIdUtils.getAdId(mContext, AdIdUtils.banner_01),
                DeviceIdUtils.getAndroidIdMd5(mContext), "", banner_container,
                banner_container.getMeasuredWidth(), banner_container.getMeasuredHeight(), new NativeListener() {
                  // Every callback is empty, so a failed load is ignored and the container simply
                  // stays blank.
                  @Override
                  public void onAdStartRequest() {

                  }

                  @Override
                  public void onAdFailed(int code, String msg) {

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
                });
      }
    });
  }

  @Override
  protected int getActivityLayoutId() {
    return R.layout.activity_driving_attention;
  }
}
