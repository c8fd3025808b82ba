/*
 * Shows a strengthening-practice session as a horizontally paged list of questions, fetched one
 * grade at a time. The grade ids come from GlobalVariable.mStrengthenDataList, and the title and
 * counts come from the launching Intent. initData fetches the first grade and, on success,
 * prefetches the next one; after that, the adapter's load-more callback moves mCurrentIndex
 * through mDataBeanList until mTotalNum is reached. Tapping an option records the answer on the
 * question bean and reports it, and the server's running true/false counts are written to the
 * bottom bar. Settling on a page refreshes mCurrentData, which the collect, cancel and report
 * requests all read.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.ad.AdIdUtils;
import com.galrabex.ad.AdManage;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.AnswerCollectionApi;
import com.galrabex.jkao.api.AnswerCollectionCancelApi;
import com.galrabex.jkao.api.DrivingGradeAnswerApi;
import com.galrabex.jkao.api.ReportAnswerApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.ExamQuestionBean;
import com.galrabex.jkao.bean.OrderGradeAnswerBean;
import com.galrabex.jkao.bean.ReportAnswerBean;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.jkao.dialog.CommonDialogManager;
import com.galrabex.jkao.dialog.DialogCallBack;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.adaper.QuestionDetailAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.jkao.utils.MMKVUtil;
import com.galrabex.jkao.utils.NumberUtils;
import com.galrabex.jkao.utils.ToastUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.galrabex.lib_base.widget.PagerLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides BaseActivity's getActivityLayoutId, initView and initData; the views below are bound
 * from the layout by ButterKnife.
 */
public class StrengthenPracticeDetailActivity extends BaseActivity {

