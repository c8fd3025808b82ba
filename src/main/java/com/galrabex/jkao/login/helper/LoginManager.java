/*
 * Starts a QQ or WeChat third-party login through UmengClient and hands the returned profile to
 * LoginHelper.threePartLogin. LoginHelper's login or bindPhone receives a CallBack.ThreePartLogin
 * and calls QQLogin or WechatLogin on it. On success, the profile's sex is reduced to a code
 * string and passed on with name, avatar and id. Errors and cancellations only show a toast.
 * toLogin and toBind install the same handlers and differ only in which LoginHelper method
 * receives them.
 */
package com.galrabex.jkao.login.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.galrabex.lib_base.LogUtils;
import com.galrabex.umeng.CallBack;
import com.galrabex.umeng.Platform;
import com.galrabex.umeng.UmengClient;
import com.galrabex.umeng.login.UmengLogin;
import com.hjq.toast.ToastUtils;

public class LoginManager {
    public static void toLogin(Activity activity) {
        // LoginHelper decides when QQLogin or WechatLogin runs; this class only supplies what each
        // choice does.
        LoginHelper.getInstance().login(activity, new CallBack.ThreePartLogin() {
            @Override
            public void QQLogin() {
                UmengClient.login(activity, Platform.QQ, new UmengLogin.OnLoginListener() {
                    @Override
                    public void onSucceed(Platform platform, UmengLogin.LoginData data) {
                        LogUtils.d("111","qq登录信息："+data.toString());
                        // Any value other than exactly "男" gives "2", including null or an empty
                        // sex. TextUtils.equals accepts nulls, so a missing sex gives "2" rather
                        // than throwing.
                        String sex = "2";
                        if(TextUtils.equals("男",data.getSex())){
                            sex="1";
                        }
                        // QQ places the id in the tenth (last) argument and leaves the ninth null.
                        // The WeChat branch swaps the two, so the slot order must be kept if
                        // either call is edited.
                        LoginHelper.getInstance().threePartLogin(activity,data.getName(),null,
                                null,0,null,sex,data.getAvatar(),null,data.getId());
                    }

                    @Override
                    public void onError(Platform platform, Throwable t) {
                        // If the throwable has no message, string concatenation appends the text
                        // "null".
                        ToastUtils.show("第三方登录出错："+t.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        ToastUtils.show("取消第三方登录");
                    }
                });
            }

            @Override
            public void WechatLogin() {
                UmengClient.login(activity, Platform.WECHAT, new UmengLogin.OnLoginListener() {
                    @Override
                    public void onSucceed(Platform platform, UmengLogin.LoginData data) {
                        String sex = "2";
                        if(TextUtils.equals("男",data.getSex())){
                            sex="1";
                        }
                        // WeChat id goes in the ninth argument and the tenth is null, the reverse
                        // of the QQ branch.
                        LoginHelper.getInstance().threePartLogin(activity,data.getName(),null,
                                null,0,null,sex,data.getAvatar(),data.getId(),null);
                    }

                    @Override
                    public void onError(Platform platform, Throwable t) {
                        ToastUtils.show("第三方登录出错："+t.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        ToastUtils.show("取消第三方登录");
                    }
                });
            }
        });
    }


    public static void toBind(Activity activity) {
        // The callbacks here match toLogin's exactly, so a bind also ends in threePartLogin with
        // the same argument layout.
        LoginHelper.getInstance().bindPhone(activity, new CallBack.ThreePartLogin() {
            @Override
            public void QQLogin() {
                UmengClient.login(activity, Platform.QQ, new UmengLogin.OnLoginListener() {
                    @Override
                    public void onSucceed(Platform platform, UmengLogin.LoginData data) {
                        LogUtils.d("111","qq登录信息："+data.toString());
                        String sex = "2";
                        if(TextUtils.equals("男",data.getSex())){
                            sex="1";
                        }
                        LoginHelper.getInstance().threePartLogin(activity,data.getName(),null,
                                null,0,null,sex,data.getAvatar(),null,data.getId());
                    }

                    @Override
                    public void onError(Platform platform, Throwable t) {
                        ToastUtils.show("第三方登录出错："+t.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        ToastUtils.show("取消第三方登录");
                    }
                });
            }

            @Override
            public void WechatLogin() {
                UmengClient.login(activity, Platform.WECHAT, new UmengLogin.OnLoginListener() {
                    @Override
                    public void onSucceed(Platform platform, UmengLogin.LoginData data) {
                        String sex = "2";
                        if(TextUtils.equals("男",data.getSex())){
                            sex="1";
                        }
                        LoginHelper.getInstance().threePartLogin(activity,data.getName(),null,
                                null,0,null,sex,data.getAvatar(),data.getId(),null);
                    }

                    @Override
                    public void onError(Platform platform, Throwable t) {
                        ToastUtils.show("第三方登录出错："+t.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        ToastUtils.show("取消第三方登录");
                    }
                });
            }
        });
    }
}
