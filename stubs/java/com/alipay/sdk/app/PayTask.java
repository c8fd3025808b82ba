// Stand-in for the Alipay client SDK (com.alipay.sdk.app), a payment service that can't be had here: every payment answers unpaid, as cancelled by the user.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Would open Alipay's payment page for the order and block until it closes; here it answers
     * at once with resultStatus "6001" (cancelled by the user, nothing paid).
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝支付不可用，未支付");
        return result;
    }
}
