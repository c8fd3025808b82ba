/*
 * Sends every sign-in request to one server. Guest login only fetches a token. One-key, phone-bind
 * and QQ/WeChat logins all go through request. Each request first writes the current token and
 * channel into EasyConfig's shared headers, then posts deviceParams plus the values of its own
 * flow as JSON. A full sign-in writes mobile, nick_name, is_login, status, token and user_key to
 * MMKV, sets GlobalVariable.token and then posts a MessageEvent, while a guest login writes only
 * the token. The one-key flow keeps its listeners in fields so they outlive the call that set them
 * up.
 */
package com.galrabex.jkao.login.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.galrabex.ad.utils.RequestBodyHelper;
import com.galrabex.jkao.api.OneKeyLoginApi;
import com.galrabex.jkao.api.ThreePartLoginApi;
import com.galrabex.jkao.api.TouristLoginApi;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.activity.PhoneBindActivity;
import com.galrabex.jkao.login.activity.PhoneLoginActivity;
import com.galrabex.jkao.login.bean.TokenLoginBean;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.DeviceIdUtils;
import com.galrabex.jkao.utils.MMKVUtil;
import com.galrabex.lib_base.LogUtils;
import com.galrabex.lib_base.PackageUtils;
import com.galrabex.lib_base.ToastUtils;
import com.galrabex.umeng.CallBack;
import com.galrabex.umeng.config.CustomXmlConfig;
import com.galrabex.umeng.login.LoginConstants;
import com.galrabex.umeng.login.UmengOneKeyLogin;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Sign-in flows: guest login at start, one-key login (falling back to the SMS screens), and
 * third-party (QQ / WeChat) login. A successful sign-in stores the session in MMKV and posts
 * msg_type_login_success.
 */
public class LoginHelper {

    private static final String TAG = "LoginHelper";
    private static final String SERVER = "http://app.example/";

    /**
     * Made lazily by getInstance. volatile lets the double-checked lock publish a fully built
     * instance.
     */
    private static volatile LoginHelper sInstance;

    /** Held here because the one-key wrappers keep only soft references to them. */
    private UmengOneKeyLogin.OnOneKeyLoginListener mOneKeyListener;
    /**
     * Replaced on every login or bindPhone call, so only the latest caller's third-party callback
     * is held.
     */
    private CallBack.ThreePartLogin mThreePartLogin;

