/*
 * Runs a timed mock exam: questions copied from GlobalVariable.mExamDataList are shown one per
 * page in a horizontal RecyclerView while a 45-minute countdown runs. Single-choice and true/false
 * answers are fixed on the first option tap. Multiple-choice taps only set option flags, which the
 * confirm button joins through getFinalAnswer. Each fixed answer is graded locally into
 * correctCount or errorCount and sent through reportAnswer. mCurrentData is the shared "current
 * question": setBottomUI sets it on scroll idle and on taps, and reportAnswer, doCollected and
 * cancelCollected read it. Submitting goes through showSubmitPaperDialog, then submitExamPaper,
 * which opens the result screen, posts an EventBus message and finishes.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.galrabex.jkao.api.PracticeExamPaperSubmitApi;
import com.galrabex.jkao.api.PracticeExamReportApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.ExamQuestionBean;
import com.galrabex.jkao.bean.ReportAnswerBean;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.jkao.dialog.CommonDialogManager;
import com.galrabex.jkao.dialog.DialogCallBack;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.helper.LoginManager;
import com.galrabex.jkao.ui.adaper.QuestionDetailAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.jkao.utils.MMKVUtil;
import com.galrabex.jkao.utils.ToastUtils;
import com.galrabex.lib_base.countdownview.CountdownView;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.galrabex.lib_base.widget.PagerLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 模拟考试界面
 */
public class PracticeExamDetailActivity extends BaseActivity {

