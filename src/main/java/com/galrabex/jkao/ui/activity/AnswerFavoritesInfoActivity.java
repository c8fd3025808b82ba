/*
 * Shows a horizontally paged list of exam questions, taken from the error book when bookType is 1
 * and from the favorites otherwise, and lets the user collect or uncollect the question on screen.
 * initView reads the intent extras and builds the adapter, then initData fetches page 1. Each
 * later page comes from the adapter's load-more callback, which raises pageNum and calls
 * requestErrorBookInfo again, and each answer updates totalPage. When page 1 arrives or a scroll
 * comes to rest, setBottomUI makes that item mCurrentData and syncs isCollected, the icon and the
 * position label, and the collect button then acts on mCurrentData.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.ad.AdIdUtils;
import com.galrabex.ad.AdManage;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.AnswerCollectionApi;
import com.galrabex.jkao.api.AnswerCollectionCancelApi;
import com.galrabex.jkao.api.AnswerFavoritesInfoApi;
import com.galrabex.jkao.api.ErrorBookInfoApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.ErrorBookInfoBean;
import com.galrabex.jkao.bean.ExamQuestionBean;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.adaper.ErrorBookInfoAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.jkao.utils.ToastUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.galrabex.lib_base.widget.PagerLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

public class AnswerFavoritesInfoActivity extends BaseActivity {

    private static final String TAG = "AnswerFavoritesInfoActivity";

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.rv_answer_favorites) RecyclerView rv_answer_favorites;
    @BindView(R.id.iv_collected) ImageView iv_collected;
    @BindView(R.id.tv_current_index) TextView tv_current_index;
    @BindView(R.id.tv_total) TextView tv_total;
    @BindView(R.id.banner_container) RelativeLayout banner_container;

    private ErrorBookInfoAdapter mErrorBookInfoAdapter;
    /**
     * Mirrors the collection flag of mCurrentData and decides which request a tap on the collect
     * button sends; set by setBottomUI and by a successful request for the question still shown.
     */
    private boolean isCollected;
    /**
     * 1 selects the error book (its title and ErrorBookInfoApi); any other value, including the 0
     * left when there is no intent, selects the favorites.
     */
    private int bookType;
    private int cType;
    /**
     * Question total passed by the caller; shown as the "/count" total and never updated from the
     * pages the server returns.
     */
    private int count;
    /**
     * Questions per request; with 5 per page, the seventh question arrives with page 2.
     */
    private int pageSize = 5;
    /**
     * 1-based page of the latest request; load-more raises it before asking, and a failed later
     * page lowers it again.
     */
    private int pageNum = 1;
    /**
     * Page count from the last successful answer; it stays 0 until then, so a load-more that fires
     * first ends the list instead of asking.
     */
    private int totalPage = 0;
    private List<ExamQuestionBean> mDataBeanList;
    /**
     * The question on screen. It is set by setBottomUI, which runs when page 1 arrives and after a
     * scroll settles; while the list is empty collect and uncollect just show an error toast.
     */
    private ExamQuestionBean mCurrentData;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_answer_favorites_info;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);

        // The same Constants.isShow flag gates loadBannerAd in initData, so the container is
        // hidden exactly when no ad is requested.
        banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);
        
        // Must run before the title and counters below, which read bookType and count.
        initParams();

        tv_title.setText(bookType == 1 ? "错题本" : "收藏夹");
        // Before any data arrives the label reads "1" (pageNum's starting value), or "0" if the
        // caller reported no questions; setBottomUI later replaces it with the real position.
        tv_current_index.setText(count == 0 ? "0" : pageNum + "");
        tv_total.setText("/" + count);

        // Shown by the adapter while its list is empty, for example when page 1 comes back with no
        // questions.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_content, null);
        mErrorBookInfoAdapter = new ErrorBookInfoAdapter(mDataBeanList);
        mErrorBookInfoAdapter.setEmptyView(headView);

        //创建横向、竖向列表方向分页效果
        PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(this);
        pagerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        //设置布局管理器
        rv_answer_favorites.setLayoutManager(pagerLayoutManager);
        //设置适配器
        rv_answer_favorites.setAdapter(mErrorBookInfoAdapter);

        // The listeners need the adapter and the RecyclerView it is attached to, so this runs
        // last.
        addListener();
    }

    private void initParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Missing extras default to the error book, cType 1 and a count of 1.
        bookType = intent.getIntExtra("bookType", 1);
        cType = intent.getIntExtra("cType", 1);
        count = intent.getIntExtra("count", 1);
    }

    private void addListener() {
        mErrorBookInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExamQuestionBean questionBean = (ExamQuestionBean) adapter.getItem(position);
            }
        });
        mErrorBookInfoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page is requested only while the last response reported more pages than
                // already fetched. Load-more stays disabled until the answer (or failure) re-enables
                // it, so scrolling again cannot request the same page twice.
                if (totalPage > pageNum) {
                    // Example: with totalPage 3 and pageNum 1 the load-more state is closed,
                    // pageNum becomes 2 and page 2 is requested.
                    mErrorBookInfoAdapter.loadMoreComplete();
                    pageNum++;
                    mErrorBookInfoAdapter.setEnableLoadMore(false);
                    requestErrorBookInfo();
                } else {
                    mErrorBookInfoAdapter.loadMoreComplete();
                    mErrorBookInfoAdapter.loadMoreEnd(true);//false is visiable
                }
            }
        }, rv_answer_favorites);

        // Only a settled scroll updates the current question, so the collect button and the index
        // follow the position the user stopped on, not the ones passed while scrolling.
        rv_answer_favorites.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView == null) {
                        return;
                    }
                    // The layout position of child 0 is taken as the current position; any
                    // exception here only prints its stack trace and leaves the bottom bar
                    // unchanged.
                    if (recyclerView.getChildCount() > 0) {
                        try {
                            View firstVisibleItem = recyclerView.getChildAt(0);
                            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) firstVisibleItem.getLayoutParams();
                            // 获取Item的位置
                            int currentPosition = p.getViewLayoutPosition();
                            setBottomUI(currentPosition);
                            LogUtils.d(TAG, "=====currentPosition:======" + currentPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.layout_back, R.id.layout_exercise_collected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_exercise_collected:
                // The request sent depends on isCollected, which belongs to the question last
                // synced by setBottomUI or by a request that succeeded for it.
                if (isCollected) {
                    cancelCollected();
                } else {
                    doCollected();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // pageNum is still 1 here, so this fetches the first page, whose answer replaces the
        // adapter's data.
        requestErrorBookInfo();

        if (Constants.isShow) {
            loadBannerAd();
        }
    }

    private void requestErrorBookInfo() {
        // The headers go into the shared EasyHttp config, so they are set again before each
        // request and also travel with any later request made through that config.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        IRequestApi requestApi;
        // Both APIs take the same parameters and both answers are parsed as ErrorBookInfoBean;
        // only the endpoint depends on bookType.
        if (bookType == 1) {
            requestApi = new ErrorBookInfoApi()
                    .setCarType(UserInfoManager.getCarType())
                    .setCtype(cType)
                    .setKmType(GlobalVariable.CAR_KM_TYPE)
                    .setPageNum(pageNum)
                    .setPageSize(pageSize);

        } else {
            requestApi = new AnswerFavoritesInfoApi()
                    .setCarType(UserInfoManager.getCarType())
                    .setCtype(cType)
                    .setKmType(GlobalVariable.CAR_KM_TYPE)
                    .setPageNum(pageNum)
                    .setPageSize(pageSize);
        }
        EasyHttp.get(this)
                .server("https://api.example/")
                .api(requestApi)
                .request(new HttpCallback<ErrorBookInfoBean>(this) {
                    @Override
                    public void onSucceed(ErrorBookInfoBean bean) {
                        if (bean == null) {
                            return;
                        }
                        if (mErrorBookInfoAdapter == null) {
                            return;
                        }
                        // Re-enables the load-more that onLoadMoreRequested turned off, for any
                        // non-null answer, whether or not it reports success.
                        mErrorBookInfoAdapter.setEnableLoadMore(true);
                        boolean success = bean.getSuccess();
                        if (success) {
                            ErrorBookInfoBean.PageBean pageBean = bean.getPage();
                            if (pageBean != null) {
                                // If the page block is missing, the previous totalPage is kept.
                                totalPage = pageBean.getPages();
                            }
                            List<ExamQuestionBean> data = bean.getData();
                            // Page 1 replaces the list and later pages are appended, so the
                            // questions already shown keep their positions.
                            if (pageNum == 1) {
                                //设置首次加载数据
                                mErrorBookInfoAdapter.setNewData(data);
                                // Item 0 is checked first, so an empty first page leaves
                                // mCurrentData unchanged and the empty view is shown.
                                if (mErrorBookInfoAdapter.getItem(0) != null) {
                                    setBottomUI(0);
                                }
                            } else {
                                //加载更多数据
                                mErrorBookInfoAdapter.addData(data);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed next page is asked for again: load-more back on, pageNum back.
                        mErrorBookInfoAdapter.setEnableLoadMore(true);
                        // Example: if page 3 fails, pageNum drops back to 2 so the next load-more
                        // asks for page 3 again; a failed page 1 is not retried here.
                        if (pageNum > 1) {
                            pageNum--;
                            mErrorBookInfoAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void doCollected() {
        if (mCurrentData == null) {
            ToastUtils.show("题目异常，收藏失败~");
            return;
        }
        // The answer may come after a swipe: the flag goes to this question, the icon only if still shown.
        final ExamQuestionBean collectedData = mCurrentData;

        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        // The question is identified by its grade and gradeType; collecting and uncollecting
        // differ only in the API class used.
        EasyHttp.get(this)
                .server("https://api.example/")
                .api(new AnswerCollectionApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setGradeType(mCurrentData.getGradeType())
                )
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean bean) {
                        boolean success = bean.isSuccess();
                        String code = bean.getCode();
                        if (success) {
                            collectedData.setCollection(true);
                            ToastUtils.show(bean.getMessage());
                            if (collectedData == mCurrentData) {
                                isCollected = true;
                                iv_collected.setBackgroundResource(R.drawable.icon_exercise_collect_selected);
                            }
                        } else {
                            // A failed answer with code "201" opens the login-disabled dialog; any
                            // other failure shows nothing.
                            if (TextUtils.equals("201", code)) {
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void cancelCollected() {
        if (mCurrentData == null) {
            ToastUtils.show("题目异常，取消收藏失败~");
            return;
        }
        // Captured for the same reason as in doCollected: the answer may arrive after the user has
        // swiped to another question.
        final ExamQuestionBean collectedData = mCurrentData;

        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(this)
                .server("https://api.example/")
                .api(new AnswerCollectionCancelApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setGradeType(mCurrentData.getGradeType())
                )
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean bean) {
                        String code = bean.getCode();
                        boolean success = bean.isSuccess();
                        if (success) {
                            ToastUtils.show(bean.getMessage());
                            collectedData.setCollection(false);
                            if (collectedData == mCurrentData) {
                                iv_collected.setBackgroundResource(R.drawable.icon_exercise_collect_normal);
                                isCollected = false;
                            }
                        } else {
                            // Same handling of code "201" as in doCollected.
                            if (TextUtils.equals("201", code)) {
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Takes an adapter position, so position 4 shows "5" beside the "/count" total; mCurrentData
     * is read without a null check, so callers must pass a position that holds an item.
     */
    private void setBottomUI(int currentPosition) {
        if (mErrorBookInfoAdapter != null) {
            mCurrentData = mErrorBookInfoAdapter.getItem(currentPosition);
            isCollected = mCurrentData.getCollection();
            iv_collected.setBackgroundResource(isCollected ? R.drawable.icon_exercise_collect_selected : R.drawable.icon_exercise_collect_normal);
            tv_current_index.setText((currentPosition + 1) + "");
        }
    }

    private void loadBannerAd() {
        // Waits for a layout pass so the container has a measured size, then asks AdManage for a
        // banner of exactly that width and height.
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the ad is requested only once and not on every later layout
                // change.
                banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());
                // The ad id is looked up for slot banner_01 and the device is identified by the
                // MD5 of its Android ID; every callback is empty, so a failed load changes nothing
                // here.
                AdManage.showBannerAd(mContext,
                        AdIdUtils.getAdId(mContext, AdIdUtils.banner_01),
                        DeviceIdUtils.getAndroidIdMd5(mContext),
                        "",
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
                            public void onAdFailed(int code, String msg) {

                            }

                            @Override
                            public void onAdDismissed() {

                            }
                        });
            }
        });
    }
}
