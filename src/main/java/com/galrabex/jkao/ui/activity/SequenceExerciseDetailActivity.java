/*
 * Runs a sequential driving-test practice screen that shows one question per page in a horizontal
 * pager and loads questions from the server one grade at a time, starting from the grade passed in
 * the intent. The loaded window grows in both directions. mLeftGrade and mRightGrade hold the last
 * grade requested on each side: a left fetch prepends when the pager rests on index 0, and a right
 * fetch appends through the adapter's load-more. A tap on an answer stores it on the question
 * bean, bumps the local right/wrong counters and reports the answer, and the server's reply then
 * replaces both counters. When the pager settles, the visible question becomes mCurrentData, which
 * the collect, cancel and report requests read. A popup chapter list pages through all grades, and
 * picking one clears the pager and restarts the window at that grade.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.ad.AdIdUtils;
import com.galrabex.ad.AdManage;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.AnswerCollectionApi;
import com.galrabex.jkao.api.AnswerCollectionCancelApi;
import com.galrabex.jkao.api.ChapterListApi;
import com.galrabex.jkao.api.DrivingGradeAnswerApi;
import com.galrabex.jkao.api.ReportAnswerApi;
import com.galrabex.jkao.api.ReportGradeApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.BaseChapterBean;
import com.galrabex.jkao.bean.ChapterListBean;
import com.galrabex.jkao.bean.ExamQuestionBean;
import com.galrabex.jkao.bean.OrderGradeAnswerBean;
import com.galrabex.jkao.bean.ReportAnswerBean;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.jkao.dialog.CommonDialogManager;
import com.galrabex.jkao.dialog.DialogCallBack;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.adaper.ChapterListAdapter;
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
 * The fields below are shared by the view listeners and the network callbacks. They hold the grade
 * window, the visible question and the answer counters, which every callback reads and updates in
 * place.
 */
