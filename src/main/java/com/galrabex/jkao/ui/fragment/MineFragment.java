/*
 * Shows the profile screen: name, avatar, VIP status and cache size, and sends taps on its rows to
 * other screens, dialogs or actions. initView sets the status bar, registers with EventBus and
 * fills the profile once. Later MessageEvents of the two refresh types redraw it, and onResume
 * recomputes the cache size on every resume. refreshInfo reads all its data from UserInfoManager
 * at call time, so the screen shows whatever that manager holds then. Registration in initView and
 * unregistration in onDestroy must stay paired over the fragment's lifetime.
 */
package com.galrabex.jkao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.app.BaseApp;
import com.galrabex.jkao.base.BaseFragment;
import com.galrabex.jkao.dialog.CommonDialogManager;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.helper.LoginManager;
import com.galrabex.jkao.ui.activity.AboutUsActivity;
import com.galrabex.jkao.ui.activity.ChoiceQuestionActivity;
import com.galrabex.jkao.ui.activity.FeedBackActivity;
import com.galrabex.jkao.ui.activity.MemberCenterActivity;
import com.galrabex.jkao.ui.activity.OrderListActivity;
import com.galrabex.jkao.ui.activity.SettingsActivity;
import com.galrabex.jkao.utils.DataCleanManager;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.hjq.toast.ToastUtils;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment {

    /**
     * Log tag used by onHiddenChanged.
     */
    private static final String TAG = "MineFragment";

    /**
     * The bound fields are filled by MineFragment_ViewBinding and set back to null by its unbind,
     * so code that touches them must run while the view is bound.
     */
    @BindView(R.id.iv_settings)
    ImageView iv_settings;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_register)
    TextView tv_user_register;
    @BindView(R.id.tv_vip_desc)
    TextView tv_vip_desc;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;


    /**
     * An empty Bundle is still set, so getArguments returns a non-null object.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Delivered on the main thread, so refreshInfo can change views directly. Only the refresh-VIP
     * and login-status-change types trigger a redraw, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        String msgType = event.getMsgType();
        switch (msgType) {
            case "msg_type_refresh_vip_data":
            case "msg_type_login_status_change":
                // Skips the redraw until isInit is set, because refreshInfo writes to the bound
                // views.
                if (isInit) {
                    refreshInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the text by login state. When logged in it shows the nickname and hides the register
     * link. When logged out it shows a fixed greeting and shows the link.
     */
    private void refreshInfo() {
        String userName = UserInfoManager.getUserNickName();
        boolean login = UserInfoManager.isLogin();
        if (login) {
            tv_user_name.setText(userName);
            tv_user_register.setVisibility(View.GONE);
        } else {
            tv_user_name.setText("HI! 驾考课堂欢迎您");
            tv_user_register.setVisibility(View.VISIBLE);
        }
        String avatarUrl = UserInfoManager.getAvatarUrl();
        // The remote avatar loads only when the user is logged in, the fragment has an activity
        // and the URL is non-empty. Every other case loads the default drawable into the same
        // ImageView, which replaces any earlier avatar.
        if (getActivity() != null && login
                && !TextUtils.isEmpty(avatarUrl)) {
            // Glide gets the application instance rather than the fragment, so the request does
            // not follow this fragment's lifecycle.
            Glide.with(BaseApp.getAppInstance()).load(avatarUrl).into(iv_avatar);
        } else {
            Glide.with(BaseApp.getAppInstance())
                    .load(R.drawable.icon_avatar_default).into(iv_avatar);
        }

        // The VIP end time fills the %s slot as returned, so an end time of X shows the template
        // with X appended after the space.
        if (UserInfoManager.isVip()) {
            tv_vip_desc.setText(String.format("VIP会员至 %s",UserInfoManager.getVipEndTime()));
        } else {
            tv_vip_desc.setText("享受超多特权服务");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume so the size picks up cache changes made while this screen was
        // away.
        setCacheSize();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d(TAG, "onHiddenChanged:" + hidden);
        // Reapplies the same status-bar setup as initView whenever the fragment is shown again,
        // because showing a hidden fragment does not run initView.
        if (!hidden) {
            StatusBarUtil.transparencyBar(getActivity());
            StatusBarUtil.setLightStatusBar(getActivity(), false, true);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the fragment during teardown.
        // This pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(getActivity());
        StatusBarUtil.setLightStatusBar(getActivity(), false, true);
        // EventBus throws if the same subscriber registers twice, so initView must run only once
        // for each instance.
        EventBus.getDefault().register(this);
        refreshInfo();
    }

    /**
     * Any failure while measuring the cache is only printed, and the previous text stays on
     * screen.
     */
    private void setCacheSize() {
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(mContext);
            tv_cache_size.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles all eleven listed ids, which reach it through the binding class's debouncing
     * listeners.
     */
    @OnClick({R.id.iv_settings, R.id.layout_check_update, R.id.layout_about_us,
            R.id.layout_contact_service, R.id.layout_user_info, R.id.tv_user_register,
            R.id.layout_vip, R.id.layout_feed_back, R.id.layout_order_list,
            R.id.layout_clean_cache, R.id.layout_switch_question_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_check_update:
                // loadUpgradeInfo runs straight after this call and reads whatever UpgradeInfo
                // Beta holds at that moment.
                Beta.checkUpgrade(true, true);
                loadUpgradeInfo();
                return;
            case R.id.layout_about_us:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                return;
            case R.id.iv_settings:
                startActivity(new Intent(mContext, SettingsActivity.class));
                return;
            // The user-info row falls through to the register case. Both send a logged-out user to
            // login, and a tap while logged in ends with no action.
            case R.id.layout_user_info:  //个人中心
                // 登录
            case R.id.tv_user_register: //注册
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                break;
            case R.id.layout_vip:   //开通VIP
                // The VIP, feedback and order screens all require login. A logged-out tap opens
                // login instead and returns without starting the screen.
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                startActivity(new Intent(mContext, MemberCenterActivity.class));
                return;
            case R.id.layout_feed_back:   //意见反馈
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                startActivity(new Intent(mContext, FeedBackActivity.class));
                return;
            case R.id.layout_order_list: //订单列表
                if (!UserInfoManager.isLogin()) {
                    LoginManager.toLogin(getActivity());
                    return;
                }
                startActivity(new Intent(mContext, OrderListActivity.class));
                return;
            case R.id.layout_contact_service:
                // mContext must be an AppCompatActivity here, or the cast throws
                // ClassCastException.
                CommonDialogManager.showContactServiceDialog((AppCompatActivity) mContext);
                break;
            case R.id.layout_clean_cache:  //清除缓存
                // Clears the cache, shows the toast, then recomputes so the displayed size drops
                // at once instead of waiting for the next resume.
                DataCleanManager.clearAllCache(mContext);
                ToastUtils.show("清理成功!");
                setCacheSize();
                break;
            case R.id.layout_switch_question_bank://切换题库
                startActivity(new Intent(mContext, ChoiceQuestionActivity.class));
                break;
        }
    }

    /**
     * 加载升级版本
     */
    private void loadUpgradeInfo() {
        // A null UpgradeInfo is treated as already up to date and only shows a toast. Otherwise
        // the fields are logged and the dialog opens.
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            Toast.makeText(mContext, "已经是最新版本！", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("tag", "loadUpgradeInfo: " + upgradeInfo);
            String id = upgradeInfo.id;   // 策略id
            String title = upgradeInfo.title;//String 升级标题
            String versionName = upgradeInfo.versionName;// -- String 版本名称
            String newFeature = upgradeInfo.newFeature; // String 升级信息
            int versionCode = upgradeInfo.versionCode;//  int 版本号
            long publishTime = upgradeInfo.publishTime; // long 发布时间
            long popInterval = upgradeInfo.popInterval; // long 弹窗间隔（ms）
            int popTimes = upgradeInfo.popTimes; //    弹窗次数
            long fileSize = upgradeInfo.fileSize; // long 安装包大小
            String apkMd5 = upgradeInfo.apkMd5;  // -- String 安装包的MD5值
            String apkUrl = upgradeInfo.apkUrl;  // -- String 安装包的下载地址
            int publishType = upgradeInfo.publishType; // int 版本发布类型（0:测试 1:正式）
            int upgradeType = upgradeInfo.upgradeType; //   升级类型（1:建议 2:强制 3:手工）
            // messageStr is only written to the log. The dialog below reads its four values
            // straight from upgradeInfo.
            String messageStr = "id: " + id + "\n标题: " + title + "\n升级说明: " + newFeature
                    + "\nversionCode: " + versionCode + "\nversionName: " + versionName
                    + "\n发布时间: " + publishTime + "\n安装包Md5: " + apkMd5 + "\n安装包下载地址: "
                    + apkUrl + "\n安装包大小: " + fileSize + "\n弹窗间隔（ms）: " + popInterval
                    + "\n弹窗次数: " + popTimes + "\n发布类型（0:测试 1:正式）: " + publishType
                    + "\n弹窗类型（1:建议 2:强制 3:手工）: " + upgradeType;
            Log.e("tag", "loadUpgradeInfo: " + messageStr);
            // The version name gets a "v" prefix, so versionName 2.1 appears as v2.1, followed by
            // the feature text, download URL and upgrade type.
            CommonDialogManager.showUpdateVersionDialog((AppCompatActivity) mContext,
                    "v" + upgradeInfo.versionName,
                    upgradeInfo.newFeature, upgradeInfo.apkUrl, upgradeInfo.upgradeType);
        }
    }
}
