/*
 * Runs the subject-one home screen: a banner carousel, two progress circles for sequence practice
 * and best mock-exam score, and a grid of entry tiles. Data comes from four HTTP requests. Each
 * request first sets the token and channel headers on the shared EasyConfig, then sends through
 * EasyHttp with the host activity as listener. Banner and home-info replies fill views; the
 * random-exercise and exam-paper replies open a follow-up screen with the returned counts.
 * initData loads the banner, every onResume reloads home info, and EventBus messages trigger
 * reloads once the fragment is initialized.
 */
package com.galrabex.jkao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.CompositePageTransformer;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.BannerApi;
import com.galrabex.jkao.api.HomeInfoApi;
import com.galrabex.jkao.api.OrderAnswerHomeApi;
import com.galrabex.jkao.api.PracticeTopicApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseFragment;
import com.galrabex.jkao.bean.BannerBean;
import com.galrabex.jkao.bean.HomeInfoBean;
import com.galrabex.jkao.bean.OrderAnswerHomeBean;
import com.galrabex.jkao.bean.StrengthenGenerateBean;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.jump.FuncRouterUtils;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.helper.LoginManager;
import com.galrabex.jkao.ui.activity.ErrorBookActivity;
import com.galrabex.jkao.ui.activity.ExamExplanationActivity;
import com.galrabex.jkao.ui.activity.IconShorthandActivity;
import com.galrabex.jkao.ui.activity.MemberCenterActivity;
import com.galrabex.jkao.ui.activity.PerformanceListActivity;
import com.galrabex.jkao.ui.activity.PracticeExamActivity;
import com.galrabex.jkao.ui.activity.RandomExerciseDetailActivity;
import com.galrabex.jkao.ui.activity.SequenceExerciseActivity;
import com.galrabex.jkao.ui.activity.StrengthenPracticeActivity;
import com.galrabex.jkao.ui.activity.StrengthenPracticeDetailActivity;
import com.galrabex.jkao.ui.adaper.BannerHomeAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.NumberUtils;
import com.galrabex.jkao.utils.ToastUtils;
import com.galrabex.jkao.widget.DottedCircleView;
import com.galrabex.lib_base.LoadingDialogUtil;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 科目1
 */
public class SubjectFirstFragment extends BaseFragment {
    private static final String TAG = "SubjectFirstFragment";
    /**
     * View fields are filled by SubjectFirstFragment_ViewBinding from the ids in these annotations
     * and set back to null by its unbind.
     */
    @BindView(R.id.dc_sequence_exercise)
    DottedCircleView dc_sequence_exercise;
    @BindView(R.id.tv_sequence_exercise_process)
    TextView tv_sequence_exercise_process;
    @BindView(R.id.dc_practice_exam)
    DottedCircleView dc_practice_exam;
    @BindView(R.id.tv_top_score)
    TextView tv_top_score;
    @BindView(R.id.banner)
    Banner banner;
    // 数据列表
    private List<BannerBean.DataBean> bannerImageBeanList;
    /**
     * Created in initView; requestBanner swaps in fresh items through setDatas when the banner
     * request succeeds.
     */
    private BannerHomeAdapter mBannerHomeAdapter;