public class SequenceExerciseDetailActivity extends BaseActivity {
    private static final String TAG = "SequenceExerciseDetailActivity";
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_correct_count)
    TextView tv_correct_count;
    @BindView(R.id.tv_error_count)
    TextView tv_error_count;
    @BindView(R.id.rv_questions)
    RecyclerView rv_questions;
    @BindView(R.id.tv_current_index)
    TextView tv_current_index;
    @BindView(R.id.iv_collected)
    ImageView iv_collected;
    @BindView(R.id.tv_collected)
    TextView tv_collected;
    /**
     * Set to horizontal in initView and used as the pager's layout manager; one question page is
     * shown at a time.
     */
    private PagerLayoutManager mPagerLayoutManager;
    /**
     * Highest grade that may be fetched. The load-more listener stops asking for more once
     * mRightGrade reaches this value.
     */
    private int mTotalNum;
    /**
     * Starts as the intent's grade, then setBottomUI sets it to the grade of the question the
     * pager rests on. The index label and the chapter popup show it.
     */
    private int mGrade;
    /**
     * Last grade requested on the right. It is incremented before each right request and
     * decremented on every failure, so the next load-more asks for the same grade again.
     */
    private int mRightGrade;
    /**
     * Last grade requested on the left. It is decremented before each left request and incremented
     * back on every failure, so the next rest on index 0 retries the same grade.
     */
    private int mLeftGrade;
    /**
     * Mirrors the collection flag of the visible question and decides whether the collect button
     * collects or cancels.
     */
    private boolean isCollected;
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;
    /**
     * The chapter-list popup. showChapterListPop replaces it with a new window on every call.
     */
    private PopupWindow mPopupWindow;
    /**
     * These start from the intent extras and change locally on each answer. reportAnswer
     * overwrites them with the server's counts when its reply arrives.
     */
    private int trueAnswerCount;
    private int wrongAnswerCount;
    private int notAnswerCount;
    private QuestionDetailAdapter mQuestionDetailAdapter;
    private List<ExamQuestionBean> mDataBeanList;
    /**
     * The question the bottom bar acts on. The first successful load sets it, and so does every
     * pager settle through setBottomUI. reportAnswer, reportGrade, doCollected and cancelCollected
     * all read its grade.
     */
    private ExamQuestionBean mCurrentData;
    /**
     * Type code of the visible question, using the same codes as the click handler: 1 single
     * choice, 2 multiple choice, 3 judgement.
     */
    private int gradeType;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_sequence_exercise_detail;
    }

    @Override
    protected void initView() {
        // Makes the status bar transparent and switches its icons and text to the dark variant so
        // they stay readable on a light background.
        StatusBarUtil.transparencyBar(this);
        //设置状态栏字体颜色
        StatusBarUtil.setLightStatusBar(this, true, true);
        // initData checks the same flag before it loads a banner, so the container is only visible
        // when an ad will be requested into it.
        banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);

        // Must run before the labels below and before initData, because both read mGrade,
        // mTotalNum and the counters that it fills from the intent.
        initParams();

        tv_tab1.setText("顺序练习");
        tv_tab2.setText("背题模式");
        // These labels show the intent values until the first question arrives and setBottomUI
        // replaces the index.
        tv_current_index.setText(mGrade + "");
        tv_total.setText("/" + mTotalNum);
        tv_correct_count.setText(trueAnswerCount + "");
        tv_error_count.setText(wrongAnswerCount + "");

        //设置适配器
        mQuestionDetailAdapter = new QuestionDetailAdapter(mDataBeanList);
        // Lays questions out side by side so that a horizontal swipe moves to the previous or next
        // grade.
        mPagerLayoutManager = new PagerLayoutManager(this);
        mPagerLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rv_questions.setLayoutManager(mPagerLayoutManager);
        rv_questions.setAdapter(mQuestionDetailAdapter);

        // The listeners attach to mQuestionDetailAdapter, so this call has to come after the
        // adapter is created.
        addListener();
    }

    /**
     * Wires three paths: answer taps on a page, load-more that appends the next grade, and pager
     * settling, which updates the current question and prepends the previous grade.
     */
    private void addListener() {

        //选择答案
        mQuestionDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //题目实体
                ExamQuestionBean itemData = (ExamQuestionBean) adapter.getItem(position);
                // A null item is ignored, so a tap that cannot be matched to a question changes
                // nothing.
                if (itemData == null) {
                    return;
                }

                String tjAnswer = itemData.getTjAnswer();
                // A non-empty submitted answer means the question has already been answered.
                // Returning here stops a second tap from counting or reporting it again.
                if (!TextUtils.isEmpty(tjAnswer)) {
                    //已经上报过了，直接返回不再处理
                    return;
                }

                // Code 1 is single choice, 2 is multiple choice and 3 is judgement. Any other code
                // only triggers the item refresh below.
                int gradeType = itemData.getGradeType();
                boolean isSingle = gradeType == 1;
                boolean isJudgement = gradeType == 3;
                boolean isMulti = gradeType == 2;

                // Read from MMKV on every tap, so a change made in the settings dialog takes
                // effect on the next answer. It defaults to no auto-advance.
                boolean isJump = (boolean) MMKVUtil.getData("question_jump_next", false);
                //题目的真实答案
                String answer = itemData.getAnswer();
                // Single-choice and judgement questions are answered on the first option tap.
                // Multiple-choice taps only mark an option; they write only true, so a marked
                // option stays marked until the question reloads. Example: a single-choice
                // question with answer B, tapped on row A, stores A, reports A and adds one to
                // wrongAnswerCount.
                switch (view.getId()) {
                    case R.id.layout_options_a:
                        if (isSingle) {
                            itemData.setTjAnswer("A");
                            reportAnswer("A");
                            if (TextUtils.equals("A", answer)) {
                                trueAnswerCount++;
                                tv_correct_count.setText(trueAnswerCount + "");
                            } else {
                                wrongAnswerCount++;
                                tv_error_count.setText(wrongAnswerCount + "");
                            }
                        } else if (isJudgement) {
                            // Judgement questions reuse rows A and B as their two possible
                            // answers, compared with the stored answer by exact string.
                            itemData.setTjAnswer("对");
                            reportAnswer("对");
                            if (TextUtils.equals("对", answer)) {
                                trueAnswerCount++;
                                tv_correct_count.setText(trueAnswerCount + "");
                            } else {
                                wrongAnswerCount++;
                                tv_error_count.setText(wrongAnswerCount + "");
                            }
                        } else if (isMulti) {
                            itemData.setOptionA(true);
                        }
                        // Redraws this page so it shows the stored answer or the newly marked
                        // option.
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_options_b:
                        if (isSingle) {
                            itemData.setTjAnswer("B");
                            reportAnswer("B");
                            if (TextUtils.equals("B", answer)) {
                                trueAnswerCount++;
                                tv_correct_count.setText(trueAnswerCount + "");
                            } else {
                                wrongAnswerCount++;
                                tv_error_count.setText(wrongAnswerCount + "");
                            }
                        } else if (isJudgement) {
                            itemData.setTjAnswer("错");
                            reportAnswer("错");
                            if (TextUtils.equals("错", answer)) {
                                trueAnswerCount++;
                                tv_correct_count.setText(trueAnswerCount + "");
                            } else {
                                wrongAnswerCount++;
                                tv_error_count.setText(wrongAnswerCount + "");
                            }
                        } else if (isMulti) {
                            itemData.setOptionB(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    // Rows C and D exist only for single- and multiple-choice questions. On a
                    // judgement question they just redraw the page.
                    case R.id.layout_options_c:
                        if (isSingle) {
                            itemData.setTjAnswer("C");
                            reportAnswer("C");
                            if (TextUtils.equals("C", answer)) {
                                trueAnswerCount++;
                                tv_correct_count.setText(trueAnswerCount + "");
                            } else {
                                wrongAnswerCount++;
                                tv_error_count.setText(wrongAnswerCount + "");
                            }
                        } else if (isMulti) {
                            itemData.setOptionC(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_options_d:
                        if (isSingle) {
                            itemData.setTjAnswer("D");
                            reportAnswer("D");
                            if (TextUtils.equals("D", answer)) {
                                trueAnswerCount++;
                                tv_correct_count.setText(trueAnswerCount + "");
                            } else {
                                wrongAnswerCount++;
                                tv_error_count.setText(wrongAnswerCount + "");
                            }
                        } else if (isMulti) {
                            itemData.setOptionD(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    // Multiple-choice questions are submitted here. The marked options are joined
                    // by getFinalAnswer and compared with the stored answer as a whole string.
                    case R.id.tv_answer_confirm:
                        //确认选择的答案，再做具体操作
                        String finalAnswer = getFinalAnswer(itemData);
                        if (TextUtils.isEmpty(finalAnswer)) {
                            ToastUtils.show("请先选择您认为正确的答案");
                            return;
                        }
                        mCurrentData.setTjAnswer(finalAnswer);
                        // Only an exact match counts as right. Example: marking A and C builds
                        // "A、C", which is right only if the stored answer is exactly that string
                        // with the same separator and order.
                        if (TextUtils.equals(answer, finalAnswer)) {
                            trueAnswerCount++;
                            tv_correct_count.setText(trueAnswerCount + "");
                        } else {
                            wrongAnswerCount++;
                            tv_error_count.setText(wrongAnswerCount + "");
                        }
                        // reportAnswer takes the grade from mCurrentData, not from itemData.
                        reportAnswer(finalAnswer);
                        adapter.notifyItemChanged(position);
                        // With auto-advance on, the pager scrolls to the next page after 500 ms,
                        // which leaves the result of the submitted answer visible for a moment
                        // first.
                        if (isJump) {
                            rv_questions.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rv_questions.smoothScrollToPosition(position + 1);
                                }
                            }, 500);
                        }
                        break;
                }
                // Single-choice and judgement questions advance here after the switch.
                // Multiple-choice questions advance only through the confirm branch above.
                if (isSingle || isJudgement) {
                    if (isJump) {
                        rv_questions.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rv_questions.smoothScrollToPosition(position + 1);
                            }
                        }, 500);
                    }
                }
            }
        });

        // The adapter calls this as the pager nears its last loaded page. Example: with
        // mRightGrade 11 and mTotalNum above it, mRightGrade becomes 12 and grade 12 is requested.
        // Load-more stays off until that response turns it back on.
        mQuestionDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Because mRightGrade is the last grade already requested, equality with mTotalNum
                // means the final grade has been asked for, so loading ends.
                if (mTotalNum > mRightGrade) {
                    // Clears the loading footer before the next request starts. Load-more is then
                    // disabled so no second request overlaps this one.
                    mQuestionDetailAdapter.loadMoreComplete();
                    mRightGrade++;
                    mQuestionDetailAdapter.setEnableLoadMore(false);
                    preRequestCurrentQuestionRight(mRightGrade);
                } else {
                    mQuestionDetailAdapter.loadMoreComplete();
                    // Marks the list as fully loaded, so the adapter stops calling this listener.
                    mQuestionDetailAdapter.loadMoreEnd(true);
                }
            }
        }, rv_questions);

        //滑动，获取当前位置
        rv_questions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acting only on SCROLL_STATE_IDLE keeps pages passed during a fling from becoming
                // current or being reported as progress.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null && recyclerView.getChildCount() > 0) {
                    try {
                        // The first attached child is taken as the page at rest, and its layout
                        // position is the adapter index of the visible question.
                        View currentView = recyclerView.getChildAt(0);
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) currentView.getLayoutParams();
                        int currentPosition = lp.getViewLayoutPosition();
                        setBottomUI(currentPosition);
                        // Resting on index 0 means the user reached the leftmost loaded question,
                        // so fetch the grade before it and prepend it. Once that insert lands,
                        // this same page sits at index 1.
                        // Below grade 1 there is none to fetch.
                        if (currentPosition == 0 && mLeftGrade > 1) {
                            mLeftGrade--;
                            preRequestCurrentQuestionLeft(mLeftGrade);
                        }
                        LogUtils.d(TAG, "=====currentPosition:======" + currentPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds a multiple-choice answer from the marked options. It joins them in A, B, C, D order
     * with "、" and returns an empty string for a null item or when nothing is marked.
     */
    private String getFinalAnswer(ExamQuestionBean itemData) {
        if (itemData == null) {
            return "";
        }
        boolean optionA = itemData.isOptionA();
        boolean optionB = itemData.isOptionB();
        boolean optionC = itemData.isOptionC();
        boolean optionD = itemData.isOptionD();
        // Nothing is marked, so the result is empty and the caller shows a prompt instead of
        // submitting.
        if (!optionA && !optionB && !optionC && !optionD) {
            return "";
        }
        String finalAnswer = "";
        // The first marked option starts the string and each later one is appended after the
        // separator. Example: B and D marked gives "B" and then "B、D".
        if (optionA) finalAnswer = "A";
        if (optionB) {
            if (TextUtils.isEmpty(finalAnswer)) {
                finalAnswer = "B";
            } else {
                finalAnswer += "、B";
            }
        }
        if (optionC) {
            if (TextUtils.isEmpty(finalAnswer)) {
                finalAnswer = "C";
            } else {
                finalAnswer += "、C";
            }
        }
        if (optionD) {
            if (TextUtils.isEmpty(finalAnswer)) {
                finalAnswer = "D";
            } else {
                finalAnswer += "、D";
            }
        }
        return finalAnswer;
    }

    /**
     * Called each time the pager settles, and when the starting question arrives. It makes the
     * visible question current, syncs the collected icon and the index label, and reports progress
     * to the server.
     */
    private void setBottomUI(int currentPosition) {
        if (mQuestionDetailAdapter != null) {
            // The index must be within the adapter's data. It comes from the settled child or from
            // indexOf on a question that was just added.
            ExamQuestionBean item = mQuestionDetailAdapter.getItem(currentPosition);

            // Set before reportGrade below, which sends this question's grade as the progress
            // point.
            mCurrentData = item;
            //是否收藏
            isCollected = item.getCollection();
            // The icon comes from the bean's own flag, so a question collected earlier still shows
            // as collected when the pager returns to it.
            iv_collected.setBackgroundResource(isCollected ? R.drawable.icon_exercise_collect_selected : R.drawable.icon_exercise_collect_normal);
            gradeType = item.getGradeType();

            // The visible grade, not the intent's start grade, is what the index label and the
            // chapter popup show from now on.
            mGrade = item.getGrade();

            //获取当前待完成的顺序位置
            tv_current_index.setText(mGrade + "");

            //上传当前用户刷新到第几题
            reportGrade();
        }
    }

    /**
     * Reads the start position and counters from the intent. If the intent is null, every field
     * stays at zero. A missing extra uses its default.
     */
    private void initParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Without a totalNum extra the upper bound falls back to 1736.
        mTotalNum = intent.getIntExtra("totalNum", 1736);
        mGrade = intent.getIntExtra("grade", 0);//开始做题的序号
        notAnswerCount = intent.getIntExtra("notAnswerCount", 0);//未做题总数
        wrongAnswerCount = intent.getIntExtra("wrongAnswerCount", 0);//错题总数
        trueAnswerCount = intent.getIntExtra("trueAnswerCount", 0);//正确题目总数

        // The neighbours of the start grade. Example: grade 10 gives mLeftGrade 9 and mRightGrade
        // 11. requestCurrentQuestion sets both again once the start question arrives.
        mLeftGrade = mGrade - 1;
        mRightGrade = mGrade + 1;
    }

    /**
     * Click handler bound by ButterKnife for the top-bar and bottom-bar controls.
     */
    @OnClick({R.id.layout_back, R.id.layout_exercise_collected, R.id.layout_settings, R.id.tv_tab1, R.id.tv_tab2, R.id.layout_exercise_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_exercise_collected:
                // Chooses cancel or collect from isCollected, which follows the visible question.
                if (isCollected) {
                    cancelCollected();
                } else {
                    doCollected();
                }
                break;
            case R.id.layout_settings:
                showExerciseSettingsDialog();
                break;
            case R.id.layout_exercise_progress:
                // The popup opens only for a logged-in user; showChapterListPop returns
                // immediately otherwise.
                showChapterListPop(this);
                break;
            case R.id.tv_tab1:
                handleSwitchTab(1);
                break;
            case R.id.tv_tab2:
                handleSwitchTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * Tab 1 is practice mode with answers hidden and tab 2 is memorise mode with answers shown.
     * Each tab also swaps its own background and text colour. Any other value leaves the styling
     * alone and hides answers.
     */
    private void handleSwitchTab(int position) {
        boolean showAnswer = false;
        switch (position) {
            case 1:
                showAnswer = false;
                tv_tab1.setBackgroundResource(R.drawable.shape_normal_tab1_selected);
                tv_tab2.setBackgroundResource(R.drawable.shape_normal_tab2_normal);
                tv_tab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                tv_tab2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case 2:
                showAnswer = true;
                tv_tab1.setBackgroundResource(R.drawable.shape_normal_tab1_normal);
                tv_tab2.setBackgroundResource(R.drawable.shape_normal_tab2_selected);
                tv_tab1.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_tab2.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                break;
            default:
                break;
        }
        if (mQuestionDetailAdapter != null) {
            // The adapter decides how each page renders from this flag.
            mQuestionDetailAdapter.setShowAnswer(showAnswer);
        }
    }

    /**
     * Opens the practice-settings dialog. Confirming it redraws every page so the adapter picks up
     * the changed settings.
     */
    private void showExerciseSettingsDialog() {
        //练习设置弹框
        CommonDialogManager.showExerciseSettingsDialog(this, new DialogCallBack() {
            @Override
            public void onPositive() {
                //刷新UI
                if (mQuestionDetailAdapter != null) {
                    // A full data-set refresh, because the settings can change how every loaded
                    // page is drawn.
                    mQuestionDetailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Builds and shows the chapter grid popup. It resets paging, lays out chapter headers and
     * grade cells in a seven-column grid, loads the first page and dims the window until the popup
     * closes.
     */
    private void showChapterListPop(Context context) {
        if (!UserInfoManager.isLogin()) {
            return;
        }
        // Paging restarts for each popup, so the first response replaces the list instead of
        // appending to the previous popup's data.
        pageNum = 1;
        totalPage = 0;
        View rootView = View.inflate(context, R.layout.popu_chapter_list, null);
        RelativeLayout layout_exercise_collected = rootView.findViewById(R.id.layout_exercise_collected);
        RecyclerView rv_chapter_list = rootView.findViewById(R.id.rv_chapter_list);
        LinearLayout layout_answer_info_container = rootView.findViewById(R.id.layout_answer_info_container);

        // These are the popup's own counters, separate from the activity fields of the same names.
        // They are filled once from the current totals.
        TextView tv_correct_count = rootView.findViewById(R.id.tv_correct_count);
        TextView tv_error_count = rootView.findViewById(R.id.tv_error_count);
        tv_correct_count.setText(trueAnswerCount + "");
        tv_error_count.setText(wrongAnswerCount + "");


        // Refreshes the activity's bottom bar from the current state while the popup opens.
        iv_collected.setBackgroundResource(isCollected ? R.drawable.icon_exercise_collect_selected : R.drawable.icon_exercise_collect_normal);
        tv_current_index.setText(mGrade + "");
        tv_total.setText("/" + mTotalNum);

        //设置适配器
        ChapterListAdapter chapterListAdapter = new ChapterListAdapter(null);
        // Header items (type 1) take all 7 spans, so each chapter name fills a row. Grade cells
        // (type 2) take one span, so 7 grades sit in each row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
        chapterListAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                BaseChapterBean item = chapterListAdapter.getItem(position);
                return item.getItemType() == 1 ? 7 : 1;
            }
        });
        rv_chapter_list.setLayoutManager(gridLayoutManager);
        rv_chapter_list.setAdapter(chapterListAdapter);
        // A grade cell opens that question as the start of a new window.
        chapterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseChapterBean item = chapterListAdapter.getItem(position);
                if (item != null && item.getItemType() == 2) {
                    mPopupWindow.dismiss();
                    // The chosen grade becomes the new start. Example: grade 50 gives mLeftGrade
                    // 49 and mRightGrade 51, and the pager is emptied before grade 50 is fetched,
                    // so it lands at index 0.
                    mGrade = NumberUtils.toInt(item.getGrade());
                    mLeftGrade = mGrade - 1;
                    mRightGrade = mGrade + 1;
                    // Clearing the data first stops pages from the old window from sitting next to
                    // the new one.
                    mQuestionDetailAdapter.setNewData(null);
                    requestCurrentQuestion(mGrade);
                }
            }
        });

        // The popup's collect row only collects; it never cancels.
        layout_exercise_collected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收藏
                doCollected();
            }
        });
        // Tapping the answer-info area at the top of the popup closes it.
        layout_answer_info_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // Same scheme as the question pager. pageNum is incremented before the request and
        // load-more stays off until the response re-enables it, so only one page request is in
        // flight at a time.
        chapterListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // totalPage comes from the last response and stays 0 until a page carrying paging
                // info arrives, so before that this branch ends loading.
                if (totalPage > pageNum) {
                    chapterListAdapter.loadMoreComplete();
                    pageNum++;
                    chapterListAdapter.setEnableLoadMore(false);
                    loadChapterListData(chapterListAdapter);
                } else {
                    chapterListAdapter.loadMoreComplete();
                    chapterListAdapter.loadMoreEnd(true);
                }
            }
        }, rv_chapter_list);

        loadChapterListData(chapterListAdapter);

        // Full-width popup whose height follows its content.
        mPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 1.0 代表完全不透明，0.0 代表完全透明
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        mPopupWindow.setTouchable(true);
        // A non-null background drawable lets the popup close on outside touches together with
        // setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity while the popup is open; the dismiss listener above restores it.
        backgroundAlpha(0.7f);

        // 设置外部可点击
        mPopupWindow.setOutsideTouchable(true);
        //设置布局弹出，底部对齐
        mPopupWindow.setAnimationStyle(R.style.anim_menu_popu);

        //弹出菜单在屏幕底部
        mPopupWindow.showAtLocation((View) findViewById(R.id.rootView), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window: 0.7 while the popup is open, 1.0 to restore it.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void initData() {
        if (Constants.isShow) {
            loadBannerAd();
        }

        //请求当前数据
        requestCurrentQuestion(mGrade);
    }

    /**
     * Fetches the start question for a new window. On success it appends the question, makes it
     * current, then requests the previous and next grades. Without returned data no neighbour is
     * requested.
     */
    private void requestCurrentQuestion(int grade) {
        // The token and channel are set on the shared EasyConfig before each request, so every
        // request carries the current login token.
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://api.example/")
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

                            // Load-more is turned on here and may be turned off again below while
                            // the right neighbour loads.
                            mQuestionDetailAdapter.setEnableLoadMore(true);
                            // A successful response without a question marks load-more as failed,
                            // and no neighbours are fetched.
                            if (data == null) {
                                if (mQuestionDetailAdapter != null) {
                                    mQuestionDetailAdapter.loadMoreFail();
                                }
                                return;
                            }
                            if (mQuestionDetailAdapter != null) {
                                // After initData or the popup clears the pager, the list is empty,
                                // so the start question lands at index 0.
                                mQuestionDetailAdapter.addData(data);
                            }

                            mCurrentData = data;
                            // indexOf finds the bean that was just added. setBottomUI then updates
                            // the bar and reports this grade as progress.
                            setBottomUI(mQuestionDetailAdapter.getData().indexOf(data));
                            // Grade 1 has no previous question. Example: a start at grade 1 skips
                            // the left request, and a start at mTotalNum skips the right one.
                            if (mGrade > 1) {
                                mLeftGrade = mGrade - 1;
                                preRequestCurrentQuestionLeft(mLeftGrade);
                            }
                            if (mGrade < mTotalNum) {
                                mRightGrade = mGrade + 1;
                                // Off until it lands, as in onLoadMoreRequested: a load-more sent
                                // meanwhile could land first and put grade+2 before grade+1.
                                mQuestionDetailAdapter.setEnableLoadMore(false);
                                preRequestCurrentQuestionRight(mRightGrade);
                            }
                        } else {
                            if (mQuestionDetailAdapter != null) {
                                mQuestionDetailAdapter.loadMoreFail();
                            }
                            // Code 201 on any of these requests opens the login-disabled dialog.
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
     * Fetches the grade before the window and prepends it. The caller has already lowered
     * mLeftGrade to that grade. Every failure path raises it back by one, so the next rest on
     * index 0 requests the same grade again.
     */
    private void preRequestCurrentQuestionLeft(int grade) {
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://api.example/")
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

                            // Load-more is left as it is: a right-side request may be in flight.
                            if (data == null) {
                                // No question for this grade: the window edge stays where it was.
                                mLeftGrade++;
                                if (mQuestionDetailAdapter != null) {
                                    mQuestionDetailAdapter.loadMoreFail();
                                }
                                return;
                            }
                            if (mQuestionDetailAdapter != null) {
                                // Prepending shifts every existing item one position to the right.
                                // The pager is kept on the current question, also when this lands
                                // before the first page was laid out.
                                mQuestionDetailAdapter.addData(0, data);
                                rv_questions.scrollToPosition(mQuestionDetailAdapter.getData().indexOf(mCurrentData));
                            }
                        } else {
                            mLeftGrade++;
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
                        // A network failure also restores the edge, so the same grade is retried.
                        mLeftGrade++;

                    }
                });
    }

    /**
     * Fetches the grade after the window and appends it. Each response turns load-more back on, so
     * the next right fetch only starts after this one has landed.
     */
    private void preRequestCurrentQuestionRight(int grade) {
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://api.example/")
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

                            // Re-enabled on every successful response, with or without data, so
                            // the pager can ask again.
                            mQuestionDetailAdapter.setEnableLoadMore(true);
                            if (data == null) {
                                // No question for this grade: stepping back means the next
                                // load-more requests the same grade.
                                mRightGrade--;
                                if (mQuestionDetailAdapter != null) {
                                    mQuestionDetailAdapter.loadMoreFail();
                                }
                                return;
                            }
                            if (mQuestionDetailAdapter != null) {
                                // Appending keeps grades in ascending order, because only one
                                // right request is in flight at a time.
                                mQuestionDetailAdapter.addData(data);
                            }
                        } else {
                            // A failed response is treated like an empty one: the edge steps back
                            // and load-more is marked failed.
                            mRightGrade--;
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
                        // As for no question: load-more on again, and the same grade asked for next.
                        mQuestionDetailAdapter.setEnableLoadMore(true);
                        mRightGrade--;
                        mQuestionDetailAdapter.loadMoreFail();

                    }
                });
    }


    /**
     * Paging state for the chapter popup: 35 grades per page. pageNum 1 means a response replaces
     * the list, and totalPage is the page count from the last response.
     */
    int pageSize = 35;
    int pageNum = 1;
    int totalPage = 0;

    /**
     * Marks the current question as collected on the server. On success it updates isCollected,
     * the bean's flag and the icon; on failure all three stay unchanged.
     */
    private void doCollected() {
        // No question has loaded (the first request failed or gave none): nothing to collect.
        if (mCurrentData == null) {
            return;
        }
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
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
                    public void onSucceed(VoidBean result) {
                        boolean success = result.isSuccess();
                        String code = result.getCode();
                        if (success) {
                            isCollected = true;
                            // Storing the flag on the bean keeps the icon right when setBottomUI
                            // shows this page again.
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
     * Removes the current question from the collection. onViewClicked calls it only when
     * isCollected is true, and isCollected is only set by setBottomUI or doCollected, both after
     * mCurrentData holds a question.
     */
    private void cancelCollected() {
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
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
                    public void onSucceed(VoidBean result) {
                        String code = result.getCode();
                        if (result.isSuccess()) {
                            ToastUtils.show(result.getMessage());
                            iv_collected.setBackgroundResource(R.drawable.icon_exercise_collect_normal);
                            isCollected = false;
                            // Cleared on the bean as well, so returning to this page shows the
                            // normal icon.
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
     * Sends the current grade as the user's progress point. It runs on every pager settle, and its
     * result is ignored.
     */
    private void reportGrade() {
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://api.example/")
                .api(new ReportGradeApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                )
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                        //no-op
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    /**
     * Sends the answer for mCurrentData's grade. The reply's true and false counts replace the
     * local counters, so the local increment only shows until the server's totals arrive.
     */
    private void reportAnswer(String tjAnswer) {
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://api.example/")
                .api(new ReportAnswerApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setTjAnswer(tjAnswer)
                )
                .request(new HttpCallback<ReportAnswerBean>(this) {
                    @Override
                    public void onSucceed(ReportAnswerBean result) {
                        // A null result, an unsuccessful one or one without data leaves the
                        // locally incremented counts as they are.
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
                        LogUtils.d(TAG, "trueAnswerCount:" + trueAnswerCount + "\nwrongAnswerCount:" + wrongAnswerCount);
                        trueAnswerCount = data.getTrueCount();
                        wrongAnswerCount = data.getFalseCount();
                        tv_correct_count.setText(trueAnswerCount + "");
                        tv_error_count.setText(wrongAnswerCount + "");
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }

    /**
     * The chapter of the last grade added. It carries across pages, so a chapter split over two
     * pages gets only one header.
     */
    private String currentChapter = "";

    /**
     * Turns one page of grades into a flat list with a header item (type 1) before each new
     * chapter run and a grade cell (type 2) for every grade. Example: grades from chapters X, X, Y
     * give header X, cell, cell, header Y, cell.
     */
    private void loadChapterListData(ChapterListAdapter chapterListAdapter) {
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://api.example/")
                .api(new ChapterListApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setPageNum(pageNum)
                        .setPageSize(pageSize)
                )
                .request(new HttpCallback<ChapterListBean>(this) {
                    @Override
                    public void onSucceed(ChapterListBean result) {
                        if (chapterListAdapter == null) {
                            return;
                        }
                        // Re-enabled before any result check, so the user can trigger load-more
                        // again.
                        chapterListAdapter.setEnableLoadMore(true);

                        if (result == null) {
                            // A null result rolls back the page number, so the next load-more asks
                            // for the same page.
                            pageNum--;
                            chapterListAdapter.loadMoreFail();
                            return;
                        }
                        // An unsuccessful result leaves the list and the page number as they are.
                        if (!result.getSuccess()) {
                            return;
                        }
                        List<BaseChapterBean> chapterList = result.getData();
                        List<BaseChapterBean> dataList = new ArrayList<>();
                        // The first page restarts header tracking, so a reopened popup begins with
                        // its own header.
                        if (pageNum == 1) {
                            currentChapter = "";
                        }
                        for (BaseChapterBean bean : chapterList) {
                            String chapter = bean.getChapter();
                            if (!TextUtils.equals(currentChapter, chapter)) {
                                currentChapter = chapter;
                                BaseChapterBean header = new BaseChapterBean();
                                header.setChapter(bean.getChapter());
                                header.setChapterName(bean.getChapterName());
                                header.setItemType(1);
                                dataList.add(header);
                            }
                            bean.setItemType(2);
                            dataList.add(bean);
                        }

                        // An empty page shows a toast and adds nothing, and totalPage keeps its
                        // previous value.
                        if (dataList.size() <= 0) {
                            ToastUtils.show("数据异常~");
                            return;
                        }
                        ChapterListBean.PageBean page = result.getPage();
                        if (page != null) {
                            // Stores the page count that the load-more listener compares pageNum
                            // against.
                            totalPage = page.getPages();
                        }

                        // The first page replaces the adapter's list and later pages are appended
                        // after it.
                        if (pageNum == 1) {
                            chapterListAdapter.setNewData(dataList);
                        } else {
                            chapterListAdapter.addData(dataList);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                    }
                });
    }


    /**
     * Waits for the banner container's first layout so that its measured width and height can be
     * passed to the ad call. The listener removes itself, so the banner is requested only once.
     */
    private void loadBannerAd() {
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so later layout passes do not request another banner.
                banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());
                AdManage.showBannerAd(mContext,
                        AdIdUtils.getAdId(mContext, AdIdUtils.banner_03),
                        DeviceIdUtils.getAndroidIdMd5(mContext),
                        "",
                        banner_container,
                        banner_container.getMeasuredWidth(),
                        banner_container.getMeasuredHeight(),
                        new NativeListener() {
                            // All ad callbacks are left empty, so ad events cause no change on
                            // this screen.
                            @Override
                            public void onAdDismissed() {

                            }

                            @Override
                            public void onAdFailed(int errCode, String errMsg) {

                            }

                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdStartRequest() {

                            }

                            @Override
                            public void onAdClicked() {

                            }
                        });
            }
        });
    }
}
