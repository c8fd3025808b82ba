/*
 * Gates app start on privacy consent, asks the server whether the splash ad should show, and then
 * sends the user to the next screen. initView reads the stored consent flag. On a first launch it
 * shows the privacy dialog: accepting stores the flag and initialises the SDKs before moving on,
 * and declining finishes the activity. Every onward path reaches loadAdStatus, which sets the
 * shared Constants.isShow flag and then either shows a splash ad in mSplashContainer or calls
 * goToMainActivity directly. goToMainActivity runs a tourist login and a config request, and
 * handleJump then picks the destination from the stored car type and finishes this activity.
 */
package com.galrabex.jkao.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galrabex.ad.AdIdUtils;
import com.galrabex.ad.AdManage;
import com.galrabex.ad.listener.SplashListener;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.AppStatusApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.AppStatusBean;
import com.galrabex.jkao.dialog.CommonDialogManager;
import com.galrabex.jkao.dialog.callback.PrivacyDialogCallback;
import com.galrabex.jkao.http.CallBack;
import com.galrabex.ad.utils.RequestBodyHelper;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.helper.LoginCallBack;
import com.galrabex.jkao.login.helper.LoginHelper;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.jkao.utils.SDKInitManager;
import com.galrabex.jkao.utils.SharedPreferencesUtil;
import com.galrabex.jkao.web.WebViewActivity;
import com.galrabex.lib_base.LogUtils;
import com.galrabex.lib_base.PackageUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {


    private static final String TAG = "SplashActivity";

    /**
     * Receives the splash ad view passed to AdManage.showSplashAd; handleJump empties it before
     * the activity finishes.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);

        // Within this class the flag is written only in onPositive, so a user who declined sees
        // the dialog again on the next launch.
        boolean isAgree = SharedPreferencesUtil.getInstance(this).getBooleanSP("isAgreeAgreement");
        if (!isAgree) {
            //显示隐私弹窗
            CommonDialogManager.showSplashPrivacyDialog(this, new PrivacyDialogCallback() {
                @Override
                public void onUserAgreement() {
                    //进入用户协议页面
                    Intent userIntent = new Intent(mContext, WebViewActivity.class);
                    // The type extra tells WebViewActivity which page to open: 2 here, 1 for the
                    // privacy policy below.
                    userIntent.putExtra("type", 2);
                    startActivity(userIntent);
                }

                @Override
                public void onPrivacyAgreement() {
                    //进入隐私政策页面
                    Intent privacyIntent = new Intent(mContext, WebViewActivity.class);
                    privacyIntent.putExtra("type", 1);
                    startActivity(privacyIntent);
                }

                @Override
                public void onPositive() {
                    //点击同意隐私政策
                    SharedPreferencesUtil.getInstance(getApplicationContext()).putBooleanSP("isAgreeAgreement", true);

                    //在用户同意隐私政策后再初始化SDK
                    SDKInitManager.init(getApplication());

                    // Runtime permission requests exist only from API 23 (M), so older devices
                    // skip the check and load the ad status directly.
                    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkAndRequestPermission();
                    } else {
                        isloadAd();
                    }
                }

                // Declining stores nothing and ends the splash, so none of the later startup steps
                // run.
                @Override
                public void onNegative() {
                    //点击拒绝并退出应用
                    finish();
                }
            });
        } else {
            //加载广告状态
            isloadAd();
        }
    }

    //隐私政策同意后检查权限申请
    private void checkAndRequestPermission (){
        // The list is built empty, so the size check takes its first branch and goes straight to
        // isloadAd; the 48-hour throttle and requestPermissions run only if permissions are added
        // to the list.
        List<String> permissionsList = new ArrayList<>();

        if (permissionsList.size() == 0) {
            isloadAd();
        } else {
            //每48小时申请一次
            long startTime = SharedPreferencesUtil.getInstance(mContext).getLongSP("PERMISSION_APPLY_TIME");
            long nowTime = System.currentTimeMillis();
            // Elapsed milliseconds since the stored time of the last permission prompt.
            long useTime = nowTime - startTime;
            LogUtils.d(TAG,useTime + "");
            // 48 * 60 * 60 * 1000 is 172,800,000 ms, well inside int range; if the last prompt was
            // less than 48 hours ago, the user is not asked again and loading goes ahead.
            if (useTime < 48 * 60 * 60 * 1000) {
                isloadAd();
            } else {
                // The time is stored before the request, so the 48-hour window starts when the
                // prompt is shown, whatever the user answers.
                SharedPreferencesUtil.getInstance(mContext).putSP("PERMISSION_APPLY_TIME", System.currentTimeMillis());
                String[] permissionsArr = new String[permissionsList.size()];
                permissionsList.toArray(permissionsArr);
                // 1024 is the request code that onRequestPermissionsResult checks for.
                requestPermissions(permissionsArr, 1024);
            }
        }
    }

    /**
     * Every path that ends the consent or permission step calls this; it only forwards to
     * loadAdStatus.
     */
    public void isloadAd() {
        loadAdStatus();
    }

    /**
     * Posts the channel id, package name and version name as a JSON body, and uses the reply to
     * decide whether the splash ad is shown.
     */
    public void loadAdStatus() {
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("appChannel", ChannelUtils.getChannelId(mContext));
        dataMap.put("appPkg",getPackageName());
        dataMap.put("appVersion", PackageUtils.getVersionName(mContext));
        // The token and channel headers are set on the shared EasyConfig instance, so they also
        // apply to later requests made through it, not only to this one.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.post(this).server("https://app.quizapp.example/").api(new AppStatusApi()).body(RequestBodyHelper.getJson(dataMap)).request(new HttpCallback<AppStatusBean>(this) {
            @Override
            public void onStart(Call call) {
            }

            @Override
            public void onSucceed(AppStatusBean result) {
                // Only a successful reply carrying data with appStatus "1" shows the ad; a null
                // reply, a failure flag, null data or an appStatus such as "0" all clear
                // Constants.isShow and go to goToMainActivity.
                if (result == null) {
                    Constants.isShow = false;
                    goToMainActivity();
                    return;
                }
                if (result.isSuccess()) {
                    AppStatusBean.DataBean data = result.getData();
                    if (data != null) {
                        // TextUtils.equals handles null, so a missing appStatus counts as not
                        // equal to "1" and sets the flag to false.
                        Constants.isShow = TextUtils.equals("1", data.getAppStatus());
                        if (Constants.isShow) {
                            loadSplashAd();
                        } else {
                            goToMainActivity();
                        }
                    } else {
                        Constants.isShow = false;
                        goToMainActivity();
                    }
                } else {
                    Constants.isShow = false;
                    goToMainActivity();
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed status request is handled like a hidden ad, so startup still continues
                // to the main flow.
                Constants.isShow = false;
                goToMainActivity();
            }
        });
    }

    /**
     * Returns false at the first denied entry; an empty results array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    // 权限申请结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any single denial, opens the settings prompt instead of
        // loading.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            isloadAd();
        }else {
            showDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 101 is the code showDialog uses to open the app's system settings page; because
            // resultCode is not checked, the ad status loads on return whatever the user changed
            // there.
            case 101:
                isloadAd();
                break;
        }
    }

    /**
     * Both buttons lead onward: the positive one goes to app settings and comes back through
     * onActivityResult, and the negative one loads the ad status at once.
     */
    public void showDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.wenxintishi)
                .setMessage(R.string.sftcyy_quanxian)
                .setPositiveButton(R.string.kaiqi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI points the settings screen at this app's own details
                        // page.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 101);
                    }
                })
                .setNegativeButton(R.string.quxiao, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isloadAd();
                    }
                })
                .create();
        // Because the dialog is not cancelable, back or an outside tap cannot dismiss it; the user
        // must take one of the two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The dialog's buttons can only be fetched once it is shown, which is why their
                // colours are set in the show listener.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.tab_select));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.text_gray));
            }
        });
        // A failure to show the dialog is caught and printed instead of crashing the activity.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void loadSplashAd() {
        // The ad is rendered into mSplashContainer. Only failure, dismissal and zoom-out continue
        // to goToMainActivity, and the other callbacks do nothing, so the splash stays until one
        // of those three fires.
        AdManage.showSplashAd(mContext, AdIdUtils.getAdId(mContext, AdIdUtils.splash_01), DeviceIdUtils.getAndroidIdMd5(mContext), "110000", mSplashContainer, new SplashListener() {
            @Override
            public void onAdStartRequest() {
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed(int errorCode, String errorMsg) {
                goToMainActivity();
            }

            @Override
            public void onAdDismissed() {
                goToMainActivity();
            }

            @Override
            public void onAdExposure() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onZoomOutPlayFinish() {
            }

            @Override
            public void onZoomOut() {
                goToMainActivity();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs a tourist login and then the logged-in config request; handleJump runs on every outcome
     * of either step, so a failed login or config load still moves on.
     */
    private void goToMainActivity() {
        //游客登录
        LoginHelper.getInstance().touristLogin(mContext, new LoginCallBack() {
            @Override
            public void loginSuccess() {
                //带登录的配置项加载
                UserInfoManager.requestConfig(mContext, new CallBack() {
                    @Override
                    public void onSuccess() {
                        handleJump();
                    }

                    @Override
                    public void onFailed() {
                        handleJump();
                    }
                });
            }

            @Override
            public void loginFailed() {
                handleJump();
            }
        });
    }

    private void handleJump() {
        Intent intent;
        // An empty or missing car type opens ChoiceQuestionActivity with the guide extra set;
        // otherwise HomeActivity opens.
        if (TextUtils.isEmpty(UserInfoManager.getCarType())) {
            intent = new Intent(mContext, ChoiceQuestionActivity.class);
            //增加引导字段
            intent.putExtra("guide", true);
        } else {
            intent = new Intent(mContext, HomeActivity.class);
            // Message and tag are passed on to HomeActivity only when this activity was started
            // with tag 1; the default of 0 passes on nothing.
            int tag = getIntent().getIntExtra("tag",0);
            if (tag == 1){
                String message = getIntent().getStringExtra("message");
                intent.putExtra("message", message);
                LogUtils.d(TAG,"extraBean: "+message);
                intent.putExtra("tag", tag);
            }
        }
        startActivity(intent);
        // The container's views are removed before finish, which detaches the ad view as the
        // activity closes.
        mSplashContainer.removeAllViews();
        finish();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
