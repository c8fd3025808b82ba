/*
 * Shows the user's exam scores for one subject as a line chart of the latest ten results and a
 * paged history list that loads further pages on scroll. initView builds the list adapter,
 * highlights the tab that matches the global subject type, wires the scroll fade and load-more
 * listeners, and sets up the chart with ten zero points; initData then resets the page and fires
 * both requests. A tab click changes kmType, resets pageNum to 1 and requests both again. pageNum,
 * totalPage and kmType are shared between the load-more listener and the history callbacks, which
 * drop responses for a subject that is no longer selected.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.RankingHistoryApi;
import com.galrabex.jkao.api.RankingTensApi;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.RankingTensBean;
import com.galrabex.jkao.chart.MPLineChartManager;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.adaper.RankingHistoryAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.jkao.utils.PxUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 描述：
 * 成绩排行榜
 * 包含折线图(最近10次)和成绩列表，列表自带上拉加载更多
 */
public class PerformanceListActivity extends BaseActivity {

    private static final String TAG = "PerformanceListActivity";
    @BindView(R.id.layout_title)
    View layout_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;//科目一
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;//科目四
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    /**
     * Rows per history page, sent with each history request.
     */
    private int pageSize = 20;
    /**
     * 1-based number of the history page last requested; at 1 a response replaces the list, above
     * 1 it is appended.
     */
    private int pageNum = 1;
    /**
     * Page count reported by the server; it stays 0 until a response with page info arrives, so
     * before then load-more finds no further page.
     */
    private int totalPage = 0;
    /**
     * Currently selected subject, sent with both requests; the history callbacks compare it with
     * the subject their request was issued for.
     */
    private int kmType = GlobalVariable.CAR_KM_TYPE;//科目类型
    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque; set in addListener.
     */
    private int topPx=0;
    private RankingHistoryAdapter mRankingHistoryAdapter;
    private List<RankingTensBean.DataBean> mDataBeanList;//历史列表数据
    private MPLineChartManager mMPLineChartManager;//折线图


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_performance_list;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, false, true);
        tv_title.setText("成绩排行榜");
        initParams();

        // Shown by the adapter in place of rows when the history list is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data,null);
        mRankingHistoryAdapter = new RankingHistoryAdapter(mDataBeanList);
        mRankingHistoryAdapter.setEmptyView(emptyView);
        rv_history.setLayoutManager(new LinearLayoutManager(this));
        rv_history.setAdapter(mRankingHistoryAdapter);

        //更新选中状态
        if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1) {
            refreshTabs(1);
        } else if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_4) {
            // If the global type matches neither constant, neither tab is restyled and both keep
            // their layout look.
            refreshTabs(2);
        }

        // The load-more listener registered here uses mRankingHistoryAdapter, so the adapter must
        // already exist.
        addListener();
        // Creates mMPLineChartManager, which the chart response callback later refreshes.
        clickLineChart();
    }

    /**
     * Styles tab 1 or tab 2 as selected (white text, selected background) and the other as normal;
     * any other value changes nothing.
     */
    private void refreshTabs(int tab) {
        switch (tab) {
            case 1:
                tv_tab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                tv_tab1.setBackgroundResource(R.drawable.shape_normal_tab1_selected);
                tv_tab2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_tab2.setBackgroundResource(R.drawable.shape_normal_tab2_normal);
                break;
            case 2:
                tv_tab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_tab1.setBackgroundResource(R.drawable.shape_normal_tab1_normal);
                tv_tab2.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                tv_tab2.setBackgroundResource(R.drawable.shape_normal_tab2_selected);
                break;
        }
    }

    private void addListener() {
        // 120dp converted to pixels for the current screen density.
        topPx = PxUtils.dpToPx(mContext, 120);
        /** NestedScrollView 滚动监听回调 **/
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            LogUtils.d(TAG, "onScrollChange: scrollY: " + scrollY + "\noldScrollY: " + oldScrollY+"\ntopPx: "+ topPx);
            // Alpha rises linearly with scroll up to topPx: with topPx 360 and scrollY 180, alpha
            // is 255*180/360 = 127. Multiplying before dividing matters, since 180/360 in integer
            // math is 0.
            if(scrollY>=topPx){
                layout_title.setBackgroundColor(Color.argb(255,35,139,253));
            }else {
                layout_title.setBackgroundColor(Color.argb(255 * scrollY / topPx, 35,139,253));
            }
        });

        /**设置上拉加载更多监听**/
        mRankingHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A further page exists only while totalPage exceeds pageNum: with totalPage 3,
                // pages 2 and 3 are fetched, and at pageNum 3 the list is ended.
                if (totalPage > pageNum) {
                    mRankingHistoryAdapter.loadMoreComplete();
                    // pageNum now names the page being requested; the history callbacks step it
                    // back if that page fails.
                    pageNum++;
                    //防止多次请求
                    mRankingHistoryAdapter.setEnableLoadMore(false);
                    requestRankingHistoryData(kmType);
                }else {
                    mRankingHistoryAdapter.loadMoreComplete();
                    // Marks that no more data exists; passing true hides the end footer.
                    mRankingHistoryAdapter.loadMoreEnd(true);
                }
            }
        }, rv_history);

    }

    @OnClick({R.id.layout_back, R.id.tv_tab1, R.id.tv_tab2,R.id.tv_improve_fast})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back://返回
                finish();
                break;
            case R.id.tv_tab1://科目一
                kmType = 1;
                // Reset before requesting so the first response replaces the other subject's rows
                // instead of being appended to them.
                pageNum = 1;
                refreshTabs(1);
                requestRankingTensData(kmType);
                requestRankingHistoryData(kmType);
                break;
            case R.id.tv_tab2://科目四
                kmType = 4;
                pageNum = 1;
                refreshTabs(2);
                requestRankingTensData(kmType);
                requestRankingHistoryData(kmType);
                break;
            case R.id.tv_improve_fast://快速提升
                startActivity(new Intent(mContext, PracticeExamActivity.class));
                break;
        }
    }


    /**
     * Configures the chart through the manager, with a dashed limit line at 90 and a single
     * dataset labelled with the user's nickname. The dataset holds ten points at x 1 to 10, all at
     * 0, so the chart shows its full width before real scores arrive. requestRankingTensData later
     * replaces these points through refreshData.
     */
    private void clickLineChart() {
        //new一个图标管理类
        mMPLineChartManager = new MPLineChartManager(mContext, line_chart);

        int textColorGrey = ContextCompat.getColor(mContext, R.color.color_999999);
        int textColorBule = ContextCompat.getColor(mContext, R.color.color_3373B8FF);
        int evaluateColorBlue = ContextCompat.getColor(mContext, R.color.color_1B79FE);
        int evaluateColorAir = ContextCompat.getColor(mContext, R.color.color_F9B7C7);

        //设置x轴显示项
        mMPLineChartManager.setXAxis(true, true, 10, textColorGrey
                , XAxis.XAxisPosition.BOTTOM, 0f);

        //及格线，90分处
        LimitLine mLimitLine = new LimitLine(90, "及格线");
        mLimitLine.setLineWidth(1f);
        // 虚线的形状
        mLimitLine.enableDashedLine(10, 10, 0);
        //线上的文字位置
        mLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        mLimitLine.setTextSize(10f);
        mLimitLine.setTextColor(evaluateColorAir);
        mLimitLine.setLineColor(evaluateColorAir);
        // The y-axis setup takes a list, so the single limit line is wrapped in one.
        List<LimitLine> listLimit = new ArrayList<>();
        listLimit.add(mLimitLine);

        //设置y轴显示项
        mMPLineChartManager.setYLeftAndLimit(listLimit, 10, textColorGrey, 100f);

        // 初始数据，全部为0
        ArrayList<Entry> mData = new ArrayList<>();

        mData.add(new Entry(1, 0));
        mData.add(new Entry(2, 0));
        mData.add(new Entry(3, 0));
        mData.add(new Entry(4, 0));
        mData.add(new Entry(5, 0));
        mData.add(new Entry(6, 0));
        mData.add(new Entry(7, 0));
        mData.add(new Entry(8, 0));
        mData.add(new Entry(9,0));
        mData.add(new Entry(10, 0));
        //传进折线的数据，并设置相应的属性
        mMPLineChartManager.addData(mData, UserInfoManager.getUserNickName(), 0f, evaluateColorBlue, 8f,
                false, 8, evaluateColorBlue, true, textColorBule);
        //设置完数据后setData
        mMPLineChartManager.setData();

        mMPLineChartManager.setInteraction(false, false, false, false, false, false, false,false);

        mMPLineChartManager.setLegend(Legend.LegendPosition.ABOVE_CHART_LEFT, 10f, Color.BLACK, Legend.LegendForm.CIRCLE);
        mMPLineChartManager.invalidate();

    }

    //用随机数据刷新折线图
    private void click_lc_Refresh() {
        Random random = new Random();
        int i1 = random.nextInt(100);
        int i2 = random.nextInt(100);
        int i3 = random.nextInt(100);
        int i4 = random.nextInt(100);
        int i5 = random.nextInt(100);
        int i6 = random.nextInt(100);
        int i7 = random.nextInt(100);
        int i8 = random.nextInt(100);
        int i9 = random.nextInt(100);
        int i10 = random.nextInt(100);
        ArrayList<Entry> value = new ArrayList<>();
        value.add(new Entry(1, i1));
        value.add(new Entry(2, i2));
        value.add(new Entry(3, i3));
        value.add(new Entry(4, i4));
        value.add(new Entry(5, i5));
        value.add(new Entry(6, i6));
        value.add(new Entry(7, i7));
        value.add(new Entry(8, i8));
        value.add(new Entry(9, i9));
        value.add(new Entry(10, i10));
        List<ArrayList<Entry>> valueList = new ArrayList<>();
        valueList.add(value);
        mMPLineChartManager.refreshData(valueList);
        mMPLineChartManager.invalidate();
    }

    private void initParams() {
    }

    @Override
    protected void initData() {
        pageNum = 1;//初始化页码
        // The chart and history requests are independent and may complete in either order.
        requestRankingTensData(kmType);
        requestRankingHistoryData(kmType);
    }

    /**
     * 历史成绩请求
     *
     * @param kmType 科目类型
     */
    private void requestRankingHistoryData(int kmType) {
        // The token and channel headers are set on the global EasyHttp config before each request,
        // so the values current at call time are sent.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel",ChannelUtils.getChannelId(mContext));
        // Requests page pageNum of pageSize rows for the user's car type and the given subject.
        // The kmType parameter is captured by the callback and compared with the field to detect a
        // tab change.
        EasyHttp.get(this)
                .server("https://service.example/")
                .api(new RankingHistoryApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(kmType)
                        .setPageNum(pageNum)
                        .setPageSize(pageSize))
                .request(new HttpCallback<RankingTensBean>(this) {
                    @Override
                    public void onSucceed(RankingTensBean result) {
                        // Without an adapter there is no list to update.
                        if(mRankingHistoryAdapter==null){
                            return;
                        }
                        // A page asked for before the subject tab changed belongs to the other
                        // subject: it is dropped.
                        if (kmType != PerformanceListActivity.this.kmType) {
                            return;
                        }
                        // Re-enables load-more, which the load-more listener switched off while
                        // this page was pending.
                        mRankingHistoryAdapter.setEnableLoadMore(true);
                        // A null body reports the load-more as failed and steps pageNum back.
                        if (result == null) {
                            pageNum--;
                            mRankingHistoryAdapter.loadMoreFail();
                            return;
                        }
                        // An unsuccessful result leaves the list as it is, and a failed next page
                        // is asked for again.
                        if (result.getSuccess()) {
                            List<RankingTensBean.DataBean> list = result.getData();
                            RankingTensBean.PageBean pageInfo = result.getPage();
                            if (pageInfo != null) {
                                // If page info is missing, totalPage keeps the value from an
                                // earlier response.
                                totalPage = pageInfo.getPages();
                            }
                            // Page 1 replaces the rows, both on first load and after a tab change;
                            // later pages are appended.
                            if(pageNum==1){
                                mRankingHistoryAdapter.setNewData(list);
                            }else {
                                mRankingHistoryAdapter.addData(list);
                            }
                        } else if (pageNum > 1) {
                            pageNum--;
                            mRankingHistoryAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // As in onSucceed: nothing to update, or a page of the subject left.
                        if (mRankingHistoryAdapter == null || kmType != PerformanceListActivity.this.kmType) {
                            return;
                        }
                        // As for a null result: load-more is re-armed and a failed next page is
                        // asked for again.
                        mRankingHistoryAdapter.setEnableLoadMore(true);
                        // Only pages after the first are stepped back, so a failed first load
                        // leaves pageNum at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mRankingHistoryAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 最近十次考试折线图数据请求
     *
     * @param kmType 科目类型
     */
    private void requestRankingTensData(int kmType) {
        // As in requestRankingHistoryData, the headers are set on the global config before the
        // request.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel",ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://service.example/")
                .api(new RankingTensApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(kmType))
                .request(new HttpCallback<RankingTensBean>(this) {
                    @Override
                    public void onSucceed(RankingTensBean result) {
                        // A null result, an unsuccessful result or a missing list leaves the chart
                        // as it is.
                        if (result == null) {
                            return;
                        }
                        if (result.getSuccess()) {
                            List<RankingTensBean.DataBean> list = result.getData();
                            if (list == null) {
                                return;
                            }
                            int size = list.size();
                            ArrayList<Entry> value = new ArrayList<>();
                            // The i-th score is plotted at x = i + 1, matching the 1-to-10
                            // positions of the placeholder points.
                            for (int i = 0; i < size; i++) {
                                RankingTensBean.DataBean dataBean = list.get(i);
                                value.add(new Entry(i + 1, dataBean.getFraction()));
                            }
                            //不足10个点时补0
                            while (value.size() < 10) {
                                // Example: 7 scores fill x 1 to 7, then zeros go at x 8, 9 and 10;
                                // a list of ten or more is plotted whole with no padding.
                                value.add(new Entry(value.size() + 1, 0));
                            }
                            List<ArrayList<Entry>> valueList = new ArrayList<>();
                            valueList.add(value);
                            // The chart keeps one dataset, so the new points are passed as a
                            // one-element list.
                            mMPLineChartManager.refreshData(valueList);
                            mMPLineChartManager.invalidate();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}
