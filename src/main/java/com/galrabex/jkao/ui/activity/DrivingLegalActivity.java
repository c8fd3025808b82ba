/*
 * Shows a list of five legal-text entries, plus a back button and an optional banner ad. A tap on
 * an entry builds a parameter map with a jump-to-link function id, that entry's page address and a
 * shared title. The map goes to FuncRouterUtils.jumpFunc, which is expected to open the page.
 * Banner handling follows the same pattern as the other info screens: visibility and loading are
 * both gated on Constants.isShow, and the request is deferred until after layout.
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
import com.galrabex.jkao.jump.FuncId;
import com.galrabex.jkao.jump.FuncRouterUtils;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.lib_base.LogUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class DrivingLegalActivity extends BaseActivity {
  private static final String TAG = "DrivingLegalActivity";

  @BindView(R.id.banner_container)
  RelativeLayout banner_container;
  @BindView(R.id.tv_title)
  TextView tv_title;

  /**
   * Fixed page addresses, one per entry. legal_1 through legal_5 map in order to license apply,
   * road traffic, road traffic act, motor registration and motor insurance act.
   */
  private final String legal_1 = "https://docs.example/jiakao/flfg-1.html";
  private final String legal_2 = "https://docs.example/jiakao/flfg-2.html";
  private final String legal_3 = "https://docs.example/jiakao/flfg-3.html";
  private final String legal_4 = "https://docs.example/jiakao/flfg-4.html";
  private final String legal_5 = "https://docs.example/jiakao/flfg-5.html";

  @Override
  protected void initView() {
    StatusBarUtil.transparencyBar(this);
    StatusBarUtil.setLightStatusBar(this, true, true);

    banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);

    tv_title.setText("法律法规");
  }

  /**
   * Every id listed here must also have a case below and a listener in
   * DrivingLegalActivity_ViewBinding; an id missing from the switch is silently ignored.
   */
  @OnClick({R.id.layout_back,
          R.id.layout_driving_license_apply,
          R.id.layout_driving_road_traffic,
          R.id.layout_driving_road_traffic_act,
          R.id.layout_driving_moto_registration,
          R.id.layout_driving_moto_insurance_act})
  public void onViewClicked(View view) {
    // A new map is built for each tap, so nothing is carried over between jumps.
    Map<String, Object> map;
    switch (view.getId()) {
      case R.id.layout_back:
        finish();
        break;
      case R.id.layout_driving_license_apply:
        map = new HashMap<>();
        // The function id tells the router which action to run. The link address and title are
        // then read as that action's arguments.
        map.put("funcid", FuncId.FUNC_JUMP_LINK);
        map.put("linkUrl", legal_1);
        map.put("title", "法律法规");
        FuncRouterUtils.jumpFunc(mContext, map);
        break;
      case R.id.layout_driving_road_traffic:
        map = new HashMap<>();
        map.put("funcid", FuncId.FUNC_JUMP_LINK);
        map.put("linkUrl", legal_2);
        map.put("title", "法律法规");
        FuncRouterUtils.jumpFunc(mContext, map);
        break;
      // For example, tapping the road-traffic-act row sends {funcid: FUNC_JUMP_LINK, linkUrl:
      // legal_3, title: the same page title}.
      case R.id.layout_driving_road_traffic_act:
        map = new HashMap<>();
        map.put("funcid", FuncId.FUNC_JUMP_LINK);
        map.put("linkUrl", legal_3);
        map.put("title", "法律法规");
        FuncRouterUtils.jumpFunc(mContext, map);
        break;
      case R.id.layout_driving_moto_registration:
        map = new HashMap<>();
        map.put("funcid", FuncId.FUNC_JUMP_LINK);
        map.put("linkUrl", legal_4);
        map.put("title", "法律法规");
        FuncRouterUtils.jumpFunc(mContext, map);
        break;
      case R.id.layout_driving_moto_insurance_act:
        map = new HashMap<>();
        map.put("funcid", FuncId.FUNC_JUMP_LINK);
        map.put("linkUrl", legal_5);
        map.put("title", "法律法规");
        FuncRouterUtils.jumpFunc(mContext, map);
        break;
    }
  }

  @Override
  protected void initData() {
    // No ad request when the flag is off, which matches the container being set to GONE in
    // initView.
    if (Constants.isShow)
      loadBannerAd();
  }

  private void loadBannerAd() {
    // Defers the request until the container has a measured size; measurement before layout would
    // give 0 by 0.
    banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Self-removal keeps later layout passes from requesting more ads.
        banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
        LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());

        // The ad is sized to the container's measured pixels; the empty string argument is passed
        // through as is.
        AdManage.showBannerAd(mContext, AdIdUtils.getAdId(mContext, AdIdUtils.banner_01),
                DeviceIdUtils.getAndroidIdMd5(mContext), "", banner_container,
                banner_container.getMeasuredWidth(), banner_container.getMeasuredHeight(), new NativeListener() {
                  // All callbacks are no-ops, so load errors and clicks go unhandled here.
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

  /**
   * Layout inflated for this screen; it must contain every id used in the binding class.
   */
  @Override
  protected int getActivityLayoutId() {
    return R.layout.activity_driving_legal;
  }
}
