/*
 * Sends a function request to a screen. The request is a map that holds a function number under
 * the funcid key, along with optional string parameters. jumpFunc reads the number and passes the
 * map to one of five private jump methods. Two of these methods first check login state through
 * UserInfoManager: guests go to login, and users who are not VIP go to the member center. The
 * VIP-question path then calls loadExamPaper, which adds headers to the shared EasyHttp config and
 * fetches a practice paper. On a non-empty list it stores the list in GlobalVariable and opens the
 * practice screen.
 */
package com.galrabex.jkao.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.galrabex.jkao.api.PracticeTopicApi;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.bean.StrengthenGenerateBean;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.helper.LoginManager;
import com.galrabex.jkao.ui.activity.ExamExplanationActivity;
import com.galrabex.jkao.ui.activity.HomeActivity;
import com.galrabex.jkao.ui.activity.MemberCenterActivity;
import com.galrabex.jkao.ui.activity.StrengthenPracticeDetailActivity;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.web.CommonWebActivity;
import com.galrabex.lib_base.LoadingDialogUtil;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     funcid:
 *         1：app下载
 *         2：会员权益VIP题库
 *         3：真题考试
 *         10：订单列表
 *         18：跳转自定义链接
 * </pre>
 */
public class FuncRouterUtils {

    private static final String TAG = "FuncRouterUtils";

    /**
     * 功能跳转
     *
     * @param map 数据结构：{"funcid": 20,['参数'：参数]}
     */
    public static void jumpFunc(Context context, Map<String, Object> map) {
        // A null map does nothing. Otherwise the map must hold an Integer under funcid, because a
        // missing key fails when the value is unboxed and any other type fails on the cast.
        if(map == null) return;
        int funcId = (Integer) map.get(FuncId.FUNC_ID);

        // A function number with no case, for example funcid 4, falls through to default and opens
        // nothing.
        switch (funcId) {
            case FuncId.FUNC_APK_DOWN:
                // app下载
                jumpAppDown(context, map);
                break;
            case FuncId.FUNC_VIP_QUESTION:
                // vip题库
                jumpVipQuestion(context, map);
                break;
            case FuncId.FUNC_REAL_TEST:
                //模考训练
                jumpRealTest(context, map);
                break;
            case FuncId.FUNC_JUMP_ORDER_LIST:
                //跳转订单列表
                jumpOrderList(context,map);
                break;
            case FuncId.FUNC_JUMP_LINK:
                //跳转url
                jumpWebView(context,map);
                break;
            // Any unhandled number only shows a toast, and the number is appended to the message
            // only when it is 0.
            default:
                String toastMsg = "\u8be5\u529f\u80fd\u8fd8\u5728\u5f00\u53d1\u4e2d\uff0c\u653b\u57ce\u72ee\u6b63\u5728\u52a0\u7d27\u5f00\u53d1\u4e2d...";
                if (funcId == 0) {
                    toastMsg = toastMsg + " \uff0cfuncid=" + funcId;
                    ToastUtils.show(toastMsg);
                } else {
                    ToastUtils.show(toastMsg);
                }
                break;
        }

    }

    /**
     * Guests are sent to login and the method stops there, which requires the context to be an
     * Activity. A logged-in user who is not VIP goes to the member center, and a VIP user goes to
     * the exam screen. The map is never read.
     */
    private static void jumpRealTest(Context context, Map<String, Object> map) {
        if (!UserInfoManager.isLogin()) {
            LoginManager.toLogin((Activity) context);
            return;
        }
        if (!UserInfoManager.isVip()) {
            context.startActivity(new Intent(context, MemberCenterActivity.class));
        } else {
            context.startActivity(new Intent(context, ExamExplanationActivity.class));
        }
    }

    /**
     * Uses the same login and VIP gate as jumpRealTest. A VIP user triggers a fetch of 100
     * questions of the VIP request type instead of going straight to a screen.
     */
    private static void jumpVipQuestion(Context context, Map<String, Object> map) {
        if (!UserInfoManager.isLogin()) {
            LoginManager.toLogin((Activity) context);
            return;
        }
        if (!UserInfoManager.isVip()) {
            context.startActivity(new Intent(context, MemberCenterActivity.class));
        }else {
            // 加载强化练习试卷
            loadExamPaper(context, 100, PracticeTopicApi.TYPE_VIP);
        }
    }

