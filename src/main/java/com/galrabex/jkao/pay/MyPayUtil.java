package com.galrabex.jkao.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.galrabex.lib_base.LogUtils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Starts WeChat and Alipay payments with the order strings from the server; every outcome goes
 * to PayListenerUtils (WeChat's through WXPayEntryActivity once the WeChat app answers).
 */
public class MyPayUtil {

    private static final String TAG = "MyPayUtil";

    private static volatile MyPayUtil sInstance;
    /** The paying screen; Alipay's PayTask needs an Activity. */
    private static WeakReference<Context> sContext = new WeakReference<>(null);
    /** WeChat app id of the last order, for WXPayEntryActivity. */
    private static String sWxAppId;

    public static MyPayUtil getInstance(Context context) {
        sContext = new WeakReference<>(context);
        if (sInstance == null) {
            synchronized (MyPayUtil.class) {
                if (sInstance == null) {
                    sInstance = new MyPayUtil();
                }
            }
        }
        return sInstance;
    }

    public static String getWxAppId() {
        return sWxAppId;
    }

    /**
     * 微信支付: data is the server's JSON with appid, partnerid, prepayid, package, noncestr,
     * timestamp and sign.
     */
    public static void WxPay(String data) {
        Context context = sContext.get();
        if (context == null) {
            PayListenerUtils.getInstance(null).addError();
            return;
        }
        PayReq req = new PayReq();
        try {
            JSONObject json = new JSONObject(data);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (JSONException | NullPointerException e) {
            LogUtils.e(TAG, "WxPay: bad order " + data);
            ToastUtils.show("订单信息有误，支付失败");
            PayListenerUtils.getInstance(context).addError();
            return;
        }
        sWxAppId = req.appId;
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), req.appId);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信，无法支付");
            PayListenerUtils.getInstance(context).addError();
            return;
        }
        if (!api.sendReq(req)) {
            ToastUtils.show("微信支付启动失败");
            PayListenerUtils.getInstance(context).addError();
        }
    }

    /**
     * 支付宝支付: data is the signed order string. PayTask blocks, so it runs off the main
     * thread; the outcome is reported on the main thread.
     */
    public static void AliPay(String data) {
        Context context = sContext.get();
        if (!(context instanceof Activity) || TextUtils.isEmpty(data)) {
            ToastUtils.show("支付失败");
            PayListenerUtils.getInstance(context).addError();
            return;
        }
        Activity activity = (Activity) context;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(data, true);
            String status = result == null ? null : result.get("resultStatus");
            main.post(() -> {
                PayListenerUtils listeners = PayListenerUtils.getInstance(activity);
                if ("9000".equals(status)) {
                    ToastUtils.show("支付成功");
                    listeners.addSuccess();
                } else if ("6001".equals(status)) {
                    ToastUtils.show("支付已取消");
                    listeners.addCancel();
                } else {
                    ToastUtils.show("支付失败");
                    listeners.addError();
                }
            });
        }, "AliPay").start();
    }
}
