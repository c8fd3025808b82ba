/*
 * Shows the result of a finished practice exam and links to the next steps. initView first copies
 * the score, counts and time from the launching intent, then fills in the title, the user's avatar
 * and nickname, and the score. Click handling sends the user to review the whole paper, only the
 * wrong questions or only the unanswered ones, to retake the exam, or to real-exam mode. Both
 * retake and real-exam mode are gated on login. GlobalVariable.mExamDataList holds the question
 * list shared with the other exam screens. Leaving through back clears it. A successful retake
 * replaces it, opens PracticeExamDetailActivity and finishes this screen. initData loads a banner
 * ad only when Constants.isShow is set.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galrabex.ad.AdIdUtils;
import com.galrabex.ad.AdManage;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.PracticeExamGenerateApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.ExamGenerateBean;
import com.galrabex.jkao.bean.ExamQuestionBean;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PracticeExamResultActivity extends BaseActivity {

    /**
     * Log tag used by the banner size messages.
     */
    private static final String TAG = "PracticeExamResultActivity";
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.civ_avatar)
    CircleImageView civ_avatar;//头像
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;//用户名
    @BindView(R.id.tv_score)
    TextView tv_score;//成绩
    @BindView(R.id.tv_km_desc)
    TextView tv_km_desc;//科目类型
    @BindView(R.id.tv_exam_time)
    TextView tv_exam_time;//考试用时
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;

    /**
     * Filled by initParams from intent extras. Each count is 0 and countTime is null when the
     * matching extra is absent.
     */
    private int errorCount,noDoCount,correctCount,score;
    private String countTime;

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);//沉浸渲染状态栏
        StatusBarUtil.setLightStatusBar(this, false, true);//状态栏白色
        // The banner area is hidden under the same flag that initData checks, so no ad is
        // requested for a hidden container.
        banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);
        //初始化参数数据
        initParams();
        // Only CAR_KM_TYPE_1 gets the subject one title; every other value falls through to the
        // subject four text.
        tv_title.setText(GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1 ? "科目一模拟考试" : "科目四模拟考试");
        Glide.with(mContext).load(UserInfoManager.getAvatarUrl()).into(civ_avatar);
        tv_user_name.setText(UserInfoManager.getUserNickName());
        // The int is joined to an empty string so the text overload is used; setText(int) would
        // treat the score as a string resource id.
        tv_score.setText(""+score);
        tv_km_desc.setText(GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1 ? "科目一考试成绩" : "科目四考试成绩");
        tv_exam_time.setText(countTime);
    }

    private void initParams() {
        Intent intent = getIntent();
        // With no intent, the fields keep their defaults (counts 0, time null), and the screen
        // shows a score of 0.
        if (intent == null)return;
        errorCount = intent.getIntExtra("errorCount",0);
        noDoCount = intent.getIntExtra("noDoCount",0);
        correctCount = intent.getIntExtra("correctCount",0);
        score = intent.getIntExtra("score",0);
        countTime = intent.getStringExtra("countTime");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen, and then the shared question list is cleared,
        // the same as the on-screen back button does.
        super.onBackPressed();
        GlobalVariable.mExamDataList = null;
    }

    @OnClick({R.id.layout_back, R.id.layout_check_paper, R.id.layout_check_error_question, R.id.layout_not_done_question, R.id.tv_anew_exam,R.id.tv_real_exam_models})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_real_exam_models://真实考试模式
                // Routing is a chain of checks: a logged-out user goes to login, a logged-in
                // non-VIP user goes to the member center, and only a VIP goes to the exam
                // explanation screen.
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(this);
                } else {
                    if (!UserInfoManager.isVip()) {//判断是否是vip
                        startActivity(new Intent(mContext, MemberCenterActivity.class));
                    } else {
                        startActivity(new Intent(mContext, ExamExplanationActivity.class));
                    }
                }
                break;
            case R.id.layout_back://返回
                // The shared list is cleared before finishing, so no other screen reads the
                // questions of this result afterwards.
                GlobalVariable.mExamDataList = null;
                finish();
                break;
            case R.id.layout_check_paper://查看试卷
                intent = new Intent(mContext, PracticeExamCheckPaperActivity.class);
                // Only the full-paper view gets the correct and error counts; the wrong-question
                // and not-done views below pass only their type.
                intent.putExtra("type_exam", PracticeExamCheckPaperActivity.TYPE_EXAM_PAPER);//表示查看试卷
                intent.putExtra("correctCount",correctCount);
                intent.putExtra("errorCount",errorCount);
                startActivity(intent);
                break;
            case R.id.layout_check_error_question://查看答错题目
                intent = new Intent(mContext, PracticeExamCheckPaperActivity.class);
                intent.putExtra("type_exam", PracticeExamCheckPaperActivity.TYPE_EXAM_PAPER_ERRORS);//表示查看答错的题目
                startActivity(intent);
                break;
            case R.id.layout_not_done_question://查看未做的题目
                intent = new Intent(mContext, PracticeExamCheckPaperActivity.class);
                intent.putExtra("type_exam", PracticeExamCheckPaperActivity.TYPE_EXAM_PAPER_NOT_DONE);//表示查看未做的题目
                startActivity(intent);
                break;
            case R.id.tv_anew_exam://重做试卷
                // Retaking needs a token for the request headers, so a logged-out user is sent to
                // login and no request is made.
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(this);
                } else {
                    loadExamPaper();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        if (Constants.isShow) {
            loadBannerAd();
        }
    }

    private void loadExamPaper() {
        // The loading dialog opened here is closed first thing in both onSucceed and onFail.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "试题获取中...");
        // The headers are set on the shared EasyConfig instance, so besides this request they also
        // go with later EasyHttp requests made through that config.
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // Requests a fresh paper for the user's car type and the current subject; the request is
        // tied to this activity through EasyHttp.get(this).
        EasyHttp.get(this).server("https://exam-server.example/")
                .api(new PracticeExamGenerateApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE))
                .request(new HttpCallback<ExamGenerateBean>(this) {

                    @Override
                    public void onSucceed(ExamGenerateBean bean) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // A null body is treated the same as a failed request.
                        if (bean == null) {
                            ToastUtils.show("试卷获取失败,请重试~");
                            return;
                        }
                        if (bean.getSuccess()) {
                            List<ExamQuestionBean> data = bean.getData();
                            // A successful reply with an empty list still counts as a failure.
                            // Only a non-empty list replaces the shared data before the detail
                            // screen opens.
                            if (data.size()>0) {
                                GlobalVariable.mExamDataList = data;
                                Intent intent = new Intent(mContext, PracticeExamDetailActivity.class);
                                startActivity(intent);
                                // This screen is finished so that going back from the new exam
                                // does not return to the old result.
                                finish();
                            } else {
                                ToastUtils.show("试卷获取失败,请重试~");
                            }
                        }else{
                            ToastUtils.show("试卷获取失败,请重试~");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        ToastUtils.show("试卷获取失败,请重试~");
                    }
                });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_practice_exam_result;
    }

    private void loadBannerAd() {
        // The measured width and height are still 0 before the first layout pass, so the ad
        // request waits for this callback.
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so a later relayout does not request
                // another banner.
                banner_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //获取view的宽高
                LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());
                //显示Banner广告
                AdManage.showBannerAd(mContext,
                        AdIdUtils.getAdId(mContext,
                                AdIdUtils.banner_02),
                        DeviceIdUtils.getAndroidIdMd5(mContext),
                        "",
                        banner_container, banner_container.getMeasuredWidth(),
                        banner_container.getMeasuredHeight(),
                        new NativeListener() {
                            // Every ad callback is left empty, so a failed load just leaves the
                            // container blank with no message.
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
                            public void onAdFailed(int errorCode, String message) {

                            }

                            @Override
                            public void onAdDismissed() {

                            }
                        });
            }
        });
    }
}