    /**
     * Creates the fragment with an empty Bundle as its arguments.
     */
    public static SubjectFirstFragment newInstance() {
        Bundle args = new Bundle();
        SubjectFirstFragment fragment = new SubjectFirstFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * City and car-type changes reload both the banner and the home info. A practice-exam
     * submission reloads only the home info, so the best score and progress update. Each reload is
     * skipped while isInit is false, so no request runs before the views are set up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)       /*消息是在UI线程中执行*/
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        String msgType = event.getMsgType();
        switch (msgType) {
            case "msg_type_city_change":
            case "msg_type_car_type_change": {
                if (isInit) {
                    requestBanner();
                    requestHomeInfo();
                }
                break;
            }
            case "msg_type_practice_exam_submit": {
                if (isInit) {
                    requestHomeInfo();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Registration with EventBus happens here, when the base class asks for the layout, and is
     * paired with the unregister in onDestroy so the bus stops delivering to this fragment once it
     * is destroyed.
     */
    @Override
    public int getFragmentLayoutId() {
        // 注册事件
        EventBus.getDefault().register(this);
        return R.layout.fragment_subject_first;
    }

    @Override
    public void onDestroy() {
        // Ends the registration made in getFragmentLayoutId.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sets up the banner with its adapter, a lifecycle observer so the carousel follows the
     * fragment's lifecycle, a rectangle indicator, a page transformer and a click listener. The
     * two progress circles start empty until requestHomeInfo answers.
     */
    @Override
    protected void initView() {
        mBannerHomeAdapter = new BannerHomeAdapter(getActivity(), bannerImageBeanList);
        banner.setAdapter(mBannerHomeAdapter);
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        banner.setIndicator(new RectangleIndicator(getActivity()));
        CompositePageTransformer pageTransformer = new CompositePageTransformer();
        // No transformers are added to the composite, so pages slide without extra effects.
        banner.addPageTransformer(pageTransformer);
        banner.setOnBannerListener(new OnBannerListener<BannerBean.DataBean>() {
            @Override
            public void OnBannerClick(BannerBean.DataBean data, int position) {
                //跳转功能选择
                Map<String, Object> param = new HashMap<>();
                param.put("funcid", data.getFunctionId());
                param.put("linkUrl", data.getClickUrl());
                // Sends the clicked item's function id and click URL under the keys funcid and
                // linkUrl for FuncRouterUtils to route.
                FuncRouterUtils.jumpFunc(getActivity(), param);
            }
        });
        // Progress stays at zero until home info arrives; failed requests leave it there.
        dc_sequence_exercise.setProcess(0.0f);
        dc_practice_exam.setProcess(0.0f);
    }

    /**
     * Only the banner is loaded here; home info comes from onResume.
     */
    @Override
    protected void initData() {
        requestBanner();
    }

    /**
     * The home info is asked for on every resume (the first one follows initData), so coming back
     * from practice shows the progress made there.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestHomeInfo();
    }

    /**
     * Dispatches tile clicks by view id. Every branch first sends a logged-out user to
     * LoginManager.toLogin and returns. Real exam, selected questions and VIP course also send
     * non-VIP users to MemberCenterActivity. Random exercise waits for a stats request before
     * opening its screen, and the two VIP paper tiles fetch questions first; the others start an
     * activity at once.
     */
    @OnClick({R.id.layout_sequence_exercise, R.id.layout_vip_course, R.id.layout_image_exercise
            , R.id.layout_intensify_exercise, R.id.layout_practice_exam, R.id.layout_random_exercise
            , R.id.layout_real_exam, R.id.layout_selected_questions, R.id.layout_wrong_collected, R.id.layout_history_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_history_score: {
                //检查登陆
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                Intent intent = new Intent(mContext, PerformanceListActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_wrong_collected: {
                //检查登陆
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                Intent intent = new Intent(mContext, ErrorBookActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_image_exercise: {
                //检查登陆
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                Intent intent = new Intent(mContext, IconShorthandActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_intensify_exercise: {
                //检查登陆
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                Intent intent = new Intent(mContext, StrengthenPracticeActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_practice_exam: {
                //检查登陆
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                Intent intent = new Intent(mContext, PracticeExamActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_random_exercise: {
                //检查登陆
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                // The random-exercise screen opens only from this request's success callback.
                requestOrderAnswerHome();
                break;
            }
            case R.id.layout_real_exam: {
                //检查登陆
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                //检查vip
                if (!UserInfoManager.isVip()) {
                    Intent intent = new Intent(mContext, MemberCenterActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(mContext, ExamExplanationActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_selected_questions: {
                //检查登陆
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                //检查vip
                if (!UserInfoManager.isVip()) {
                    Intent intent = new Intent(mContext, MemberCenterActivity.class);
                    startActivity(intent);
                    return;
                }
                // The count 500 also picks the practice screen title in loadExamPaper, so a
                // different value alone would leave the title empty.
                int requestCount = 500;
                //请求试题
                loadExamPaper(requestCount, PracticeTopicApi.TYPE_500);
                break;
            }
            case R.id.layout_sequence_exercise: {
                //检查登陆
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                //跳转顺序练习界面
                Intent intent = new Intent(mContext, SequenceExerciseActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_vip_course: {
                //检查登陆
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                //检查vip
                if (!UserInfoManager.isVip()) {
                    Intent intent = new Intent(mContext, MemberCenterActivity.class);
                    startActivity(intent);
                    return;
                }
                // The count 100 maps to the VIP course title in loadExamPaper; any other count
                // gives an empty title.
                int requestCount = 100;
                //请求试题
                loadExamPaper(requestCount, PracticeTopicApi.TYPE_VIP);
                break;
            }
            default:
                break;
        }
    }

    /*
     * 获取随机练习的答题统计,打开随机练习界面.
     * */
    private void requestOrderAnswerHome() {
        //初始化请求的类
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken()).addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // The host activity is cast to OnHttpListener, so it must implement that interface or this
        // call throws ClassCastException. Stats are asked for the user's car type with the subject
        // fixed to CAR_KM_TYPE_1.
        EasyHttp.get(getActivity()).server("https://app.drivetest.example/")
                .api(new OrderAnswerHomeApi().setCarType(UserInfoManager.getCarType()).setKmType(Constants.CAR_KM_TYPE_1)).request(new HttpCallback<OrderAnswerHomeBean>(((OnHttpListener) getActivity())) {
            @Override
            public void onSucceed(OrderAnswerHomeBean dataJson) {
                // A reply with success false and code "201" opens LoginDisableDialog; other
                // failure codes are silently ignored.
                String code = dataJson.getCode();
                boolean isSucces = dataJson.getSuccess();
                if (isSucces) {
                    //获取成功了.数据回来了.
                    OrderAnswerHomeBean.DataBean dataBean = dataJson.getData();
                    // Success without data opens nothing and shows no message.
                    if (dataBean == null) {
                        return;
                    }
                    // The three counts go to RandomExerciseDetailActivity as int extras under the
                    // keys totalNum, wrongAnswerCount and trueAnswerCount.
                    Intent intent = new Intent(getActivity(), RandomExerciseDetailActivity.class);
                    //总题数
                    int totalNum = dataBean.getNumAnswerCount();
                    intent.putExtra("totalNum", totalNum);
                    //错误题数
                    int wrongAnswerCount = dataBean.getWrongAnswerCount();
                    intent.putExtra("wrongAnswerCount", wrongAnswerCount);
                    //正确题数
                    int trueAnswerCount = dataBean.getTrueAnswerCount();
                    intent.putExtra("trueAnswerCount", trueAnswerCount);
                    startActivity(intent);
                } else if (TextUtils.equals("201", code)) {
                    //暂停登陆.
                    LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                }

            }

            @Override
            public void onFail(Exception e) {
                // Failures only get the base HttpCallback handling; no screen opens.
                super.onFail(e);
            }
        });
    }

    /*
     * 获取试题
     * */
    private void loadExamPaper(int requestCount, int reqType) {

        // The loading dialog opens before the request and is closed first thing on both the
        // success and the failure path.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "试题获取中...");
        //初始化请求的类
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken()).addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // Count and request type come as pairs from onViewClicked: 500 with TYPE_500 or 100 with
        // TYPE_VIP, for the user's car type and subject one.
        EasyHttp.get(getActivity()).server("https://app.drivetest.example/")
                .api(new PracticeTopicApi().setCarType(UserInfoManager.getCarType()).setKmType(Constants.CAR_KM_TYPE_1).setCount(requestCount).setReqType(reqType)).request(new HttpCallback<StrengthenGenerateBean>(((OnHttpListener) getActivity())) {

            @Override
            public void onSucceed(StrengthenGenerateBean dataJson) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // A null reply body closes the dialog and asks the user to retry.
                if (dataJson == null) {
                    ToastUtils.show("试卷获取失败,请重试~");
                    return;
                }
                if (dataJson.getSuccess()) {
                    //获取成功了.数据回来了.
                    StrengthenGenerateBean.DataBean dataBean = dataJson.getData();
                    // A success without data or without a list is a failed request too.
                    if (dataBean == null || dataBean.getDataList() == null) {
                        ToastUtils.show("强化练习试题获取失败,请重试~");
                        return;
                    }
                    // The answered-false and answered-true counts are passed on unchanged as
                    // falseCount and trueCount.
                    int falseCount = dataBean.getFalseCount();
                    int trueCount = dataBean.getTrueCount();
                    List<String> dataList = dataBean.getDataList();
                    int totalNum = dataList.size();
                    // Only a non-empty list opens the practice screen. The list itself travels
                    // through the static GlobalVariable.mStrengthenDataList, not the intent, so it
                    // must be assigned before the activity starts; only its size goes as totalNum.
                    if (totalNum > 0) {
                        //赋值给全局变量.
                        GlobalVariable.mStrengthenDataList = dataList;

                        //跳转练习页面
                        String title = "";
                        // Title follows the count: 500 gives the selected-500 title, 100 the VIP
                        // course title, anything else stays empty.
                        if (requestCount == 500) {
                            title = "精选500";
                        } else if (requestCount == 100) {
                            title = "VIP课程";
                        }
                        Intent intent = new Intent(mContext, StrengthenPracticeDetailActivity.class);
                        intent.putExtra("totalNum", totalNum);
                        intent.putExtra("title", title);
                        intent.putExtra("falseCount", falseCount);
                        intent.putExtra("trueCount", trueCount);
                        startActivity(intent);
                    } else {
                        ToastUtils.show("强化练习试题获取失败,请重试~");
                    }
                } else {
                    // A reply with success false shows the same retry message as an empty list.
                    ToastUtils.show("强化练习试题获取失败,请重试~");
                }
            }

            @Override
            public void onFail(Exception e) {
                // The dialog is closed after the base failure handling, so the spinner never stays
                // up after a failed request.
                super.onFail(e);
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.show("强化练习试题获取失败,请重试~");
            }
        });
    }

    /*
     * 顺序练习的进度，总答题数，总题数，最高分
     * */
    private void requestHomeInfo() {
        //初始化请求的类
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken()).addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // Fetches sequence progress and best score for the user's car type and subject one, once
        // on each resume and again on related EventBus messages.
        EasyHttp.get(getActivity()).server("https://app.drivetest.example/")
                .api(new HomeInfoApi().setCarType(UserInfoManager.getCarType()).setKmType(Constants.CAR_KM_TYPE_1)).request(new HttpCallback<HomeInfoBean>(((OnHttpListener) getActivity())) {
            @Override
            public void onSucceed(HomeInfoBean dataJson) {
                // Failure codes are handled as in requestOrderAnswerHome: only "201" shows the
                // login-disabled dialog.
                String code = dataJson.getCode();
                boolean isSucces = dataJson.getSuccess();
                if (isSucces) {
                    //获取成功了.数据回来了.
                    HomeInfoBean.DataBean dataBean = dataJson.getData();
                    if (dataBean == null) {
                        return;
                    }
                    // All three values arrive as strings and are shown as text unchanged; only the
                    // circles parse them to floats.
                    String totalNumber = dataBean.getTotalNumber();
                    String userTotalNumber = dataBean.getUserTotalNumber();
                    String maxFraction = dataBean.getMaxFraction();

                    // For example 120 answered of 1500 shows "120/1500", and the circle below gets
                    // 120 / 1500 = 0.08.
                    tv_sequence_exercise_process.setText(String.format("%s/%s", userTotalNumber, totalNumber));
                    tv_top_score.setText(String.format("%s分", maxFraction));
                    dc_sequence_exercise.setProcess(NumberUtils.toFloat(userTotalNumber) / NumberUtils.toFloat(totalNumber));
                    // The best score out of 100 as a ratio, e.g. 90 gives 0.9.
                    dc_practice_exam.setProcess(NumberUtils.toFloat(maxFraction) / 100);


                } else if (TextUtils.equals("201", code)) {

                    //暂停登陆.
                    LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);

                }

            }

            @Override
            public void onFail(Exception e) {
                // On failure the views keep whatever they showed before.
                super.onFail(e);

            }
        });
    }

    /*
     * 获取轮播图
     * */
    private void requestBanner() {
        //初始化请求的类
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken()).addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // The banner request sends no car type or subject parameters, only the shared headers.
        EasyHttp.get(getActivity()).server("https://app.drivetest.example/")
                .api(new BannerApi()).request(new HttpCallback<BannerBean>(((OnHttpListener) getActivity())) {
            @Override
            public void onSucceed(BannerBean dataJson) {
                String code = dataJson.getCode();
                boolean isSucces = dataJson.getSuccess();
                if (isSucces) {
                    //获取成功了.数据回来了.
                    List<BannerBean.DataBean> dataBean = dataJson.getData();
                    // A null list leaves the current banner items in place.
                    if (dataBean == null) {
                        return;
                    }
                    // Replaces the adapter's items, which refreshes the carousel.
                    mBannerHomeAdapter.setDatas(dataBean);

                } else if (TextUtils.equals("201", code)) {

                    //暂停登陆.
                    LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);

                }

            }

            @Override
            public void onFail(Exception e) {
                // Failures leave the current banner items untouched.
                super.onFail(e);

            }
        });
    }
}
