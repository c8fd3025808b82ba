/*
 * Builds the one-key sign-in page with mType choosing login or binding texts, and adds a centred
 * row of two text buttons that the helper shows as an extra view. Each button closes the helper's
 * page and then tells the listener which platform was picked. OnclickListenerWrapper holds that
 * listener softly.
 */
package com.galrabex.umeng.config;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrabex.umeng.CallBack;
import com.galrabex.umeng.login.LoginConstants;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.lang.ref.SoftReference;

/**
 * The sign-in page with its own row of QQ and WeChat buttons (built in code).
 */
public class CustomXmlConfig extends BaseUIConfig {

    CustomXmlConfig(Context context, UMVerifyHelper authHelper, String type) {
        super(context, authHelper, type);
    }

    @Override
    public void configAuthPage(OnclickListenerWrapper listener) {
        // Any type other than TYPE_BIND, null included, gets the login texts.
        boolean bind = LoginConstants.TYPE_BIND.equals(mType);
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setNavText(bind ? "绑定手机号" : "一键登录")
                .setLogBtnText(bind ? "本机号码一键绑定" : "本机号码一键登录")
                .create());

        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER);
        TextView qq = button("QQ登录");
        qq.setOnClickListener(v -> {
            // The helper's page is quit before handing over, so it is gone by the time the
            // listener's QQ flow starts.
            mAuthHelper.quitLoginPage();
            listener.QQLogin();
        });
        TextView wechat = button("微信登录");
        wechat.setOnClickListener(v -> {
            // Same order as for QQ: the page is quit first, then WeChat is reported.
            mAuthHelper.quitLoginPage();
            listener.WechatLogin();
        });
        row.addView(qq);
        row.addView(wechat);
        // The row is registered under the key three_part_login.
        mAuthHelper.addAuthRegistViewConfig("three_part_login", row);
    }

    private TextView button(String text) {
        // Twelve dp in pixels, for example 36 at density 3.0, used on all four sides.
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(Color.parseColor("#2F7CF6"));
        view.setTextSize(15);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * Soft reference lets the listener be reclaimed; later clicks are then dropped.
     */
    public static final class OnclickListenerWrapper extends SoftReference<CallBack.ThreePartLogin>
            implements CallBack.ThreePartLogin {
        public OnclickListenerWrapper(CallBack.ThreePartLogin listener) {
            super(listener);
        }

        @Override
        public void QQLogin() {
            if (null != get()) {
                get().QQLogin();
            }
        }

        @Override
        public void WechatLogin() {
            if (null != get()) {
                get().WechatLogin();
            }
        }
    }
}
