/*
 * Shows four subject pages in a ViewPager under a sliding tab strip, with a city label that opens
 * the city picker when tapped. A city-change message posted on EventBus sets the label again from
 * UserInfoManager. The global GlobalVariable.CAR_KM_TYPE is set to the first type in initView and
 * updated as certain pages are selected. Registration with the default EventBus happens in
 * getFragmentLayoutId, and unregistration happens in onDestroy.
 */
package com.galrabex.jkao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseFragment;
import com.galrabex.jkao.city.CityPickerActivity;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.adaper.VpAdapter;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";

    @BindView(R.id.stl_paper)
    SlidingTabLayout stl_paper;
    @BindView(R.id.vp_paper)
    ViewPager vp_paper;
    @BindView(R.id.tv_location)
    TextView tv_location;


    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Delivered on the main thread. The message type must not be null, because switching on a null
     * String throws NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        String msgType = messageEvent.getMsgType();
        switch (msgType) {
            case "msg_type_city_change":
                // The label can already be unbound when the event arrives, so the null check skips
                // the update.
                if (tv_location != null) {
                    tv_location.setText(UserInfoManager.getCityName());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getFragmentLayoutId; without it, EventBus would keep
        // delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getFragmentLayoutId() {
        // Registering here means this method must run only once before onDestroy, because EventBus
        // throws when the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        return R.layout.fragment_home;
    }


    @Override
    protected void initView() {
        // Resets the global type to the one for the first tab, which is the tab selected at start.
        GlobalVariable.CAR_KM_TYPE = Constants.CAR_KM_TYPE_1;
        StatusBarUtil.transparencyBar(getActivity());
        StatusBarUtil.setLightStatusBar(getActivity(), true, true);
        // Shows the city at setup; later changes come only through the city-change event.
        tv_location.setText(UserInfoManager.getCityName());
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d(TAG, "onHiddenChanged:" + hidden);
        if (!hidden) {
            StatusBarUtil.transparencyBar(getActivity());
            StatusBarUtil.setLightStatusBar(getActivity(), true, true);
        }
    }

    @OnClick({R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void initData() {
        // Four titles for four fragments, in the same order; the tab strip pairs them by index.
        String[] mTitles = {"科目一", "科目二", "科目三", "科目四",};
        List<Fragment> subjectFragmentList = new ArrayList<>();
        SubjectFirstFragment subjectFirstFragment = SubjectFirstFragment.newInstance();
        SubjectSecondFragment subjectSecondFragment = SubjectSecondFragment.newInstance();
        SubjectThirdFragment subjectThirdFragment = SubjectThirdFragment.newInstance();
        SubjectFourthFragment subjectFourthFragment = SubjectFourthFragment.newInstance();

        subjectFragmentList.add(subjectFirstFragment);
        subjectFragmentList.add(subjectSecondFragment);
        subjectFragmentList.add(subjectThirdFragment);
        subjectFragmentList.add(subjectFourthFragment);

        // The child fragment manager ties the subject pages to this fragment's lifecycle.
        VpAdapter vpAdapter = new VpAdapter(getChildFragmentManager(), subjectFragmentList);
        if (vp_paper != null) {
            vp_paper.setAdapter(vpAdapter);
            vp_paper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Index 0 sets type 1 and index 3 sets type 4. Selecting index 1 or 2 leaves
                    // the previous value, so going from tab 3 to tab 2 keeps type 4.
                    if (position == 0) {
                        GlobalVariable.CAR_KM_TYPE = Constants.CAR_KM_TYPE_1;
                    } else if (position == 3) {
                        GlobalVariable.CAR_KM_TYPE = Constants.CAR_KM_TYPE_4;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        if (stl_paper != null) {
            // The titles are bound to the pager's pages, and calling onPageSelected(0) marks the
            // first tab on the strip.
            stl_paper.setViewPager(vp_paper, mTitles);
            stl_paper.onPageSelected(0);
        }

    }


}