    private static void jumpWebView(Context context, Map<String, Object> map) {

        Intent intent = new Intent(context, CommonWebActivity.class);
        // NEW_TASK lets the web screen start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Each value is cast to String. A missing key only gives a null extra. A value of another
        // type throws at its cast, and the exception is only printed, so the extras after that
        // point stay unset while the web screen still opens.
        try {
            String link = (String) map.get("linkUrl");
            String title = (String) map.get("title");
            String hasHead = (String) map.get("hasHead");
            intent.putExtra("title",title);
            intent.putExtra("url",link);
            intent.putExtra("hasHead",hasHead);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.startActivity(intent);
    }

    /**
     * Opens the home screen with tab_to_select set to orders and ignores the map.
     */
    private static void jumpOrderList(Context context, Map<String, Object> map) {
        Intent intent = new Intent(context,HomeActivity.class);
        intent.putExtra("tab_to_select","orders");
        context.startActivity(intent);
    }

    /**
     * 跳转apk下载
     */
    private static void jumpAppDown(Context context, Map<String, Object> map) {
        // An empty or missing link shows an error toast and stops. Otherwise the link is opened
        // with a generic VIEW intent, and the system chooses which app handles it.
        String link = (String) map.get("linkUrl");
        if (TextUtils.isEmpty(link)) {
            ToastUtils.show("\u529f\u80fd\u914d\u7f6e\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d~");
            return;
        }

        Uri uri = Uri.parse(link);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        context.startActivity(intent);
    }
    /**
     * 加载强化练习试题
     */
    private static void loadExamPaper(Context context, int count, int type) {
        // The loading dialog opens before the request and is closed in both onSucceed and onFail.
        LoadingDialogUtil.getInstance().showLoadingDialog(context, "\u8bd5\u9898\u83b7\u53d6\u4e2d...");

        // The token and channel headers are added to the global EasyConfig instance rather than to
        // this request alone, so later requests made through that config carry them as well.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(context));
        // The context is cast to both LifecycleOwner and OnHttpListener, so it must implement
        // both. The car type comes from the user, the subject type from GlobalVariable, and the
        // count and request type from the caller.
        EasyHttp.get((LifecycleOwner) context)
                .server("https://app.example/")
                .api(new PracticeTopicApi().setCarType(UserInfoManager.getCarType())
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setCount(count)
                        .setReqType(type))
                .request(new HttpCallback<StrengthenGenerateBean>((OnHttpListener) context) {
                    @Override
                    public void onSucceed(StrengthenGenerateBean strengthenGenerateBean) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // A null bean, a false success flag, missing data or a missing list, and
                        // an empty list each end in a failure toast, and none of them opens the
                        // practice screen.
                        if (strengthenGenerateBean == null) {
                            com.galrabex.jkao.utils.ToastUtils.show("\u8bd5\u5377\u83b7\u53d6\u5931\u8d25,\u8bf7\u91cd\u8bd5~");
                            return;
                        }
                        if (strengthenGenerateBean.getSuccess()) {
                            StrengthenGenerateBean.DataBean dataBean = strengthenGenerateBean.getData();
                            // A success without data or without a list is a failed request too.
                            if (dataBean == null || dataBean.getDataList() == null) {
                                com.galrabex.jkao.utils.ToastUtils.show("\u5f3a\u5316\u7ec3\u4e60\u8bd5\u9898\u83b7\u53d6\u5931\u8d25,\u8bf7\u91cd\u8bd5~");
                                return;
                            }
                            // The false and true counts are passed unchanged to the practice
                            // screen as extras.
                            int falseCount = dataBean.getFalseCount();
                            int trueCount = dataBean.getTrueCount();
                            List<String> list = dataBean.getDataList();
                            int totalNum = list.size();
                            // The question list is passed through GlobalVariable, and the intent
                            // carries only its size. For example, 100 returned entries give a
                            // totalNum of 100.
                            if (totalNum > 0) {
                                GlobalVariable.mStrengthenDataList = list;
                                String title = "";
                                // The title depends only on the requested count: 500 and 100 each
                                // pick a fixed string, and any other count leaves the title empty.
                                // jumpVipQuestion always passes 100.
                                if (count == 500) {
                                    title = "\u7cbe\u9009500";
                                } else if (count == 100) {
                                    title = "VIP\u8bfe\u7a0b";
                                }
                                Intent intent = new Intent(context, StrengthenPracticeDetailActivity.class);
                                intent.putExtra("totalNum", totalNum);
                                intent.putExtra("title", title);
                                intent.putExtra("falseCount", falseCount);
                                intent.putExtra("trueCount", trueCount);
                                context.startActivity(intent);
                            } else {
                                com.galrabex.jkao.utils.ToastUtils.show("\u5f3a\u5316\u7ec3\u4e60\u8bd5\u9898\u83b7\u53d6\u5931\u8d25,\u8bf7\u91cd\u8bd5~");
                            }
                        } else {
                            com.galrabex.jkao.utils.ToastUtils.show("\u5f3a\u5316\u7ec3\u4e60\u8bd5\u9898\u83b7\u53d6\u5931\u8d25,\u8bf7\u91cd\u8bd5~");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The default HttpCallback handling runs first, and then the dialog closes
                        // and the failure toast appears.
                        super.onFail(e);
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        com.galrabex.jkao.utils.ToastUtils.show("\u5f3a\u5316\u7ec3\u4e60\u8bd5\u9898\u83b7\u53d6\u5931\u8d25,\u8bf7\u91cd\u8bd5~");
                    }
                });
    }
}
