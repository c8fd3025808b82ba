/*
 * Shows the setup screen for a practice exam: the vehicle class, question count, time limit and
 * scoring rule are picked from the stored car type and the global subject type, and a banner ad is
 * placed once its container has been measured. Tapping start checks login, then fetches a question
 * set over HTTP. A non-empty list is stored in the shared GlobalVariable.mExamDataList rather than
 * in the intent, and then PracticeExamDetailActivity is opened. The other button goes through
 * login and membership checks before opening an explanation screen.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.List;

public class PracticeExamActivity extends BaseActivity {

    private static final String TAG = "PracticeExamActivity";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_exam_car_type)
    TextView tv_exam_car_type;
    @BindView(R.id.tv_exam_standard)
    TextView tv_exam_standard;
    @BindView(R.id.tv_exam_pass_desc)
    TextView tv_exam_pass_desc;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.banner_container)
    RelativeLayout banner_container;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_practice_exam;
    }

    private void initParams() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, false, true);
        // initData checks the same Constants.isShow flag, so a hidden container never gets an ad
        // request.
        banner_container.setVisibility(Constants.isShow ? View.VISIBLE : View.GONE);

        initParams();
        // Only CAR_KM_TYPE_1 gets the subject-one title; any other value of CAR_KM_TYPE shows the
        // subject-four title.
        tv_title.setText(GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1 ? "科目一模拟考试" : "科目四模拟考试");
        refreshUI();
    }

    private void refreshUI() {

        String carTypeStr = "";
        // Car type codes "1" to "4" map to labels. TextUtils.equals accepts null, so a null or
        // unknown code leaves the label empty instead of throwing.
        if (TextUtils.equals(UserInfoManager.getCarType(), "1")) {
            carTypeStr = "小车-C1/C2/C3";
        } else if (TextUtils.equals(UserInfoManager.getCarType(), "2")) {
            carTypeStr = "货车A2/B2";
        } else if (TextUtils.equals(UserInfoManager.getCarType(), "3")) {
            carTypeStr = "客车A1/A3/B1";
        } else if (TextUtils.equals(UserInfoManager.getCarType(), "4")) {
            carTypeStr = "摩托车D/E/F";
        }
        tv_exam_car_type.setText(carTypeStr);

        // Both variants total 100 points with 90 to pass. Subject one has 100 questions at 1 point
        // each, so 10 wrong gives 90 and an 11th fails. The other subject has 50 questions at 2
        // points each, so 5 wrong gives 90 and a 6th fails, which matches the rule text below.
        String standardStr = GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1 ? "45分钟、100道题" : "45分钟、50道题";
        tv_exam_standard.setText(standardStr);

        tv_exam_pass_desc.setText("90分及格（满分100分）");

        String examRuleContent = GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1 ? "计分规则:模拟考试不能修改答案,每错1题扣1分,错题累计超过10道，考试不通过,系统自动提醒交卷。\n"
                : "计分规则:模拟考试不能修改答案,每错1题扣2分,错题累计超过5道，考试不通过,系统自动提醒交卷。\n";
        tv_rule.setText(examRuleContent);

    }

    @OnClick({R.id.layout_back, R.id.tv_start_exam, R.id.tv_real_exam_models})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_start_exam:
                // An anonymous user is sent to login and no request is made, so the token header
                // in loadExamPaper is only read after a login.
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(this);
                    return;
                }
                loadExamPaper();
                break;
            case R.id.tv_real_exam_models:
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(this);
                    return;
                }
                // Logged-in users without membership are sent to MemberCenterActivity instead of
                // the explanation screen.
                if (!UserInfoManager.isVip()) {
                    startActivity(new Intent(mContext, MemberCenterActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, ExamExplanationActivity.class));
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
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "试题获取中...");
        // The headers are added to the shared EasyConfig, not to this one request, so each tap
        // writes the current token and channel there before the request below is built.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // The request sends the same car type and subject type that refreshUI used for the labels,
        // so the paper matches what the screen describes.
        EasyHttp.get(this).server("https://api.example/")
                .api(new PracticeExamGenerateApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                )
                .request(new HttpCallback<ExamGenerateBean>(this) {
                    @Override
                    public void onSucceed(ExamGenerateBean data) {
                        // The loading dialog is closed before any branch, so it never stays open
                        // after a reply, whatever the outcome.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // A null body, a body whose success flag is false, and an empty question
                        // list all end in the same retry toast and stay on this screen.
                        if (data == null) {
                            ToastUtils.show("试卷获取失败,请重试~");
                            return;
                        }
                        if (data.getSuccess()) {
                            List<ExamQuestionBean> oneExamQuestionBeanList = data.getData();
                            if (oneExamQuestionBeanList.size() > 0) {
                                // The list must be stored before startActivity, because it reaches
                                // the next screen only through this global field.
                                GlobalVariable.mExamDataList = oneExamQuestionBeanList;
                                Intent intent = new Intent(mContext, PracticeExamDetailActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils.show("试卷获取失败,请重试~");
                            }
                        } else {
                            ToastUtils.show("试卷获取失败,请重试~");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On a network or parse failure the dialog is closed and the same retry
                        // toast is shown as on an empty result.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        ToastUtils.show("试卷获取失败,请重试~");
                    }
                });
    }

    private void loadBannerAd() {
        // Wait for layout so the banner gets the container's measured size
        banner_container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the listener removes itself on its
                // first call and the ad is requested only once.
                banner_container.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                LogUtils.d(TAG, "banner_container.getMeasuredWidth(): " + banner_container.getMeasuredWidth());
                LogUtils.d(TAG, "banner_container.getMeasuredHeight(): " + banner_container.getMeasuredHeight());
                // The measured width and height from this first pass are handed to the ad call so
                // the banner is sized to fit banner_container.
                AdManage.showBannerAd(mContext, AdIdUtils.getAdId(mContext, AdIdUtils.banner_02), DeviceIdUtils.getAndroidIdMd5(mContext),
                        "", banner_container,
                        banner_container.getMeasuredWidth(), banner_container.getMeasuredHeight(), new NativeListener() {
                            // Every ad callback is empty: a failed, shown or dismissed ad does not
                            // change anything else on this screen.
                            @Override
                            public void onAdStartRequest() {
                            }

                            @Override
                            public void onAdFailed(int code, String msg) {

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

                            @Override
                            public void onAdLoaded() {

                            }
                        });
            }
        });
    }
}
