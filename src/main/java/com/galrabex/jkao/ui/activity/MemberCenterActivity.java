/*
 * Shows the membership purchase screen: the package list, the pay method choice, scrolling user
 * reviews, and a title bar and floating buy bar that react to scrolling. initView registers the
 * EventBus subscriber and the pay listener and builds the lists. initData then loads the VIP
 * status, the package config and the reviews from the server. A purchase runs openMemVip, an order
 * request for the checked pay method, MyPayUtil, and finally onPaySuccess. onPaySuccess broadcasts
 * an event that this same screen receives to refresh the cached VIP status, then marks the
 * incoming order as free.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.EvaluationListApi;
import com.galrabex.jkao.api.OrderFreeApi;
import com.galrabex.jkao.api.VipOpenPayAliApi;
import com.galrabex.jkao.api.VipOpenPayWxApi;
import com.galrabex.jkao.api.VipSetConfigApi;
import com.galrabex.jkao.api.VipUserInfoApi;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.EvaluationListBean;
import com.galrabex.jkao.bean.PayAliBean;
import com.galrabex.jkao.bean.PayWxBean;
import com.galrabex.jkao.bean.VipSetConfigBean;
import com.galrabex.jkao.bean.VipUserInfoBean;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.activity.PhoneBindActivity;
import com.galrabex.jkao.pay.MyPayUtil;
import com.galrabex.jkao.pay.PayListenerUtils;
import com.galrabex.jkao.pay.PayResultListener;
import com.galrabex.jkao.ui.adaper.EvaluateAutoPollAdapter;
import com.galrabex.jkao.ui.adaper.MemberSetAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.jkao.utils.MMKVUtil;
import com.galrabex.jkao.utils.PxUtils;
import com.galrabex.jkao.web.WebViewActivity;
import com.galrabex.jkao.widget.autoPoll.AutoPollRecyclerView;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 会员中心
 */
public class MemberCenterActivity extends BaseActivity implements PayResultListener {

    /**
     * Log tag used only by the scroll listener's debug output.
     */
    private static final String TAG = "MemberCenterActivity";

