/*
 * Shows a two-tab book of wrong answers and favorites. Each tab fetches today's and overall counts
 * plus a list of categories from the server, shows the totals, and opens
 * AnswerFavoritesInfoActivity for one category or for the today/all summaries. bookType (1 for
 * wrong answers, 2 for favorites) is the shared state. Tab clicks set it before requesting,
 * response handlers only update the views while it still matches, and the check-more clicks use it
 * to pick which cached count to send. The title bar fades from clear to opaque blue over the first
 * 120dp of scrolling, and a banner ad loads after the first layout when Constants.isShow is true.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.ad.AdIdUtils;
import com.galrabex.ad.AdManage;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.AnswerFavoritesApi;
import com.galrabex.jkao.api.ErrorBookApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.ErrorBookBean;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.adaper.ErrorBookAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.jkao.utils.PxUtils;
import com.galrabex.jkao.utils.ToastUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

/**
 * 错题集
 */
public class ErrorBookActivity extends BaseActivity {

    private static final String TAG = "WrongTopicSetActivity";

    @BindView(R.id.layout_title)
    View layout_title;
    /**
     * Scroll distance in pixels at which the title bar becomes fully opaque. addListener sets it
     * before registering the scroll listener, so onScrollChange divides by the converted value
     * rather than the initial 0.
     */
    private int topPx = 0;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.layout_tab_errors)
    RelativeLayout layout_tab_errors;
    @BindView(R.id.tv_tab_errors)
    TextView tv_tab_errors;
    @BindView(R.id.view_indicator_errors)
    View view_indicator_errors;
    @BindView(R.id.layout_tab_collect)
    RelativeLayout layout_tab_collect;
    @BindView(R.id.tv_tab_collect)
    TextView tv_tab_collect;
    @BindView(R.id.view_indicator_collect)
    View view_indicator_collect;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_today_total)
    TextView tv_today_total;
    @BindView(R.id.tv_today_check_more)
    TextView tv_today_check_more;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_all_total)
    TextView tv_all_total;
    @BindView(R.id.tv_all_check_more)
    TextView tv_all_check_more;
    @BindView(R.id.rv_questions)
    RecyclerView rv_questions;
    private List<ErrorBookBean.DataBean.AnswerInfoBean> mDataBeanList;
    private ErrorBookAdapter mErrorBookAdapter;
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_error_books;
    }

    /**
     * A tab click restyles both tabs (the chosen one 16sp and dark with its indicator shown, the
     * other 14sp and grey with its indicator hidden), sets bookType, relabels the two rows and
     * requests that tab's data. The check-more links open the detail screen with the current tab's
     * cached count.
     */
    @OnClick({R.id.layout_back, R.id.layout_tab_errors, R.id.layout_tab_collect, R.id.tv_today_check_more, R.id.tv_all_check_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_tab_errors://错题选中
                // bookType is set before the request starts, so the response's bookType guard
                // accepts the reply.
                bookType = 1;
                tv_tab_errors.setTextSize(16);
                tv_tab_errors.setTextColor(ContextCompat.getColor(mContext, R.color.color_35324F));
                view_indicator_errors.setVisibility(View.VISIBLE);

                tv_tab_collect.setTextSize(14);
                tv_tab_collect.setTextColor(ContextCompat.getColor(mContext, R.color.color_9BA3BD));
                view_indicator_collect.setVisibility(View.GONE);

                tv_today.setText("今日错题");
                tv_all.setText("全部错题");
                // Until this reply arrives, the totals and list still show the previous tab's
                // content.
                requestErrorBook();
                break;
            case R.id.layout_tab_collect://收藏点击
                bookType = 2;
                tv_tab_errors.setTextSize(14);
                tv_tab_errors.setTextColor(ContextCompat.getColor(mContext, R.color.color_9BA3BD));
                view_indicator_errors.setVisibility(View.GONE);

                tv_tab_collect.setTextSize(16);
                tv_tab_collect.setTextColor(ContextCompat.getColor(mContext, R.color.color_35324F));
                view_indicator_collect.setVisibility(View.VISIBLE);

                tv_today.setText("今日收藏");
                tv_all.setText("全部收藏");
                requestAnswerFavorites();
                break;
            case R.id.tv_today_check_more:
                Intent todayIntent = new Intent(mContext, AnswerFavoritesInfoActivity.class);
                // The today link sends cType 99 and the all link sends 0, while item clicks send
                // the item's own type.
                todayIntent.putExtra("cType", 99);

                // The count comes from the cache of the current tab. For example, on the favorites
                // tab with dayCollectCount 3, the "count" extra is 3. It is 0 if that tab's
                // request has not yet succeeded, because int fields start at 0.
                int dayCount = 0;
                if (bookType == 1) {
                    dayCount = dayErrorCount;
                } else {
                    dayCount = dayCollectCount;
                }
                todayIntent.putExtra("count", dayCount);
                todayIntent.putExtra("bookType", bookType);
                startActivity(todayIntent);
                break;
            case R.id.tv_all_check_more:
                Intent allIntent = new Intent(mContext, AnswerFavoritesInfoActivity.class);
                allIntent.putExtra("cType", 0);
                // Same choice as for today, using the overall counts.
                int numCount = 0;
                if (bookType == 1) {
                    numCount = numErrorCount;
                } else {
                    numCount = numCollectCount;
                }
                allIntent.putExtra("count", numCount);
                allIntent.putExtra("bookType", bookType);
                startActivity(allIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, false, true);
        banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);
        tv_title.setText("错题本");
        initParams();
        // The adapter must exist before addListener, which attaches the item click listener to it.
        mErrorBookAdapter = new ErrorBookAdapter(mDataBeanList);
        rv_questions.setLayoutManager(new LinearLayoutManager(this));
        rv_questions.setAdapter(mErrorBookAdapter);
        addListener();
    }

    private void addListener() {
        // 120dp is converted to pixels; for example, on a screen with density 3, topPx is 360.
        topPx = PxUtils.dpToPx(mContext, 120);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.d(TAG, "onScrollChange: scrollY: " + scrollY + "\noldScrollY: " + oldScrollY + "\ntopPx: " + topPx);
                // Past topPx the bar is fully opaque, so alpha never exceeds 255. Below it, alpha
                // is 255*scrollY/topPx. With topPx 360 and scrollY 180, that gives 127,
                // half-transparent blue. Multiplying before dividing keeps integer precision.
                if (scrollY >= topPx) {
                    layout_title.setBackgroundColor(Color.argb(255, 35, 139, 253));
                } else {
                    layout_title.setBackgroundColor(Color.argb((255 * scrollY) / topPx, 35, 139, 253));
                }
            }
        });
        mErrorBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item shows a toast and opens nothing.
                ErrorBookBean.DataBean.AnswerInfoBean item = (ErrorBookBean.DataBean.AnswerInfoBean) adapter.getItem(position);
                if (item == null) {
                    ToastUtils.show("当前数据异常~~");
                    return;
                }
                // The item's type and count go to the detail screen, together with the current
                // bookType so the detail screen knows which book the item belongs to.
                int answerType = item.getType();
                int answerCount = item.getCount();
                Intent intent = new Intent(mContext, AnswerFavoritesInfoActivity.class);
                intent.putExtra("cType", answerType);
                intent.putExtra("count", answerCount);
                intent.putExtra("bookType", bookType);
                startActivity(intent);
            }
        });
    }

    /**
     * 1 means the wrong-answer tab and 2 the favorites tab. initData and the tab clicks are the
     * only places that set it.
     */
    private int bookType;

    @Override
    protected void initData() {
        // Starts on the wrong-answer tab before the first request, so its reply passes the
        // bookType guard.
        bookType = 1;
        requestErrorBook();
        if (Constants.isShow) {
            loadBannerAd();
        }
    }


    private void initParams() {

    }

    /**
     * Counts are cached per tab, so the check-more links send the right tab's number. Each pair
     * stays 0 until its request first succeeds.
     */
    private int dayErrorCount;//今日错题
    private int numErrorCount;//全部错题

    private int dayCollectCount;//今日收藏
    private int numCollectCount;//全部收藏

    /**
     * Token and channel headers go on the shared EasyHttp config before each request, so the
     * current values are sent. A successful response fills the wrong-answer counts and, while
     * that tab is chosen, both totals and the list.
     */
    private void requestErrorBook() {
        //添加请求头
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken()).addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // EasyHttp.get(this) ties the request to this activity. The query uses the user's car type
        // and GlobalVariable.CAR_KM_TYPE.
        EasyHttp.get(this).server("https://app.example/").api(new ErrorBookApi()
                .setCarType(UserInfoManager.getCarType())
                .setKmType(GlobalVariable.CAR_KM_TYPE)
        ).request(new HttpCallback<ErrorBookBean>(this) {

            @Override
            public void onSucceed(ErrorBookBean bean) {
                // A null or unsuccessful response changes nothing, and the cached counts keep
                // their earlier values.
                if (bean == null) return;
                if (!bean.getSuccess()) return;
                ErrorBookBean.DataBean data = bean.getData();
                // The counts are stored before the tab check, so the cache stays current even
                // while the favorites tab is showing.
                dayErrorCount = data.getDayCount();
                numErrorCount = data.getNumCount();
                // A late answer after the favorites tab was chosen leaves that tab's views alone.
                if (bookType != 1) return;
                // Concatenating with "" turns the int into text; setText(int) would treat the
                // number as a string resource id.
                tv_today_total.setText("" + dayErrorCount);
                tv_all_total.setText("" + numErrorCount);
                List<ErrorBookBean.DataBean.AnswerInfoBean> answerInfo = data.getAnswerInfo();
                // setNewData replaces the whole list with this tab's categories.
                mErrorBookAdapter.setNewData(answerInfo);
            }

            @Override
            public void onFail(Exception e) {
                // Falls back to HttpCallback's default failure handling; the views keep their
                // earlier content.
                super.onFail(e);
            }
        });
    }

    /**
     * Mirrors requestErrorBook with AnswerFavoritesApi. The reply has the same ErrorBookBean
     * shape, fills the favorites counts, and is shown only while bookType is 2.
     */
    private void requestAnswerFavorites() {
        //添加请求头
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken()).addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this).server("https://app.example/").api(new AnswerFavoritesApi()
                .setCarType(UserInfoManager.getCarType())
                .setKmType(GlobalVariable.CAR_KM_TYPE)
        ).request(new HttpCallback<ErrorBookBean>(this) {

            @Override
            public void onSucceed(ErrorBookBean bean) {
                if (bean == null) return;
                if (!bean.getSuccess()) return;
                ErrorBookBean.DataBean data = bean.getData();
                dayCollectCount = data.getDayCount();
                numCollectCount = data.getNumCount();
                // Same guard as for wrong answers: a reply that arrives after switching back to
                // that tab updates only the cache.
                if (bookType != 2) return;
                tv_today_total.setText("" + dayCollectCount);
                tv_all_total.setText("" + numCollectCount);
                List<ErrorBookBean.DataBean.AnswerInfoBean> answerInfo = data.getAnswerInfo();
                mErrorBookAdapter.setNewData(answerInfo);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Defers the ad request to the first global layout so the measured size is known. The listener
     * is removed first, so only one request is made.
     */
    private void loadBannerAd() {
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Fully qualified because the imported LogUtils is a different class with the same
                // name.
                com.galrabex.lib_base.LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                com.galrabex.lib_base.LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());
                // Every callback is empty, so no result of the load affects this screen.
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
