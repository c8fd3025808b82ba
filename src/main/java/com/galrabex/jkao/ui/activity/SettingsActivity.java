/*
 * Runs the settings screen: two switches saved in MMKV, agreement pages opened in WebViewActivity,
 * logout, and an account-deletion flow with a way to withdraw it. The generated binding sets the
 * view fields and sends six clickable views into onViewClicked. Deletion goes from a popup with an
 * agreement checkbox, to a confirmation dialog, to loginDestroy, to a success dialog that closes
 * the screen. Withdrawal calls cancelDestroyAccount directly. Each network call first adds token
 * and channel headers to the shared EasyConfig, then sends a GET and branches on the VoidBean
 * result; code "201" opens the login-disabled dialog.
 */
package com.galrabex.jkao.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.LogoutApi;
import com.galrabex.jkao.api.UserCancelApi;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.helper.LoginManager;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.MMKVUtil;
import com.galrabex.jkao.web.WebViewActivity;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

/**
 * @Description: 设置
 */
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Shown only when no deletion is pending. initView swaps this row with
     * layout_destroy_account_cancel, so exactly one of the two is visible.
     */
    @BindView(R.id.layout_destroy_account)
    RelativeLayout layout_destroy_account;

    @BindView(R.id.layout_destroy_account_cancel)
    RelativeLayout layout_destroy_account_cancel;

    @BindView(R.id.switcher_push)
    SwitchCompat switcher_push;

    @BindView(R.id.switcher_recommend)
    SwitchCompat switcher_recommend;

    /**
     * Holds the popup built by showDestroyDialog. Each call replaces it, and it stays non-null
     * after dismissal, so onBackPressed checks isShowing as well as null.
     */
    private PopupWindow mPopupWindow;


    /**
     * The layout must contain every id the binding looks up, plus rootView, which anchors the
     * deletion popup.
     */
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * Nothing is preloaded; initView reads all state it needs.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        tv_title.setText("设置");

        // The pending-deletion flag decides which row is offered: a pending request shows the
        // withdraw row, otherwise the delete row.
        if (UserInfoManager.isDestroyingAccount()){
            //注销账号中
            layout_destroy_account_cancel.setVisibility(View.VISIBLE);
            layout_destroy_account.setVisibility(View.GONE);

        }else{
            layout_destroy_account_cancel.setVisibility(View.GONE);
            layout_destroy_account.setVisibility(View.VISIBLE);
        }

        // The stored value is applied before the listener is attached, so setChecked here does not
        // write it back; only user toggles reach MMKV. The cast expects a Boolean under this key,
        // with false on first run.
        Boolean switch_push = (Boolean) MMKVUtil.getData("switch_push", false);
        switcher_push.setChecked(switch_push);
        switcher_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKVUtil.putData("switch_push", isChecked);
            }
        });

        // Same pattern as the push switch, under its own key "switch_recommend".
        Boolean switch_recommend = (Boolean) MMKVUtil.getData("switch_recommend", false);
        switcher_recommend.setChecked(switch_recommend);
        switcher_recommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MMKVUtil.putData("switch_recommend", isChecked);
            }
        });

    }


    /**
     * One handler for all six views wired by the binding. Delete and withdraw both send a
     * logged-out user to login instead of acting.
     */
    @OnClick({R.id.layout_back, R.id.layout_user_agreement, R.id.layout_privacy_agreement, R.id.layout_destroy_account, R.id.layout_destroy_account_cancel, R.id.tv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_login_out:
                //退出登录
                loginOut();
                break;
            case R.id.layout_destroy_account:
                //注销账号
                if (UserInfoManager.isLogin()){
                    showDestroyDialog();
                }else{
                    LoginManager.toLogin((Activity) mContext);
                }
                break;
            case R.id.layout_destroy_account_cancel:
                //取消注销
                if (UserInfoManager.isLogin()){
                    cancelDestroyAccount();
                }else{
                    LoginManager.toLogin((Activity) mContext);
                }
                break;

            // Agreement pages share WebViewActivity and are told apart by the int extra "type": 2
            // here, 1 for privacy, 3 for the deletion agreement linked from the popup.
            case R.id.layout_user_agreement:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;

            case R.id.layout_privacy_agreement:
                Intent privacyIntent = new Intent(mContext, WebViewActivity.class);
                privacyIntent.putExtra("type", 1);
                startActivity(privacyIntent);
                break;

        }
    }


    /**
     * Logs out on the server. On success it clears local user data, asks for a user-info refresh
     * and closes the screen. A failed result shows nothing unless its code is "201", which opens
     * the login-disabled dialog.
     */
    private void loginOut(){
        if (!UserInfoManager.isLogin()){
            ToastUtils.show("您现在未登录，无需退出登录");
            return;
        }
        // The headers go on the global EasyConfig, not on this one request, so later requests also
        // carry them. They are added again before each call to pick up the current token.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        // Both the request and its callback are tied to this activity.
        EasyHttp.get(this)
                .server("https://app.service.example/")
                .api(new LogoutApi())
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                        String code = result.getCode();
                        if (result.isSuccess()) {
                            UserInfoManager.clearUserInfo();
                            UserInfoManager.requestUserInfo(mContext);
                            finish();
                        }else{
                            if (TextUtils.equals("201",code)){
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                    }
                });
    }


    /**
     * Sends UserCancelApi with type 2, the opposite of the type 1 that loginDestroy sends. Any
     * non-null result, success or failure, ends with the server message shown as a toast.
     */
    private void cancelDestroyAccount(){
        if (!UserInfoManager.isLogin()){
            return;
        }

        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(this)
                .server("https://app.service.example/")
                .api(new UserCancelApi().setType(2))
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean result) {

                        // A null result gets its own toast and stops here, so the getCode and
                        // getMessage calls below never run on null.
                        if (result == null){
                            ToastUtils.show("账户取消注销异常，请稍后再试~");
                            return;
                        }

                        String code = result.getCode();
                        if (result.isSuccess()) {
                            // The refresh below is bound to this screen, which closes at once, so
                            // its answer is dropped: the withdrawn status is stored here.
                            MMKVUtil.putData("status", 0);
                            UserInfoManager.requestUserInfo(mContext);
                            finish();
                        }else{
                            if (TextUtils.equals("201",code)){
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                        // Runs on both branches, and after finish() on success, so the server
                        // message is still shown.
                        ToastUtils.show(result.getMessage());
                    }
                });
    }


    /**
     * While the deletion popup is open, Back only closes the popup; otherwise the normal back
     * handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 注销账号
     */
    private void showDestroyDialog() {

        // Repeats the check made in onViewClicked, so a logged-out user never sees the popup.
        if (!UserInfoManager.isLogin()){
            return;
        }

        View contentView = View.inflate(this, R.layout.popu_destroy_account, null);

        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_destroy = contentView.findViewById(R.id.tv_destroy);
        CheckBox check = contentView.findViewById(R.id.check);
        TextView tv_destroy_account = contentView.findViewById(R.id.tv_destroy_account);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        tv_destroy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes on only when the agreement box is ticked. Dismissing the popup
                // first runs its dismiss listener, which restores full window alpha before the
                // confirmation dialog appears.
                if (check.isChecked()) {
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }

                    showDialogConfirm();

                } else {
                    ToastUtils.show("请先勾选注销协议");
                }
            }
        });

        tv_destroy_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });

        // Full width, as tall as its content. The new window replaces any earlier one held in
        // mPopupWindow.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // 设置背景半透明
        mPopupWindow.setTouchable(true);
        // With a background drawable set, touches outside the popup can dismiss it, together with
        // setOutsideTouchable below.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity window while the popup is up. The dismiss listener restores alpha 1
        // however the popup closes: close icon, outside touch, Back, or the delete button.
        backgroundAlpha(0.7f);

        mPopupWindow.setOutsideTouchable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.anim_menu_popu);
        // 显示PopupWindow
        View rootView = findViewById(R.id.rootView);
        // Anchored to the bottom edge of rootView with no offset.
        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Final confirmation. Only the positive button goes on to loginDestroy; the negative button
     * just closes the dialog.
     */
    private void showDialogConfirm() {

        final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.jinggao)
                .setMessage("1.注销后，该账号的所有信息，包括头像、用户名、订单信息等均将清除且无法恢复，请谨慎操作。\n" +
                        "2.注销成功后，该手机号可以重新注册，生成的账号为一一个全新账号，不包含账号的任何信息。\n")
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loginDestroy();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Not cancelable, so Back and outside touches are ignored and a button must be chosen.
        alertDialog.setCancelable(false);
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Buttons exist only once the dialog is shown, so they are recolored in onShow
                // rather than after create().
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.main_text));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black_text));
            }
        });
        // If show() throws, the error is printed and the dialog does not appear, and no deletion
        // request is sent.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque). The
     * popup uses 0.7 while open and 1 on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 确认注销
     */
    private void loginDestroy(){
        // Sends UserCancelApi with type 1. There is no login check here; the only caller path is
        // through showDestroyDialog, which checks.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(this)
                .server("https://app.service.example/")
                .api(new UserCancelApi().setType(1))
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                        if (result == null){
                            ToastUtils.show("账户注销异常，请稍后再试~");
                            return;
                        }

                        String code = result.getCode();
                        // On success the user-info refresh is requested and the success tip shown;
                        // the screen stays open until the tip is confirmed.
                        if (result.isSuccess()) {
                            UserInfoManager.requestUserInfo(mContext);
                            showConfirmSuccessTip();
                        }else{
                            if (TextUtils.equals("201",code)){
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                        ToastUtils.show(result.getMessage());
                    }
                });
    }

    /**
     * Not cancelable and with a single button, so pressing it is the only way out, and that closes
     * the settings screen.
     */
    private void showConfirmSuccessTip() {
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.wenxintishi)
                .setMessage("申请已成功提交，您的申请将在7天内处理。若你想撤回注销，可以在个人资料里撤回注销")
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        alertDialog.setCancelable(false);
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.main_text));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black_text));
            }
        });
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