    private static final String TAG = "StrengthenPracticeDetailActivity";
    @BindView(R.id.rv_questions)
    RecyclerView rv_questions;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_current_index)
    TextView tv_current_index;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_correct_count)
    TextView tv_correct_count;
    @BindView(R.id.tv_error_count)
    TextView tv_error_count;
    @BindView(R.id.iv_collected)
    ImageView iv_collected;
    @BindView(R.id.tv_collected)
    TextView tv_collected;
    /**
     * Holds the banner ad; it is hidden when Constants.isShow is false.
     */
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;

    private QuestionDetailAdapter mQuestionDetailAdapter;
    private PagerLayoutManager mPagerLayoutManager;
    /**
     * Grade id of the first question, parsed from mDataBeanList's first entry; it stays 0 if that
     * list is empty.
     */
    private int mCurrentGrade;
    private String mTitle;
    private List<ExamQuestionBean> mExamQuestionBeanList;
    /**
     * Number of questions in the session, from the Intent's totalNum extra; it bounds how far
     * mCurrentIndex may advance and is shown as the denominator.
     */
    private int mTotalNum;
    /**
     * Starting false/true counts from the Intent; they only seed the bottom counters, which
     * reportAnswer later overwrites with server values.
     */
    private int falseCount;
    private int trueCount;
    /**
     * Whether mCurrentData is collected; the collect button uses it to choose between doCollected
     * and cancelCollected.
     */
    private boolean isCollected;
    /**
     * Question the bottom bar reflects; it is set by the first load and by setBottomUI, and read
     * by the collect, cancel and report requests.
     */
    private ExamQuestionBean mCurrentData;
    /**
     * Grade ids as strings, in session order; addAll copies the entries, so later changes to the
     * global list do not shift these indices.
     */
    private List<String> mDataBeanList = new ArrayList<>();
    /**
     * Index in mDataBeanList of the most recently requested grade; it is raised before each
     * prefetch and lowered again when that prefetch yields nothing or fails, so a retry asks for
     * the same grade.
     */
    private int mCurrentIndex = 0;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_strengthen_practice_detail;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);

        banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);

        // Must run before the text setup below, which reads mTitle, mTotalNum and the counts.
        initParams();

        // A null global list leaves mDataBeanList empty instead of failing.
        if (GlobalVariable.mStrengthenDataList != null) {
            mDataBeanList.addAll(GlobalVariable.mStrengthenDataList);
        }
        if (mDataBeanList != null && mDataBeanList.size() > 0) {
            // NumberUtils.toInt parses the grade string; for example, the list ["12","40"] gives
            // mCurrentGrade 12.
            mCurrentGrade = NumberUtils.toInt(mDataBeanList.get(0));
        }

        tv_tab1.setText(TextUtils.isEmpty(mTitle) ? "强化练习" : mTitle);
        tv_tab2.setText("背题模式");
        // The page label starts at 1; setBottomUI later shows position + 1.
        tv_current_index.setText("1");
        // With totalNum 25, the bar reads "1" next to "/25".
        tv_total.setText("/" + mTotalNum);

        tv_correct_count.setText("" + trueCount);
        tv_error_count.setText("" + falseCount);

        // Questions are appended to the adapter one at a time through addData as requests succeed.
        mQuestionDetailAdapter = new QuestionDetailAdapter(mExamQuestionBeanList);
        mPagerLayoutManager = new PagerLayoutManager(this);
        // Horizontal paging layout; the auto-advance scroll targets position + 1 in it.
        mPagerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_questions.setLayoutManager(mPagerLayoutManager);
        rv_questions.setAdapter(mQuestionDetailAdapter);

        // The listeners need mQuestionDetailAdapter, so they are attached only after it exists.
        addListener();
    }

    /**
     * Attaches three listeners: option taps on a question card, bottom-bar updates when scrolling
     * goes idle, and load-more, which fetches the next grade.
     */
    private void addListener() {
        mQuestionDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExamQuestionBean item = (ExamQuestionBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // A non-empty tjAnswer locks the question, so every tap after it is answered is
                // ignored, including further option taps on a multiple-choice card; loaded
                // questions start with an empty tjAnswer so they can be answered.
                String tjAnswer = item.getTjAnswer();
                if (!TextUtils.isEmpty(tjAnswer)) {//判断是否有选过答案
                    return;
                }
                int gradeType = item.getGradeType();

                // 1: single choice, 3: true/false, 2: multiple choice
                boolean isSingleChoice = gradeType == 1;
                boolean isTrueFalse = gradeType == 3;
                boolean isMultiChoice = gradeType == 2;

                // The auto-advance preference is read on each tap, so a change made in the
                // settings dialog applies at once; it defaults to off.
                boolean isAutoNext = (boolean) MMKVUtil.getData("question_jump_next", false);

                // Single-choice and true/false questions are answered by the first option tap;
                // multiple choice only marks options and waits for the confirm button. True/false
                // uses just options A and B, so C and D set nothing for it but still redraw the
                // card.
                switch (view.getId()) {
                    case R.id.layout_options_a:
                        if (isSingleChoice) {
                            item.setTjAnswer("A");
                            reportAnswer("A");
                        } else if (isTrueFalse) {
                            // True/false answers are stored and reported as the text of the
                            // choice, not as a letter.
                            item.setTjAnswer("对");
                            reportAnswer("对");
                        } else if (isMultiChoice) {
                            // Marks A as chosen; getFinalAnswer joins all marked options when the
                            // answer is confirmed.
                            item.setOptionA(true);
                        }
                        // Redraws only this card so it shows the chosen or marked option.
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_options_b:
                        if (isSingleChoice) {
                            item.setTjAnswer("B");
                            reportAnswer("B");
                        } else if (isTrueFalse) {
                            item.setTjAnswer("错");
                            reportAnswer("错");
                        } else if (isMultiChoice) {
                            item.setOptionB(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_options_c:
                        if (isSingleChoice) {
                            item.setTjAnswer("C");
                            reportAnswer("C");
                        } else if (isMultiChoice) {
                            item.setOptionC(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_options_d:
                        if (isSingleChoice) {
                            item.setTjAnswer("D");
                            reportAnswer("D");
                        } else if (isMultiChoice) {
                            item.setOptionD(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.tv_answer_confirm://提交多选答案
                        // For example, A and C marked gives "A、C"; if nothing is marked, the
                        // result is an empty string and the user is prompted to choose.
                        String finalAnswer = getFinalAnswer(item);
                        if (TextUtils.isEmpty(finalAnswer)) {
                            ToastUtils.show("请先选择您认为正确的答案");
                            return;
                        }
                        mCurrentData.setTjAnswer(finalAnswer);
                        reportAnswer(finalAnswer);//上报答案内容
                        adapter.notifyItemChanged(position);
                        // Multiple choice advances from here, because the shared auto-advance
                        // below covers only single-choice and true/false; a confirmed answer
                        // therefore scrolls once.
                        if (isAutoNext) {
                            // The scroll is delayed by 500 ms, so the redrawn card stays in view
                            // briefly before the list moves on.
                            rv_questions.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rv_questions.smoothScrollToPosition(position + 1);
                                }
                            }, 500);
                        }
                        break;
                }

                // This also runs after taps that set nothing, such as C or D on a true/false card,
                // so those scroll on as well when auto-advance is on.
                if ((isSingleChoice || isTrueFalse) && isAutoNext) {
                    rv_questions.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rv_questions.smoothScrollToPosition(position + 1);
                        }
                    }, 500);
                }
            }
        });

        // Only the idle state matters: the bottom bar updates once a swipe or smooth scroll
        // settles.
        rv_questions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                        try {
                            // The first attached child's layout position is taken as the page now
                            // shown; any exception here is only printed and leaves the bar
                            // unchanged.
                            int currentPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewLayoutPosition();
                            setBottomUI(currentPosition);
                            LogUtils.d(TAG, "=====currentPosition:======" + currentPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });

        // Load-more fires as the list reaches its end. Example with mTotalNum 3: initData loads
        // index 0 and prefetches index 1; the next load-more prefetches index 2; the one after
        // that finds 3 > 3 false and ends loading.
        mQuestionDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mTotalNum > mCurrentIndex + 1) {
                    mQuestionDetailAdapter.loadMoreComplete();
                    mCurrentIndex++;
                    // Load-more stays off until the prefetch answers, so a second load-more cannot
                    // skip a grade while one request is in flight; preRequestCurrentQuestionRight
                    // turns it back on.
                    mQuestionDetailAdapter.setEnableLoadMore(false);//禁止加载下一页
                    String gradeStr = mDataBeanList.get(mCurrentIndex);
                    preRequestCurrentQuestionRight(NumberUtils.toInt(gradeStr));
                } else {
                    mQuestionDetailAdapter.loadMoreComplete();
                    // Passing true hides the load-more footer once the last grade has been
                    // requested.
                    mQuestionDetailAdapter.loadMoreEnd(true);
                }
            }
        }, rv_questions);
    }

    /**
     * Builds the multiple-choice answer from the marked options, always in A-B-C-D order and
     * joined with "、". For example, B and D marked give "B、D". Nothing marked, or a null item,
     * gives an empty string, which the confirm handler treats as no choice.
     */
    private String getFinalAnswer(ExamQuestionBean item) {

        if (item == null) {
            return "";
        }
        boolean optionA = item.isOptionA();
        boolean optionB = item.isOptionB();
        boolean optionC = item.isOptionC();
        boolean optionD = item.isOptionD();

        if (!optionA && !optionB && !optionC && !optionD) {
            return "";
        }
        String finalAnswer = "";
        if (optionA) {
            finalAnswer = "A";
        }
        if (optionB) {
            // The empty check decides whether a separator is needed, so the first marked option
            // never gets a leading "、".
            if (TextUtils.isEmpty(finalAnswer)) {
                finalAnswer = "B";
            } else {
                finalAnswer = finalAnswer + "、B";
            }

        }
        if (optionC) {
            if (TextUtils.isEmpty(finalAnswer)) {
                finalAnswer = "C";
            } else {
                finalAnswer = finalAnswer + "、C";
            }

        }
        if (optionD) {
            if (TextUtils.isEmpty(finalAnswer)) {
                finalAnswer = "D";
            } else {
                finalAnswer = finalAnswer + "、D";
            }

        }
        return finalAnswer;
    }

    /**
     * Reads the title and counts from the launching Intent; missing extras leave the title null
     * and the numbers 0, and a null Intent leaves the fields untouched.
     */
    private void initParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mTitle = intent.getStringExtra("title");
        mTotalNum = intent.getIntExtra("totalNum", 0);
        falseCount = intent.getIntExtra("falseCount", 0);
        trueCount = intent.getIntExtra("trueCount", 0);
    }

    /**
     * Points the bottom bar at the question at position: caches it in mCurrentData, copies its
     * collected state into isCollected and the collect icon, and shows the 1-based index (position
     * 2 shows 3). Position is expected to refer to a loaded question.
     */
    private void setBottomUI(int position) {

        if (mQuestionDetailAdapter != null) {
            mCurrentData = mQuestionDetailAdapter.getItem(position);

            isCollected = mCurrentData.getCollection();
            iv_collected.setBackgroundResource(isCollected ? R.drawable.icon_exercise_collect_selected : R.drawable.icon_exercise_collect_normal);

            tv_current_index.setText("" + (position + 1));
        }

    }

    /**
     * A single click handler for the toolbar and bottom-bar views, dispatched by view id.
     */
    @OnClick({R.id.layout_back, R.id.layout_exercise_collected, R.id.layout_settings, R.id.tv_tab1, R.id.tv_tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_exercise_collected:
                // Toggles by the cached isCollected, which setBottomUI refreshes whenever the page
                // changes.
                if (isCollected) {
                    cancelCollected();
                } else {
                    doCollected();
                }
                break;
            case R.id.layout_settings:
                showExerciseSettingsDialog();
                break;
            case R.id.tv_tab1:
            case R.id.tv_tab2:
                handleSwitchTab(view.getId());
                break;
        }
    }

    /**
     * tab1 styles the first tab as selected and hides answers; tab2 selects the second tab and
     * shows answers. Both go through the adapter's setShowAnswer.
     */
    private void handleSwitchTab(int viewId) {
        boolean isShowAnswer = false;
        switch (viewId) {
            case R.id.tv_tab1:
                tv_tab1.setBackgroundResource(R.drawable.shape_normal_tab1_selected);
                tv_tab2.setBackgroundResource(R.drawable.shape_normal_tab2_normal);
                tv_tab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                tv_tab2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case R.id.tv_tab2:
                tv_tab1.setBackgroundResource(R.drawable.shape_normal_tab1_normal);
                tv_tab2.setBackgroundResource(R.drawable.shape_normal_tab2_selected);
                tv_tab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_tab2.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                isShowAnswer = true;
                break;
        }

        if (mQuestionDetailAdapter != null) {
            mQuestionDetailAdapter.setShowAnswer(isShowAnswer);
        }
    }

    /**
     * Confirming the settings dialog redraws every loaded card so the new settings take effect;
     * cancelling changes nothing here.
     */
    private void showExerciseSettingsDialog() {

        CommonDialogManager.showExerciseSettingsDialog(this, new DialogCallBack() {
            @Override
            public void onPositive() {
                mQuestionDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNegative() {
            }
        });
    }

    /**
     * Fetches the first question using mCurrentGrade from initView, and loads the banner only
     * under the same flag that made its container visible.
     */
    @Override
    protected void initData() {
        requestCurrentQuestion(mCurrentGrade);
        if (Constants.isShow) {
            loadBannerAd();
        }
    }

    /**
     * Loads the first question. On success it appends the question with a blank tjAnswer, points
     * the bottom bar at it and, if more grades remain, moves mCurrentIndex on and prefetches the
     * next grade. An unsuccessful reply marks load-more as failed, and code "201" also opens the
     * login-disabled dialog.
     */
    private void requestCurrentQuestion(int grade) {
        // Header values are set on the shared EasyHttp config right before each request, so the
        // request carries the current token and channel id.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(this)
                .server("http://api.example/")
                .api(new DrivingGradeAnswerApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(grade)
                )
                .request(new HttpCallback<OrderGradeAnswerBean>(this) {
                    @Override
                    public void onSucceed(OrderGradeAnswerBean result) {
                        String code = result.getCode();
                        if (result.getSuccess()) {
                            ExamQuestionBean data = result.getData();
                            mQuestionDetailAdapter.setEnableLoadMore(true);

                            if (data == null) {
                                if (mQuestionDetailAdapter != null) {
                                    mQuestionDetailAdapter.loadMoreFail();
                                }
                                return;
                            }
                            // Cleared so the tap handler treats the question as unanswered.
                            data.setTjAnswer("");
                            if (mQuestionDetailAdapter != null) {
                                mQuestionDetailAdapter.addData(data);
                            }
                            mCurrentData = data;
                            // indexOf gives the appended question's position, so the bar's index
                            // and collect icon match it.
                            setBottomUI(mQuestionDetailAdapter.getData().indexOf(data));
                            if (mCurrentIndex + 1 < mTotalNum) {
                                mCurrentIndex++;
                                String gradeStr = mDataBeanList.get(mCurrentIndex);
                                preRequestCurrentQuestionRight(NumberUtils.toInt(gradeStr));
                            }

                        } else {
                            if (mQuestionDetailAdapter != null) {
                                mQuestionDetailAdapter.loadMoreFail();
                            }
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
     * Fetches the grade at mCurrentIndex ahead of the user and appends it. Unlike the first load,
     * it leaves the bottom bar alone. An empty or unsuccessful reply steps mCurrentIndex back, so
     * the next load-more asks for the same grade again.
     */
    private void preRequestCurrentQuestionRight(int grade) {
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(this)
                .server("http://api.example/")
                .api(new DrivingGradeAnswerApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(grade)
                )
                .request(new HttpCallback<OrderGradeAnswerBean>(this) {
                    @Override
                    public void onSucceed(OrderGradeAnswerBean result) {
                        String code = result.getCode();
                        if (result.getSuccess()) {
                            ExamQuestionBean data = result.getData();
                            // Load-more was switched off before this request; every reply that
                            // reaches this point switches it back on.
                            mQuestionDetailAdapter.setEnableLoadMore(true);
                            if (data == null) {
                                // Undoes the advance made before the request, so the retry targets
                                // the same grade.
                                mCurrentIndex--;
                                if (mQuestionDetailAdapter != null) {
                                    mQuestionDetailAdapter.loadMoreFail();
                                }

                                return;
                            }
                            data.setTjAnswer("");
                            if (mQuestionDetailAdapter != null) {
                                mQuestionDetailAdapter.addData(data);
                            }
                        } else {
                            mCurrentIndex--;
                            if (mQuestionDetailAdapter != null) {
                                mQuestionDetailAdapter.loadMoreFail();
                            }
                            if (TextUtils.equals("201", code)) {
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // As for no question: load-more on again, and the same question asked for next.
                        mQuestionDetailAdapter.setEnableLoadMore(true);
                        mCurrentIndex--;
                        mQuestionDetailAdapter.loadMoreFail();
                    }
                });
    }


    /**
     * Adds the current question to the collection by its grade and grade type. On success, the
     * flag, the bean and the icon all switch to collected, so setBottomUI shows that state after
     * paging away and back.
     */
    private void doCollected() {
        // No question has loaded (the first request failed or gave none): nothing to collect.
        if (mCurrentData == null) {
            return;
        }
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(this)
                .server("http://api.example/")
                .api(new AnswerCollectionApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setGradeType(mCurrentData.getGradeType())
                )
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                        boolean success = result.isSuccess();
                        String code = result.getCode();
                        if (success) {
                            isCollected = true;
                            mCurrentData.setCollection(true);
                            ToastUtils.show(result.getMessage());
                            iv_collected.setBackgroundResource(R.drawable.icon_exercise_collect_selected);
                        } else {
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
     * Mirrors doCollected: removes the current question from the collection and, on success,
     * switches the flag, the bean and the icon back to not collected.
     */
    private void cancelCollected() {
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(this)
                .server("http://api.example/")
                .api(new AnswerCollectionCancelApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setGradeType(mCurrentData.getGradeType())
                )
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                        String code = result.getCode();
                        if (result.isSuccess()) {
                            ToastUtils.show(result.getMessage());
                            iv_collected.setBackgroundResource(R.drawable.icon_exercise_collect_normal);
                            isCollected = false;
                            mCurrentData.setCollection(false);
                        } else {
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
     * Sends one answer for mCurrentData's grade. The reply carries the running true and false
     * counts, which replace the bottom counters outright; a null reply, an unsuccessful reply or
     * missing data leaves the counters as they were.
     */
    private void reportAnswer(String answer) {
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(this)
                .server("http://api.example/")
                .api(new ReportAnswerApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setTjAnswer(answer)
                )
                .request(new HttpCallback<ReportAnswerBean>(this) {
                    @Override
                    public void onSucceed(ReportAnswerBean result) {
                        if (result == null) {
                            return;
                        }
                        if (!result.getSuccess()) {
                            return;
                        }
                        ReportAnswerBean.DataBean data = result.getData();
                        if (data == null) {
                            return;
                        }
                        // These are local values from the reply; the Intent-seeded fields of the
                        // same names are not changed.
                        int trueCount = data.getTrueCount();
                        int falseCount = data.getFalseCount();
                        tv_correct_count.setText("" + trueCount);
                        tv_error_count.setText("" + falseCount);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Waits for a layout pass so the container has a measured size, then requests a banner of
     * exactly that width and height into it.
     */
    private void loadBannerAd() {
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once, so the ad is requested only once and not on
                // every later layout.
                banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                com.galrabex.lib_base.LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                com.galrabex.lib_base.LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());
                // All listener callbacks are empty, so ad events change nothing on this screen.
                AdManage.showBannerAd(mContext, AdIdUtils.getAdId(mContext, AdIdUtils.banner_03), DeviceIdUtils.getAndroidIdMd5(mContext), "",
                        banner_container, banner_container.getMeasuredWidth(), banner_container.getMeasuredHeight(), new NativeListener() {
                            @Override
                            public void onAdStartRequest() {
                            }

                            @Override
                            public void onAdFailed(int errCode, String errMsg) {
                            }

                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdLoaded() {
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
