/*
 * Keeps the signed-in user's profile, VIP state and city/car settings in MMKV key-value storage
 * and refreshes them from three GET endpoints. When the user is logged in, requestUserInfo runs
 * first and, on success, chains requestConfig and requestVipInfo; when not logged in it goes
 * straight to requestVipInfo. Each request writes the stored token and channel id onto the shared
 * EasyConfig headers. Each result is announced by an EventBus MessageEvent whose type string tells
 * subscribers which group of keys changed. The static getters read the same keys back with fixed
 * defaults, so key names here must match wherever else these keys are written.
 */
package com.galrabex.jkao.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.galrabex.jkao.api.CityCarCheckApi;
import com.galrabex.jkao.api.UserInfoApi;
import com.galrabex.jkao.api.VipUserInfoApi;
import com.galrabex.jkao.bean.CityCarBean;
import com.galrabex.jkao.bean.VipUserInfoBean;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.http.CallBack;
import com.galrabex.jkao.login.bean.UserInfoBean;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.MMKVUtil;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class UserInfoManager {

     /**
      * The context must be both a LifecycleOwner and an OnHttpListener, since it is cast to each;
      * the request is tied to its lifecycle and reports through it.
      */
     public static void requestUserInfo(Context context){
         boolean isLogin = isLogin();

         if(isLogin){
             // Headers are set on the global config just before the call, so the token read from
             // storage at this moment is the one sent.
             EasyConfig.getInstance()
                     .addHeader("token",getUserToken())
                     .addHeader("appChannel", ChannelUtils.getChannelId(context));
             EasyHttp.get((LifecycleOwner)(context))
                     .server("https://api.example/")
                     .api(new UserInfoApi())
                     .request(new HttpCallback<UserInfoBean>((OnHttpListener) context) {
                         @Override
                         public void onSucceed(UserInfoBean userInfo) {
                             if(userInfo != null) {
                                 if (userInfo.isSuccess()) {
                                     UserInfoBean.DataBean data = userInfo.getData();
                                     // Assumes data is non-null whenever isSuccess is true; each
                                     // profile field overwrites its key, and is_login is forced to
                                     // true.
                                     MMKVUtil.putData("nick_name", data.getUserName());
                                     MMKVUtil.putData("head_url", data.getHeadImg());
                                     MMKVUtil.putData("is_login", true);
                                     MMKVUtil.putData("status", data.getStaus());
                                     MMKVUtil.putData("mobile", data.getMobilePhone());
                                     MMKVUtil.putData("wechat_openid", data.getWechatOpenid());
                                     MMKVUtil.putData("qq_openid", data.getQqOpenid());
                                     MMKVUtil.putData("user_key", data.getUserKey());

                                     // The config and VIP requests start only after the profile is
                                     // stored, so they pick up the same token; both run without a
                                     // callback.
                                     requestConfig(context,null);
                                     requestVipInfo(context,null);
                                 } else {
                                     // Only code "201" clears the stored profile and token; other
                                     // failure codes leave everything as it was. Unlike
                                     // clearUserInfo, this branch leaves mobile and the VIP keys
                                     // in place.
                                     if ("201".equals(userInfo.getCode())) {
                                         MMKVUtil.putData("nick_name", "");
                                         MMKVUtil.putData("head_url", "");
                                         MMKVUtil.putData("is_login", false);
                                         MMKVUtil.putData("status",0);
                                         MMKVUtil.putData("wechat_openid", "");
                                         MMKVUtil.putData("qq_openid", "");
                                         MMKVUtil.putData("token", "");
                                         MMKVUtil.putData("user_key","");
                                     }
                                 }
                             }

                             // Posted after every successful HTTP response, including a null body
                             // or a failure code, so listeners re-read login state even when
                             // nothing changed.
                             MessageEvent event = new MessageEvent();
                             event.setMsgType("msg_type_login_status_change");
                             EventBus.getDefault().post(event);
                         }

                         @Override
                         public void onFail(Exception e) {
                             // On network failure no event is posted and stored state is
                             // untouched.
                             e.printStackTrace();
                         }
                     });
         }else {
             requestVipInfo(context,null);
         }
     }

     /**
      * Fetches city and car settings; callBack, if given, gets exactly one onSuccess or onFailed
      * per call.
      */
     public static void requestConfig(final Context context, final CallBack callBack){
         EasyConfig.getInstance()
                 .addHeader("token",getUserToken())
                 .addHeader("appChannel", ChannelUtils.getChannelId(context));
         EasyHttp.get((LifecycleOwner)(context))
                 .server("https://api.example/")
                 .api(new CityCarCheckApi())
                 .request(new HttpCallback<CityCarBean>((OnHttpListener) context) {
                     @Override
                     public void onSucceed(CityCarBean bean) {
                         CityCarBean.DataBean data ;
                         if (bean.getSuccess()) {
                             data = bean.getData();
                             // A successful response with no data counts as failure and writes
                             // nothing.
                             if(data == null){
                                  if(callBack != null){
                                      callBack.onFailed();
                                  }
                                 return;
                             }
                             // Values are stored and the change event is posted even when carType
                             // is empty; the empty check below only decides which callback fires.
                             // For example, carType "" is saved and then gives onFailed.
                             MMKVUtil.putData("type_car", data.getCarType());
                             MMKVUtil.putData("type_city_name", data.getCityName());
                             MMKVUtil.putData("type_city_id", data.getCityId());
                             MMKVUtil.putData("type_error_book_status",data.getErrorBookStatus());

                             MessageEvent event = new MessageEvent();
                             event.setMsgType("msg_type_car_type_change");
                             EventBus.getDefault().post(event);

                             if (TextUtils.isEmpty(data.getCarType())) {
                                 if(callBack != null){
                                     callBack.onFailed();
                                 }
                             } else {
                                 if(callBack != null){
                                     callBack.onSuccess();
                                 }
                             }
                         } else {
                             if(callBack != null){
                                 callBack.onFailed();
                             }
                             // A server-side failure shows the server's message; a network failure
                             // below shows a fixed retry hint instead.
                             ToastUtils.show(bean.getMessage());
                         }
                     }

                     @Override
                     public void onFail(Exception e) {
                         e.printStackTrace();
                         if(callBack != null){
                             callBack.onFailed();
                         }
                         ToastUtils.show("网络异常，请重试~");
                     }
                 });
     }

     /**
      * Also called for signed-out users, in which case the token header carries whatever
      * getUserToken returns.
      */
     public static void requestVipInfo(Context context, CallBack callBack){
         EasyConfig.getInstance()
                 .addHeader("token",getUserToken())
                 .addHeader("appChannel", ChannelUtils.getChannelId(context));
         ((GetRequest) EasyHttp.get((LifecycleOwner)(context))
                 .server("https://api.example/")
                 .api(new VipUserInfoApi()))
                 .request(new HttpCallback<VipUserInfoBean>((OnHttpListener) context) {
                     @Override
                     public void onSucceed(VipUserInfoBean vipUserInfoBean) {
                         String code = vipUserInfoBean.getCode();
                         // On success the callback fires before the VIP keys are written and the
                         // refresh event is posted.
                         if (vipUserInfoBean.getSuccess()) {
                             if(callBack != null){
                                 callBack.onSuccess();
                             }
                             VipUserInfoBean.DataCoin dataBean = vipUserInfoBean.getData();
                             boolean vipStatus = dataBean.getVipStatus(); //是否会员
                             String vipStartTime = dataBean.getDrivingVipStartTime();
                             String vipEndTime = dataBean.getDrivingVipEndTime();
                             MMKVUtil.putData("vip_status", vipStatus);
                             MMKVUtil.putData("vip_start_time", vipStartTime);
                             MMKVUtil.putData("vip_end_time", vipEndTime);
                             MMKVUtil.putData("vip_user_key",dataBean.getUserKey());

                             MessageEvent event = new MessageEvent();
                             event.setMsgType("msg_type_refresh_vip_data");
                             EventBus.getDefault().post(event);
                         } else {
                             // Any unsuccessful response resets the VIP keys to the non-member
                             // state and still posts the refresh event, so screens fall back to
                             // it; the callback gets onFailed last.
                             MMKVUtil.putData("vip_status", false);
                             MMKVUtil.putData("vip_start_time", "");
                             MMKVUtil.putData("vip_end_time", "");
                             MMKVUtil.putData("vip_user_key","");

                             MessageEvent event = new MessageEvent();
                             event.setMsgType("msg_type_refresh_vip_data");
                             EventBus.getDefault().post(event);

                             if(callBack != null){
                                 callBack.onFailed();
                             }
                         }
                     }

                     @Override
                     public void onFail(Exception e) {
                         // A network failure leaves the stored VIP keys unchanged; only the
                         // callback hears of it, after the base HttpCallback handling.
                         super.onFail(e);
                         if(callBack != null){
                             callBack.onFailed();
                         }
                     }
                 });
     }

     /**
      * Resets every profile, token and VIP key but leaves the city, car and error-book keys, so
      * those settings survive a logout; it then posts the login status event.
      */
     public static void clearUserInfo() {
         MMKVUtil.putData("nick_name", "");
         MMKVUtil.putData("head_url", "");
         MMKVUtil.putData("is_login", false);
         MMKVUtil.putData("status",0);
         MMKVUtil.putData("mobile", "");
         MMKVUtil.putData("wechat_openid", "");
         MMKVUtil.putData("qq_openid", "");
         MMKVUtil.putData("token", "");
         MMKVUtil.putData("user_key","");
         MMKVUtil.putData("vip_status", false);
         MMKVUtil.putData("vip_end_time", "");
         MMKVUtil.putData("vip_start_time", "");
         MMKVUtil.putData("vip_user_key","");

         MessageEvent event = new MessageEvent();
         event.setMsgType("msg_type_login_status_change");
         EventBus.getDefault().post(event);
     }

     /**
      * Getters cast MMKV values to the type of their default, so each key must always be written
      * with that same type.
      */
     public static String getUserToken(){
         return (String) MMKVUtil.getData("token","");
     }

     public static String getUserPhone(){
         return (String) MMKVUtil.getData("mobile","");
     }

     public static String getAvatarUrl(){
         return (String) MMKVUtil.getData("head_url","");
     }

     public static boolean isLogin(){
         return (boolean) MMKVUtil.getData("is_login",false);
     }

     /**
      * True only when the stored status equals 3; status is written by requestUserInfo from the
      * profile response and reset to 0 on logout.
      */
     public static boolean isDestroyingAccount(){
         int status = (int) MMKVUtil.getData("status",0);
         return status == 3;
     }

     public static String getUserNickName(){
         return (String) MMKVUtil.getData("nick_name","");
     }

     public static boolean isVip(){
         return (boolean) MMKVUtil.getData("vip_status",false);
     }

     public static String getVipEndTime(){
         return (String) MMKVUtil.getData("vip_end_time","");
     }

     public static String getVipStartTime(){
         return (String) MMKVUtil.getData("vip_start_time","");
     }

     /**
      * These defaults are returned while requestConfig has not stored server values.
      */
     public static String getCityId(){
         return (String) MMKVUtil.getData("type_city_id","010");
     }

     public static String getCityName(){
         return (String) MMKVUtil.getData("type_city_name","北京市");
     }

     public static String getCarType(){
         return (String) MMKVUtil.getData("type_car","1");
     }

     public static String getErrorBookStatus(){
         return (String) MMKVUtil.getData("type_error_book_status","1");
     }

}
