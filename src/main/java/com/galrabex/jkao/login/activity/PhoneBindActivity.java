/*
 * Screen where a signed-in user links a phone number by SMS code, with WeChat or QQ sign-in
 * offered as alternatives. The user enters a number, and sendSmsCode requests a code and swaps the
 * number panel for the code panel. The PhoneCode widget's completion callback then passes the code
 * to bindPhone, provided the agreement box is ticked. A successful bind stores the number and
 * posts a bind-success event, which this activity's own subscriber receives to close itself.
 * Third-party sign-in goes through the Umeng client, whose result is handed to LoginHelper, and
 * activity results are forwarded to UMShareAPI so that SDK can finish its flow.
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
import com.galrabex.jkao.api.BindPhoneApi;
import com.galrabex.jkao.api.SmsApi;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.ad.utils.RequestBodyHelper;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.bean.SmsCodeBean;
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
 * 绑定手机号
 */
public class PhoneBindActivity extends BaseActivity {
    private static final String TAG = "PhoneBindActivity";
    @BindView(R.id.layout_back)
    RelativeLayout layout_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.layout_phone_info)
    RelativeLayout layout_phone_info;
    @BindView(R.id.phone_code)
    PhoneCode phone_code;
    @BindView(R.id.layout_code_info)
    RelativeLayout layout_code_info;
    @BindView(R.id.tv_send_code_again)
    TextView tv_send_code_again;
    @BindView(R.id.tv_code_desc)
    TextView tv_code_desc;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;

    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.layout_privacy_policy)
    LinearLayout layout_privacy_policy;




    @Override
    protected int getActivityLayoutId() {
        // Registers with EventBus when the base class asks for the layout, paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_phone_bind;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }

        String msgType = event.getMsgType();
        // Only the bind-success type is handled; it closes this screen whether the event came from
        // this activity's bindPhone or from any other poster of that type.
        switch (msgType) {
            case "msg_type_bind_phone_success":
                finish();
                break;
            default:
                break;
        }

    }



    @Override
    protected void initView() {
        tv_title.setText("绑定");
        // addListener relies on the bound phone_code view, as does the title set above.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, false, true);
        addListener();
    }

    @Override
    protected void initData() {

    }



    private void addListener() {

        // onSuccess fires with the finished code. The agreement box is checked only at that point,
        // so an unticked box blocks binding but not sending the SMS.
        phone_code.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSuccess(String code) {
                if(!check.isChecked()){
                    ToastUtils.show(mContext,"请先勾选用户协议和隐私政策");
                    return;
                }
                bindPhone(code);
            }
            @Override
            public void onInput() {
            }


        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the Umeng SDK can complete the WeChat or QQ sign-in started in
        // thirdLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.layout_back, R.id.tv_send_code, R.id.tv_send_code_again, R.id.iv_wx, R.id.iv_qq, R.id.tv_user, R.id.tv_privacy})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            // Both send buttons share one path, so a resend repeats the same validation and
            // request.
            case R.id.tv_send_code:
            case R.id.tv_send_code_again:
                sendSmsCode();

                break;
            case R.id.iv_wx:
                // Same agreement check as the code input; sign-in is refused until the box is
                // ticked.
                if(!check.isChecked()){
                    ToastUtils.show(mContext,"请先勾选用户协议和隐私政策");
                    return;
                }
                thirdLogin(Platform.WECHAT);
                break;
            case R.id.iv_qq:
                if(!check.isChecked()){
                    ToastUtils.show(mContext,"请先勾选用户协议和隐私政策");
                    return;
                }
                thirdLogin(Platform.QQ);
                break;
            case R.id.tv_user:
                // WebViewActivity receives type 2 from the user link and type 1 from the privacy
                // link.
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void thirdLogin(Platform platform) {
        UmengClient.login(this, platform, new UmengLogin.OnLoginListener() {

            @Override
            public void onSucceed(Platform platform, UmengLogin.LoginData data) {
                // The callback can arrive after the screen has closed; it is then ignored.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                String sex;
                // Gender text equal to "男" maps to "1"; anything else, including null, maps to
                // "2".
                if (TextUtils.equals(data.getSex(), "男")) {
                    sex = "1";
                } else {
                    sex = "2";
                }
                // Both platforms pass the same profile fields; the platform id goes in the
                // second-to-last argument for WeChat and the last for QQ, with the other left
                // null.
                switch (platform) {
                    case QQ:
                        LoginHelper.getInstance().threePartLogin(mContext, data.getName(), null, null,
                                0, null, sex, data.getAvatar(), null, data.getId());
                        break;
                    case WECHAT:
                        LoginHelper.getInstance().threePartLogin(mContext, data.getName(), null, null,
                                0, null, sex, data.getAvatar(), data.getId(), null);
                        break;
                    default:
                        break;

                }
            }
        });


    }

    private void bindPhone(String code) {
        if(edt_phone == null){
            return;
        }

        Editable text = edt_phone.getText();
        if(text == null){
            ToastUtils.show(this,"请输入正确的手机号");
            return;
        }


        String phone = text.toString();
        // Only the length is checked: any 11-character input is accepted, while 10 or 12
        // characters show the error toast.
        if(phone.length() != 11){
            ToastUtils.show(this,"请输入正确的手机号");
            return;
        }
        KeyboardUtils.hideKeyboard(getCurrentFocus());

        // Token and channel go on the shared headers; the channel is also repeated in the body
        // below.
        EasyConfig.getInstance()
                .addHeader("token",UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        // The body combines the number and code with device and app identifiers, and deviceId and
        // uniqueId both carry the same hashed device id. Values built with "" + become the text
        // "null" when their source is null.
        HashMap params = new HashMap<>();
        params.put("mobilePhone",""+phone);
        params.put("code",""+code);
        params.put("appType", "19");//app 类型
        params.put("buglyId", "" + CrashReport.getDeviceID(mContext));//buglyId
        params.put("deviceId", "" + DeviceIdUtils.getUniqueIdIdMd5(mContext));//设备ID
        params.put("uniqueId", "" + DeviceIdUtils.getUniqueIdIdMd5(mContext));//设备ID
        params.put("ymId", "" + UMUtils.getUMId(mContext));//友盟id
        params.put("pushId", "" + GlobalVariable.umDeviceToken);//推送id
        params.put("appChannel", ChannelUtils.getChannelId(mContext));//渠道id
        params.put("appVersion", PackageUtils.getVersionName(mContext));//app版本
        params.put("deMake", Build.BRAND + "-" + Build.MODEL);//手机品牌和型号
        params.put("deVersion", android.os.Build.VERSION.RELEASE);//手机系统版本号
        params.put("deBrand", Build.BRAND);//手机品牌


        EasyHttp.post(this)
                .server("https://api.example/")
                .api(new BindPhoneApi())
                .body(RequestBodyHelper.getJson(params))
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean bindBean) {
                        // A null body counts as an error, shown with a generic toast, and nothing
                        // is stored.
                        if(bindBean == null){
                            ToastUtils.show(getApplicationContext(),"数据异常");
                            return;
                        }

                        // On success the number is stored under the key that
                        // UserInfoManager.getUserPhone reads, and the event then closes this
                        // screen through onMessageEvent.
                        if(bindBean.isSuccess()){
                            MMKVUtil.putData("mobile",phone);

                            MessageEvent event = new MessageEvent();
                            event.setMsgType("msg_type_bind_phone_success");
                            EventBus.getDefault().post(event);
                        }else {
                            // A failed bind leaves the stored number unchanged and keeps the
                            // screen open with the server message.
                            ToastUtils.show(getApplicationContext(),bindBean.getMessage());

                        }

                    }


                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    // Network errors get only the base callback's handling; no state changes.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void sendSmsCode() {
        if(edt_phone == null){
            return;
        }

        Editable text = edt_phone.getText();
        if(text == null){
            return;
        }

        // Same 11-character rule as bindPhone, but a null Editable returns silently instead of
        // showing the toast.
        String phone = text.toString();
        if(phone.length() != 11){
            ToastUtils.show(this,"请输入正确的手机号");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("mobilePhone", phone);
        // Only the token header is set here; this method adds no appChannel header.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken());
        EasyHttp.post(this)
                .server("https://api.example/")
                .api(new SmsApi())
                .body(RequestBodyHelper.getJson(params))
                .request(new HttpCallback<SmsCodeBean>(this) {
                    @Override
                    public void onSucceed(SmsCodeBean smsCodeBean) {
                        // A null body shows a generic toast and leaves the panels as they are.
                        if(smsCodeBean == null){
                            ToastUtils.show(mContext,"数据异常");
                            return;
                        }

                        if (smsCodeBean.isSuccess()) {
                            ToastUtils.show(mContext,getString(R.string.common_code_send_hint));

                            // Panels switch only on a successful send. The visibility checks make
                            // a resend leave the code panel as it is, so the masked-number text is
                            // set only on the first switch.
                            if(layout_phone_info != null && layout_phone_info.getVisibility() == View.VISIBLE){
                                layout_phone_info.setVisibility(View.GONE);
                            }

                            if(layout_code_info != null && layout_code_info.getVisibility() == View.GONE){
                                String strPhone =  PhoneUtils.mobileEncrypt(phone);
                                tv_code_desc.setText(String.format("验证码已发送至:%s",strPhone));
                                layout_code_info.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.show(mContext,smsCodeBean.getMessage());
                        }
                    }

                    @Override
                    public void onStart(Call call) {
                    }


                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

}
