/*
 * Shows the ordered-practice home screen. initView sets up the status bar, title and subject
 * label, initData may start the banner ad, and each onResume fetches the user's progress into
 * fields and text views. Every click except back first requires login, and the two premium
 * question sets also require VIP. Starting ordered practice forwards the last fetched counts in
 * the intent. The premium sets first fetch a question list, park it in
 * GlobalVariable.mStrengthenDataList and then open the practice screen. Constants.isShow decides
 * both whether the banner container is visible and whether the ad is requested.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.ad.AdIdUtils;
import com.galrabex.ad.AdManage;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.OrderAnswerHomeApi;
import com.galrabex.jkao.api.PracticeTopicApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.OrderAnswerHomeBean;
import com.galrabex.jkao.bean.StrengthenGenerateBean;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.helper.LoginManager;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.jkao.utils.ToastUtils;
import com.galrabex.lib_base.LoadingDialogUtil;
import com.galrabex.lib_base.LogUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

/**
 * 顺序练习Activity
 */
public class SequenceExerciseActivity extends BaseActivity {

    /**
     * Log tag, used only by the banner size messages in loadBannerAd.
     */
    private static final String TAG = "SequenceExerciseActivity";
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_passRate)
    TextView tv_passRate;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.tv_notAnswerCount)
    TextView tv_notAnswerCount;

    @BindView(R.id.tv_wrongAnswerCount)
    TextView tv_wrongAnswerCount;

    @BindView(R.id.tv_wrongAnswerRate)
    TextView tv_wrongAnswerRate;

    //广告区域
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;

    /**
     * Progress values from the last successful requestOrderAnswerHome. They stay 0 until one
     * succeeds and are forwarded unchanged when ordered practice starts.
     */
    private int grade;
    private int numAnswerCount;
    private int notAnswerCount;
    private int wrongAnswerCount;
    private int trueAnswerCount;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_sequence_exercise;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(SequenceExerciseActivity.this);
        //状态栏字体颜色调整为深色
        StatusBarUtil.setLightStatusBar(SequenceExerciseActivity.this, false, true);

        // The same flag gates loadBannerAd in initData, so a hidden container never gets an ad
        // request.
        banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);

        tv_title.setText("顺序练习");
        // Stays empty for any subject type other than CAR_KM_TYPE_1 and CAR_KM_TYPE_4, which
        // leaves the label blank.
        String desc = "";
        if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1) {
            desc = "科目一考试通过率";
        } else if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_4) {
            desc = "科目四考试通过率";
        }

        tv_desc.setText(desc);
    }

    @OnClick({R.id.layout_back, R.id.tv_start_exercise, R.id.tv_selected_500,
            R.id.layout_vip_course, R.id.layout_selected_questions,
            R.id.layout_wrong_collected, R.id.layout_history_score
    })
    public void onViewClicked(View view) {
        // Every branch except back sends a logged-out user to login, and nothing else happens on
        // that click.
        switch (view.getId()) {

            //返回
            case R.id.layout_back:
                finish();
                break;

            //开始练习
            case R.id.tv_start_exercise:
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(this);
                } else {

                    // The counts come from the fields filled by the latest successful progress
                    // request; if none has succeeded yet, they are all 0.
                    Intent intent = new Intent(mContext, SequenceExerciseDetailActivity.class);
                    intent.putExtra("totalNum", numAnswerCount);
                    intent.putExtra("grade", grade);

                    intent.putExtra("wrongAnswerCount", wrongAnswerCount);
                    intent.putExtra("notAnswerCount", notAnswerCount);
                    intent.putExtra("trueAnswerCount", trueAnswerCount);
                    startActivity(intent);
                }
                break;

            //精选500
            case R.id.tv_selected_500:
            // The button and the layout fall through to one branch, and a non-VIP user is sent to
            // the member center instead of loading questions.
            case R.id.layout_selected_questions:
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(this);
                } else if (!UserInfoManager.isVip()) {
                    Intent intent = new Intent(mContext, MemberCenterActivity.class);
                    startActivity(intent);
                } else {
                    //加载精选500
                    loadExamPaper(500, PracticeTopicApi.TYPE_500);
                }
                break;

            //VIP小班课程
            case R.id.layout_vip_course:
                // Same gating as the 500 set, but it asks for 100 questions with TYPE_VIP; that
                // count of 100 also picks the title in loadExamPaper.
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(this);
                }
                else if(!UserInfoManager.isVip()){
                    Intent intent = new Intent(mContext, MemberCenterActivity.class);
                    startActivity(intent);
                } else {
                    //加载VIP小班课程试题
                    loadExamPaper(100, PracticeTopicApi.TYPE_VIP);
                }
                break;

            //错题收藏
            case R.id.layout_wrong_collected:
                // The error book and history screens need login only, not VIP.
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(this);
                } else {
                    Intent intent = new Intent(mContext, ErrorBookActivity.class);
                    startActivity(intent);
                }
                break;

            //历史成绩
            case R.id.layout_history_score:
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(this);
                } else {
                    Intent intent = new Intent(mContext, PerformanceListActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The ad is requested once per creation here, while the progress reloads on every resume.
        if(Constants.isShow){
            loadBannerAd();
        }
    }

    /**
     * The counts and the resume grade are asked for on every resume (the first one follows
     * initData), so coming back from practice starts where it stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestOrderAnswerHome();
    }


    /**
     * Fetches progress for the current car type and subject, and on success copies it into the
     * count fields and text views. A failed call leaves fields and views as they were, and a "201"
     * code shows the account-disabled dialog instead.
     */
    private void requestOrderAnswerHome() {

        // The headers are set on the shared config instance, not on this request, so the current
        // token and channel are refreshed right before each call.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext))
        ;

        EasyHttp.get(this)
                .server("https://server.example/")
                .api(new OrderAnswerHomeApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                )
                .request(new HttpCallback<OrderAnswerHomeBean>(this) {
                    @Override
                    public void onSucceed(OrderAnswerHomeBean bean) {
                        String code = bean.getCode();
                        Boolean isSuccess = bean.getSuccess();
                        if (isSuccess) {
                            OrderAnswerHomeBean.DataBean data = bean.getData();
                            // A success without data changes nothing on screen.
                            if (data == null) {
                                return;
                            }
                            // These fields feed the extras of the next start-exercise click.
                            grade = data.getGrade();
                            numAnswerCount = data.getNumAnswerCount();

                            notAnswerCount = data.getNotAnswerCount();
                            String passRate = data.getPassRate();

                            wrongAnswerCount = data.getWrongAnswerCount();
                            trueAnswerCount = data.getTrueAnswerCount();
                            String wrongAnswerRate = data.getWrongAnswerRate();

                            tv_passRate.setText(passRate + "");
                            tv_notAnswerCount.setText(notAnswerCount + "");
                            tv_wrongAnswerCount.setText(wrongAnswerCount + "");
                            // %% emits a literal percent sign, so a rate of "12.5" shows as
                            // "12.5%".
                            tv_wrongAnswerRate.setText(String.format("%s%%", wrongAnswerRate));

                        } else if (TextUtils.equals("201", code)) {
                            //账号被禁用
                            LoginDisableDialog.getInstance().showLoginDisabled(((AppCompatActivity) mContext));
                        }
                    }

                    // Only the default failure handling runs here; the screen keeps its previous
                    // values.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }


    /**
     * @param num
     * @param reqType 1：VIP小班课程 2：精选500
     */
    private void loadExamPaper(int num, int reqType) {
        // The dialog opened here is closed first thing in both onSucceed and onFail, so every
        // outcome dismisses it before any toast or new screen.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "试题获取中...");
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this)
                .server("https://server.example/")
                .api(new PracticeTopicApi()
                        .setCarType(UserInfoManager.getCarType())//首先看用户是从哪个车型处理进来的
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setCount(num)
                        .setReqType(reqType)
                )
                .request(new HttpCallback<StrengthenGenerateBean>(this) {
                    @Override
                    public void onSucceed(StrengthenGenerateBean bean) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        if (bean == null) {
                            ToastUtils.show("试卷获取失败,请重试~");
                            return;
                        }
                        Boolean success = bean.getSuccess();
                        if (success) {
                            StrengthenGenerateBean.DataBean data = bean.getData();
                            // A success without data or without a list is a failed request too.
                            if (data == null || data.getDataList() == null) {
                                ToastUtils.show("强化练习试题获取失败,请重试~");
                                return;
                            }
                            int falseCount = data.getFalseCount();
                            int trueCount = data.getTrueCount();
                            List<String> dataList = data.getDataList();
                            // The count passed on is the size of the returned list, not num: a
                            // request for 500 that returns 480 sends totalNum 480.
                            int totalNum = dataList.size();

                            if (totalNum > 0) {
                                // The question list travels through this static field rather than
                                // the intent, and it is assigned before the next screen is
                                // started.
                                GlobalVariable.mStrengthenDataList = dataList;
                                String title = "";
                                // num picks the title: 500 gives the 500-set title, 100 gives the
                                // VIP title, and any other value gives an empty title.
                                if (num == 500) {
                                    title = "精选500";
                                } else if (num == 100) {
                                    title = "VIP课程";
                                }
                                Intent intent = new Intent(mContext, StrengthenPracticeDetailActivity.class);
                                intent.putExtra("totalNum", totalNum);//题目总数
                                intent.putExtra("title", title);
                                //已答题统计
                                intent.putExtra("falseCount", falseCount);
                                intent.putExtra("trueCount", trueCount);
                                startActivity(intent);
                            } else {
                                // An empty list is treated the same as a failed request.
                                ToastUtils.show("强化练习试题获取失败,请重试~");
                            }

                        } else {
                            ToastUtils.show("强化练习试题获取失败,请重试~");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        ToastUtils.show("强化练习试题获取失败,请重试~");
                    }
                });
    }


    private void loadBannerAd() {
        // Waits for a layout pass so the container has a measured width and height to hand to the
        // ad call.
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed at once so the banner is requested only once;
                        // otherwise every later layout pass would request another.
                        banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                        LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());
                        // The request uses the banner_02 id, the MD5 of the Android ID, an empty
                        // string and the measured size. Every listener callback is empty, so no ad
                        // event, failures included, changes this screen.
                        AdManage.showBannerAd(mContext,
                                AdIdUtils.getAdId(mContext, AdIdUtils.banner_02),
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
                                        //广告点击
                                    }

                                    @Override
                                    public void onAdDismissed() {

                                    }

                                    @Override
                                    public void onAdFailed(int errorCode, String message) {

                                    }

                                }
                        );
                    }
                });
    }
}
