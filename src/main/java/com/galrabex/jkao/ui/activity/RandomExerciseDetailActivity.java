/*
 * Presents driving-test questions in random order, one per page in a horizontally paging list, and
 * lets the user answer, collect and review them while a right/wrong count from the server is kept
 * on screen. initParams draws a first grade and initData requests it. Each loaded question then
 * triggers a prefetch of another freshly drawn grade, and the load-more listener keeps drawing
 * until gradeList holds mTotalNum grades. gradeList, mRightGrade and mCurrentData are shared by
 * the draw, request and scroll code. Answers, collect and cancel all act on mCurrentData, which
 * setBottomUI moves whenever a scroll settles.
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
import androidx.core.content.ContextCompat;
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
import com.galrabex.jkao.api.DrivingGradeAnswerApi;
import com.galrabex.jkao.api.ReportAnswerApi;
import com.galrabex.jkao.api.ReportGradeApi;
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
 * Fills the BaseActivity hooks getActivityLayoutId, initView and initData; mContext, used below
 * for colours, channel ids and dialogs, is inherited from that base class.
 */
public class RandomExerciseDetailActivity extends BaseActivity {
    /**
     * Log tag for the scroll-position and answer-report debug lines.
     */
    private static final String TAG = "SequenceExerciseDetailActivity";
    /**
     * Tapping tab one turns answer display off and tapping tab two turns it on, through
     * handleSwitchTab; their texts are set in initView.
     */
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;

    @BindView(R.id.tv_tab2)
    TextView tv_tab2;

    /**
     * Shows the grade number of the current question, not its place in the list, since both
     * initView and setBottomUI write a grade here.
     */
    @BindView(R.id.tv_current_index)
    TextView tv_current_index;

    /**
     * Written once in initView as a slash followed by mTotalNum.
     */
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * Both counters start from the counts passed in the intent; after each answer report they are
     * overwritten with the totals the server returns.
     */
    @BindView(R.id.tv_correct_count)
    TextView tv_correct_count;

    @BindView(R.id.tv_error_count)
    TextView tv_error_count;

    /**
     * Pages horizontally through PagerLayoutManager; questions are appended to its adapter as
     * requests return.
     */
    @BindView(R.id.rv_questions)
    RecyclerView rv_questions;

    /**
     * Switches between the selected and normal collect images from setBottomUI and from the
     * collect and cancel callbacks.
     */
    @BindView(R.id.iv_collected)
    ImageView iv_collected;

    @BindView(R.id.tv_collected)
    TextView tv_collected;

    /**
     * Made visible only when Constants.isShow, the same flag that decides in initData whether a
     * banner ad is loaded into it.
     */
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;