    private static final String TAG = "PracticeExamDetailActivity";
    @BindView(R.id.rv_questions)
    RecyclerView rv_questions;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_current_index)
    TextView tv_current_index;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.iv_collected)
    ImageView iv_collected;
    @BindView(R.id.tv_collected)
    TextView tv_collected;
    @BindView(R.id.tv_countdown)
    CountdownView tv_countdown;
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;
    @BindView(R.id.tv_correct_count)
    TextView tv_correct_count;
    @BindView(R.id.tv_error_count)
    TextView tv_error_count;
    /**
     * Gets its items from GlobalVariable.mExamDataList through addAll in initView, so both lists
     * hold the same bean objects, and setTjAnswer or option flags set here are visible through the
     * global list too.
     */
    private List<ExamQuestionBean> mDataList = new ArrayList<>();
    private QuestionDetailAdapter mQuestionDetailAdapter;
    /**
     * Mirrors the collection flag of the question on screen, and decides whether the collect
     * button calls doCollected or cancelCollected. setBottomUI sets it, and so do successful
     * collect responses for the question still shown.
     */
    private boolean isCollected;
    private int gradeType;

    /**
     * The question on the settled page. It starts as the first item and changes when scrolling
     * stops (see setBottomUI), and when a question is answered: that is the tapped one, settled
     * or not. The confirm step and reportAnswer read this.
     */
    private ExamQuestionBean mCurrentData;

    /**
     * 正确答案数量
     */
    private int correctCount;
    /**
     * 未做题数量
     */
    private int noDoCount;
    /**
     * Counts answers that did not match getAnswer(). Together with correctCount it yields
     * noDoCount when the submit dialog opens.
     */
    private int errorCount;
    /**
     * 记录当前考试用时
     */
    private int countTime;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_practice_exam_detail;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        // The banner area is only visible when Constants.isShow is set, and initData loads the ad
        // under the same condition.
        banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);
        initParams();
        if (GlobalVariable.mExamDataList != null) {
            // addAll copies references, not questions, so the beans here are the same objects as
            // in the global list.
            mDataList.addAll(GlobalVariable.mExamDataList);
        }
        // The countdown starts before the adapter is attached, so countTime begins at zero as the
        // page is built.
        startCount();
        tv_total.setText(mDataList == null ? "/0" : "/" + mDataList.size());
        tv_current_index.setText(mDataList == null ? "0" : "1");
        if (mDataList != null && mDataList.size() > 0) {
            mCurrentData = mDataList.get(0);
        }
        // The adapter is given mDataList itself, so positions in the click and scroll callbacks
        // index straight into this list.
        mQuestionDetailAdapter = new QuestionDetailAdapter(mDataList);
        PagerLayoutManager layoutManager = new PagerLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_questions.setLayoutManager(layoutManager);
        rv_questions.setAdapter(mQuestionDetailAdapter);
        // The first question's collect state, before any scroll.
        setBottomUI(0);
        // Must run after the adapter is created, because addListener registers its click listener
        // on mQuestionDetailAdapter.
        addListener();
    }

    private void addListener() {
        mQuestionDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs for taps on any option row or on the confirm button of a page. The position
                // identifies the question tapped.
                ExamQuestionBean item = (ExamQuestionBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // A non-empty tjAnswer marks a question as already graded. Returning here keeps a
                // second tap from counting the same question twice.
                if (!TextUtils.isEmpty(item.getTjAnswer())) {
                    //已答题，不能进行任何操作
                    return;
                }
                // The tapped question becomes the current one, though the pager has not settled on it.
                setBottomUI(position);
                // The number picks the question kind: 1 is single choice, 2 is multiple choice, 3
                // is true/false. Any other value matches none of the branches below, so option
                // taps only refresh the item.
                int gradeType = item.getGradeType();
                //单选题
                boolean isSingleChoice = gradeType == 1;
                //判断题
                boolean isJudgment = gradeType == 3;
                //多选题
                boolean isMultipleChoice = gradeType == 2;
                // Persisted setting under "question_jump_next", false when never stored. When it
                // is true, a graded answer is followed by a scroll to the next page.
                boolean jumpNext = (boolean) MMKVUtil.getData("question_jump_next", false);
                String rightAnswer = item.getAnswer();
                // For true/false items, the A row means "对" and the B row means "错". The C and D
                // rows have no true/false branch, so for those items they only rebind the item.
                switch (view.getId()) {
                    case R.id.layout_options_a:
                        if (isSingleChoice) {
                            item.setTjAnswer("A");
                            reportAnswer("A");
                            //选对了
                            if (TextUtils.equals("A", rightAnswer)) {
                                correctCount++;
                                tv_correct_count.setText(correctCount + "");
                            } else {
                                errorCount++;
                                tv_error_count.setText(errorCount + "");
                            }
                        } else if (isJudgment) {
                            item.setTjAnswer("对");
                            reportAnswer("对");
                            //选对了
                            if (TextUtils.equals("对", rightAnswer)) {
                                correctCount++;
                                tv_correct_count.setText(correctCount + "");
                            } else {
                                errorCount++;
                                tv_error_count.setText(errorCount + "");
                            }
                        } else if (isMultipleChoice) {
                            //多选操作
                            item.setOptionA(true);
                        }
                        // Rebinding the item lets the adapter show the recorded answer or the
                        // selected option flag.
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_options_b:
                        if (isSingleChoice) {
                            item.setTjAnswer("B");
                            reportAnswer("B");
                            //选对了
                            if (TextUtils.equals("B", rightAnswer)) {
                                correctCount++;
                                tv_correct_count.setText(correctCount + "");
                            } else {
                                errorCount++;
                                tv_error_count.setText(errorCount + "");
                            }
                        } else if (isJudgment) {
                            item.setTjAnswer("错");
                            reportAnswer("错");
                            //选对了
                            if (TextUtils.equals("错", rightAnswer)) {
                                correctCount++;
                                tv_correct_count.setText(correctCount + "");
                            } else {
                                errorCount++;
                                tv_error_count.setText(errorCount + "");
                            }
                        } else if (isMultipleChoice) {
                            //多选操作
                            item.setOptionB(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    // For a single-choice item the C row works like A and B: it records the
                    // answer, reports it and bumps one counter.
                    case R.id.layout_options_c:
                        if (isSingleChoice) {
                            item.setTjAnswer("C");
                            reportAnswer("C");
                            //选对了
                            if (TextUtils.equals("C", rightAnswer)) {
                                correctCount++;
                                tv_correct_count.setText(correctCount + "");
                            } else {
                                errorCount++;
                                tv_error_count.setText(errorCount + "");
                            }
                        } else if (isMultipleChoice) {
                            //多选操作
                            item.setOptionC(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_options_d:
                        if (isSingleChoice) {
                            item.setTjAnswer("D");
                            reportAnswer("D");
                            //选对了
                            if (TextUtils.equals("D", rightAnswer)) {
                                correctCount++;
                                tv_correct_count.setText(correctCount + "");
                            } else {
                                errorCount++;
                                tv_error_count.setText(errorCount + "");
                            }
                        } else if (isMultipleChoice) {
                            //多选操作
                            item.setOptionD(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    // Only multiple-choice items set option flags, so for other kinds
                    // getFinalAnswer returns an empty string and the toast below is shown.
                    case R.id.tv_answer_confirm:
                        //答案确认
                        String finalAnswer = getFinalAnswer(item);
                        // With no option selected nothing is graded, and the early return also
                        // skips the jump logic after the switch.
                        if (TextUtils.isEmpty(finalAnswer)) {
                            ToastUtils.show("请先选择您认为正确的答案");
                            return;
                        }
                        // mCurrentData is the tapped item here, because setBottomUI(position) ran
                        // earlier in this callback. Example: with A and C selected, "A、C" is
                        // stored. It counts as correct only if getAnswer() returns exactly "A、C",
                        // in the same order and with the same separator.
                        mCurrentData.setTjAnswer(finalAnswer);
                        //选对了
                        if (TextUtils.equals(rightAnswer, finalAnswer)) {
                            correctCount++;
                            tv_correct_count.setText(correctCount + "");
                        } else {
                            errorCount++;
                            tv_error_count.setText(errorCount + "");
                        }
                        reportAnswer(finalAnswer);
                        adapter.notifyItemChanged(position);
                        // Multiple-choice items jump only from here, because the check after the
                        // switch covers only single-choice and true/false items.
                        if (jumpNext) {
                            //滑动到下一题
                            rv_questions.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rv_questions.smoothScrollToPosition(position + 1);
                                }
                            }, 500L);
                        }
                        break;
                }
                // For single-choice and true/false items, a delayed jump is posted on every tap
                // that reaches this point. That includes C or D taps on a true/false item, which
                // record nothing.
                if (isSingleChoice || isJudgment) {
                    if (jumpNext) {
                        //滑动到下一题
                        rv_questions.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rv_questions.smoothScrollToPosition(position + 1);
                            }
                        }, 500L);
                    }
                }
            }
        });
        rv_questions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取第一个子视图对应的ItemPosition
                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                        try {
                            // The first attached child is taken as the settled page. The try block
                            // keeps a failed cast or a missing child from crashing the scroll
                            // callback.
                            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                            int currentPosition = lp.getViewLayoutPosition();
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

    /**
     * 根据已选择的选项，确定最终的答案
     */
    private String getFinalAnswer(ExamQuestionBean item) {
        // Builds the multiple-choice answer from the option flags, always in A-to-D order whatever
        // the tap order. Example: B and D set gives "B", then "B、D". With a null item or no flag
        // set, the result is an empty string.
        String finalAnswer = "";
        if (item == null) {
            return finalAnswer;
        }
        boolean a = item.isOptionA();
        boolean b = item.isOptionB();
        boolean c = item.isOptionC();
        boolean d = item.isOptionD();
        if (a || b || c || d) {
            finalAnswer = a ? "A" : finalAnswer;
            if (b) {
                finalAnswer = TextUtils.isEmpty(finalAnswer) ? "B" : finalAnswer + "、B";
            }
            if (c) {
                finalAnswer = TextUtils.isEmpty(finalAnswer) ? "C" : finalAnswer + "、C";
            }
            if (d) {
                finalAnswer = TextUtils.isEmpty(finalAnswer) ? "D" : finalAnswer + "、D";
            }
        } else {
            finalAnswer = "";
        }
        return finalAnswer;
    }

    /**
     * Makes the question at the given position current. It stores mCurrentData first, even when
     * getItem yields null, so doCollected and cancelCollected then show their error toast. After
     * that it refreshes the collect icon and the page number.
     */
    private void setBottomUI(int currentPosition) {
        if (mQuestionDetailAdapter != null) {
            ExamQuestionBean item = mQuestionDetailAdapter.getItem(currentPosition);
            mCurrentData = item;
            if (item == null) {
                return;
            }
            isCollected = item.getCollection();
            iv_collected.setBackgroundResource(isCollected ? R.drawable.icon_exercise_collect_selected : R.drawable.icon_exercise_collect_normal);
            // The int sum is evaluated before the string concatenation: position 4 gives 4 + 1 =
            // 5, then "5", not "41".
            tv_current_index.setText(currentPosition + 1 + "");
        }
    }

    private void startCount() {
        tv_title.setText("倒计时");
        tv_countdown.setVisibility(View.VISIBLE);
        // 45 × 60 × 1000 = 2,700,000 ms, which is 45 minutes.
        tv_countdown.start(45L * 60 * 1000);
        countTime = 0;
        // Each 1000 ms interval adds one to countTime. Example: 125 ticks later submitExamPaper
        // shows "02分05秒".
        tv_countdown.setOnCountdownIntervalListener(1000L, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                countTime++;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. It opens the same submit dialog, whose positive
        // button submits the paper.
        showSubmitPaperDialog();
    }

    @OnClick({R.id.layout_back, R.id.layout_submit, R.id.layout_exercise_collected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                showSubmitPaperDialog();
                break;
            case R.id.layout_submit:
                // Submitting requires login. Users who are not logged in are sent to the login
                // flow and no dialog opens.
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(this);
                } else {
                    showSubmitPaperDialog();
                }
                break;
            case R.id.layout_exercise_collected:
                // Collecting also requires login. Otherwise isCollected picks between cancelling
                // and adding the collection for the current question.
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(this);
                } else {
                    if (isCollected) {
                        //取消收藏
                        cancelCollected();
                    } else {
                        //收藏
                        doCollected();
                    }
                }
                break;
        }
    }

    private void doCollected() {
        // A null mCurrentData means setBottomUI found no item at the last position, so no request
        // is sent.
        if (mCurrentData == null) {
            ToastUtils.show("题目异常，收藏失败~");
            return;
        }
        // The answer may come after a swipe: it marks the question tapped, and the button only
        // while that question is shown. The same holds for cancelCollected.
        final ExamQuestionBean question = mCurrentData;
        // Puts the user's current token and the channel id into the global EasyConfig headers
        // before the request is built. The other requests in this class do the same.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://api.example/")
                .api(new AnswerCollectionApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setGradeType(mCurrentData.getGradeType()))
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean voidBean) {
                        boolean isSuccess = voidBean.isSuccess();
                        String code = voidBean.getCode();
                        if (isSuccess) {
                            question.setCollection(true);
                            ToastUtils.show(voidBean.getMessage());
                            // The icon and isCollected change only if that question is still the
                            // one on screen. Otherwise only its bean flag is updated, and
                            // setBottomUI shows it on return.
                            if (question == mCurrentData) {
                                isCollected = true;
                                iv_collected.setBackgroundResource(R.drawable.icon_exercise_collect_selected);
                            }
                        } else if (TextUtils.equals("201", code)) {
                            //账号禁用
                            LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Mirrors doCollected, with the cancel API and clearing the collection flag. The same
     * captured-question rule applies.
     */
    private void cancelCollected() {
        if (mCurrentData == null) {
            ToastUtils.show("题目异常，取消收藏失败~");
            return;
        }
        final ExamQuestionBean question = mCurrentData;
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://api.example/")
                .api(new AnswerCollectionCancelApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setGradeType(mCurrentData.getGradeType()))
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean voidBean) {
                        String code = voidBean.getCode();
                        if (voidBean.isSuccess()) {
                            ToastUtils.show(voidBean.getMessage());
                            question.setCollection(false);
                            // As in doCollected, the identity check keeps a late response from
                            // changing the icon of a different question now on screen.
                            if (question == mCurrentData) {
                                iv_collected.setBackgroundResource(R.drawable.icon_exercise_collect_normal);
                                isCollected = false;
                            }
                        }else if (TextUtils.equals("201", code)) {
                            //账号禁用
                            LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    /**
     * 显示提交试卷弹窗
     */
    private void showSubmitPaperDialog() {
        // Example: 100 questions, 80 correct and 5 wrong give noDoCount = 15. Multiple-choice
        // items with options selected but not confirmed count as not done. The value is kept in
        // the field because submitExamPaper passes it on.
        int total = mDataList.size();
        noDoCount = total - errorCount - correctCount;

        // The score shown is the correct count for CAR_KM_TYPE_1 and double that for any other
        // type. Example: 45 correct gives 90. submitExamPaper uses the same rule.
        CommonDialogManager.showSubmitPaperDialog(PracticeExamDetailActivity.this, errorCount, noDoCount, GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1 ? correctCount : correctCount * 2,
                new DialogCallBack() {
                    @Override
                    public void onPositive() {
                        //提交试卷
                        submitExamPaper();
                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    @Override
    protected void initData() {
        // The ad is requested only when Constants.isShow holds, which matches the banner
        // visibility set in initView.
        if (Constants.isShow) {
            loadBannerAd();
        }
    }

    /**
     * 上报答案
     */
    private void reportAnswer(String answer) {
        // Sends the grade of mCurrentData, so callers must have made the answered question current
        // first. The click listener does this with setBottomUI(position) before any answer is
        // recorded. The success response is ignored.
        if (mCurrentData == null) {
            return;
        }
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://api.example/")
                .api(new PracticeExamReportApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setTjAnswer(answer))
                .request(new HttpCallback<ReportAnswerBean>(this) {

                    @Override
                    public void onSucceed(ReportAnswerBean reportAnswerBean) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * 提交试卷
     */
    private void submitExamPaper() {
        // Only the car and subject type are sent. The answers themselves were already sent one by
        // one through reportAnswer.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://api.example/")
                .api(new PracticeExamPaperSubmitApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE))
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean voidBean) {
                        if (voidBean.isSuccess()) {
                            ToastUtils.show("试卷提交成功~");
                            // Splits elapsed seconds into minutes and seconds, each padded to two
                            // digits. Example: 61 seconds gives "01分01秒".
                            int minute = countTime / 60;
                            int seconds = countTime % 60;
                            StringBuffer sb = new StringBuffer();
                            sb.append(minute < 10 ? "0" + minute + "分" : minute + "分");
                            sb.append(seconds < 10 ? "0" + seconds + "秒" : seconds + "秒");

                            Intent intent = new Intent(mContext, PracticeExamResultActivity.class);
                            intent.putExtra("errorCount", errorCount);
                            intent.putExtra("noDoCount", noDoCount);
                            intent.putExtra("correctCount", correctCount);
                            intent.putExtra("countTime", sb.toString());
                            // Passes the counts from the last dialog, the formatted time and the
                            // score computed with the same rule as in showSubmitPaperDialog.
                            intent.putExtra("score", GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1 ? correctCount : correctCount * 2);
                            startActivity(intent);
                            // Posted before finish, so subscribers to
                            // "msg_type_practice_exam_submit" learn about the submission while the
                            // result screen opens.
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setMsgType("msg_type_practice_exam_submit");
                            EventBus.getDefault().post(messageEvent);
                            finish();
                        } else {
                            ToastUtils.show("提交失败,请重试~");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.show("试卷获取失败,请重试~");
                    }
                });
    }

    /**
     * 顶部Banner广告
     */
    private void loadBannerAd() {
        // Waits for a layout pass, so the container's measured width and height are known before
        // they are passed as the banner size.
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the ad request run only for the first
                        // layout pass, not on every later relayout.
                        banner_container.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        com.galrabex.lib_base.LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                        com.galrabex.lib_base.LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());
                        // All listener callbacks below are empty, so a failed or dismissed ad
                        // leaves the container as it is.
                        AdManage.showBannerAd(mContext, AdIdUtils.getAdId(mContext, AdIdUtils.banner_03)
                                , DeviceIdUtils.getAndroidIdMd5(mContext), ""
                                , banner_container, banner_container.getMeasuredWidth(), banner_container.getMeasuredHeight()
                                , new NativeListener() {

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
                                    public void onAdStartRequest() {

                                    }

                                    @Override
                                    public void onAdLoaded() {

                                    }

                                    @Override
                                    public void onAdFailed(int errorType, String errorMessage) {

                                    }
                                });
                    }
                });
    }

    /**
     * Called first in initView and has an empty body, so it sets nothing before the question list
     * is copied.
     */
    private void initParams() {
    }
}
