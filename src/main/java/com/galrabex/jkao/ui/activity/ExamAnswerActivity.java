/*
 * Runs a timed driving-theory exam over questions copied from GlobalVariable.mExamDataList,
 * showing one question at a time and recording each answer on its ExamQuestionBean. initView fills
 * the list, picks the first question, starts the countdown, builds the grid navigator and renders
 * through refreshExamQuestion. index, mCurrentData and mDataList are shared by every navigation
 * path and must be kept in step: index first, then mCurrentData = mDataList.get(index), then
 * refreshExamQuestion. Each answer updates correctCount or errorCount, is reported to the server,
 * and moves on through jumpNext. The paper is submitted from the submit dialog, the fail warning
 * or the end of the countdown.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.RealExamPaperSubmitApi;
import com.galrabex.jkao.api.RealExamReportApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.ExamQuestionBean;
import com.galrabex.jkao.bean.ReportAnswerBean;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.jkao.dialog.CommonDialogManager;
import com.galrabex.jkao.dialog.DialogCallBack;
import com.galrabex.jkao.http.CallBack;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.helper.LoginManager;
import com.galrabex.jkao.ui.adaper.AnswerAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.lib_base.ToastUtils;
import com.galrabex.lib_base.countdownview.CountdownView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class ExamAnswerActivity extends BaseActivity {

    @BindView(R.id.tv_exam_type)
    TextView tv_exam_type;
    @BindView(R.id.tv_exam_number)
    TextView tv_exam_number;
    @BindView(R.id.tv_exam_time)
    TextView tv_exam_time;
    @BindView(R.id.tv_countdown)
    CountdownView tv_countdown;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_options_a)
    TextView tv_options_a;
    @BindView(R.id.tv_options_b)
    TextView tv_options_b;
    @BindView(R.id.tv_options_c)
    TextView tv_options_c;
    @BindView(R.id.tv_options_d)
    TextView tv_options_d;
    @BindView(R.id.tv_answer_a)
    TextView tv_answer_a;
    @BindView(R.id.tv_answer_b)
    TextView tv_answer_b;
    @BindView(R.id.tv_answer_c)
    TextView tv_answer_c;
    @BindView(R.id.tv_answer_d)
    TextView tv_answer_d;
    @BindView(R.id.tv_answer_confirm)
    TextView tv_answer_confirm;
    @BindView(R.id.iv_question_photo)
    ImageView iv_question_photo;
    @BindView(R.id.tv_question_tip)
    TextView tv_question_tip;
    @BindView(R.id.rv_answer_list)
    RecyclerView rv_answer_list;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_exam_pass_desc)
    TextView tv_exam_pass_desc;

    /**
     * The bean at mDataList[index]. Option taps write tjAnswer and the multiple-choice flags
     * straight into it, so those choices survive moving to other questions.
     */
    private ExamQuestionBean mCurrentData;
    private String multipleChoiceAnswer;  //多选答案
    private AnswerAdapter mAnswerAdapter;
    /**
     * Each question adds to exactly one of the two counters, because a non-empty tjAnswer blocks
     * any later answer to it. For example, 80 correct and 12 wrong gives correctCount 80 and
     * errorCount 12.
     */
    private int correctCount; //正确数
    private int errorCount;  //错误数

    /**
     * Position of mCurrentData in mDataList, shown to the user as index + 1. It stays within
     * 0..size-1 because both jump methods check the bounds before moving.
     */
    private int index = 0;  //集合数据索引
    /**
     * This list is the activity's own, filled from the global list in initView, and the answer
     * grid adapter is built over it.
     */
    private List<ExamQuestionBean> mDataList = new ArrayList<>();
    /**
     * Set the first time the error threshold is crossed, so the fail warning dialog appears at
     * most once for this activity.
     */
    private boolean isRemindError;  //是否已经提示

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_exam_answer;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);    //隐藏电量,信号等顶部View
        initParams();

        if (GlobalVariable.mExamDataList != null) {
            mDataList.addAll(GlobalVariable.mExamDataList);
        }

        // mDataList is created at its declaration, so in practice only the size test decides
        // whether a first question exists.
        if (mDataList != null && mDataList.size() > 0) {
            mCurrentData = mDataList.get(0);
        }

        startCount();

        mAnswerAdapter = new AnswerAdapter(mDataList);
        // With ten columns, a 100-question paper fills ten grid rows and a 50-question paper fills
        // five.
        rv_answer_list.setLayoutManager(new GridLayoutManager(mContext, 10));
        rv_answer_list.setAdapter(mAnswerAdapter);

        addListener();
        refreshExamQuestion();
    }

    /**
     * Tapping a grid cell jumps straight to that question. The position comes from the adapter,
     * which is backed by mDataList, so it indexes the same list.
     */
    private void addListener() {
        mAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                index = position;
                mCurrentData = mDataList.get(index);
                refreshExamQuestion();
            }
        });
    }

    /**
     * 2700 * 1000 ms is 2,700,000 ms, or 45 minutes, which still fits in an int. The one-second
     * interval callback does nothing. When time runs out the paper is submitted, and the timeout
     * dialog, showing correctCount, appears only if the server reports success.
     */
    private void startCount() {
        tv_countdown.setVisibility(View.VISIBLE);
        tv_countdown.start(2700 * 1000); // 毫秒
        tv_countdown.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {

            }
        });
        tv_countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                submitExamPaper(new CallBack() {
                    @Override
                    public void onSuccess() {
                        CommonDialogManager.showTimeOutWarningDialog(ExamAnswerActivity.this, correctCount, new DialogCallBack() {
                            @Override
                            public void onPositive() {
                                finish();
                            }

                            // The negative choice checks login before VIP status. An unlogged or
                            // non-VIP user is sent to login or the member centre and this activity
                            // stays open; only a logged-in VIP opens ExamExplanationActivity and
                            // closes it.
                            @Override
                            public void onNegative() {
                                if (!UserInfoManager.isLogin())
                                    LoginManager.toLogin(ExamAnswerActivity.this);
                                else if (!UserInfoManager.isVip())
                                    startActivity(new Intent(mContext, MemberCenterActivity.class));
                                else {
                                    startActivity(new Intent(mContext, ExamExplanationActivity.class));
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        });

    }

    /**
     * Chooses the header labels from GlobalVariable.CAR_KM_TYPE. Subject one shows 100 questions
     * and subject four shows 50; any other value keeps the initial default strings.
     */
    private void initParams() {
        String examType = "科目一";
        String examNumber = "100道";
        if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1) {
            examType = "科目一";
            examNumber = "考试题数：100道";
        } else if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_4) {
            examType = "科目四";
            examNumber = "考试题数：50道";
        }
        tv_exam_type.setText(examType);
        tv_exam_number.setText(examNumber);
    }

    /**
     * Redraws every question view from mCurrentData and index and must run after each change to
     * them. The grade type selects the layout: 3 is a judgement question with only A and B and
     * fixed right/wrong labels, 2 is multiple choice with the confirm button, and anything else
     * shows four options without confirm.
     */
    private void refreshExamQuestion() {

        if (mCurrentData == null) {
            ToastUtils.show(mContext, "当前试题数据异常");
            return;
        }

        int grade = mCurrentData.getGradeType();

        String questionPhoto = mCurrentData.getPic();
        String question = mCurrentData.getQuestion();
        String options1 = mCurrentData.getOption1();
        String options2 = mCurrentData.getOption2();
        String options3 = mCurrentData.getOption3();
        String options4 = mCurrentData.getOption4();

        // For example, index 0 with question text Q is shown as "1、Q".
        tv_question.setText(String.format("%d、%s", index + 1, question));
        if (grade == 3) {   //判断
            tv_options_a.setText("A、正确");
            tv_options_b.setText("B、错误");
            tv_options_c.setText("");
            tv_options_d.setText("");
            tv_answer_c.setVisibility(View.GONE);
            tv_answer_d.setVisibility(View.GONE);
            tv_answer_confirm.setVisibility(View.GONE);
        } else {
            tv_options_a.setText(options1);
            tv_options_b.setText(options2);
            tv_options_c.setText(options3);
            tv_options_d.setText(options4);
            tv_answer_c.setVisibility(View.VISIBLE);
            tv_answer_d.setVisibility(View.VISIBLE);
            tv_answer_confirm.setVisibility(grade == 2 ? View.VISIBLE : View.GONE);
        }

        // All four backgrounds are reset before any are highlighted, so a highlight from the
        // previous question never carries over. contains() lets one stored answer mark several
        // options: "A、C" highlights A and C, and the judgement answers "对" and "错" map to A and B.
        String tjAnswer = mCurrentData.getTjAnswer();
        tv_answer_a.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_normal);
        tv_answer_b.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_normal);
        tv_answer_c.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_normal);
        tv_answer_d.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_normal);
        if (!TextUtils.isEmpty(tjAnswer)) {
            if (tjAnswer.contains("A") || tjAnswer.contains("对"))
                tv_answer_a.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_selected);

            if (tjAnswer.contains("B") || tjAnswer.contains("错"))
                tv_answer_b.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_selected);

            if (tjAnswer.contains("C"))
                tv_answer_c.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_selected);

            if (tjAnswer.contains("D"))
                tv_answer_d.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_selected);

        }

        // The single-choice tip is the default, so a grade value outside 1–3 gets it as well.
        String tips = "单选题，请选择您认为正确的答案！";
        switch (grade) {
            case 1:
                tips = "单选题，请选择您认为正确的答案！";
                break;
            case 2:
                // This clears the multiple-choice answer each time a multiple-choice question is
                // shown, and an unconfirmed choice, which the options no longer show.
                multipleChoiceAnswer = "";
                if (TextUtils.isEmpty(tjAnswer)) {
                    mCurrentData.setOptionA(false);
                    mCurrentData.setOptionB(false);
                    mCurrentData.setOptionC(false);
                    mCurrentData.setOptionD(false);
                }
                tips = "多选题，请至少选择两个正确答案！";
                break;
            case 3:
                tips = "判断题，请判断对错";
                break;
        }
        tv_question_tip.setText(tips);

        // The image is loaded only when the question has a picture URL; otherwise the previous
        // question's picture is cleared.
        if (!TextUtils.isEmpty(questionPhoto))
            Glide.with(mContext)
                    .load(questionPhoto)
                    .into(iv_question_photo);
        else Glide.with(mContext).clear(iv_question_photo);

        // Moves the grid's current-question marker to index, so the grid follows both the
        // previous/next buttons and grid taps.
        if (mAnswerAdapter != null)
            mAnswerAdapter.setCurrentIndex(index);
    }


    @Override
    public void onBackPressed() {
        CommonDialogManager.showBackPressWarningDialog(ExamAnswerActivity.this, new DialogCallBack() {
            @Override
            public void onPositive() {
                finish();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    @OnClick({R.id.tv_answer_a, R.id.tv_answer_b, R.id.tv_answer_c, R.id.tv_answer_d,
            R.id.tv_previous, R.id.tv_next, R.id.tv_answer_confirm, R.id.iv_question_photo
            , R.id.tv_submit})
    public void onViewClicked(View view) {

        // This reads the current question before dispatching on the clicked view, so every button
        // handled here depends on mCurrentData being set. Without a question only the toast shows.
        if (mCurrentData == null) {
            ToastUtils.show(mContext, "当前试题数据异常");
            return;
        }
        int grade = mCurrentData.getGradeType();
        String tjAnswer = mCurrentData.getTjAnswer();  //自己答案
        String answer = mCurrentData.getAnswer();  //正确答案

        boolean isSingle = grade == 1;
        boolean isJudge = grade == 3;
        boolean isMultiple = grade == 2;

        switch (view.getId()) {
            case R.id.tv_answer_a:

                if (!TextUtils.isEmpty(tjAnswer))
                    return;

                // For example, with a correct answer of "B", tapping A stores "A", raises
                // errorCount by one, reports "A" and then calls jumpNext, which may show the fail
                // warning.
                if (isSingle) {
                    tv_answer_a.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_selected);
                    mCurrentData.setTjAnswer("A");
                    if (TextUtils.equals("A", answer))
                        correctCount++;
                    else
                        errorCount++;
                    // reportAnswer runs before jumpNext, and jumpNext's move is delayed, so the
                    // report still reads the grade of the question just answered.
                    reportAnswer("A");
                    jumpNext();
                } else if (isJudge) {
                    tv_answer_a.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_selected);
                    mCurrentData.setTjAnswer("对");
                    if (TextUtils.equals("对", answer))
                        correctCount++;
                    else
                        errorCount++;
                    reportAnswer("对");
                    jumpNext();
                } else if (isMultiple) {
                    // Toggling: when the option is already selected, its background goes back to
                    // the plain stroke and the flag is cleared; otherwise it is highlighted and
                    // the flag is set.
                    boolean selected = mCurrentData.isOptionA();
                    tv_answer_a.setBackgroundResource(selected ? R.drawable.shape_exam_answer_stroke_0 :
                            R.drawable.shape_exam_answer_stroke_0_selected);
                    mCurrentData.setOptionA(!selected);
                }

                break;
            case R.id.tv_answer_b:

                if (!TextUtils.isEmpty(tjAnswer))
                    return;

                if (isSingle) {
                    tv_answer_b.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_selected);
                    mCurrentData.setTjAnswer("B");
                    if (TextUtils.equals("B", answer))
                        correctCount++;
                    else
                        errorCount++;
                    reportAnswer("B");
                    jumpNext();
                } else if (isJudge) {
                    tv_answer_b.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_selected);
                    mCurrentData.setTjAnswer("错");
                    if (TextUtils.equals("错", answer))
                        correctCount++;
                    else
                        errorCount++;
                    reportAnswer("错");
                    jumpNext();
                } else if (isMultiple) {
                    boolean selected = mCurrentData.isOptionB();
                    tv_answer_b.setBackgroundResource(selected ? R.drawable.shape_exam_answer_stroke_0 :
                            R.drawable.shape_exam_answer_stroke_0_selected);
                    mCurrentData.setOptionB(!selected);
                }


                break;

            case R.id.tv_answer_c:

                if (!TextUtils.isEmpty(tjAnswer))
                    return;

                if (isSingle) {
                    tv_answer_c.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_selected);
                    mCurrentData.setTjAnswer("C");
                    if (TextUtils.equals("C", answer))
                        correctCount++;
                    else
                        errorCount++;
                    reportAnswer("C");
                    jumpNext();
                } else if (isMultiple) {
                    boolean selected = mCurrentData.isOptionC();
                    tv_answer_c.setBackgroundResource(selected ? R.drawable.shape_exam_answer_stroke_0 :
                            R.drawable.shape_exam_answer_stroke_0_selected);
                    mCurrentData.setOptionC(!selected);
                }
                break;

            case R.id.tv_answer_d:

                if (!TextUtils.isEmpty(tjAnswer))
                    return;

                if (isSingle) {
                    tv_answer_d.setBackgroundResource(R.drawable.shape_exam_answer_stroke_0_selected);
                    mCurrentData.setTjAnswer("D");
                    if (TextUtils.equals("D", answer))
                        correctCount++;
                    else
                        errorCount++;
                    reportAnswer("D");
                    jumpNext();
                } else if (isMultiple) {
                    boolean selected = mCurrentData.isOptionD();
                    tv_answer_d.setBackgroundResource(selected ? R.drawable.shape_exam_answer_stroke_0 :
                            R.drawable.shape_exam_answer_stroke_0_selected);
                    mCurrentData.setOptionD(!selected);
                }
                break;

            case R.id.tv_answer_confirm:  //多选确定按钮

                // A confirmed answer is final, as for the option taps above.
                if (!TextUtils.isEmpty(tjAnswer))
                    return;

                // The joined answer is compared as an exact string, so the correct answer must use
                // the same letter order and "、" separator. For example, choosing C and A gives
                // "A、C", which matches only "A、C". With nothing chosen, a toast is shown and the
                // question stays unanswered.
                String finalAnswer = getFinalAnswer(mCurrentData);
                if (TextUtils.isEmpty(finalAnswer)) {
                    ToastUtils.show(mContext, "请先选择您认为正确的答案");
                    return;
                }
                mCurrentData.setTjAnswer(finalAnswer);

                if (TextUtils.equals(finalAnswer, answer))
                    correctCount++;
                else
                    errorCount++;
                reportAnswer(finalAnswer);
                jumpNext();
                break;
            // Previous and next move without answering. Next still runs the fail-threshold check
            // in jumpNext.
            case R.id.tv_previous:  //上一题
                jumpPrevious();
                break;
            case R.id.tv_next:  //下一题
                jumpNext();
                break;

            case R.id.tv_submit:  //提交
                showSubmitExamPaperDialog();
                break;

            case R.id.iv_question_photo:
                showBigImageDialog();
                break;

        }
    }

    /**
     * Joins the selected options in A-to-D order with "、", whatever order they were tapped in. For
     * example, if D and then A are selected, it returns "A、D". It returns "" when no option is
     * selected or the bean is null, and the confirm handler uses that to reject an empty answer.
     */
    private String getFinalAnswer(ExamQuestionBean questionBean) {

        if (questionBean == null)
            return "";

        boolean optionA = questionBean.isOptionA();
        boolean optionB = questionBean.isOptionB();
        boolean optionC = questionBean.isOptionC();
        boolean optionD = questionBean.isOptionD();
        if (!optionA && !optionB && !optionC && !optionD)
            return "";

        String result = "";
        if (optionA) {
            result = "A";
        }
        if (optionB) {
            if (TextUtils.isEmpty(result))
                result = "B";
            else result = result + "、B";
        }
        if (optionC) {
            if (TextUtils.isEmpty(result))
                result = "C";
            else result = result + "、C";
        }
        if (optionD) {
            if (TextUtils.isEmpty(result))
                result = "D";
            else result = result + "、D";
        }

        return result;
    }


    /**
     * On the first question it only refreshes that grid cell and shows a toast. Otherwise it moves
     * back at once, with no delay.
     */
    private void jumpPrevious() {
        if (index <= 0) {
            if (mAnswerAdapter != null)
                mAnswerAdapter.notifyItemChanged(index);
            ToastUtils.show(mContext, "已经是第一题~");
            return;
        }

        --index;

        mCurrentData = mDataList.get(index);
        refreshExamQuestion();
    }

    /**
     * The fail check runs on every call, including after plain next taps, so the warning can
     * appear as soon as the threshold is reached. Choosing to submit in the warning closes the
     * screen only after a successful submission; dismissing it lets the exam continue.
     */
    private void jumpNext() {

        // The fail warning appears at 11 errors for subject one and 6 for subject four.
        // isRemindError limits it to once per exam, and navigation continues whether or not it is
        // shown.
        if ((GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1 && errorCount > 10)
                || (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_4 && errorCount > 5)) {
            if (!isRemindError) {
                isRemindError = true;
                CommonDialogManager.showScoreNoPassWarningDialog(ExamAnswerActivity.this, errorCount, new DialogCallBack() {
                    @Override
                    public void onPositive() {
                        submitExamPaper(new CallBack() {
                            @Override
                            public void onSuccess() {
                                finish();
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }

                    @Override
                    public void onNegative() {

                    }
                });
            }
        }

        // This bound also covers an empty list: size - 1 is -1, so index 0 takes the toast branch
        // and mDataList.get is never reached.
        if (index >= mDataList.size() - 1) {
            if (mAnswerAdapter != null)
                mAnswerAdapter.notifyItemChanged(index);
            ToastUtils.show(mContext, "已经是最后一题~");
            return;
        }


        // The 200 ms delay keeps the chosen option's highlight on screen before the next question
        // replaces it.
        tv_question.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A second tap within the delay has already moved on to the last question.
                if (index >= mDataList.size() - 1) {
                    return;
                }
                ++index;

                mCurrentData = mDataList.get(index);
                refreshExamQuestion();
            }
        }, 200);
    }


    //显示提交试卷的dialog
    private void showSubmitExamPaperDialog() {

        CommonDialogManager.showSubmitExamPaperDialog(ExamAnswerActivity.this, correctCount, errorCount, new DialogCallBack() {
            @Override
            public void onPositive() {
                submitExamPaper(new CallBack() {
                    @Override
                    public void onSuccess() {
                        finish();
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Passes the current question's picture address as it is, which may be empty for a question
     * with no picture.
     */
    private void showBigImageDialog() {
        if (mCurrentData == null)
            return;
        CommonDialogManager.showBigImageDialog(ExamAnswerActivity.this, mCurrentData.getPic(), null);
    }


    /**
     * Sends one answered question to the server. The token and channel headers are set on the
     * global EasyConfig before every request, so each request uses the current login token. The
     * question is identified by getGrade, which is read separately from getGradeType used for
     * layout. The response body is ignored, and failures get only the default HttpCallback
     * handling.
     */
    private void reportAnswer(String tjAnswer) {
        if (mCurrentData == null)
            return;

        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(this)
                .server("https://exam.example/")
                .api(new RealExamReportApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setTjAnswer(tjAnswer))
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
     * The submit request carries only the car type and subject type; individual answers are sent
     * earlier by reportAnswer. callBack.onSuccess runs only when the response's isSuccess() is
     * true. A false result or a network error produces a toast and leaves the caller's screen
     * open.
     */
    private void submitExamPaper(CallBack callBack) {

        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(this)
                .server("https://exam.example/")
                .api(new RealExamPaperSubmitApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE))
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean voidBean) {
                        if (voidBean.isSuccess()) {
                            ToastUtils.show(mContext, "试卷提交成功~");
                            if (callBack != null)
                                callBack.onSuccess();
                        } else
                            ToastUtils.show(mContext, "提交失败,请重试~");
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.show(mContext, "试卷获取失败,请重试~");
                    }
                });
    }

}