    @BindView(R.id.layout_title)
    RelativeLayout layout_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rv_member_set)
    RecyclerView rv_member_set;
    @BindView(R.id.layout_open_member)
    RelativeLayout layout_open_member;
    @BindView(R.id.tv_open_member1)
    TextView tv_open_member1;
    @BindView(R.id.cb_pay_check_ali)
    CheckBox cb_pay_check_ali;
    @BindView(R.id.cb_pay_check_wx)
    CheckBox cb_pay_check_wx;
    @BindView(R.id.rv_evaluation)
    AutoPollRecyclerView rv_evaluation;
    @BindView(R.id.tv_hyxy)
    TextView tv_hyxy;
    @BindView(R.id.tv_right_1)
    TextView tv_right_1;


    /**
     * Its item clicks move the selection and set mCurrentData.
     */
    private MemberSetAdapter mMemberSetAdapter;
    /**
     * Still null when handed to the adapter in initView; real data arrives later through
     * setNewData in requestVipSetConfig.
     */
    private List<VipSetConfigBean.DataBean> mMemberSetList;

    private EvaluateAutoPollAdapter mEvaluateAutoPollAdapter;

    /**
     * Scroll offset at which the title bar becomes fully opaque and the floating buy bar appears.
     * It is 0 until the first global layout of tv_open_member1 sets it.
     */
    private int topPx = 0;
    /**
     * 80dp converted to pixels, added to the bottom of tv_open_member1 to get topPx.
     */
    private int titlePx = 0;

    /**
     * Null until requestVipSetConfig loads a non-empty list or the user taps a package; openMemVip
     * refuses to order while it is null.
     */
    private VipSetConfigBean.DataBean mCurrentData;//用户当前选中的套餐
    /**
     * Order taken from the launching Intent; updateOrderFree only runs when it is non-empty.
     */
    private String mOrderSerialNumber;

    /**
     * Runs on the main thread because it triggers a network request whose callback touches the UI.
     * Only the pay-success type is handled, and this activity posts that type itself in
     * onPaySuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        String msgType = event.getMsgType();
        switch (msgType) {
            case "msg_type_member_order_pay_success":
                requestVipUserInfo();//支付成功后，更新本地缓存的购买会员信息
                break;
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void initView() {
        // Makes the status bar transparent so the title bar can fade in over the content as the
        // page scrolls.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, false, true);

        tv_title.setText("会员中心");

        // Both registrations are undone in onDestroy; otherwise the released activity would keep
        // receiving events and pay results.
        EventBus.getDefault().register(this);
        PayListenerUtils.getInstance(mContext).addListener(this);
        // Creates the MyPayUtil instance with this context before any order can reach the static
        // WxPay or AliPay calls.
        MyPayUtil.getInstance(mContext);

        initParams();

        //初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The packages scroll sideways; the reviews below use a vertical manager.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_member_set.setLayoutManager(layoutManager);
        mMemberSetAdapter = new MemberSetAdapter(mMemberSetList);
        rv_member_set.setAdapter(mMemberSetAdapter);


        mEvaluateAutoPollAdapter = new EvaluateAutoPollAdapter(mContext);
        rv_evaluation.setLayoutManager(new LinearLayoutManager(mContext));
        rv_evaluation.setAdapter(mEvaluateAutoPollAdapter);

        // The Wx pay method is the default. onViewClicked keeps exactly one of the two boxes
        // checked after that.
        cb_pay_check_ali.setChecked(false);
        cb_pay_check_wx.setChecked(true);

        addListener();
    }

    private void initParams() {
        Intent intent = getIntent();
        if (intent == null) return;
        mOrderSerialNumber = intent.getStringExtra("orderSerialNumber");
    }

    /**
     * Wires package selection and the scroll-driven header effects. Call it after the adapter is
     * created, because it sets a listener on mMemberSetAdapter.
     */
    private void addListener() {
        mMemberSetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's own list is updated in place so that the selected flags and
                // mCurrentData always point at the same objects.
                List<VipSetConfigBean.DataBean> data = adapter.getData();
                // 获取当前选中的套餐数据
                mCurrentData = data.get(position);
                //更新选中状态
                for (int i = 0; i < data.size(); i++) {
                    // Exactly one item ends up selected; for example, tapping position 2 of 4
                    // clears 0, 1 and 3.
                    boolean selected = i == position;
                    data.get(i).setSelected(selected);
                }
                mMemberSetAdapter.notifyDataSetChanged();
            }
        });

        // The bottom of tv_open_member1 is only known after layout, so topPx is computed on the
        // first global layout.
        tv_open_member1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titlePx = PxUtils.dpToPx(mContext, 80);
                // The listener removes itself so topPx is computed only once, and later relayouts
                // do not change it.
                tv_open_member1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                topPx = titlePx + tv_open_member1.getBottom();
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.d(TAG, "onScrollChange: scrollY: " + scrollY + "\n" +
                        "oldScrollY: " + oldScrollY + "\n" +
                        "topPx: " + topPx);
                // The floating buy bar shows only once the inline buy button has scrolled past
                // topPx. At exactly topPx it stays hidden while the title is already opaque.
                if (scrollY > topPx) {
                    layout_open_member.setVisibility(View.VISIBLE);
                } else {
                    layout_open_member.setVisibility(View.GONE);
                }
                if (scrollY >= topPx) {
                    layout_title.setBackgroundColor(Color.argb(255, 0x24, 0x23, 0x28));
                } else {
                    // Alpha rises linearly with scroll: with topPx 600 and scrollY 300,
                    // 255*300/600 gives 127. The multiplication is done before the integer
                    // division so small offsets don't round to 0.
                    layout_title.setBackgroundColor(Color.argb(255 * scrollY / topPx, 0x24, 0x23, 0x28));
                }
            }
        });
    }


    @Override
    protected void initData() {
        // The three requests run independently, and each request's callback handles its own
        // response.
        requestVipUserInfo();//当前是否是会员
        requestVipSetConfig();//获取config设置
        requestEvaluationList();//获取评价信息
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(mContext).removeListener(this);
        EventBus.getDefault().unregister(this);
        if (rv_evaluation != null) {
            // Stops the review list's automatic scrolling that requestEvaluationList started.
            rv_evaluation.stop();
        }
    }

    @OnClick({R.id.layout_back, R.id.tv_open_member2, R.id.tv_open_member1, R.id.cb_pay_check_wx, R.id.layout_pay_ali,
            R.id.cb_pay_check_ali, R.id.layout_pay_wx, R.id.tv_hyxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_open_member2:
            case R.id.tv_open_member1:
                openMemVip();//开通会员
                break;
            case R.id.tv_hyxy:
                jumpHYXY();//去WebViewActivity
                break;
            // A CheckBox toggles itself before the click handler runs. Forcing the state here
            // means a second tap on the checked box keeps it checked instead of leaving neither
            // box checked.
            case R.id.cb_pay_check_wx:
            case R.id.layout_pay_wx:
                cb_pay_check_wx.setChecked(true);
                cb_pay_check_ali.setChecked(false);
                break;
            case R.id.cb_pay_check_ali:
            case R.id.layout_pay_ali:
                cb_pay_check_wx.setChecked(false);
                cb_pay_check_ali.setChecked(true);
                break;
        }
    }

    private void jumpHYXY() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // WebViewActivity decides which page to open from the integer extra "type".
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    /**
     * 开通会员
     */
    private void openMemVip() {
        // Purchasing needs a bound phone number. Without one the user is sent to PhoneBindActivity
        // and no order is made.
        String userPhone = UserInfoManager.getUserPhone();
        if (TextUtils.isEmpty(userPhone)) {
            startActivity(new Intent(mContext, PhoneBindActivity.class));
            return;
        }

        //为null表示没有选中任何套餐
        if (mCurrentData == null) {
            ToastUtils.show("请您先选择所购买的套餐");
            return;
        }
        String sid = mCurrentData.getId();
        boolean ali = cb_pay_check_ali.isChecked();
        boolean wx = cb_pay_check_wx.isChecked();
        // The Ali pay method is checked first, but the click handling never leaves both boxes
        // checked. The else branch covers the case where neither box is checked.
        if (ali) {
            //下单获取支付所需要的参数
            generateOrderByAliPay(sid);
        } else if (wx) {
            //下单获取支付所需要的参数
            generateOrderByWxPay(sid);
        } else {
            ToastUtils.show("请您先选择支付方式~");
        }
    }

    /**
     * 微信支付
     */
    private void generateOrderByWxPay(String sid) {
        // Updates the token and channel headers in the global EasyConfig just before the request,
        // so the order uses the current login. This also changes the headers of any later request.
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        ((GetRequest) EasyHttp.get((LifecycleOwner) mContext).server("https://api.vipcenter.example/")
                .api(new VipOpenPayWxApi().setSid(sid)))
                .request(new HttpCallback<PayWxBean>((OnHttpListener) mContext) {
                    @Override
                    public void onSucceed(PayWxBean result) {
                        if (result == null) {
                            ToastUtils.show("生成订单失败");
                            return;
                        }
                        // Only a successful response passes its data string to MyPayUtil.WxPay; a
                        // failed one shows the server's message. The payment outcome comes back
                        // through onPaySuccess, onPayError or onPayCancel.
                        if (result.getSuccess()) {
                            String data = result.getData();
                            MyPayUtil.WxPay(data);
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("生成订单失败");
                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void generateOrderByAliPay(String sid) {
        // Same flow as generateOrderByWxPay, but it uses the Ali order API and hands the returned
        // string to MyPayUtil.AliPay.
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        ((GetRequest) EasyHttp.get((LifecycleOwner) mContext).server("https://api.vipcenter.example/")
                .api(new VipOpenPayAliApi().setSid(sid)))
                .request(new HttpCallback<PayAliBean>((OnHttpListener) mContext) {
                    @Override
                    public void onSucceed(PayAliBean result) {
                        if (result == null) {
                            ToastUtils.show("生成订单失败");
                            return;
                        }
                        if (result.getSuccess()) {
                            String data = result.getData();
                            MyPayUtil.AliPay(data);
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("生成订单失败");
                    }
                });
    }

    /**
     * 获取会员状态等信息
     */
    private void requestVipUserInfo() {
        // Only the token header is refreshed here; the order requests also add appChannel.
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken());
        ((GetRequest) EasyHttp.get(this).server("https://api.vipcenter.example/")
                .api(new VipUserInfoApi()))
                .request(new HttpCallback<VipUserInfoBean>(this) {
                    @Override
                    public void onSucceed(VipUserInfoBean result) {
                        String code = result.getCode();
                        // On success the four VIP values are cached under the same MMKV keys that
                        // the else branch resets. A successful response with null data returns
                        // early, leaving the cache untouched and posting no refresh event.
                        if (result.getSuccess()) {
                            //存vip信息
                            VipUserInfoBean.DataCoin data = result.getData();
                            if (data == null) return;

                            //会员状态
                            boolean vipStatus = data.getVipStatus();
                            //会员开始时间
                            String vipStartTime = data.getDrivingVipStartTime();
                            //会员结束时间
                            String vipEndTime = data.getDrivingVipEndTime();
                            MMKVUtil.putData("vip_status", vipStatus);
                            MMKVUtil.putData("vip_start_time", vipStartTime);
                            MMKVUtil.putData("vip_end_time", vipEndTime);
                            MMKVUtil.putData("vip_user_key", data.getUserKey());
                            // Tells other screens to reread the VIP values just written to MMKV.
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setMsgType("msg_type_refresh_vip_data");
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            // Code "201" shows the login-disabled dialog. Any unsuccessful
                            // response, with any code, then clears the cached VIP data.
                            if (TextUtils.equals("201", code)) {
                                //顶号弹窗
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                            // 清空所有vip信息
                            MMKVUtil.putData("vip_status", false);
                            // Empty strings rather than null are stored for the cleared values,
                            // and the refresh event is still posted so listeners show the
                            // non-member state.
                            MMKVUtil.putData("vip_start_time", "");
                            MMKVUtil.putData("vip_end_time", "");
                            MMKVUtil.putData("vip_user_key", "");
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setMsgType("msg_type_refresh_vip_data");
                            EventBus.getDefault().post(messageEvent);
                        }
                    }
                });
    }

    /**
     * 获取会员套餐配置
     */
    private void requestVipSetConfig() {
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken());
        ((GetRequest) EasyHttp.get(this).server("https://api.vipcenter.example/")
                .api(new VipSetConfigApi()))
                .request(new HttpCallback<VipSetConfigBean>(this) {
                    @Override
                    public void onSucceed(VipSetConfigBean result) {
                        String code = result.getCode();
                        if (result.getSuccess()) {
                            List<VipSetConfigBean.DataBean> data = result.getData();
                            // An empty or missing list leaves both the adapter and mCurrentData as
                            // they were.
                            if (data == null || data.size() == 0) return;
                            for (int i = 0; i < data.size(); i++) {
                                // The first package is preselected and becomes mCurrentData, so
                                // the user can buy without tapping a package first.
                                boolean selected = (i == 0);
                                data.get(i).setSelected(selected);
                            }
                            mCurrentData = data.get(0);
                            //去更新UI
                            mMemberSetAdapter.setNewData(data);
                        } else {
                            if (TextUtils.equals("201", code)) {
                                //顶号弹窗
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                    }
                });
    }

    /**
     * 获取评价信息
     */
    private void requestEvaluationList() {
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken());
        EasyHttp.get(this).server("https://api.vipcenter.example/")
                .api(new EvaluationListApi())
                .request(new HttpCallback<EvaluationListBean>(this) {
                    @Override
                    public void onSucceed(EvaluationListBean result) {
                        String code = result.getCode();
                        if (result.getSuccess()) {
                            List<EvaluationListBean.DataBean> data = result.getData();
                            // With no reviews, the auto-scroll is never started.
                            if (data == null || data.size() == 0) return;
                            if (mEvaluateAutoPollAdapter != null) {
                                mEvaluateAutoPollAdapter.setNewData(data);
                            }
                            if (rv_evaluation != null) {
                                // Auto-scrolling begins only after the adapter has data; onDestroy
                                // stops it.
                                rv_evaluation.start();
                            }
                        } else {
                            if (TextUtils.equals("201", code)) {
                                //顶号弹窗
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The base callback's failure handling is kept, and the stack trace is
                        // printed only when an exception object is present.
                        super.onFail(e);
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onPaySuccess() {
        // Posted through EventBus rather than calling requestVipUserInfo directly. This screen's
        // own onMessageEvent receives it and refreshes the VIP cache, and other subscribers
        // receive it too.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMsgType("msg_type_member_order_pay_success");
        EventBus.getDefault().post(messageEvent);

        // Runs right after the event is posted, so the free-order request and the VIP refresh run
        // side by side.
        updateOrderFree();
    }

    private void updateOrderFree() {
        // No order serial number means the screen was not opened for an existing order, so there
        // is nothing to update.
        if (TextUtils.isEmpty(mOrderSerialNumber)) return;

        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        ((GetRequest) EasyHttp.get(this).server("https://api.vipcenter.example/")
                .api(new OrderFreeApi().setOrder(mOrderSerialNumber)))
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                        String code = result.getCode();
                        // A successful update broadcasts an order-price-change event for other
                        // subscribers.
                        if (result.isSuccess()) {
                            MessageEvent event = new MessageEvent();
                            event.setMsgType("msg_type_order_price_change");
                            EventBus.getDefault().post(event);
                        } else {
                            if (TextUtils.equals("201", code)) {
                                //顶号弹窗
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onPayError() {

    }

    @Override
    public void onPayCancel() {

    }
}