    public static LoginHelper getInstance() {
        if (sInstance == null) {
            synchronized (LoginHelper.class) {
                if (sInstance == null) {
                    sInstance = new LoginHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 游客登录: gets a guest token for this device, unless a real user is signed in, whose token
     * stays. is_login stays false for a guest.
     */
    public void touristLogin(Context context, LoginCallBack callBack) {
        // A signed-in user keeps their own token, so no guest request is sent and the caller hears
        // success at once.
        if (UserInfoManager.isLogin()) {
            callBack.loginSuccess();
            return;
        }
        // The headers go into EasyConfig's shared settings, so they are refreshed from the stored
        // token before this request and stay in place for later ones.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(context));
        EasyHttp.post(owner(context))
                .server(SERVER)
                .api(new TouristLoginApi())
                .body(RequestBodyHelper.getJson(deviceParams(context)))
                // No listener behind it: the guest login runs quietly, without a loading dialog.
                .request(new HttpCallback<TokenLoginBean>(null) {
                    @Override
                    public void onSucceed(TokenLoginBean data) {
                        // The reply counts only when it is non-null, successful and carries a
                        // non-empty token. Anything else, including an empty token, is reported as
                        // a failure.
                        if (data != null && data.isSuccess() && !TextUtils.isEmpty(data.getToken())) {
                            // Only the token is saved; is_login and the user fields are left as
                            // they were.
                            MMKVUtil.putData("token", data.getToken());
                            GlobalVariable.token = data.getToken();
                            callBack.loginSuccess();
                        } else {
                            callBack.loginFailed();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        LogUtils.e(TAG, "touristLogin: " + e.getMessage());
                        callBack.loginFailed();
                    }
                });
    }

    /**
     * One-key login; where no one-key token can be had, the SMS login screen opens instead.
     */
    public void login(Activity activity, CallBack.ThreePartLogin threePartLogin) {
        oneKey(activity, LoginConstants.TYPE_LOGIN, threePartLogin);
    }

    /**
     * One-key phone binding; where no one-key token can be had, the SMS bind screen opens instead.
     */
    public void bindPhone(Activity activity, CallBack.ThreePartLogin threePartLogin) {
        oneKey(activity, LoginConstants.TYPE_BIND, threePartLogin);
    }

    private void oneKey(Activity activity, String type, CallBack.ThreePartLogin threePartLogin) {
        // Both listeners are stored before sdkInit and replaced on each call, so the pair from the
        // latest login or bindPhone is the one kept alive.
        mThreePartLogin = threePartLogin;
        mOneKeyListener = new UmengOneKeyLogin.OnOneKeyLoginListener() {
            @Override
            public void onTokenSuccess(String token) {
                UmengOneKeyLogin.quitLoginPage();
                // The one-key token is exchanged with the server under the same type that opened
                // the page.
                oneKeyLogin(activity, type, token);
            }

            @Override
            public void onTokenFailed(String reason) {
                LogUtils.d(TAG, "one-key token failed: " + reason);
                UmengOneKeyLogin.quitLoginPage();
                // A finishing activity must not start a new screen, so the fallback is dropped;
                // the page is still closed above.
                if (activity.isFinishing()) {
                    return;
                }
                // Any type other than TYPE_BIND, TYPE_LOGIN included, falls back to the SMS login
                // screen.
                Class<?> screen = LoginConstants.TYPE_BIND.equals(type) ? PhoneBindActivity.class : PhoneLoginActivity.class;
                activity.startActivity(new Intent(activity, screen));
            }
        };
        UmengOneKeyLogin.sdkInit(activity, type,
                new UmengOneKeyLogin.OneKeyLoginListenerWrapper(mOneKeyListener),
                new CustomXmlConfig.OnclickListenerWrapper(mThreePartLogin));
    }

    private void oneKeyLogin(Context context, String type, String oneKeyToken) {
        HashMap<String, Object> params = deviceParams(context);
        // The one-key token travels in the body as "token". The token header stays the stored
        // session token.
        params.put("token", oneKeyToken);
        // Binding posts msg_type_bind_phone_success and any other type posts
        // msg_type_login_success. Both store the session the same way in request.
        boolean bind = LoginConstants.TYPE_BIND.equals(type);
        request(context, new OneKeyLoginApi(), params,
                bind ? "msg_type_bind_phone_success" : "msg_type_login_success");
    }

    /**
     * 第三方登录. QQ passes its openid last with wechatOpenid null, WeChat the other way round;
     * mobilePhone, code and userKey are null and status 0 from every caller, and are sent only
     * when set.
     */
    public void threePartLogin(Context context, String nickName, String mobilePhone, String code,
                               int status, String userKey, String sex, String headImg,
                               String wechatOpenid, String qqOpenid) {
        HashMap<String, Object> params = deviceParams(context);
        // Null values are skipped, so a QQ login sends qqOpenid and no wechatOpenid key at all.
        putIfSet(params, "userName", nickName);
        putIfSet(params, "mobilePhone", mobilePhone);
        putIfSet(params, "code", code);
        // 0 means unset and is left out. Any other value is sent as a string under "staus", e.g. 3
        // is sent as "3".
        if (status != 0) {
            params.put("staus", String.valueOf(status));
        }
        putIfSet(params, "userKey", userKey);
        putIfSet(params, "sex", sex);
        putIfSet(params, "headImg", headImg);
        putIfSet(params, "wechatOpenid", wechatOpenid);
        putIfSet(params, "qqOpenid", qqOpenid);
        request(context, new ThreePartLoginApi(), params, "msg_type_login_success");
    }

    /**
     * POSTs a login request; on success stores the session as the SMS code login does and posts
     * the event, on code "201" shows the login-disabled dialog, otherwise toasts the message.
     */
    private void request(Context context, com.hjq.http.config.IRequestApi api, HashMap<String, Object> params,
                         String successEvent) {
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(context));
        // A context that is itself an OnHttpListener becomes HttpCallback's listener; otherwise
        // the listener is null, and onFail below shows its own toast.
        OnHttpListener<?> listener = context instanceof OnHttpListener ? (OnHttpListener<?>) context : null;
        EasyHttp.post(owner(context))
                .server(SERVER)
                .api(api)
                .body(RequestBodyHelper.getJson(params))
                .request(new HttpCallback<LoginResult>(listener) {
                    @Override
                    public void onSucceed(LoginResult data) {
                        // A null body means the reply could not be read as a LoginResult. It is
                        // toasted as a parse error and nothing is stored.
                        if (data == null) {
                            ToastUtils.show(context, "解析异常");
                            return;
                        }
                        // Success needs both the flag and a data object. A successful reply
                        // without data falls through to the "201" check and then to the toast.
                        if (data.isSuccess() && data.getData() != null) {
                            TokenLoginBean.DataBean user = data.getData();
                            // orEmpty keeps nulls out of MMKV, so a missing phone is stored as "".
                            // status is stored as the raw int, which is 0 when the reply has none.
                            MMKVUtil.putData("mobile", orEmpty(user.getMobilePhone()));
                            MMKVUtil.putData("nick_name", orEmpty(user.getUserName()));
                            MMKVUtil.putData("is_login", true);
                            MMKVUtil.putData("status", user.getStaus());
                            MMKVUtil.putData("token", orEmpty(data.getToken()));
                            MMKVUtil.putData("user_key", orEmpty(user.getUserKey()));
                            // GlobalVariable.token takes the raw value, so it can be null while
                            // MMKV holds "".
                            GlobalVariable.token = data.getToken();

                            // The event is posted only after every value is stored, so subscribers
                            // that read MMKV see the new session.
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setMsgType(successEvent);
                            EventBus.getDefault().post(messageEvent);
                        } else if ("201".equals(data.getCode()) && context instanceof AppCompatActivity) {
                            //顶号弹窗
                            LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) context);
                        } else {
                            // Reached when success is false and the code is not "201", or when
                            // "201" arrives on a context that is not an AppCompatActivity. An
                            // empty message toasts "登录失败".
                            ToastUtils.show(context, TextUtils.isEmpty(data.getMessage()) ? "登录失败" : data.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // With a listener, the library's default onFail handles the error. Without
                        // one, the user still gets a retry toast.
                        if (listener != null) {
                            super.onFail(e);
                        } else {
                            ToastUtils.show(context, "网络异常，请重试~");
                        }
                    }
                });
    }

    /** The device fields every login request carries, as the SMS code login sends them. */
    private static HashMap<String, Object> deviceParams(Context context) {
        // A new map is built on every call, so callers can add keys without touching other
        // requests.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", "19");
        // deviceId and uniqueId both carry the same per-installation MD5 from getUniqueIdIdMd5.
        params.put("deviceId", DeviceIdUtils.getUniqueIdIdMd5(context));
        params.put("uniqueId", DeviceIdUtils.getUniqueIdIdMd5(context));
        params.put("appChannel", ChannelUtils.getChannelId(context));
        params.put("appVersion", PackageUtils.getVersionName(context));
        // Joins brand and model with a dash, e.g. brand "Acme" and model "X1" give "Acme-X1".
        params.put("deMake", Build.BRAND + "-" + Build.MODEL);
        params.put("deVersion", Build.VERSION.RELEASE);
        params.put("deBrand", Build.BRAND);
        return params;
    }

    private static LifecycleOwner owner(Context context) {
        // Null when the context has no lifecycle, e.g. a plain application Context.
        return context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
    }

    private static void putIfSet(HashMap<String, Object> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** The login answer with the envelope's code, which TokenLoginBean does not read. */
    static class LoginResult extends TokenLoginBean {
        /**
         * Read from the reply's code field; request compares it with "201".
         */
        private String code;

        String getCode() {
            return code;
        }
    }
}