    /**
     * Size of the question pool, from the "totalNum" extra; no further grades are drawn once
     * gradeList holds this many.
     */
    private int mTotalNum;
    /**
     * First grade, drawn in initParams and requested by initData; it stays 0 when the activity has
     * no intent.
     */
    private int mGrade;
    /**
     * Only seeds tv_error_count in initView; counts from reportAnswer replace the shown value
     * afterwards.
     */
    private int wrongAnswerCount;
    /**
     * 当前已答的正确题目的题目数量
     */
    private int trueAnswerCount;
    /**
     * Set to horizontal in initView so the list pages sideways.
     */
    private PagerLayoutManager mPagerLayoutManager;
    /**
     * Not assigned in this class, so it is null when passed to the adapter; questions are read
     * back through the adapter's getData and getItem instead.
     */
    private List<ExamQuestionBean> mDataBeanList;
    private QuestionDetailAdapter mQuestionDetailAdapter;
    /**
     * The question on the settled page, or the latest one loaded by requestCurrentQuestion; null
     * until a question arrives. Its grade is what reportAnswer, doCollected, cancelCollected and
     * reportGrade send.
     */
    private ExamQuestionBean mCurrentData;
    /**
     * Mirrors mCurrentData's collection flag; the collect button reads it to choose between
     * cancelCollected and doCollected.
     */
    private boolean isCollected;
    /**
     * Grade asked for by the latest prefetch. It is lowered by one when the server answers that
     * prefetch with no question; the drawn number then stays in gradeList.
     */
    private int mRightGrade;
    /**
     * Every grade drawn so far, stored as its decimal string. It grows, but for a prefetch lost to
     * the network, whose grade is taken out again; getGrade checks it for repeats.
     */
    private List<String> gradeList=new ArrayList<>();

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_random_exercise_detail;
    }

    @Override
    protected void initView() {
        // The status bar is made transparent and switched to its light style before any content is
        // set up.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true,true);

        // The banner space is hidden when ads are off, so no empty strip is left.
        banner_container.setVisibility(Constants.isShow?View.VISIBLE:View.GONE);
        // initParams must run before the texts below, because it fills mGrade, mTotalNum and the
        // two counters they show.
        initParams();
        tv_tab1.setText("随机练习");
        tv_tab2.setText("背题模式");
        tv_current_index.setText(mGrade+"");
        tv_total.setText("/"+mTotalNum);
        tv_correct_count.setText(trueAnswerCount+"");
        tv_error_count.setText(wrongAnswerCount+"");

        // The adapter starts with mDataBeanList, and questions are appended to it through addData
        // as responses arrive.
        mQuestionDetailAdapter = new QuestionDetailAdapter(mDataBeanList);
        mPagerLayoutManager = new PagerLayoutManager(this);
        mPagerLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rv_questions.setLayoutManager(mPagerLayoutManager);
        rv_questions.setAdapter(mQuestionDetailAdapter);
        // Must follow the adapter's creation, since every listener is registered on
        // mQuestionDetailAdapter.
        addListener();
    }

    private void addListener() {
        // Child clicks from a question page arrive here with that page's adapter position, to
        // which the scheduled scrolls add one.
        mQuestionDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExamQuestionBean dataBean= (ExamQuestionBean) adapter.getItem(position);
                // A missing item ends the handler without any change.
                if (dataBean==null){
                    return;
                }
                // A question whose tjAnswer is already set counts as answered, so further taps on
                // it are ignored; both request paths clear this field to "" when a question
                // arrives.
                if (!TextUtils.isEmpty(dataBean.getTjAnswer())){
                    return;
                }
                //获取题目的类型

                int gradeType = dataBean.getGradeType();

                //单选题
                boolean isSingleChoice=gradeType==1;
                //判断题
                boolean isJudge=gradeType==3;
                //多选题
                boolean isMultipleChoice=gradeType==2;
                //答题后是否跳转下一题
                boolean question_jump_next= (boolean) MMKVUtil.getData("question_jump_next",false);
                // Single-choice and true/false taps answer at once and are reported;
                // multiple-choice taps only mark the option, and a second tap on the same option
                // leaves it marked.
                switch (view.getId()){
                    case R.id.layout_options_a:
                        if (isSingleChoice){
                            dataBean.setTjAnswer("A");
                            reportAnswer("A");
                        }else if (isJudge){
                            // For true/false questions option A records "对" and option B records
                            // "错"; options C and D set nothing for that type.
                            dataBean.setTjAnswer("对");
                            reportAnswer("对");
                        }else if(isMultipleChoice){
                            dataBean.setOptionA(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_options_b:
                        if (isSingleChoice){
                            dataBean.setTjAnswer("B");
                            reportAnswer("B");
                        }else if (isJudge){
                            dataBean.setTjAnswer("错");
                            reportAnswer("错");
                        }else if(isMultipleChoice){
                            dataBean.setOptionB(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_options_c:
                        if (isSingleChoice){
                            dataBean.setTjAnswer("C");
                            reportAnswer("C");
                        }else if(isMultipleChoice){
                            dataBean.setOptionC(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.layout_options_d:
                        if (isSingleChoice){
                            dataBean.setTjAnswer("D");
                            reportAnswer("D");
                        }else if(isMultipleChoice){
                            dataBean.setOptionD(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                    // Confirm submits the joined multiple-choice answer; with no option marked a
                    // toast asks for a choice and the handler returns before any scroll is
                    // scheduled.
                    case R.id.tv_answer_confirm:
                        //判断当前题目的最终答案，如果有数据则显示，没有数据则提示选择
                        String finalAnswer=getFinalAnswer(dataBean);
                        if (TextUtils.isEmpty(finalAnswer)){
                            ToastUtils.show("请先选择您认为正确的答案");
                            return;
                        }
                        // Stored on mCurrentData, the question on the settled page, which
                        // reportAnswer also uses for the grade it sends.
                        mCurrentData.setTjAnswer(finalAnswer);
                        reportAnswer(finalAnswer);
                        adapter.notifyItemChanged(position);
                        // After a confirmed answer the list moves on 500 ms later when the setting
                        // is on; the block after the switch covers only single-choice and
                        // true/false questions, so multiple choice needs this scroll of its own.
                        if (question_jump_next){
                            rv_questions.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rv_questions.smoothScrollToPosition(position+1);
                                }
                            },500);
                        }
                        break;
                }
                // Single-choice and true/false questions move to the next page 500 ms after a tap
                // when the setting is on, which leaves the refreshed row in view briefly before
                // scrolling.
                if (isSingleChoice || isJudge){
                    if (question_jump_next){
                        rv_questions.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rv_questions.smoothScrollToPosition(position+1);
                            }
                        },500);
                    }
                }
            }
        });

        //加载更多的监听
        mQuestionDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While questions remain, a fresh grade is drawn and prefetched. Load-more stays
                // off until that response arrives, so a fast swipe cannot trigger a second
                // request. Otherwise (every grade drawn) the list is marked as ended.
                if (mTotalNum>gradeList.size()){
                    // Ends the current loading state before the next draw and request.
                    mQuestionDetailAdapter.loadMoreComplete();
                    mRightGrade=getGrade();
                    mQuestionDetailAdapter.setEnableLoadMore(false);
                    preRequestCurrentQuestionRight(mRightGrade);
                }else{
                    mQuestionDetailAdapter.loadMoreComplete();
                    mQuestionDetailAdapter.loadMoreEnd(true);
                }
            }
        },rv_questions);

        // onScrolled only calls super; the work happens in onScrollStateChanged.
        rv_questions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so setBottomUI runs once per settled swipe
                // rather than on every scroll frame.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    if (recyclerView!=null && recyclerView.getChildCount()>0){
                        try {
                            // The layout position of the first attached child is taken as the
                            // settled page; any exception while reading it or updating the bar is
                            // printed instead of ending the activity.
                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                                    recyclerView.getChildAt(0).getLayoutParams();
                            int viewPosition = layoutParams.getViewLayoutPosition();
                            setBottomUI(viewPosition);
                            LogUtils.d(TAG,"=====currentPosition:======"+viewPosition);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Joins the marked options in A to D order with "、" between them: A and C marked gives "A、C",
     * only D gives "D". No mark, or a null bean, gives "", which the confirm handler treats as no
     * choice.
     */
    private String getFinalAnswer(ExamQuestionBean dataBean) {
        if (dataBean==null){
            return "";
        }
        boolean optionA = dataBean.isOptionA();
        boolean optionB = dataBean.isOptionB();
        boolean optionC = dataBean.isOptionC();
        boolean optionD = dataBean.isOptionD();
        if (!optionA && !optionB && !optionC && !optionD){
            return "";
        }
        String answer="";
        if (optionA){
            answer="A";
        }
        if (optionB){
            // The separator goes before a letter only when one is already present, so the result
            // never starts with "、".
            if (TextUtils.isEmpty(answer)){
                answer+="B";
            }else{
                answer+="、B";
            }
        }
        if (optionC){
            if (TextUtils.isEmpty(answer)){
                answer+="C";
            }else{
                answer+="、C";
            }
        }
        if (optionD){
            if (TextUtils.isEmpty(answer)){
                answer+="D";
            }else{
                answer+="、D";
            }
        }
        return answer;
    }

    /**
     * Makes the settled page the current question. It refreshes the collect icon and the shown
     * grade. This runs every time a scroll settles, even on the same page. No progress is
     * reported: that is the sequential resume point, which random pages must not move.
     */
    private void setBottomUI(int position) {
        if (mQuestionDetailAdapter==null){
            return;
        }
        // Also called right after the first question loads, with the index that indexOf finds for
        // it.
        mCurrentData = mQuestionDetailAdapter.getItem(position);
        isCollected = mCurrentData.getCollection();
        iv_collected.setBackgroundResource(isCollected?R.drawable.icon_exercise_collect_selected: R.drawable.icon_exercise_collect_normal);
        // Shows the question's grade number, in the same form initView first wrote from mGrade.
        tv_current_index.setText(""+mCurrentData.getGrade());
    }

    /**
     * Missing extras read as 0; with no intent all four fields keep their zero values and no grade
     * is drawn.
     */
    private void initParams() {
        Intent intent = getIntent();
        if (intent==null){
            return;
        }
        mTotalNum = intent.getIntExtra("totalNum", 0);
        // Drawing here also records the first grade in gradeList, so later draws never repeat it.
        mGrade = getGrade();
        wrongAnswerCount = intent.getIntExtra("wrongAnswerCount", 0);
        trueAnswerCount = intent.getIntExtra("trueAnswerCount", 0);
    }

    /**
     * Draws NumberUtils.getRandom(mTotalNum) and, if that grade is already recorded, calls itself
     * again until it gets an unrecorded one, which it adds before returning. For example, with "4"
     * and "7" recorded, a draw of 7 recurses, and a following draw of 2 records "2" and returns 2.
     */
    private int getGrade() {
        int random = NumberUtils.getRandom(mTotalNum);
        String gradeText = String.valueOf(random);
        if (gradeList.contains(gradeText)){
            return getGrade();
        }
        gradeList.add(gradeText);
        return random;
    }


    /**
     * Back finishes the activity; the collect button toggles on isCollected, which setBottomUI and
     * the collect callbacks keep in step with the current question.
     */
    @OnClick({R.id.layout_back, R.id.tv_tab1, R.id.tv_tab2, R.id.layout_settings,R.id.layout_exercise_collected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_tab1:
                handleSwitchTab(1);
                break;
            case R.id.tv_tab2:
                handleSwitchTab(2);
                break;
            case R.id.layout_settings:
                showExerciseSettingsDialog();
                break;
            case R.id.layout_exercise_collected:
                if (isCollected){
                    cancelCollected();
                }else{
                    doCollected();
                }

                break;
        }
    }

    // 1：随机练习  2:背题模式
    private void handleSwitchTab(int type) {
        // showAnswer stays false for any type other than 2, and a type other than 1 or 2 leaves
        // the tab styles unchanged.
        boolean showAnswer = false;
        if (type==1){
            tv_tab1.setBackgroundResource(R.drawable.shape_normal_tab1_selected);
            tv_tab2.setBackgroundResource(R.drawable.shape_normal_tab2_normal);
            tv_tab1.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
            tv_tab2.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }else if (type==2){
            tv_tab1.setBackgroundResource(R.drawable.shape_normal_tab1_normal);
            tv_tab2.setBackgroundResource(R.drawable.shape_normal_tab2_selected);
            tv_tab1.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
            tv_tab2.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
            showAnswer = true;
        }


        if (mQuestionDetailAdapter!=null){
            mQuestionDetailAdapter.setShowAnswer(showAnswer);
        }
    }



    /**
     * On confirm the whole list is redrawn so every page reflects what the settings dialog
     * changed; cancel does nothing.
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

    @Override
    protected void initData() {



        // Requests the grade drawn in initParams; its success handler starts the chain of
        // prefetches. The banner is loaded only under Constants.isShow, matching the container's
        // visibility.
        requestCurrentQuestion(mGrade);
        if (Constants.isShow){
            loadBannerAd();
        }
    }
    /**
     * Loads one question by grade for the current car type and subject type; on success it appends
     * the question, makes it current and prefetches the next random grade. The token and channel
     * headers are added to the shared EasyConfig before the request, so the current token is sent.
     */
    private void requestCurrentQuestion(int currentGrade) {
                EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this).server("https://api.drivetest.example/")
                .api(new DrivingGradeAnswerApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(currentGrade))
                .request(new HttpCallback<OrderGradeAnswerBean>(this) {
                    @Override
                    public void onSucceed(OrderGradeAnswerBean result) {
                        String code = result.getCode();
                        boolean isSuccess = result.getSuccess();
                        if (isSuccess) {
                            ExamQuestionBean data = result.getData();
                            // Load-more is switched back on before data is checked, so it is
                            // usable again whether or not a question came back.
                            mQuestionDetailAdapter.setEnableLoadMore(true);
                            if (data == null){
                               if (mQuestionDetailAdapter!=null){
                                   mQuestionDetailAdapter.loadMoreFail();
                               }
                               return;
                            }
                            // Cleared so the click guard treats the question as unanswered,
                            // whatever the server returned in that field.
                            data.setTjAnswer("");
                            if (mQuestionDetailAdapter!=null){
                                mQuestionDetailAdapter.addData(data);
                            }
                            // Made current at once (collect icon too), because setBottomUI
                            // otherwise runs only when a scroll settles.
                            mCurrentData = data;
                            // indexOf finds the position just filled, since addData put the
                            // question at the end of the adapter's list.
                            setBottomUI(mQuestionDetailAdapter.getData().indexOf(data));
                            // The prefetch is skipped when every grade has been drawn.
                            if (gradeList.size()<mTotalNum){
                                mRightGrade=getGrade();
                                preRequestCurrentQuestionRight(mRightGrade);
                            }
                        } else {
                            // Any unsuccessful response marks load-more as failed; code "201" also
                            // shows the login-disabled dialog, and other codes show nothing
                            // further.
                            if (mQuestionDetailAdapter!=null){
                                mQuestionDetailAdapter.loadMoreFail();
                            }
                            if (TextUtils.equals("201", code)) {
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                                return;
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
     * Appends the question for a grade ahead of the user so the next page is ready on swipe;
     * unlike requestCurrentQuestion it leaves mCurrentData and the bottom bar alone and chains no
     * further prefetch.
     */
    private void preRequestCurrentQuestionRight(int currentGrade) {
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this).server("https://api.drivetest.example/")
                .api(new DrivingGradeAnswerApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(currentGrade))
                .request(new HttpCallback<OrderGradeAnswerBean>(this) {
                    @Override
                    public void onSucceed(OrderGradeAnswerBean result) {
                        String code = result.getCode();
                        boolean isSuccess = result.getSuccess();
                        if (isSuccess) {
                            ExamQuestionBean data = result.getData();
                            // Re-enabling load-more here ends the pause set by the load-more
                            // listener, so the next swipe past the end can draw again.
                            mQuestionDetailAdapter.setEnableLoadMore(true);
                            if (data == null){
                                mRightGrade--;
                                if (mQuestionDetailAdapter!=null){
                                    mQuestionDetailAdapter.loadMoreFail();
                                }
                                return;
                            }
                            data.setTjAnswer("");
                            if (mQuestionDetailAdapter!=null){
                                mQuestionDetailAdapter.addData(data);
                            }
                        } else {
                            // An unsuccessful answer also lowers mRightGrade and marks load-more
                            // failed; code "201" additionally shows the login-disabled dialog.
                            mRightGrade--;
                            if (mQuestionDetailAdapter!=null){
                                mQuestionDetailAdapter.loadMoreFail();
                            }
                            if (TextUtils.equals("201", code)) {
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                                return;
                            }

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Lost to the network: load-more is switched on again, and the grade is
                        // given back so a later draw can take it.
                        mQuestionDetailAdapter.setEnableLoadMore(true);
                        gradeList.remove(String.valueOf(currentGrade));
                        mQuestionDetailAdapter.loadMoreFail();
                    }
                });
    }
    /**
     * 收藏接口
     */
    private void doCollected() {
        // No question has loaded (the first request failed or gave none): nothing to collect.
        if (mCurrentData==null){
            return;
        }
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // Collects the current question, identified by grade and grade type for the current car
        // and subject type.
        EasyHttp.get(this).server("https://api.drivetest.example/")
                .api(new AnswerCollectionApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setGradeType(mCurrentData.getGradeType()))
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                        boolean success = result.isSuccess();
                        String code = result.getCode();
                        // On success the flag is set on both the field and the question, so
                        // returning to that page later shows it collected through setBottomUI;
                        // code "201" shows the login-disabled dialog and other failures show
                        // nothing.
                        if (success) {
                            isCollected = true;
                            mCurrentData.setCollection(isCollected);
                            ToastUtils.show(result.getMessage());
                            iv_collected.setBackgroundResource(R.drawable.icon_exercise_collect_selected);
                            return;
                        }
                        if (TextUtils.equals("201", code)) {
                            LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            return;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }

    /**
     * 取消收藏接口
     */
    private void cancelCollected() {
        // Mirror of doCollected: on success the icon returns to normal and both the field and the
        // question's flag become false.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this).server("https://api.drivetest.example/")
                .api(new AnswerCollectionCancelApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setGradeType(mCurrentData.getGradeType()))
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                        String code = result.getCode();
                        if (result.isSuccess()) {
                            ToastUtils.show(result.getMessage());
                            iv_collected.setBackgroundResource(R.drawable.icon_exercise_collect_normal);
                            isCollected = false;
                            mCurrentData.setCollection(isCollected);
                            return;
                        }

                        if (TextUtils.equals("201", code)) {
                            LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            return;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }

    /**
     * 记录考试行为
     */
    private void reportGrade() {
        // Sends the current question's grade as a record of the exam action; the response and any
        // failure leave the screen unchanged.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this).server("https://api.drivetest.example/")
                .api(new ReportGradeApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                )
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }

    /**
     * 考试答题，记录答题情况
     */
    private void reportAnswer(String answer) {
        // Sends the answer text, such as "A", "对" or "A、C", with mCurrentData's grade. The reply's
        // trueCount and falseCount overwrite both counters, so they show the server's totals
        // rather than local sums.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this).server("https://api.drivetest.example/")
                .api(new ReportAnswerApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setGrade(mCurrentData.getGrade())
                        .setTjAnswer(answer))
                .request(new HttpCallback<ReportAnswerBean>(this) {
                    @Override
                    public void onSucceed(ReportAnswerBean datainfo) {
                        // A null reply, an unsuccessful reply or missing data leaves the counters
                        // as they were.
                        if (datainfo == null){
                            return;
                        }
                        boolean success = datainfo.getSuccess();
                        if (success){
                            ReportAnswerBean.DataBean data = datainfo.getData();
                            if (data == null){
                                return;
                            }
                            int trueCount = data.getTrueCount();
                            int falseCount = data.getFalseCount();
                            LogUtils.d(TAG,"trueCount:"+trueCount+
                                    "\nfalseCount:"+falseCount+"\nmCurrentData.getGrade():"+
                                    mCurrentData.getGrade());
                            tv_correct_count.setText(trueCount+"");
                            tv_error_count.setText(falseCount+"");

                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
    /**
     * Waits for the first global layout so the container's measured width and height, logged and
     * passed to AdManage.showBannerAd, come from a finished layout. The ad id comes from
     * AdIdUtils.banner_03 and the device id from DeviceIdUtils.getAndroidIdMd5.
     */
    private void loadBannerAd() {
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听，防止反复回调
                banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                com.galrabex.lib_base.LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                com.galrabex.lib_base.LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());

                AdManage.showBannerAd(
                        mContext,
                        AdIdUtils.getAdId(mContext, AdIdUtils.banner_03),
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
                            public void onAdFailed(int errCode, String errMsg) {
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
                        }
                );
            }
        });
    }



}
