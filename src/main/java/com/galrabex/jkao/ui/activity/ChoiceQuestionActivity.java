/*
 * Lets the user pick one of three vehicle types and see or change the city, then saves the choice
 * on the server. The type stored in UserInfoManager preselects an option, and taps on the three
 * rows call chooseCarType, which highlights one row and records mCurrentType. Submit sends a
 * request only when the type has changed; on success it stores the returned car type, city id and
 * error-book status in MMKV and posts a car-type-change event. Back, the back button and submit
 * all leave through handleAction, which first opens HomeActivity in the guide flow.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.CityCarSwitchApi;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.CityCarBean;
import com.galrabex.jkao.city.CityPickerActivity;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.MMKVUtil;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择车型
 */
public class ChoiceQuestionActivity extends BaseActivity {

    /**
     * Compared with UserInfoManager.getCarType() and sent as the carType header, so they must
     * match the values the server uses.
     */
    private static final String TYPE_CAR = "1";
    private static final String TYPE_TRUCK = "2";
    private static final String TYPE_BUS = "3";

    @BindView(R.id.layout_city)
    RelativeLayout layout_city;
    @BindView(R.id.layout_car)
    RelativeLayout layout_car;
    @BindView(R.id.layout_truck)
    RelativeLayout layout_truck;
    @BindView(R.id.layout_bus)
    RelativeLayout layout_bus;

    @BindView(R.id.iv_car_selected)
    ImageView iv_car_selected;
    @BindView(R.id.iv_truck_selected)
    ImageView iv_truck_selected;
    @BindView(R.id.iv_bus_selected)
    ImageView iv_bus_selected;

    @BindView(R.id.tv_city)
    TextView tv_city;

    /**
     * The type last chosen on screen; it starts as the car and is compared with the stored type on
     * submit.
     */
    private String mCurrentType = TYPE_CAR;
    /**
     * True when the screen was opened with the "guide" extra; leaving then opens HomeActivity.
     */
    private boolean isGuide;

    @Override
    protected int getActivityLayoutId() {
        // Registering here pairs with the unregister in onDestroy; EventBus rejects registering
        // the same subscriber twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
        return R.layout.activity_choice_question;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Only the city-change message is handled; other types, including the car-type change this
        // screen posts, are ignored.
        switch (event.getMsgType()) {
            case "msg_type_city_change":
                if (tv_city != null) {
                    tv_city.setText(UserInfoManager.getCityName());
                }
                break;
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);

        initParams();

        tv_city.setText(UserInfoManager.getCityName());

        // With no stored type the choice starts from the car (mCurrentType's default). Another
        // value than "1", "2" or "3" leaves every option unselected but still becomes mCurrentType.
        chooseCarType(TextUtils.isEmpty(UserInfoManager.getCarType()) ? mCurrentType : UserInfoManager.getCarType());
    }

    private void initParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        isGuide = intent.getBooleanExtra("guide", false);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; handleAction still opens HomeActivity in the guide
        // flow.
        super.onBackPressed();
        handleAction();
    }

    @OnClick({R.id.layout_back,
            R.id.tv_submit,
            R.id.layout_city,
            R.id.layout_car,
            R.id.layout_bus,
            R.id.layout_truck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitCarType();
                break;
            case R.id.layout_back:
                handleAction();
                break;
            case R.id.layout_city:
                // The picked city comes back through the msg_type_city_change event, not through
                // an activity result.
                startActivity(new Intent(mContext, CityPickerActivity.class));
                break;
            case R.id.layout_car:
                chooseCarType(TYPE_CAR);
                break;
            case R.id.layout_truck:
                chooseCarType(TYPE_TRUCK);
                break;
            case R.id.layout_bus:
                chooseCarType(TYPE_BUS);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    private void chooseCarType(String carType) {
        // A switch on a null String throws, so callers must pass non-null: initView swaps a null
        // or empty stored type for the default, and the clicks pass the constants.
        switch (carType) {
            case TYPE_CAR:
                //客
                layout_car.setBackgroundResource(R.drawable.shape_bg_car_selected);
                layout_truck.setBackgroundResource(R.drawable.shape_bg_car_normal);
                layout_bus.setBackgroundResource(R.drawable.shape_bg_car_normal);
                iv_car_selected.setVisibility(View.VISIBLE);
                iv_truck_selected.setVisibility(View.GONE);
                iv_bus_selected.setVisibility(View.GONE);
                break;
            case TYPE_TRUCK:
                //货
                layout_car.setBackgroundResource(R.drawable.shape_bg_car_normal);
                layout_truck.setBackgroundResource(R.drawable.shape_bg_car_selected);
                layout_bus.setBackgroundResource(R.drawable.shape_bg_car_normal);
                iv_car_selected.setVisibility(View.GONE);
                iv_truck_selected.setVisibility(View.VISIBLE);
                iv_bus_selected.setVisibility(View.GONE);
                break;
            case TYPE_BUS:
                layout_car.setBackgroundResource(R.drawable.shape_bg_car_normal);
                layout_truck.setBackgroundResource(R.drawable.shape_bg_car_normal);
                layout_bus.setBackgroundResource(R.drawable.shape_bg_car_selected);
                iv_car_selected.setVisibility(View.GONE);
                iv_truck_selected.setVisibility(View.GONE);
                iv_bus_selected.setVisibility(View.VISIBLE);
                break;
        }
        mCurrentType = carType;
    }

    private void submitCarType() {
        // An unchanged type skips the request and just leaves; for example, a stored "2" with the
        // truck still chosen.
        if (TextUtils.equals(UserInfoManager.getCarType(), mCurrentType)) {
            handleAction();
            return;
        }
        // The chosen type travels only in the carType header, which stays in the shared config for
        // later requests; CityCarSwitchApi itself is given no fields.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext))
                .addHeader("carType", mCurrentType);

        EasyHttp.get(this)
                .server("https://api.example/")
                .api(new CityCarSwitchApi())
                .request(new HttpCallback<CityCarBean>(this) {
                    @Override
                    public void onSucceed(CityCarBean bean) {
                        if (bean.getSuccess()) {
                            CityCarBean.DataBean dataBean = bean.getData();
                            // The values the server returned are stored rather than mCurrentType,
                            // so the saved state follows the server's answer.
                            MMKVUtil.putData("type_car", dataBean.getCarType());
                            MMKVUtil.putData("type_city_id", dataBean.getCityId());
                            MMKVUtil.putData("type_error_book_status", dataBean.getErrorBookStatus());
                            MessageEvent event = new MessageEvent();
                            event.setMsgType("msg_type_car_type_change");
                            // Posted before leaving so other subscribers can reload for the new
                            // type.
                            EventBus.getDefault().post(event);
                            handleAction();
                        } else {
                            // A refused switch keeps the screen open and shows the server's
                            // message.
                            ToastUtils.show(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        // On a network failure the screen also stays open, so the user can submit
                        // again.
                        ToastUtils.show("网络异常，请重试~");
                    }
                });
    }

    private void handleAction() {
        if (isGuide) {
            startActivity(new Intent(mContext, HomeActivity.class));
        }
        finish();
    }
}
