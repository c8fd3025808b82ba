/*
 * Signs the user in with a phone number and SMS code, or through the WECHAT or QQ platform via
 * UmengClient. Clicks arrive through onViewClicked. Sending a code posts the number to SmsApi and,
 * on success, swaps the phone-entry panel for the code panel. A code reported by PhoneCode's
 * onSuccess goes to loginPhone, which posts it with device details to LoginApi. A successful phone
 * login stores the account in MMKV and GlobalVariable, then posts a login-success MessageEvent
 * that onMessageEvent receives to finish the activity. The agreement check box gates both login
 * paths but not code sending.
 */
package com.galrabex.jkao.login.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.LoginApi;
import com.galrabex.jkao.api.SmsApi;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.ad.utils.RequestBodyHelper;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.bean.SmsCodeBean;
import com.galrabex.jkao.login.bean.TokenLoginBean;
import com.galrabex.jkao.login.helper.LoginHelper;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.jkao.utils.MMKVUtil;
import com.galrabex.jkao.web.WebViewActivity;
import com.galrabex.lib_base.KeyboardUtils;
import com.galrabex.lib_base.PackageUtils;
import com.galrabex.lib_base.PhoneUtils;
import com.galrabex.lib_base.ToastUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.galrabex.lib_base.widget.PhoneCode;
import com.galrabex.umeng.Platform;
import com.galrabex.umeng.UmengClient;
import com.galrabex.umeng.login.UmengLogin;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */

public class PhoneLoginActivity extends BaseActivity {
  private static final String TAG = "LoginActivity";
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.layout_phone_info)
  RelativeLayout layout_phone_info;
  @BindView(R.id.edt_phone)
  EditText edt_phone;
  @BindView(R.id.tv_send_code)
  TextView tv_send_code;
  @BindView(R.id.layout_code_info)
  RelativeLayout layout_code_info;
  @BindView(R.id.tv_code_desc)
  TextView tv_code_desc;
  @BindView(R.id.phone_code)
  PhoneCode phone_code;
  @BindView(R.id.tv_send_code_again)
  TextView tv_send_code_again;
  @BindView(R.id.iv_wx)
  ImageView iv_wx;
  @BindView(R.id.iv_qq)
  ImageView iv_qq;
  @BindView(R.id.layout_privacy_policy)
  LinearLayout layout_privacy_policy;
  @BindView(R.id.check)
  CheckBox check;
  @BindView(R.id.tv_privacy)
  TextView tv_privacy;
  @BindView(R.id.tv_user)
  TextView tv_user;
  @BindView(R.id.layout_back)
  RelativeLayout layout_back;

  /**
   * 用于处理用户操作之后的事件
   *
   * @param msg
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent msg) {
    // ThreadMode.MAIN delivers this on the main thread, so finish runs there even when the event
    // is posted from a network callback thread.
    if (msg == null) {
      return;
    }
    String msgType = msg.getMsgType();
    // msgType must be non-null, since a switch on a null String throws NullPointerException. Any
    // type other than the login-success one is ignored.
    switch (msgType) {
      case "msg_type_login_success":
        finish();
        break;
    }
  }

  @Override
  protected int getActivityLayoutId() {
    // Registration is tied to the layout lookup and paired with unregister in onDestroy. EventBus
    // throws if the same subscriber registers twice, so this method must run only once per
    // instance.
    EventBus.getDefault().register(this);
    return R.layout.activity_phone_login;
  }

  @Override
  protected void initView() {
    // tv_title and phone_code are bound fields, so initView must run after binding or these calls
    // hit null.
    tv_title.setText("登录");
    StatusBarUtil.transparencyBar(this);
    StatusBarUtil.setLightStatusBar(this, true, true);
    addListener();
  }

  private void addListener() {
    phone_code.setOnInputListener(new PhoneCode.OnInputListener() {
      @Override
      public void onSuccess(String code) {
        // The agreement box is checked only when a code is reported, so a user can enter a number
        // and request a code before agreeing.
        if (!check.isChecked()) {
          ToastUtils.show(mContext, "请先勾选用户协议和隐私政策");
          return;
        }
        loginPhone(code);
      }

      @Override
      public void onInput() {

      }
    });
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // After this point, a login-success event is no longer delivered to this activity.
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Third-party sign-in started by thirdLogin returns through this result, and forwarding it to
    // UMShareAPI is what lets the Umeng login callback fire.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @OnClick({R.id.iv_wx, R.id.iv_qq, R.id.tv_user, R.id.tv_privacy, R.id.tv_send_code, R.id.tv_send_code_again, R.id.layout_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_wx:
        // WeChat and QQ sign-in check the agreement box before starting; the web pages and code
        // sending do not.
        if (!check.isChecked()) {
          ToastUtils.show(mContext, "请先勾选用户协议和隐私政策");
          return;
        }
        thirdLogin(Platform.WECHAT);
        break;
      case R.id.iv_qq:
        if (!check.isChecked()) {
          ToastUtils.show(mContext, "请先勾选用户协议和隐私政策");
          return;
        }
        thirdLogin(Platform.QQ);
        break;
      case R.id.tv_privacy:
        Intent privacyIntent = new Intent(mContext, WebViewActivity.class);
        // WebViewActivity is told which page to show through the int extra "type": 1 here and 2
        // for tv_user.
        privacyIntent.putExtra("type", 1);
        startActivity(privacyIntent);
        break;
      case R.id.tv_user:
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
        break;
      // Both buttons share one path, so a resend repeats the full request with whatever number is
      // in edt_phone at that moment.
      case R.id.tv_send_code:
      case R.id.tv_send_code_again:
        sendSmsCode();
        break;
      case R.id.layout_back:
        finish();
        break;
    }
  }

  private void thirdLogin(Platform platform) {
    UmengClient.login(PhoneLoginActivity.this, platform, new UmengLogin.OnLoginListener() {
      @Override
      public void onSucceed(Platform platform, UmengLogin.LoginData data) {
        // The callback can arrive after the user has left, so it returns early when the activity
        // is finishing or destroyed.
        if (isFinishing() || isDestroyed()) { // 如果 Activity 已经销毁，就不要做多余的操作
          return;
        }
        // Any value other than exactly 男, including null, maps to "2". For example, 男 gives "1"
        // and 女 gives "2".
        String userSex = TextUtils.equals(data.getSex(), "男") ? "1" : "2";
        switch (platform) {
          // The platform id goes in a different slot per platform, with the other slot left null:
          // the last argument for QQ and the second to last for WeChat.
          case QQ:
            LoginHelper.getInstance().threePartLogin(mContext, data.getName(),
                    null, null, 0,
                    null, userSex,
                    data.getAvatar(),
                    null, data.getId());
            break;
          case WECHAT:
            LoginHelper.getInstance().threePartLogin(mContext, data.getName(),
                    null, null, 0,
                    null, userSex,
                    data.getAvatar(),
                    data.getId(), null);
            break;
          // Any other platform makes no login call, so the callback does nothing.
          default:
            break;
        }
      }
    });
  }

  /**
   * 手机登录
   */
  private void loginPhone(String smsCode) {
    // Only the length is checked, and it must be exactly 11 characters. A 10-character entry is
    // rejected, while any 11 characters, digits or not, go on to the server.
    if (edt_phone == null) {
      return;
    }
    Editable text = edt_phone.getText();
    if (text == null) {
      ToastUtils.show(mContext, "请输入正确的手机号");
      return;
    }
    String phone = text.toString();
    if (phone.length() != 11) {
      ToastUtils.show(mContext, "请输入正确的手机号");
      return;
    }

    KeyboardUtils.hideKeyboard(getCurrentFocus());

    // These headers are added to the shared EasyConfig rather than to this request, so they also
    // ride on later requests. The token is whatever UserInfoManager holds before this login.
    EasyConfig.getInstance()
        .addHeader("token", UserInfoManager.getUserToken())
        .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

    HashMap<String, Object> stringMap = new HashMap<>();
    // Prefixing with "" turns a null value into the text "null" instead of a null entry; for
    // example, a missing push token is sent as "null".
    stringMap.put("mobilePhone", "" + phone);
    stringMap.put("code", smsCode + "");
    stringMap.put("appType", "19");
    stringMap.put("buglyId", "" + CrashReport.getDeviceID(mContext));
    // deviceId and uniqueId carry the same value from DeviceIdUtils.
    stringMap.put("deviceId", "" + DeviceIdUtils.getUniqueIdIdMd5(mContext));
    stringMap.put("uniqueId", "" + DeviceIdUtils.getUniqueIdIdMd5(mContext));
    stringMap.put("ymId", "" + UMUtils.getUMId(mContext));
    stringMap.put("pushId", "" + GlobalVariable.umDeviceToken);
    stringMap.put("appChannel", ChannelUtils.getChannelId(mContext));
    stringMap.put("appVersion", PackageUtils.getVersionName(mContext));
    // deMake joins brand and model with a hyphen, so brand Acme and model X1 give Acme-X1.
    stringMap.put("deMake", Build.BRAND + "-" + Build.MODEL);
    stringMap.put("deVersion", Build.VERSION.RELEASE);
    stringMap.put("deBrand", Build.BRAND);

    EasyHttp.post(this)
        .server("http://app.example/")
        .api(new LoginApi())
        .body(RequestBodyHelper.getJson(stringMap))
        .request(new HttpCallback<TokenLoginBean>(this) {
          @Override
          public void onSucceed(TokenLoginBean data) {
            // A null body is treated as a parse failure and only shows a toast; the activity stays
            // open.
            if (data == null) {
              ToastUtils.show(getApplicationContext(), "解析异常");
              return;
            }
            if (data.isSuccess()) {
              TokenLoginBean.DataBean dataSystem = data.getData();
              // The account is saved to MMKV and GlobalVariable.token is set before the event is
              // posted, so anything reacting to login success can already read the new token.
              MMKVUtil.putData("mobile", dataSystem.getMobilePhone());
              MMKVUtil.putData("nick_name", dataSystem.getUserName());
              MMKVUtil.putData("is_login", true);
              MMKVUtil.putData("status", dataSystem.getStaus());
              MMKVUtil.putData("token", data.getToken());
              MMKVUtil.putData("user_key", dataSystem.getUserKey());
              GlobalVariable.token = data.getToken();

              MessageEvent messageEvent = new MessageEvent();
              messageEvent.setMsgType("msg_type_login_success");
              // This post reaches onMessageEvent, which finishes the activity; any other
              // registered subscriber receives it too.
              EventBus.getDefault().post(messageEvent);
            } else {
              // On a server-side failure the response message is shown and the code panel stays on
              // screen.
              ToastUtils.show(getApplicationContext(), data.getMessage());
            }
          }

          @Override
          public void onFail(Exception e) {
            // Error reporting is left to HttpCallback's default handling.
            super.onFail(e);
          }

          // onStart and onEnd have empty bodies and no super calls, so HttpCallback's own start
          // and end handling does not run for this request.
          @Override
          public void onStart(Call call) {
          }

          @Override
          public void onEnd(Call call) {
          }
        });
  }

  /**
   * 发送短信验证码
   */
  private void sendSmsCode() {
    // Unlike loginPhone, a null text returns without a toast. The length rule is the same
    // exactly-11-character check.
    if (edt_phone == null) {
      return;
    }
    Editable text = edt_phone.getText();
    if (text == null) {
      return;
    }
    String phone = text.toString();
    if (phone.length() != 11) {
      ToastUtils.show(mContext, "请输入正确的手机号");
      return;
    }

    HashMap<String, Object> map = new HashMap<>();
    map.put("mobilePhone", phone);

    // Only the token header is added here; appChannel stays whatever the shared config already
    // holds.
    EasyConfig.getInstance()
        .addHeader("token", UserInfoManager.getUserToken());

    EasyHttp.post(this)
        .server("http://app.example/")
        .api(new SmsApi())
        .body(RequestBodyHelper.getJson(map))
        .request(new HttpCallback<SmsCodeBean>(this) {
          @Override
          public void onSucceed(SmsCodeBean data) {
            if (data == null) {
              ToastUtils.show(mContext, "解析异常");
              return;
            }
            // The phone panel is hidden and the code panel shown only on the first successful
            // send. A resend finds the code panel already visible and just shows the toast.
            if (data.isSuccess()) {
              ToastUtils.show(mContext, getString(R.string.common_code_send_hint));
              if (layout_phone_info != null && layout_phone_info.getVisibility() == View.VISIBLE) {
                layout_phone_info.setVisibility(View.GONE);
              }
              if (layout_code_info != null && layout_code_info.getVisibility() == View.GONE) {
                // mobileEncrypt masks the number captured for this request, not the current field
                // content, for the sent-to label.
                String sendPhoneMo = PhoneUtils.mobileEncrypt(phone);
                tv_code_desc.setText(String.format("验证码已发送至:%s", sendPhoneMo));
                layout_code_info.setVisibility(View.VISIBLE);
              }
            } else {
              ToastUtils.show(mContext, data.getMessage());
            }
          }

          // Failures go to HttpCallback's default handling, and the phone panel stays visible so
          // the user can send again.
          @Override
          public void onFail(Exception e) {
            super.onFail(e);
          }

          // Only onStart is emptied. onEnd is not overridden, so HttpCallback's end handling still
          // runs here.
          @Override
          public void onStart(Call call) {
          }
        });
  }
}
