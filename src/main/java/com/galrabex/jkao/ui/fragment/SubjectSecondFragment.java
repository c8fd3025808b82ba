/*
 * Builds the subject-two screen: a banner carousel on top and two grids of subject entries, all
 * filled from two HTTP requests. initView creates the banner and grid adapters and attaches their
 * click handlers. initData then sends the banner and subject-data requests, and their callbacks
 * push lists into those adapters, so initView has to run first. Every tap, on a banner or a grid
 * cell, builds a small map and hands it to FuncRouterUtils to open the target. EventBus messages
 * about a car-type or city change re-run both requests once the fragment is initialised.
 */
package com.galrabex.jkao.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;

import butterknife.BindView;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.BannerApi;
import com.galrabex.jkao.api.SubjectDataApi;
import com.galrabex.jkao.base.BaseFragment;
import com.galrabex.jkao.bean.BannerBean;
import com.galrabex.jkao.bean.SubjectDataBean;
import com.galrabex.jkao.bean.SubjectDataDetailBean;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.jump.FuncId;
import com.galrabex.jkao.jump.FuncRouterUtils;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.adaper.BannerHomeAdapter;
import com.galrabex.jkao.ui.adaper.SubjectDataAdapter;
import com.galrabex.jkao.ui.adaper.SubjectTitleAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.ToastUtils;
import com.galrabex.lib_base.LoadingDialogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

//科目二
public class SubjectSecondFragment extends BaseFragment {

    /**
     * Four-column grid that shows the title list from the subject-data response.
     */
    @BindView(R.id.rv_func)
    RecyclerView rv_func;
    /**
     * Two-column grid that shows the data list from the same response.
     */
    @BindView(R.id.rv_func_desc)
    RecyclerView rv_func_desc;

    /**
     * Created in initView. requestSubjectData replaces its items with the response's title list.
     */
    private SubjectTitleAdapter mSubjectTitleAdapter;
    /**
     * Receives the response's data list. It must exist before requestSubjectData's callback runs,
     * because that callback calls setNewData on it without a null check.
     */
    private SubjectDataAdapter mSubjectDataAdapter;

    private List<SubjectDataDetailBean> mDataDetailTitleBeans;
    private List<SubjectDataDetailBean> mDataDetailDataBeans;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Handed to the banner adapter as its first item list. Items that arrive later go in through
     * setDatas instead.
     */
    private List<BannerBean.DataBean> bannerImageBeanList;

    private BannerHomeAdapter mBannerHomeAdapter;

    /**
     * Factory that attaches an empty argument Bundle; this class reads nothing from it.
     */
    public static SubjectSecondFragment newInstance() {
        Bundle args = new Bundle();
        SubjectSecondFragment fragment = new SubjectSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        // Subscribing here ties EventBus delivery to the moment the layout is requested. From then
        // until onDestroy unregisters, change events reach onMessageEvent.
        EventBus.getDefault().register(this);
        return R.layout.fragment_subject_second;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment whose views
        // and adapters are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // This adapter has to exist before initData's requests, because the banner callback writes
        // into it with setDatas.
        mBannerHomeAdapter = new BannerHomeAdapter(getActivity(), bannerImageBeanList);
        banner.setAdapter(mBannerHomeAdapter);
        //设置轮播的生命周期，使当前轮播支持Activity/Fragment的生命周期
        banner.addBannerLifecycleObserver(this);
        //设置轮播的指示器
        banner.setIndicator(new RectangleIndicator(getActivity()));
        //设置轮播的页面转换器
        banner.addPageTransformer(new CompositePageTransformer());
        // A banner tap passes the item's own function id and click URL straight to the router, so
        // the banner data decides where the tap leads.
        banner.setOnBannerListener(new OnBannerListener<BannerBean.DataBean>() {
            @Override
            public void OnBannerClick(BannerBean.DataBean dataBean, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("funcid", dataBean.getFunctionId());
                map.put("linkUrl", dataBean.getClickUrl());

                FuncRouterUtils.jumpFunc(getActivity(), map);
            }
        });

        mSubjectTitleAdapter = new SubjectTitleAdapter(mDataDetailTitleBeans);
        rv_func.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_func.setAdapter(mSubjectTitleAdapter);

        // Both grid adapters start from the same list field. Their real lists arrive later through
        // setNewData in requestSubjectData.
        mSubjectDataAdapter = new SubjectDataAdapter(mDataDetailTitleBeans);
        rv_func_desc.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_func_desc.setAdapter(mSubjectDataAdapter);

        addListener();
    }

