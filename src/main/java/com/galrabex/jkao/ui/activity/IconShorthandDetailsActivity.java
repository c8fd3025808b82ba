/*
 * Shows the icon entries of one class in a two-column grid, loaded page by page from a remote
 * service, with pull-to-refresh, scroll-to-load-more, a dialog on tap and an optional banner ad.
 * initView builds the grid and its listeners, then initData fetches the first page. Every later
 * fetch goes through requestIconExerciseInfo, which reads the shared pageNum, pageSize and classId
 * fields. The refresh and load-more listeners set pageNum before fetching, and the response
 * callbacks step it back when a next page fails.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.ad.AdIdUtils;
import com.galrabex.ad.AdManage;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.IconExerciseInfoApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.IconExerciseInfoBean;
import com.galrabex.jkao.dialog.CommonDialogManager;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.adaper.IconShorthandDetailAdapter;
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

public class IconShorthandDetailsActivity extends BaseActivity {

    private static final String TAG = "IconShorthandDetailsActivity";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_icon)
    RecyclerView rv_icon;
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;
    private List<IconExerciseInfoBean.DataBean> data;
    private IconShorthandDetailAdapter mIconShorthandDetailAdapter;
    /**
     * pageSize is fixed at 20. totalPage stays 0 until a response carries page info, so until then
     * load-more ends at once (0 > 1 is false).
     */
    private int pageSize = 20;
    private int pageNum = 1;
    private int totalPage = 0;
    /**
     * Filled from the launching intent by initParams; classId falls back to 0 when the extra is
     * missing.
     */
    private int classId;
    private String skillName;

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true,true);

        // Both this visibility and the ad load in initData depend on Constants.isShow, so the
        // container is hidden exactly when no ad is requested.
        banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);
        // Must run before the title is set, because the title reads skillName.
        initParams();
        // Without a passed skill name, a fixed default title is shown.
        if (TextUtils.isEmpty(skillName)) {
            tv_title.setText("图标速记");
        } else {
            tv_title.setText(skillName);
        }

        // The adapter shows this view in place of the grid while it holds no items.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        rv_icon.setLayoutManager(new GridLayoutManager(this, 2));
        mIconShorthandDetailAdapter = new IconShorthandDetailAdapter(data);
        mIconShorthandDetailAdapter.setEmptyView(emptyView);
        rv_icon.setAdapter(mIconShorthandDetailAdapter);
        addListener();
    }

    private void addListener() {

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page one makes onSucceed replace the list instead of appending to
                // it.
                pageNum = 1;
                requestIconExerciseInfo();
                // Closes the refresh indicator after 500 ms, whether or not the request has
                // finished.
                refreshLayout.finishRefresh(500);

            }
        });

        mIconShorthandDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IconExerciseInfoBean.DataBean> data = adapter.getData();
                // Guards the dialog against an empty list.
                if (data == null || data.size() == 0) {
                    return;
                }
                // The dialog gets the whole loaded list together with the tapped index.
                CommonDialogManager.showIconShorthandDialog(IconShorthandDetailsActivity.this, data, position, null);

            }
        });
        mIconShorthandDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with totalPage 3 and pageNum 2, page 3 is fetched; once pageNum is 3,
                // the list is marked fully loaded.
                if (totalPage > pageNum) {
                    mIconShorthandDetailAdapter.loadMoreComplete();
                    pageNum++;
                    // Stays off until the answer (or failure) turns it back on, so repeated
                    // scrolling cannot request the same page twice.
                    mIconShorthandDetailAdapter.setEnableLoadMore(false);
                    requestIconExerciseInfo();
                } else {
                    mIconShorthandDetailAdapter.loadMoreComplete();
                    //设置数据全部加载完成
                    mIconShorthandDetailAdapter.loadMoreEnd(true);
                }
            }
        }, rv_icon);
    }

    private void initParams() {
        Intent intent = getIntent();
        // Without an intent, classId stays 0 and skillName stays null.
        if (intent == null) {
            return;
        }
        classId = intent.getIntExtra("classId", 0);
        skillName = intent.getStringExtra("skillName");
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_icon_shorthand_detail;
    }

    @Override
    protected void initData() {
        requestIconExerciseInfo();
        if (Constants.isShow) {
            loadBannerAd();
        }
    }

    private void requestIconExerciseInfo() {
        // The headers are set on the shared EasyHttp config before each request, so every call
        // carries the current token and channel.
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken()).addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // The query uses the field values at call time, so callers must set pageNum before
        // calling.
        EasyHttp.get(this)
                .server("https://app.drivingquiz.example/")
                .api(new IconExerciseInfoApi()
                        .setClassId(classId)
                        .setPageNum(pageNum)
                        .setPageSize(pageSize))
                .request(new HttpCallback<IconExerciseInfoBean>(this) {
                    @Override
                    public void onSucceed(IconExerciseInfoBean iconExerciseInfoBean) {
                        // Turns back on the load-more that was switched off before a next-page
                        // request.
                        mIconShorthandDetailAdapter.setEnableLoadMore(true);
                        // A null body undoes the page step and marks the footer as failed, so
                        // scrolling can ask again.
                        if (iconExerciseInfoBean == null) {
                            pageNum--;
                            mIconShorthandDetailAdapter.loadMoreFail();
                            return;
                        }
                        if (iconExerciseInfoBean.getSuccess()) {

                            List<IconExerciseInfoBean.DataBean> data = iconExerciseInfoBean.getData();
                            IconExerciseInfoBean.PageBean page = iconExerciseInfoBean.getPage();
                            // totalPage changes only when the response has page info; otherwise
                            // the previous bound is kept.
                            if (page != null) {
                                totalPage = page.getPages();
                            }

                            // The first page replaces whatever is shown, and any later page is
                            // appended.
                            if (pageNum == 1) {
                                mIconShorthandDetailAdapter.setNewData(data);
                            } else {
                                mIconShorthandDetailAdapter.addData(data);
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // As for a null body: load-more back on, and a failed next page is asked for again.
                        mIconShorthandDetailAdapter.setEnableLoadMore(true);
                        // A failed first page leaves pageNum at 1; a later page steps back one, so
                        // the same page is requested on retry.
                        if (pageNum > 1) {
                            pageNum--;
                            mIconShorthandDetailAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Only the back layout is bound to this handler.
        if (viewId == R.id.layout_back) {
            finish();
        }
    }

    private void loadBannerAd() {
        // Waits for a layout pass so the container has a measured size to pass to the ad request.
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取到宽度后，注销监听事件
                banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());
                // Requests a banner for the banner_04 slot, sized to the container's measured
                // width and height; every listener callback below is left empty.
                AdManage.showBannerAd(mContext, AdIdUtils.getAdId(mContext, AdIdUtils.banner_04), DeviceIdUtils.getAndroidIdMd5(mContext), "", banner_container, banner_container.getMeasuredWidth(), banner_container.getMeasuredHeight(), new NativeListener() {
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
                    public void onAdFailed(int errCode, String errMsg) {

                    }

                    @Override
                    public void onAdDismissed() {

                    }
                });
            }
        });
    }

}
