/*
 * Receives WeChat's callback intent. onCreate and onNewIntent pass the intent to an IWXAPI built
 * with MyPayUtil's app id, and that API calls onResp with the result. For a pay response, the
 * error code picks one toast and one PayListenerUtils call: success, user cancel, or any other
 * code as failure. The activity finishes after each response, and at once when the API does not
 * handle the intent.
 */
package com.galrabex.jkao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galrabex.jkao.pay.MyPayUtil;
import com.galrabex.jkao.pay.PayListenerUtils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen the WeChat app returns a payment result to; it hands the result to
 * PayListenerUtils and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyPayUtil.getWxAppId());
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayListenerUtils listeners = PayListenerUtils.getInstance(this);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.show("支付成功");
                listeners.addSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show("支付已取消");
                listeners.addCancel();
            } else {
                ToastUtils.show("支付失败");
                listeners.addError();
            }
        }
        // This also runs for responses that are not payments, so the screen never stays open after
        // a callback.
        finish();
    }
}