    private void addListener() {
        // A tap on a data cell always routes as FUNC_JUMP_LINK. It carries the item's click URL as
        // linkUrl and its name as title for the page that opens.
        mSubjectDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubjectDataDetailBean subjectDataBean = (SubjectDataDetailBean) adapter.getItem(position);
                // A null item means there is no bean at this position, so the user sees a toast
                // and nothing is opened.
                if (subjectDataBean == null) {
                    ToastUtils.show("数据异常~");
                    return;
                }
                String subjectClick = subjectDataBean.getSubjectClick();
                String subjectName = subjectDataBean.getSubjectName();
                Map<String, Object> map = new HashMap<>();
                map.put("funcid", FuncId.FUNC_JUMP_LINK);
                map.put("linkUrl", subjectClick);
                map.put("title", subjectName);
                FuncRouterUtils.jumpFunc(getActivity(), map);
            }
        });

        // Title-grid taps use the same routing as the data grid, so items in both lists need a
        // usable subjectClick URL.
        mSubjectTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubjectDataDetailBean subjectDataBean = (SubjectDataDetailBean) adapter.getItem(position);
                if (subjectDataBean == null) {
                    ToastUtils.show("数据异常~");
                    return;
                }
                String subjectClick = subjectDataBean.getSubjectClick();
                String subjectName = subjectDataBean.getSubjectName();
                Map<String, Object> map = new HashMap<>();
                map.put("funcid", FuncId.FUNC_JUMP_LINK);
                map.put("linkUrl", subjectClick);
                map.put("title", subjectName);
                FuncRouterUtils.jumpFunc(getActivity(), map);
            }
        });

    }

    @Override
    protected void initData() {
        // The two requests are sent one after the other without waiting. Each callback fills only
        // its own adapters, so they may finish in either order.
        requestBanner();
        requestSubjectData();
    }


    private void requestBanner() {
        // The headers go on the shared EasyConfig, so other EasyHttp requests see them too. They
        // are set again before each request so that a changed token or channel is picked up.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        // The activity is cast to OnHttpListener for the callback, so the host activity must
        // implement that interface or this throws a ClassCastException.
        EasyHttp.get(getActivity())
                .server("https://app.server.example/")
                .api(new BannerApi())
                .request(new HttpCallback<BannerBean>(((OnHttpListener) getActivity())) {
                    @Override
                    public void onSucceed(BannerBean bean) {
                        String code = bean.getCode();
                        // On success, a null data list leaves the current banner items in place.
                        // On failure, only code "201" has an effect, showing the login-disabled
                        // dialog; other codes are ignored.
                        if (bean.getSuccess()) {
                            List<BannerBean.DataBean> data = bean.getData();
                            if (data == null) return;
                            mBannerHomeAdapter.setDatas(data);
                        } else {
                            if (TextUtils.equals("201", code)) {
                                // mContext is cast to AppCompatActivity, so the fragment must be
                                // hosted in one.
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure handling is left to the base callback, and the banner keeps its
                        // existing items.
                        super.onFail(e);
                    }
                });
    }

    private void requestSubjectData() {
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));


        // The car type is read from UserInfoManager on each call, so a reload after a car-type
        // change asks for the new type. The km type is fixed to KM_TYPE_2.
        EasyHttp.get(getActivity())
                .server("https://app.server.example/")
                .api(new SubjectDataApi().setCarType(UserInfoManager.getCarType()).setKmType(SubjectDataApi.KM_TYPE_2))//科目二
                .request(new HttpCallback<SubjectDataBean>(((OnHttpListener) getActivity())) {
                    @Override
                    public void onSucceed(SubjectDataBean bean) {
                        // Closed before any check, so the loading dialog goes away on every
                        // outcome, including a null or unsuccessful body.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        if (bean == null) {
                            ToastUtils.show("科目二信息获取失败,请重试~");
                            return;
                        }
                        if (bean.getSuccess()) {
                            SubjectDataBean.DataBean data = bean.getData();
                            // Success with no data returns silently and leaves both grids showing
                            // their previous items.
                            if (data == null) {
                                return;
                            }

                            List<SubjectDataDetailBean> titleList = data.getTitleList();
                            List<SubjectDataDetailBean> dataList = data.getDataList();
                            // The title list goes to the four-column grid and the data list to the
                            // two-column grid. setNewData replaces the items rather than
                            // appending.
                            mSubjectTitleAdapter.setNewData(titleList);
                            mSubjectDataAdapter.setNewData(dataList);

                        } else {
                            ToastUtils.show("科目二信息获取失败,请重试~");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Closed here too, after the base handler, so a network error also ends
                        // the loading state before the toast.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        ToastUtils.show("科目二信息获取失败,请重试~");
                    }
                });


    }


    //车型或城市变更后重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        if (messageEvent == null) return;

        // Only car-type and city changes trigger a reload; any other message type matches no case
        // and is ignored.
        switch (messageEvent.getMsgType()) {
            case "msg_type_car_type_change":
            case "msg_type_city_change":
                if (isInit) { //初始化完成才做处理
                    // Re-running both requests picks up the new token, channel and car type, which
                    // are all read inside the request methods.
                    requestBanner();
                    requestSubjectData();
                }
                break;
        }

    }

}
