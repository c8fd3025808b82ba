/*
 * Drives the fourth-subject practice home page: a top banner, two progress circles with their
 * labels, and a grid of entry tiles that open practice screens. Four EasyHttp GET requests feed
 * it: banner items, home progress info, random-exercise counts, and a question paper for the
 * VIP-gated tiles. Each request first refreshes the token and channel headers. initView sets up
 * the banner and zeroes both circles, initData loads the banner, and every onResume reloads the
 * home info. EventBus messages about a city change, a car-type change or a submitted exam trigger
 * reloads once the fragment is initialised, and each tile click sends a logged-out user to login
 * first.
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

//四科
public class SubjectFourthFragment extends BaseFragment {

    /**
     * Carousel at the top; its adapter is attached in initView and its items are replaced later by
     * requestBanner's callback.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Given the answered-over-total ratio by requestHomeInfo, and zero by initView.
     */
    @BindView(R.id.dc_sequence_exercise)
    DottedCircleView dc_sequence_exercise;//顺序练习进度
    /**
     * Shows the raw server strings as "answered/total", for example "120/1200".
     */
    @BindView(R.id.tv_sequence_exercise_process)
    TextView tv_sequence_exercise_process;
    /**
     * Given the top score divided by 100 by requestHomeInfo, and zero by initView.
     */
    @BindView(R.id.dc_practice_exam)
    DottedCircleView dc_practice_exam;//模拟考试
    /**
     * Shows the top score string with the score unit appended.
     */
    @BindView(R.id.tv_top_score)
    TextView tv_top_score;


    /**
     * Never assigned in this class, so the adapter built in initView starts without items; data
     * only reaches the banner later through setDatas.
     */
    private List<BannerBean.DataBean> bannerImageBeanList;
    /**
     * Created in initView and refilled by requestBanner's callback, so that callback depends on
     * initView having already run.
     */
    private BannerHomeAdapter mBannerHomeAdapter;

    /**
     * Factory that attaches an empty argument Bundle, so the fragment receives no parameters.
     */
    public static SubjectFourthFragment newInstance() {
        Bundle args = new Bundle();
        SubjectFourthFragment fragment = new SubjectFourthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A city or car-type change reloads both the banner and the home info, while a submitted
     * practice exam reloads only the home info, which holds the top score. The inherited isInit
     * flag keeps these reloads from starting before the fragment has set itself up, and message
     * types not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        String msgType = messageEvent.getMsgType();
        switch (msgType) {
            case "msg_type_city_change"://城市切换
            case "msg_type_car_type_change"://车型切换
                if (isInit) {
                    requestBanner();//顶部轮播图
                    requestHomeInfo();
                }
                break;
            case "msg_type_practice_exam_submit":
                if (isInit) {
                    requestHomeInfo();
                }
                break;
        }
    }

    /**
     * Registers on the default EventBus as a side effect of supplying the layout id, so
     * onMessageEvent receives events from then until onDestroy unregisters it.
     */
    @Override
    public int getFragmentLayoutId() {
        EventBus.getDefault().register(this);

        return R.layout.fragment_subject_fourth;
    }

    /**
     * Unregisters before the base teardown so no event reaches a fragment that is being destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Wires the banner and resets both progress circles to zero, so the page shows empty progress
     * until requestHomeInfo's answer arrives.
     */
    @Override
    protected void initView() {
        //顶部轮播图
        mBannerHomeAdapter = new BannerHomeAdapter(getActivity(), bannerImageBeanList);
        banner.setAdapter(mBannerHomeAdapter);
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        banner.setIndicator(new RectangleIndicator(getActivity()));//指示器
        // An empty CompositePageTransformer adds no page animation of its own.
        banner.addPageTransformer(new CompositePageTransformer());
        // Click routing is data-driven: each server item's function id and click URL go to
        // FuncRouterUtils.jumpFunc under the keys "funcid" and "linkUrl", so those keys must match
        // what jumpFunc reads.
        banner.setOnBannerListener(new OnBannerListener<BannerBean.DataBean>() {
            @Override
            public void OnBannerClick(BannerBean.DataBean data, int position) {
                Map<String, Object> extData = new HashMap<>();
                extData.put("funcid", data.getFunctionId());
                extData.put("linkUrl", data.getClickUrl());
                FuncRouterUtils.jumpFunc(getActivity(), extData);

            }
        });

        //顺序练习
        dc_sequence_exercise.setProcess(0f);
        //模拟考试
        dc_practice_exam.setProcess(0f);
    }

    /**
     * Only the banner is loaded here; the home info comes from onResume.
     */
    @Override
    protected void initData() {
        requestBanner();//顶部轮播图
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
     * Every tile first checks login; when the user is logged out it opens login and returns
     * without doing anything else. VIP course and selected questions fetch a paper through
     * loadExamPaper for VIP users, and real-exam analysis opens directly for them, while non-VIP
     * users of these three tiles go to MemberCenterActivity. Random exercise waits for
     * requestOrderAnswerHome before opening anything, and the remaining tiles open their activity
     * at once.
     */
    @OnClick({R.id.layout_sequence_exercise, R.id.layout_vip_course, R.id.layout_selected_questions, R.id.layout_image_exercise,
            R.id.layout_intensify_exercise, R.id.layout_practice_exam, R.id.layout_random_exercise, R.id.layout_real_exam,
            R.id.layout_wrong_collected, R.id.layout_history_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_sequence_exercise: {//顺序练习
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                Intent intent = new Intent(getActivity(), SequenceExerciseActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_vip_course: {//VIP课程
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }

                if (UserInfoManager.isVip()) {
                    // The count of 100 also picks the title inside loadExamPaper, so changing it
                    // here changes the title shown as well.
                    loadExamPaper(100, PracticeTopicApi.TYPE_VIP);
                } else {
                    Intent intent = new Intent(mContext, MemberCenterActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case R.id.layout_selected_questions: {//精选500
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }

                if (UserInfoManager.isVip()) {
                    // The count of 500 is both the requested question count and the value
                    // loadExamPaper matches to choose the title.
                    loadExamPaper(500, PracticeTopicApi.TYPE_500);
                } else {
                    Intent intent = new Intent(mContext, MemberCenterActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case R.id.layout_image_exercise: {//图解速记
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                Intent intent = new Intent(mContext, IconShorthandActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_intensify_exercise: {//强化练习
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                Intent intent = new Intent(mContext, StrengthenPracticeActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_practice_exam: {//模拟考试
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }

                Intent intent = new Intent(mContext, PracticeExamActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_random_exercise: {//随机练习
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }

                // No screen opens here; RandomExerciseDetailActivity starts only after the server
                // returns the counts it is given.
                requestOrderAnswerHome();

                break;
            }
            case R.id.layout_real_exam: {//真题解析
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }

                if (!UserInfoManager.isVip()) {
                    Intent intent = new Intent(mContext, MemberCenterActivity.class);
                    startActivity(intent);
                    return;
                }

                Intent intent = new Intent(mContext, ExamExplanationActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_wrong_collected: {//错题收藏
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                Intent intent = new Intent(mContext, ErrorBookActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_history_score: {//历史成绩
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                Intent intent = new Intent(mContext, PerformanceListActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Fetches answer counts for the current car type and subject 4, then opens
     * RandomExerciseDetailActivity with them as extras. A success without data opens nothing. A
     * non-success with code "201" shows the login-disabled dialog, and any other code is dropped
     * without a message. The host activity must implement OnHttpListener for the callback cast,
     * and mContext must be an AppCompatActivity for the dialog cast.
     */
    private void requestOrderAnswerHome() {
        // EasyConfig is one shared instance, so the current token and channel are written into its
        // headers before each request and also apply to other requests sent through it.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        OrderAnswerHomeApi orderAnswerHomeApi = new OrderAnswerHomeApi()
                .setCarType(UserInfoManager.getCarType())
                .setKmType(Constants.CAR_KM_TYPE_4);

        EasyHttp.get(getActivity())
                .server("https://api.example/")
                .api(orderAnswerHomeApi)
                .request(new HttpCallback<OrderAnswerHomeBean>((OnHttpListener) getActivity()) {

                    @Override
                    public void onSucceed(OrderAnswerHomeBean data) {
                        String code = data.getCode();
                        if (data.getSuccess()) {
                            OrderAnswerHomeBean.DataBean dataBean = data.getData();
                            if (dataBean == null) {
                                return;
                            }

                            Intent intent = new Intent(getActivity(), RandomExerciseDetailActivity.class);
                            // The receiving screen finds these three counts only under these exact
                            // extra keys.
                            intent.putExtra("totalNum", dataBean.getNumAnswerCount());//总题数
                            intent.putExtra("wrongAnswerCount", dataBean.getWrongAnswerCount());//错题数
                            intent.putExtra("trueAnswerCount", dataBean.getTrueAnswerCount());//正确数
                            startActivity(intent);

                        } else {
                            if (TextUtils.equals("201", code)) {
                                //token 失效的处理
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
     * @param amount  测试题数
     * @param reqType 1:VIP课程 2：精选500
     */
    private void loadExamPaper(int amount, int reqType) {
        // The loading dialog opened here is closed in both onSucceed and onFail, so every outcome
        // that reaches the callback dismisses it.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "试题获取中...");

        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        // amount is sent as the question count and reqType as the request type, and the answer is
        // parsed as StrengthenGenerateBean.
        PracticeTopicApi practiceTopicApi = new PracticeTopicApi()
                .setCarType(UserInfoManager.getCarType())
                .setKmType(Constants.CAR_KM_TYPE_4)
                .setCount(amount)//题量
                .setReqType(reqType);//1 VIP课程 2 精选500

        EasyHttp.get(getActivity())
                .server("https://api.example/")
                .api(practiceTopicApi)
                .request(new HttpCallback<StrengthenGenerateBean>((OnHttpListener) getActivity()) {

                    @Override
                    public void onSucceed(StrengthenGenerateBean data) {
                        // Closed before any branch, so none of the early returns below can leave
                        // the dialog showing.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();

                        if (data == null) {
                            ToastUtils.show("试卷获取失败,请重试~");
                            return;
                        }

                        if (data.getSuccess()) {
                            StrengthenGenerateBean.DataBean dataBean = data.getData();
                            // A success without data or without a list is a failed request too.
                            if (dataBean == null || dataBean.getDataList() == null) {
                                ToastUtils.show("强化练习试题获取失败,请重试~");
                                return;
                            }
                            int falseCount = dataBean.getFalseCount();//历史错题
                            int trueCount = dataBean.getTrueCount();//历史做对
                            List<String> dataList = dataBean.getDataList();
                            int totalNum = dataList.size();
                            // An empty list is treated like a missing one and gets the same retry
                            // toast.
                            if (totalNum > 0) {
                                // The question list travels through the static GlobalVariable
                                // field rather than the intent, so each successful fetch
                                // overwrites it; only the count, title and history counts go into
                                // the extras.
                                GlobalVariable.mStrengthenDataList = dataList;//试题列表

                                String title = "";
                                // The title comes from amount: the VIP tile's call
                                // loadExamPaper(100, TYPE_VIP) takes the second branch, and any
                                // amount other than 500 or 100 gets an empty title.
                                if (amount == 500) {
                                    title = "精选500";
                                } else if (amount == 100) {
                                    title = "VIP课程";
                                } else {
                                    title = "";
                                }

                                Intent intent = new Intent(mContext, StrengthenPracticeDetailActivity.class);
                                // totalNum is the size of the returned list, which can differ from
                                // the amount that was requested.
                                intent.putExtra("totalNum", totalNum);
                                intent.putExtra("title", title);
                                intent.putExtra("falseCount", falseCount);
                                intent.putExtra("trueCount", trueCount);
                                startActivity(intent);

                            } else {
                                ToastUtils.show("强化练习试题获取失败,请重试~");
                            }
                        } else {
                            ToastUtils.show("强化练习试题获取失败,请重试~");
                        }
                    }

                    // Base failure handling runs first; then the dialog is closed and the same
                    // retry toast is shown as for an empty result.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        ToastUtils.show("强化练习试题获取失败,请重试~");
                    }
                });
    }

    //首页服务端返回的信息
    private void requestHomeInfo() {
        // Loads sequence-practice progress and the best exam score for the current car type and
        // subject 4. It is called from onResume and onMessageEvent, and each call refreshes the
        // shared headers the same way requestOrderAnswerHome does.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        HomeInfoApi homeInfoApi = new HomeInfoApi()
                .setCarType(UserInfoManager.getCarType())
                .setKmType(Constants.CAR_KM_TYPE_4);

        EasyHttp.get(getActivity())
                .server("https://api.example/")
                .api(homeInfoApi)
                .request(new HttpCallback<HomeInfoBean>((OnHttpListener) getActivity()) {

                    @Override
                    public void onSucceed(HomeInfoBean data) {
                        String code = data.getCode();
                        if (data.getSuccess()) {
                            HomeInfoBean.DataBean dataBean = data.getData();
                            if (dataBean == null) {
                                return;
                            }
                            String totalNumber = dataBean.getTotalNumber();//顺序练习总题数
                            String userTotalNumber = dataBean.getUserTotalNumber();//用户顺序练习题数
                            String maxFraction = dataBean.getMaxFraction();//最高分
                            // The server returns strings, and they are shown as they are: user
                            // "120" and total "1200" give "120/1200", and a top score of "92"
                            // gives "92" followed by the unit.
                            tv_sequence_exercise_process.setText(String.format("%s/%s", userTotalNumber, totalNumber));
                            tv_top_score.setText(String.format("%s分", maxFraction));

                            // The same strings are parsed to floats for the circle, so 120
                            // answered out of 1200 gives a ratio of 0.1f.
                            float processUser = NumberUtils.toFloat(userTotalNumber);
                            float processTotal = NumberUtils.toFloat(totalNumber);
                            dc_sequence_exercise.setProcess(processUser / processTotal);
                            // The practice-exam circle gets the top score out of 100 as a ratio,
                            // e.g. "92" gives 0.92f.
                            dc_practice_exam.setProcess(NumberUtils.toFloat(maxFraction) / 100);

                        } else {
                            if (TextUtils.equals("201", code)) {
                                //token 失效的处理
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                    }

                    // On failure nothing is updated, so the texts and circles keep their previous
                    // values, which are zero after initView.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //顶部轮播图
    private void requestBanner() {
        // BannerApi is built with no parameters, so the only per-user inputs are the token and
        // channel headers set here.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(getActivity())
                .server("https://api.example/")
                .api(new BannerApi())
                .request(new HttpCallback<BannerBean>((OnHttpListener) getActivity()) {

                    @Override
                    public void onSucceed(BannerBean data) {
                        String code = data.getCode();
                        if (data.getSuccess()) {
                            List<BannerBean.DataBean> dataBeanList = data.getData();
                            // A null list leaves the banner's current items in place.
                            if (dataBeanList == null) {
                                return;
                            }

                            mBannerHomeAdapter.setDatas(dataBeanList);

                        } else {
                            if (TextUtils.equals("201", code)) {
                                //token 失效的处理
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
}
