/*
 * Shows a read-only review of a finished practice exam, with answers revealed, one question per
 * horizontally paged screen. The questions come from the shared GlobalVariable.mExamDataList, and
 * the "type_exam" extra filters them to the whole paper, the wrong answers or the unanswered
 * questions. initView reads the extras, filters the list, then builds the pager. The scroll
 * listener keeps mCurrentData and isCollected in step with the question on screen. The collect
 * button reads those two fields to send a collect or cancel request for that question, and a
 * banner ad is loaded into banner_container once layout has measured it.
 */
package com.galrabex.jkao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.ad.AdIdUtils;
import com.galrabex.ad.AdManage;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.AnswerCollectionApi;
import com.galrabex.jkao.api.AnswerCollectionCancelApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.ExamQuestionBean;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.adaper.QuestionDetailAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.jkao.utils.ToastUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.galrabex.lib_base.widget.PagerLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class PracticeExamCheckPaperActivity extends BaseActivity {

    private static final String TAG = "PracticeExamCheckPaperActivity";
    /**
     * These values arrive in the "type_exam" extra. A missing extra reads as 0, which matches no
     * case in handleType, so the list stays empty and the screen stays open with an empty pager.
     */
    public static final int TYPE_EXAM_PAPER = 1; //查看试卷
    public static final int TYPE_EXAM_PAPER_ERRORS = 2; //查看错题
    public static final int TYPE_EXAM_PAPER_NOT_DONE = 3; //查看未做

    /**
     * Set from the intent in initParams and read only by handleType, so initParams must run first.
     */
    private int mCurrentType;
    private int gradeType;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_questions)
    RecyclerView rv_questions;

    @BindView(R.id.iv_collected)
    ImageView iv_collected;
    @BindView(R.id.tv_collected)
    TextView tv_collected;

    @BindView(R.id.layout_exercise_correct)
    RelativeLayout layout_exercise_correct;
    @BindView(R.id.tv_correct_count)
    TextView tv_correct_count;

    @BindView(R.id.layout_exercise_error)
    RelativeLayout layout_exercise_error;
    @BindView(R.id.tv_error_count)
    TextView tv_error_count;

    @BindView(R.id.tv_current_index)
    TextView tv_current_index;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.banner_container)
    RelativeLayout banner_container;

    /**
     * The question now on screen, or null when the adapter gives no item for the position. Both
     * collect requests read it to pick which question to send.
     */
    private ExamQuestionBean mCurrentData;
    /**
     * Mirrors getCollection() of mCurrentData and decides whether a tap on the collect button
     * collects or cancels.
     */
    private boolean isCollected;

    private QuestionDetailAdapter mQuestionDetailAdapter;

    /**
     * Holds the filtered questions shown by the pager. handleType fills it from the shared exam
     * list, and the adapter is built on this same list afterwards.
     */
    private List<ExamQuestionBean> mDataList = new ArrayList<>();
    /**
     * Counts passed in by the caller and only displayed. Nothing here recomputes them from the
     * questions.
     */
    private int errorCount;
    private int correctCount;
    private int noDoCount;

    @Override
    protected void initView() {

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);

        banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);

        // Order matters: handleType switches on mCurrentType, which initParams reads from the
        // intent. A finish() inside handleType does not stop the rest of this method, so the views
        // are still set up for a closing screen.
        initParams();
        handleType();

        // For a filtered list of 30 questions, this shows "1" over "/30".
        tv_total.setText(mDataList == null ? "/0" : "/" + mDataList.size());
        tv_current_index.setText(mDataList == null ? "0" : "1");
        tv_correct_count.setText(correctCount + "");
        tv_error_count.setText(errorCount + "");

        // Preselects the first question, and setBottomUI below takes its collect state, so the
        // collect button works before any scroll has happened.
        if (mDataList != null && mDataList.size() > 0) {
            mCurrentData = mDataList.get(0);
        }

        //设置recyclerview
        mQuestionDetailAdapter = new QuestionDetailAdapter(mDataList);
        // The answers are shown, because this screen reviews a paper that has already been
        // submitted.
        mQuestionDetailAdapter.setShowAnswer(true);
        PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(this);
        pagerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_questions.setLayoutManager(pagerLayoutManager);
        rv_questions.setAdapter(mQuestionDetailAdapter);
        // Fills the bottom bar for page 0 right away, since the scroll listener only fires once
        // the user swipes.
        setBottomUI(0);

        addListener();
    }

    private void addListener() {
        // Registered with an empty body, so taps on item children do nothing here.
        mQuestionDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        rv_questions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once the pager settles. Updating during a drag would flicker between
                // pages.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    try {
                        // The first attached child is taken as the page now shown. Any failure
                        // reading its position is logged, and the bottom bar keeps its old state.
                        View currentView = recyclerView.getChildAt(0);
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) currentView.getLayoutParams();
                        int currentPosition = layoutParams.getViewLayoutPosition();
                        setBottomUI(currentPosition);
                        LogUtils.d(TAG, "=====currentPosition:======" + currentPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Points mCurrentData, the collect icon and the 1-based index at the question at
     * currentPosition. Position 4 shows "5".
     */
    private void setBottomUI(int currentPosition) {
        if (mQuestionDetailAdapter != null) {
            ExamQuestionBean item = mQuestionDetailAdapter.getItem(currentPosition);
            // Assigned before the null check, so an empty list leaves mCurrentData null.
            // doCollected and cancelCollected then show an error toast and send no request.
            mCurrentData = item;
            if (item == null) {
                return;
            }
            isCollected = item.getCollection();
            iv_collected.setBackgroundResource(isCollected ? R.drawable.icon_exercise_collect_selected
                    : R.drawable.icon_exercise_collect_normal);
            tv_current_index.setText((currentPosition + 1) + "");

        }
    }

    private void handleType() {
        // With no shared exam data there is nothing to review. A toast is shown and the activity
        // closes.
        if (GlobalVariable.mExamDataList == null || GlobalVariable.mExamDataList.size() == 0) {
            ToastUtils.show("试卷不存在");
            finish();
            return;
        }
        switch (mCurrentType) {
            case TYPE_EXAM_PAPER_NOT_DONE:
                tv_title.setText("查看未做");
                // Correct and error counts only make sense for the whole paper, so they are
                // hidden. INVISIBLE keeps their space in the layout.
                layout_exercise_correct.setVisibility(View.INVISIBLE);
                layout_exercise_error.setVisibility(View.INVISIBLE);
                for (ExamQuestionBean e : GlobalVariable.mExamDataList) {
                    String tjAnswer = e.getTjAnswer();
                    // A question with an empty submitted answer (tjAnswer) counts as not done.
                    if (TextUtils.isEmpty(tjAnswer)) {
                        mDataList.add(e);
                    }
                }
                if (mDataList.size() == 0) {
                    ToastUtils.show("暂无未做");
                    finish();
                }
                break;
            case TYPE_EXAM_PAPER:
                // Adds references to the same question objects, so collect flags set later also
                // change the shared list's entries.
                mDataList.addAll(GlobalVariable.mExamDataList);
                tv_title.setText("查看试卷");
                layout_exercise_correct.setVisibility(View.VISIBLE);
                layout_exercise_error.setVisibility(View.VISIBLE);
                break;
            case TYPE_EXAM_PAPER_ERRORS:
                tv_title.setText("查看错题");
                layout_exercise_correct.setVisibility(View.INVISIBLE);
                layout_exercise_error.setVisibility(View.INVISIBLE);
                for (ExamQuestionBean e : GlobalVariable.mExamDataList) {
                    String answer = e.getAnswer();
                    String tjAnswer = e.getTjAnswer();
                    // An unanswered question is not counted as wrong. For example, answer "A" with
                    // tjAnswer "B" is listed, while tjAnswer "" is skipped.
                    if (!TextUtils.isEmpty(tjAnswer)) {
                        if (!TextUtils.equals(answer, tjAnswer)) {
                            //错题
                            mDataList.add(e);
                        }
                    }
                }
                if (mDataList.size() == 0) {
                    ToastUtils.show("暂无错题");
                    finish();
                }
                break;
        }
    }

    private void initParams() {

        Intent intent = getIntent();
        // Without an intent, the type and both counts stay 0, and handleType then matches no case.
        if (intent == null) return;
        mCurrentType = intent.getIntExtra("type_exam", 0);
        correctCount = intent.getIntExtra("correctCount", 0);
        errorCount = intent.getIntExtra("errorCount", 0);

    }

    @OnClick({R.id.layout_back, R.id.layout_exercise_collected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_exercise_collected:
                // Chooses the action from isCollected, which setBottomUI and the request callbacks
                // keep matched to the question on screen.
                if (isCollected) {
                    cancelCollected();
                } else {
                    doCollected();
                }
                break;
        }
    }

    private void doCollected() {
        if (mCurrentData == null) {
            ToastUtils.show("题目异常，收藏失败~");
            return;
        }
        // The answer may come after a swipe: it marks the question tapped, and the button only
        // while that question is shown. The same holds for cancelCollected.
        final ExamQuestionBean question = mCurrentData;
        //header里加token和渠道
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // The request names the question by its grade and gradeType, together with the user's car
        // type and the global km type.
        EasyHttp.get(this)
                .server("https://app.example/")
                .api(new AnswerCollectionApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setGradeType(mCurrentData.getGradeType())
                )
                .request(new HttpCallback<VoidBean>(PracticeExamCheckPaperActivity.this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                        boolean success = result.isSuccess();
                        String code = result.getCode();
                        if (success) {
                            // The flag is set on the bean even when another page is showing.
                            // Swiping back then shows the collected icon through setBottomUI.
                            question.setCollection(true);
                            ToastUtils.show(result.getMessage());
                            // Compares identity, so the icon changes only while the tapped
                            // question is still on screen.
                            if (question == mCurrentData) {
                                isCollected = true;
                                iv_collected.setBackgroundResource(R.drawable.icon_exercise_collect_selected);
                            }
                        } else {
                            // Code "201" opens the login-disabled dialog. Any other unsuccessful
                            // result is dropped without a message.
                            if (TextUtils.equals("201", code)) {
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A transport failure goes only to the base callback. The bean and the
                        // icon stay unchanged.
                        super.onFail(e);
                    }
                });

    }

    /**
     * Mirrors doCollected with the cancel API. It clears the bean's flag, and the icon and
     * isCollected change only if the same question is still shown.
     */
    private void cancelCollected() {
        if (mCurrentData == null) {
            ToastUtils.show("题目异常，取消收藏失败~");
            return;
        }
        final ExamQuestionBean question = mCurrentData;
        //header里加token和渠道
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // Takes the same parameters as the collect request, so the server receives the question by
        // grade and gradeType.
        EasyHttp.get(this)
                .server("https://app.example/")
                .api(new AnswerCollectionCancelApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setGradeType(mCurrentData.getGradeType())
                )
                .request(new HttpCallback<VoidBean>(PracticeExamCheckPaperActivity.this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                        String code = result.getCode();
                        if (result.isSuccess()) {
                            ToastUtils.show(result.getMessage());
                            question.setCollection(false);
                            if (question == mCurrentData) {
                                iv_collected.setBackgroundResource(R.drawable.icon_exercise_collect_normal);
                                isCollected = false;
                            }
                        } else {
                            // Handles "201" the same way as in doCollected. Other unsuccessful
                            // results leave the state unchanged.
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

    @Override
    protected void initData() {
        // Uses the same flag that controls whether initView shows banner_container, so no ad is
        // requested into a hidden container.
        if (Constants.isShow) {
            loadBannerAd();//加载一条 banner 广告
        }
    }

    private void loadBannerAd() {
        // The listener removes itself on its first callback, so the ad is requested once with the
        // container's measured size. Left in place, every later layout pass would request another
        // ad.
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // wait for layout so the container has its measured size
                banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                com.galrabex.lib_base.LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                com.galrabex.lib_base.LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());
                // The size passed is the measured size at the first layout. Before that it would
                // be 0 by 0.
                AdManage.showBannerAd(mContext,
                        AdIdUtils.getAdId(mContext, AdIdUtils.banner_02),
                        DeviceIdUtils.getAndroidIdMd5(mContext),
                        "",
                        banner_container,
                        banner_container.getMeasuredWidth(),
                        banner_container.getMeasuredHeight(),
                        new NativeListener() {
                            // Every ad callback is empty, so a failed or dismissed ad leaves the
                            // container as it is.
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
                            public void onAdFailed(int errCode, String errMsg) {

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
     * Supplies the layout that holds every view this class binds by id.
     */
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_practice_exam_check_paper;
    }


}
