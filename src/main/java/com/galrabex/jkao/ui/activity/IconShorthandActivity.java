/*
 * Shows a refreshable list of icon classes fetched from the server, with an optional banner ad.
 * initView sets up the status bar, banner visibility, title and the adapter with its empty-state
 * view, then attaches listeners; initData fires the first request and, when Constants.isShow is
 * set, the ad load. Each successful response replaces the whole adapter list, and tapping an item
 * opens IconShorthandDetailsActivity with that class's id and name.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.ad.AdIdUtils;
import com.galrabex.ad.AdManage;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.IconExerciseClassApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.IconExerciseClassBean;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.adaper.IconShorthandAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 图标速记
 */
public class IconShorthandActivity extends BaseActivity {

    private static final String TAG = "IconShorthandActivity";

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.rv_icon)
    RecyclerView rv_icon;

    @BindView(R.id.banner_container)
    RelativeLayout banner_container;

    private IconShorthandAdapter mIconShorthandAdapter;

    private List<IconExerciseClassBean.DataBean> data;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_icon_shorthand;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        //设置黑色字体
        StatusBarUtil.setLightStatusBar(this, true, true);

        // The same Constants.isShow flag gates loadBannerAd in initData, so the container is
        // hidden exactly when no ad is requested.
        if (Constants.isShow) {
            banner_container.setVisibility(View.VISIBLE);
        } else {
            banner_container.setVisibility(View.GONE);
        }

        tv_title.setText("图标速记");

        // The adapter shows this view whenever its list is empty, so the screen reads as no data
        // until a successful response arrives.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data, null);

        rv_icon.setLayoutManager(new LinearLayoutManager(this));
        mIconShorthandAdapter = new IconShorthandAdapter(data);
        mIconShorthandAdapter.setEmptyView(emptyView);
        rv_icon.setAdapter(mIconShorthandAdapter);

        addListener();
    }

    private void addListener() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestIconExerciseClass();
                refreshLayout.finishRefresh(500);
            }
        });

        mIconShorthandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the list, which the check below
                // turns into a no-op.
                IconExerciseClassBean.DataBean item = (IconExerciseClassBean.DataBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // The details screen receives the class id under classId and the display name
                // under skillName.
                Intent intent = new Intent(mContext, IconShorthandDetailsActivity.class);
                intent.putExtra("classId", item.getId());
                intent.putExtra("skillName", item.getSkillName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        requestIconExerciseClass();
        if (Constants.isShow) {
            loadBannerAd();
        }
    }

    @OnClick({R.id.layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    private void requestIconExerciseClass() {
        // Headers go onto the shared EasyConfig instance, so they apply to this and later EasyHttp
        // requests; setting them on each call picks up the current token and channel.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        // Passing the activity ties the request to its lifecycle.
        EasyHttp.get(this)
                .server("https://app.example/")
                .api(new IconExerciseClassApi())
                .request(new HttpCallback<IconExerciseClassBean>(this) {

                    @Override
                    public void onSucceed(IconExerciseClassBean result) {
                        // The list is replaced only when the response reports success; a null
                        // result, a false success flag or a missing adapter leaves the current
                        // items untouched.
                        if (mIconShorthandAdapter != null && result != null && result.getSuccess()) {
                            List<IconExerciseClassBean.DataBean> data = result.getData();
                            mIconShorthandAdapter.setNewData(data);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure handling is left to the base HttpCallback; the list keeps its
                        // previous contents.
                        super.onFail(e);
                    }
                });
    }

    private void loadBannerAd() {
        // The ad needs the container's size, which is known only after layout, so the work waits
        // for the first global layout pass.
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the ad is requested a single time and not on every later
                // layout pass.
                banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());

                // Width and height are the measured container size in pixels; every ad callback
                // below is empty, so a failed load just leaves the container blank.
                AdManage.showBannerAd(mContext,
                        AdIdUtils.getAdId(mContext, AdIdUtils.banner_04),
                        DeviceIdUtils.getAndroidIdMd5(mContext), "",
                        banner_container,
                        banner_container.getMeasuredWidth(),
                        banner_container.getMeasuredHeight(),
                        new NativeListener() {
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
                            public void onAdFailed(int code, String errorMsg) {
                            }
                        });

            }
        });
    }

}
